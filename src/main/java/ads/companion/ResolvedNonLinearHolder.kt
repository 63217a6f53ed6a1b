/*
 * Base event payload carrying an optional resolved non-linear ad; the nested subclass also carries
 * an optional error code.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedNonLinear
import video.ads.render.CompanionErrorCode

abstract class ResolvedNonLinearHolder : EventPayload {
    var resolvedNonLinear: ResolvedNonLinear? = null

    class NonLinearCreative: ResolvedNonLinearHolder() {
        var creative: CompanionErrorCode? = null
    }
}
