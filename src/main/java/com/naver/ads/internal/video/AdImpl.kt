/*
 * Builds an ad record from an XML pull parser positioned on an ad element. The four attributes are
 * read first, then the child elements are walked: an InLine child is handed to InLineImpl's
 * factory and a Wrapper child to WrapperImpl's factory. Each factory reads from the same parser.
 * The collected values go into the immutable data class.
 */
package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import app.nas.common.ElementValueRef as PropertyDelegate
import ad.vast.MediaKind
import xml.XmlElementParser
import xml.XmlObjectFactory

internal data class AdImpl(
    val id: String?,
    val sequence: Int?,
    val conditionalAd: Boolean,
    val adType: MediaKind,
    val inLine: InLineImpl?,
    val wrapper: WrapperImpl?,
) {

    companion object : XmlObjectFactory<AdImpl> {
        internal const val ID_ATTRIBUTE = "id"
        internal const val SEQUENCE_ATTRIBUTE = "sequence"
        internal const val CONDITIONAL_AD_ATTRIBUTE = "conditionalAd"
        internal const val AD_TYPE_ATTRIBUTE = "adType"
        internal const val IN_LINE_TYPE = "InLine"
        internal const val WRAPPER_TYPE = "Wrapper"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdImpl {
            val id = xpp.getStringAttributeValue(ID_ATTRIBUTE)
            val sequence = xpp.getIntegerAttributeValue(SEQUENCE_ATTRIBUTE)
            // A missing conditionalAd attribute is passed the explicit false default.
            val conditionalAd = xpp.getBooleanAttributeValue(CONDITIONAL_AD_ATTRIBUTE, false)
            // When adType is absent or MediaKind.parse returns null, the ad is treated as VIDEO.
            val adType = MediaKind.parse(xpp.getStringAttributeValue(AD_TYPE_ATTRIBUTE))
                ?: MediaKind.VIDEO

            // These are delegated locals so the lambdas below can assign them. If the same child
            // element appears twice, the later assignment replaces the earlier one.
            var inLine: InLineImpl? by PropertyDelegate()
            var wrapper: WrapperImpl? by PropertyDelegate()
            xpp.parseElements(
                IN_LINE_TYPE to { inLine = InLineImpl.createFromXmlPullParser(xpp) },
                WRAPPER_TYPE to { wrapper = WrapperImpl.createFromXmlPullParser(xpp) },
            )

            return AdImpl(
                id = id,
                sequence = sequence,
                conditionalAd = conditionalAd,
                adType = adType,
                inLine = inLine,
                wrapper = wrapper,
            )
        }
    }
}
