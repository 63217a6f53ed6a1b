/*
 * Builds a companion ads policy from VAST XML. The current element's required attribute becomes a
 * RequiredMode, and each nested Companion element is parsed into a CompanionAdImpl in document
 * order. The companion object is the XML factory, so createFromXmlPullParser and parse produce the
 * same result.
 */
package com.naver.ads.internal.video

import ad.vast.CompanionAdsPolicy
import xml.XmlObjectFactory
import com.naver.ads.video.vast.ResolvedCompanion
import org.xmlpull.v1.XmlPullParser

internal data class CompanionAdsImpl(
    override val required: ResolvedCompanion.RequiredMode?,
    override val companions: List<CompanionAdImpl>,
) : CompanionAdsPolicy {

    companion object : XmlObjectFactory<CompanionAdsImpl> {

        private const val REQUIRED_TAG = "required"
        private const val COMPANION_TAG = "Companion"

        @JvmStatic
        fun parse(xpp: XmlPullParser): CompanionAdsImpl {
            // The attribute is read first, while the parser still sits on the start tag, before
            // any child elements are consumed.
            val required = ResolvedCompanion.RequiredMode.parse(getStringAttributeValue(xpp, REQUIRED_TAG))
            val companions = mutableListOf<CompanionAdImpl>()

            // Only Companion children get a handler here; their order in the XML is kept in the
            // list.
            parseElements(xpp, COMPANION_TAG to { companions += CompanionAdImpl.createFromXmlPullParser(xpp) })

            return CompanionAdsImpl(required, companions)
        }

        override fun createFromXmlPullParser(parser: XmlPullParser): CompanionAdsImpl {
            return parse(parser)
        }
    }
}
