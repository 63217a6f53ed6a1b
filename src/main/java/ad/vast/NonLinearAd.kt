/*
 * Read-only description of one non-linear ad: optional size and scaling flags, a minimum suggested
 * duration, three resource lists, and a click-through with its click-tracking URLs, reached
 * through TrackingEvents2.nonLinears.
 */
package ad.vast

import com.naver.ads.video.vast.raw.StaticResource

interface NonLinearAd {
    val id: String?
    val width: Int?
    val height: Int?

    val expandedWidth: Int?
    val expandedHeight: Int?

    val scalable: Boolean?
    val maintainAspectRatio: Boolean?

    val minSuggestedDuration: Long

    val apiFramework: String?

    val staticResources: List<StaticResource>
    val htmlResources: List<String>
    val iFrameResources: List<String>

    val nonLinearClickThrough: String?
    val nonLinearClickTrackings: List<String>
}
