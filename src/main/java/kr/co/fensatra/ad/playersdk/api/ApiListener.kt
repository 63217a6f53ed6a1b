package kr.co.fensatra.ad.playersdk.api

/**
 * Outcome of one ad server call made by ApiManager: the parsed body, an error message for an
 * unsuccessful reply, or the failure of the call itself.
 */
interface ApiListener {
    fun onSuccess(result: Any?)

    fun onError(message: String?)

    fun onFail(error: Throwable?)
}
