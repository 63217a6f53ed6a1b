package kr.co.fensatra.ad.playersdk.addata

/**
 * An ad that failed to load or play. errorCode is the VAST error code that is also reported to
 * the ad server's error URL.
 */
class AdError(val errorType: AdErrorType, val errorCode: Int, message: String?) : Exception(message) {
    enum class AdErrorType { LOAD, PLAY }

    enum class AdErrorCode(val code: Int) {
        VAST_MALFORMED_RESPONSE(100),
        VAST_UNEXPECTED_DURATION_ERROR(202),
        VAST_LOAD_TIMEOUT(301),
        VAST_EMPTY_RESPONSE(303),
        VAST_LINEAR_ASSET_MISMATCH(403),
        INTERNAL_ERROR(900),
        UNKNOWN_AD_RESPONSE(1010),
        ADS_REQUEST_NETWORK_ERROR(1012),
    }

    override fun toString(): String = "AdError [errorType=$errorType, errorCode=$errorCode, message=$message]"
}
