package ads.companion

/** A part of a video ad that carries tracking URLs (impressions, clicks). */
interface TrackingProvider
