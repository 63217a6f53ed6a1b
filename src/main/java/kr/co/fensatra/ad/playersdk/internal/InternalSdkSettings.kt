/*
 * Holds mutable SDK-wide settings, defaulting to four redirects and language "kr". toString
 * reports the ppid, the redirect count, the private custom-player flag and the session id.
 */
package kr.co.fensatra.ad.playersdk.internal

import kr.co.fensatra.ad.playersdk.addata.AdsSdkSettings

class InternalSdkSettings: AdsSdkSettings{

    override var isDebugMode = false
    override var ppid: String? = null
    private var restrictToCustomPlayer = false
    override var sessionId: String? = null
    override var maxRedirects = 4
    override var language = "kr"

    override fun toString(): String {
        return "ImaSdkSettings [ppid=$ppid, numRedirects=$maxRedirects, restrictToCustom=$restrictToCustomPlayer, sessionId=$sessionId]"
    }
}
