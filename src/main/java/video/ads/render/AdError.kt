package video.ads.render

/** Whether a video ad failed while it was being loaded or while it played. */
enum class AdErrorType {
    LOAD,
    PLAY
}

/** The VAST error codes, under the name the ad controllers use. */
typealias AdErrorCode = CompanionErrorCode

/**
 * A video ad's failure: when it happened, its VAST error code (sent to the ad's error URLs) and a
 * message.
 */
open class AdError @JvmOverloads constructor(
    val errorType: AdErrorType,
    val errorCode: AdErrorCode,
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

/** A failure while the ad or its media was loading. */
class AdLoadError @JvmOverloads constructor(errorCode: AdErrorCode, message: String?, cause: Throwable? = null) :
    AdError(AdErrorType.LOAD, errorCode, message, cause)

/** A failure while the ad played or its companions and non-linear parts were shown. */
class AdPlayError @JvmOverloads constructor(errorCode: AdErrorCode, message: String?, cause: Throwable? = null) :
    AdError(AdErrorType.PLAY, errorCode, message, cause)

/** The error the ads manager hands to its listeners. */
typealias AdError2 = AdError

/** The error of a companion or end-card rendering. */
typealias CompanionException = AdError3

/** Told of each error of an ads loader or manager. */
fun interface AdErrorListener {
    fun onAdError(adError: AdError)
}
