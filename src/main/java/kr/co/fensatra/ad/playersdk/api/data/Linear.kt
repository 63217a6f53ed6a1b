/*
 * Holds one linear ad's skip offset, duration, tracking, click and media data, each as a nullable
 * field.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class Linear(
    var skipOffset         : String?,
    var duration           : String?,
    var trackingEvents     : TrackingEvents?,
    var videoClicks        : VideoClicks?,
    var mediaFiles         : MediaFiles?
)
