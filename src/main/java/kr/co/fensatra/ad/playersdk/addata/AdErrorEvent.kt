package kr.co.fensatra.ad.playersdk.addata

/** Carries an AdError to the listeners, with the context of the request that failed. */
interface AdErrorEvent {
    val error: AdError
    val userRequestContext: Any?

    fun interface AdErrorListener {
        fun onAdError(adErrorEvent: AdErrorEvent)
    }
}
