package ad.vast

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.UniversalAdId

interface Creative2 {
    val id: String?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val linear: LinearAd?
    val companionAds: CompanionAdsPolicy?
    /**
     * Typed as TrackingEvents2: its tracking events and its non-linear ads.
     */
    val nonLinearAds: TrackingEvents2?
    val creativeExtensions: List<Extension>

    val adId: String?
    val sequence: Int?
}
