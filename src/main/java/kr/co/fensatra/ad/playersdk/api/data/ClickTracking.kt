/*
 * Holds the text of one click tracking entry.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class ClickTracking(
    var content : String?,
)
