package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import vast.VastItem
import xml.XmlObjectFactory

/**
 * Parsed VAST root. errors and ads keep the order in which their elements appear.
 */
data class VastImpl(
    override val version: String?,
    override val errors: List<String>,
    override val ads: List<VastAd2>,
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
            val ads = ArrayList<VastAd2>()

            val version = getStringAttributeValue(xpp, VERSION_ATTR)
            // Each handler runs once per matching child element; an Error element with no content
            // is skipped rather than stored as null.
            xpp.parseElements(
                ERROR_TAG to {
                    errors.addIfNotNull(xpp.getContent())
                },
                AD_TAG to {
                    ads.add(VastAd2.parse(xpp))
                },
            )

            return VastImpl(version, errors, ads)
        }
    }
}
