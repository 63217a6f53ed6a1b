package video.ads.render

import com.naver.ads.video.vast.SelectedAd

/** An event of a playing video ad: what happened, and to which ad. */
interface AdEvent {
    val ad: SelectedAd?
    val type: AdEventType

    /** Told of each event of an ads manager. */
    fun interface AdEventListener {
        fun onVideoAdEvent(adEvent: AdEvent)
    }
}

/** The event the ads manager hands to its listeners. */
typealias AdEvent2 = AdEvent
