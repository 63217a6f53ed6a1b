/*
 * Builds an error-report query from selected parameters of an ad tag URL.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.util.AdAgentLog
import kr.co.fensatra.ad.playersdk.util.AdAgentUtil

internal object ErrorReportParam {
    /**
     * Returns null if the tag has no '?', has nothing after it, or has no app= in its query; e.g.
     * x?app=a&id=1&foo=2 with code 402 gives ?error=402&app=a&id=1&time=…
     */
    fun getParam(tag: String, errorCode: Int): String? {
        val idx = tag.indexOf("?") + 1
        if (idx == 0 || tag.length <= idx) {
            return null
        }
        var reportParam = "?error=$errorCode"
        val params = tag.substring(idx)
        if (!params.contains("app=")) {
            return null
        }

        for (param in params.split("&")) {
            // Since "adid=" contains "id=", only whichever of id= and adid= comes first is kept.
            if ((param.startsWith("id=") && !reportParam.contains("adid="))
                || (param.startsWith("adid=") && !reportParam.contains("id="))
                || param.startsWith("os=")
                || param.startsWith("app=")
                || param.startsWith("pg=")
                || param.startsWith("pi=")
            ) {
                reportParam = "$reportParam&$param"
            }
        }

        reportParam = "$reportParam&time=${AdAgentUtil.getReportTime()}"
        AdAgentLog.d(reportParam)
        return reportParam
    }

}
