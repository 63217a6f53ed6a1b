package kr.co.fensatra.ad.playersdk.api.data

/**
 * One <vmap:AdBreak> of the playlist: when it plays (timeOffset: start, end or hh:mm:ss.mmm),
 * its break type, and the ad source whose tag URI gives the VAST request.
 */
data class VmapAdBreak(
    var timeOffset: String?,
    var breakType: String?,
    var breakId: String?,
    var adSource: VmapAdSource,
)

/** <vmap:AdSource>: where the break's ads come from. */
data class VmapAdSource(
    var id: String?,
    var adTagUri: VmapAdTagUri?,
)

/** <vmap:AdTagURI>: the VAST request URL (text) and its template type (vast3, vast4, ...). */
data class VmapAdTagUri(
    var templateType: String?,
    var content: String?,
)
