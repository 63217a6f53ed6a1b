package kr.co.fensatra.ad.playersdk.api.data

/**
 * One <Ad> of a VAST response: its id, its place in the pod (sequence) and its inline creative.
 */
data class VastAd(
    var id: String?,
    var sequence: Int?,
    var inLine: InLine?,
)
