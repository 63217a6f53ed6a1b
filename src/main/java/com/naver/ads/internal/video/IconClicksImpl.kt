/*
 * Builds a VAST icon-click model from XML. parse hands the parser to parseElements with one
 * handler per child tag: IconClickThrough content fills a single value, and IconClickTracking
 * content is collected into a list.
 */
package com.naver.ads.internal.video

import ad.vast.IconClicks
import app.nas.common.ElementValueRef
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser
import xml.XmlObjectFactory

data class IconClicksImpl(
    override val iconClickThrough: String?,
    override val iconClickTrackings: List<String>,
) : IconClicks {
    companion object : XmlObjectFactory<IconClicksImpl> {
        const val ICON_CLICK_THROUGH_TAG = "IconClickThrough"
        const val ICON_CLICK_TRACKING_TAG = "IconClickTracking"

        @JvmStatic
        fun parse(xpp: XmlPullParser): IconClicksImpl {
            var iconClickThrough by ElementValueRef<String>()
            val iconClickTrackings = ArrayList<String>()

            parseElements(xpp,
                ICON_CLICK_THROUGH_TAG to { iconClickThrough = getContent(xpp) },
                ICON_CLICK_TRACKING_TAG to { addIfNotNull(iconClickTrackings, getContent(xpp)) },
            )

            return IconClicksImpl(
                iconClickThrough = iconClickThrough,
                iconClickTrackings = iconClickTrackings,
            )
        }

        /**
         * Factory hook for generic XML code; it just forwards to parse.
         */
        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)
    }
}
