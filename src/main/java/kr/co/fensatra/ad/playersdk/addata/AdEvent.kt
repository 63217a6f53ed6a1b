/*
 * Events that an AdsManager sends to each AdEventListener added to it: type says what happened, ad
 * is the ad concerned (it may be null), and adData carries extra string fields.
 */
package kr.co.fensatra.ad.playersdk.addata

/** Something that happened to the current ad or ad break. */
interface AdEvent {
    val type: AdEventType
    val ad: Ad?
    val adData: Map<String, String>?

    enum class AdEventType {
        AD_BREAK_FETCH_ERROR,
        AD_BREAK_ENDED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        STARTED,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETED,
        PAUSED,
        RESUMED,
        SKIPPABLE_STATE_CHANGED,
        SKIPPED,
        CLICKED,
    }

    fun interface AdEventListener {
        fun onAdEvent(adEvent: AdEvent)
    }
}
