package ad.vast

import com.naver.ads.video.vast.raw.Tracking

interface TrackingEvents2 {
    /**
     * Both the list and each entry may be null.
     */
    val trackingEvents: MutableList<Tracking?>?
}
