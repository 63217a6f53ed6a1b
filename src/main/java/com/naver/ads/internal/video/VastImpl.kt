/*
 * Parses a VAST root element into a VastImpl. It reads the version attribute, then collects each
 * Error element's text and each Ad element, parsed as an AdImpl.
 */
package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import ad.vast.VastItem
import xml.XmlObjectFactory

internal data class VastImpl(
    override val version: String?,
    override val errors: List<String>,
    val ads: List<AdImpl>,
) : VastItem {

    companion object : XmlObjectFactory<VastImpl> {
        @Suppress("MemberVisibilityCanBePrivate")
        const val VERSION_ATTR = "version"

        const val ERROR_TAG = "Error"
        const val AD_TAG = "Ad"

        override fun createFromXmlPullParser(parser: XmlPullParser): VastImpl {
            return parse(parser)
        }

        @JvmStatic
        fun parse(xpp: XmlPullParser): VastImpl {
            val errors = ArrayList<String>()
            val ads = ArrayList<AdImpl>()

            val version = getStringAttributeValue(xpp, VERSION_ATTR)
            // Errors and ads are appended as their tags are handled, so each list keeps document
            // order. Ads are parsed by AdImpl from the current parser position.
            xpp.parseElements(
                ERROR_TAG to {
                    errors.addIfNotNull(xpp.getContent())
                },
                AD_TAG to {
                    ads.add(AdImpl.createFromXmlPullParser(xpp))
                },
            )

            return VastImpl(version, errors, ads)
        }
    }
}
