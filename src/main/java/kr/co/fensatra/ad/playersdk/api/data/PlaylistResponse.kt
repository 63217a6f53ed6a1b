/*
 * Holds a parsed playlist: its version and ad breaks, either possibly null.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class PlaylistResponse(
    val version : String?,

    val adBreakList : MutableList<VmapAdBreak>?,
)
