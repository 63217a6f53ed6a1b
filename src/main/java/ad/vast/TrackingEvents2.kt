package ad.vast

import com.naver.ads.video.vast.raw.Tracking

interface TrackingEvents2 {
    /**
     * The tracking events and the non-linear ads of one NonLinearAds element.
     */
    val trackingEvents: List<Tracking>
    val nonLinears: List<NonLinearAd>
}
