/*
 * Holds an ad system's version attribute and text content.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class AdSystem(
    var version : String?,
    var content : String?
)
