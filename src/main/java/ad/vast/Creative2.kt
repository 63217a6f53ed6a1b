package ad.vast

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.UniversalAdId

interface Creative2 {
    val id: String?
    val apiFramework: String?
    val universalAdIds: MutableList<UniversalAdId?>?
    val companionAds: CompanionAdsPolicy
    /**
     * Typed as TrackingEvents2, so only its tracking event list is reachable.
     */
    val nonLinearAds: TrackingEvents2
    val creativeExtensions: MutableList<Extension?>?

    val adId: String?
    val sequence: Int?
}
