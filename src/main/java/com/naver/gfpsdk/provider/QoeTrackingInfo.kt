package com.naver.gfpsdk.provider

/**
 * Where and for whom an out-stream video ad's quality-of-experience logs are sent: the log host
 * and path, the service and app ids, the viewer, the update intervals (seconds, in order) and the
 * creative id the SDK stamps on once the ad is known.
 */
class QoeTrackingInfo(
    val hostString: String,
    val path: String,
    val serviceId: String,
    val ownerServiceId: String,
    val appId: String,
    val viewerInfo: String?,
    val timeTable: List<Int>,
) {
    private var stampedCreativeId: String? = null

    val creativeId: String?
        get() = stampedCreativeId

    fun setCreativeId(creativeId: String?) {
        stampedCreativeId = creativeId
    }
}
