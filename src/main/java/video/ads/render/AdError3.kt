package video.ads.render

/**
 * A failure while requesting, loading or parsing a VAST response: its VAST error [code] (sent to
 * the ad's error URLs), a message and the cause.
 */
class AdError3(val code: CompanionErrorCode, message: String?, cause: Throwable? = null) :
    AdError(AdErrorType.LOAD, code, message, cause) {

    /** Wraps [cause], keeping its message. */
    constructor(code: CompanionErrorCode, cause: Throwable) : this(code, cause.message, cause)
}
