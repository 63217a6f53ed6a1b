/*
 * Holds one InLine element's parsed children; an absent child is null.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class InLine(
    var adSystem: AdSystem?,
    var adTitle: String?,
    var impression: MutableList<Impression>?,
    var description: String?,
    var error: String?,
    var creatives: Creatives?,
)
