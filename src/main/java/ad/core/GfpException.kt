/*
 * Pairs an exception message with an ad error code, sub-code and load result, and builds a
 * matching GfpError once, at construction.
 */
package ad.core

import ad.mediation.AdErrorCode
import ad.mediation.AdLoadResult
import com.naver.gfpsdk.GfpError

open class GfpException(
    message: String,
    val errorType: AdErrorCode,
    val errorSubCode: String,
    private val stat: AdLoadResult? = AdLoadResult.ERROR,
) : Exception(message) {

    val gfpError: GfpError = GfpError(errorType, errorSubCode, message, stat)
}
