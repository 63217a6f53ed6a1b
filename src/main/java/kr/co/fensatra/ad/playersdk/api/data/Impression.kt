/*
 * Holds one Impression element's text; parsing always sets it non-null.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class Impression(
    var content: String?,
)
