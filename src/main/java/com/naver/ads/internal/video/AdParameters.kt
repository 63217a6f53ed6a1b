/*
 * Builds an AdParametersImpl from the current XML element through the XmlObjectFactory companion.
 * The xmlEncoded attribute and the element's content become its two nullable fields, and no child
 * elements are read.
 */
package com.naver.ads.internal.video

import org.xmlpull.v1.XmlPullParser
import com.naver.ads.internal.video.AdParameters
import xml.XmlObjectFactory

data class AdParametersImpl(
    override val xmlEncoded: Boolean?,
    override val metaData: String?,
) : AdParameters {
    companion object : XmlObjectFactory<AdParametersImpl> {
        const val XML_ENCODED_ATTR = "xmlEncoded"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdParametersImpl {
            val xmlEncoded = xpp.getBooleanAttributeValue(XML_ENCODED_ATTR)
            val metaData = xpp.content
            return AdParametersImpl(xmlEncoded, metaData)
        }
    }
}
