package kr.co.fensatra.ad.playersdk.api.data

/**
 * AD_URL 의 치환문자 치환시 사용할 enum
 */
enum class AdUrlReplaceTag(val value:String) {
    /**
     * value is the literal placeholder, brackets included, that is looked for in an ad URL.
     */
    AD_MT("[AD_MT]"),
    ERRORCODE("[ERRORCODE]");
}
