/*
 * Holds a VAST video clicks element: at most one click-through plus lists of click-tracking and
 * custom-click entries. The companion factory builds it from an XmlPullParser by mapping each
 * child element name to a handler that stores that element's content.
 */
package com.naver.ads.internal.video

import app.nas.common.ElementValueRef
import ad.vast.VideoClicks2 as VideoClicks
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

data class VideoClicks2(
    override val clickThrough: String?,
    override val clickTrackings: List<String>,
    override val customClicks: List<String>
) : VideoClicks {

    override fun toString(): String {
        return "VideoClicksImpl(clickThrough=$clickThrough, clickTrackings=$clickTrackings, customClicks=$customClicks)"
    }

    companion object : XmlObjectFactory<VideoClicks2> {

        const val CLICK_THROUGH_ELEMENT = "ClickThrough"
        const val CLICK_TRACKING_ELEMENT = "ClickTracking"
        const val CUSTOM_CLICK_ELEMENT = "CustomClick"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): VideoClicks2 {
            var clickThrough: String? by ElementValueRef()
            val clickTrackings = ArrayList<String>()
            val customClicks = ArrayList<String>()
            // ClickThrough fills a single value, while each ClickTracking or CustomClick content
            // is appended to its list in document order.
            parseElements(
                xpp,
                CLICK_THROUGH_ELEMENT to { clickThrough = getContent(xpp) },
                CLICK_TRACKING_ELEMENT to { clickTrackings.addIfNotNull(getContent(xpp)) },
                CUSTOM_CLICK_ELEMENT to { customClicks.addIfNotNull(getContent(xpp)) }
            )
            return VideoClicks2(clickThrough, clickTrackings, customClicks)
        }
    }

}
