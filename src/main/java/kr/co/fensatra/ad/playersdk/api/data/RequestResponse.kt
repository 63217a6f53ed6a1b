/*
 * Holds a parsed VAST response: its version attribute and Ad entries.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class RequestResponse(
    val version: String?,
    val ad: MutableList<VastAd>?
)
