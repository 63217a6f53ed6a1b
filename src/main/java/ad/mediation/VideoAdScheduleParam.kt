package ad.mediation

/**
 * What a video ad schedule request asks for. The schedule request (VideoScheduleRequest2) reads
 * nothing from it yet.
 */
class VideoAdScheduleParam
