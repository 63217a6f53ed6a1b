/*
 * Holds the Creative entries of one Creatives element, in document order.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class Creatives(
    var creativeList: MutableList<Creative>
)
