package ad.vast

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking

interface CompanionAd {
    /**
     * Both the list and its entries may be null; check each.
     */
    val trackingEvents: MutableList<Tracking?>?

    val altText: String
    val adSlotId: String

    val width: Int
    val height: Int
    /**
     * Asset and expanded sizes are nullable, unlike width and height.
     */
    val assetWidth: Int?
    val assetHeight: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?

    val renderingMode: ResolvedCompanion.RenderingMode

    val staticResources: MutableList<StaticResource?>?
    val htmlResources: MutableList<String?>?
    val iFrameResources: MutableList<String?>?

    val companionClickThrough: String
    val companionClickTrackings: MutableList<String?>?

    val adParameters: XmlSettings
}
