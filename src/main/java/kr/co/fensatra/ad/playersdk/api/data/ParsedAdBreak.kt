/*
 * Copies an ad break's time offset, break type, and ad tag template type and content into flat
 * nullable fields once, at construction.
 */
package kr.co.fensatra.ad.playersdk.api.data

data class ParsedAdBreak(
    val adBreak: VmapAdBreak
) {
    val timeOffset:String?
    val breakType:String?
    val templateType:String?
    val adTagUri:String?

    init {
        timeOffset = adBreak.timeOffset
        breakType = adBreak.breakType
        templateType = adBreak.adSource.adTagUri?.templateType
        adTagUri = adBreak.adSource.adTagUri?.content
    }
}
