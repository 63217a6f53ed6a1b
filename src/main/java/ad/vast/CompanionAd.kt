/*
 * Read-only description of one companion ad: its slot and asset sizes, rendering mode, three
 * resource lists, click-through and click-tracking URLs, and optional ad parameters.
 */
package ad.vast

import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking

interface CompanionAd {
    val trackingEvents: List<Tracking>

    val altText: String?
    val adSlotId: String?

    val width: Int
    /**
     * Unlike width and height, the asset and expanded sizes below may be null.
     */
    val height: Int
    val assetWidth: Int?
    val assetHeight: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?

    val renderingMode: ResolvedCompanion.RenderingMode

    val staticResources: List<StaticResource>
    val htmlResources: List<String>
    val iFrameResources: List<String>

    val companionClickThrough: String?
    val companionClickTrackings: List<String>

    val adParameters: XmlSettings?
}
