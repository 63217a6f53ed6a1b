package ad.vast

import com.naver.ads.video.vast.raw.StaticResource

interface Icon2 {
    val program: String?
    val width: Int?
    val height: Int?
    val apiFramework: String?
    val offset: Long
    val duration: Long

    /**
     * Positions are kept as strings.
     */
    val xPosition: String?
    val yPosition: String?

    val staticResources: MutableList<StaticResource?>?
    val htmlResources: MutableList<String?>?
    val iFrameResources: MutableList<String?>?

    val iconClicks: IconClicks?

    val iconViewTracking: String?
}
