/*
 * Holds one tracking entry: its event attribute and its text content.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class Tracking(
    var event: String?,
    var content: String?
)
