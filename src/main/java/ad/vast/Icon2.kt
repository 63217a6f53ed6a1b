/*
 * Read-only description of one icon: position strings, offset and duration, optional size, three
 * resource lists, click data and one view-tracking value.
 */
package ad.vast

import com.naver.ads.video.vast.raw.StaticResource

interface Icon2 {
    val program: String?
    val width: Int?
    val height: Int?
    val apiFramework: String?
    val offset: Long
    val duration: Long

    val xPosition: String?
    val yPosition: String?

    val staticResources: List<StaticResource>
    val htmlResources: List<String>
    val iFrameResources: List<String>

    val iconClicks: IconClicks?

    val iconViewTracking: String?
}
