package kr.co.fensatra.ad.playersdk.api.data

/**
 * <VideoClicks> of a linear creative: the page a click opens and the URLs reported on a click.
 */
data class VideoClicks(
    var clickThrough: String?,
    var clickTracking: MutableList<ClickTracking>?,
)
