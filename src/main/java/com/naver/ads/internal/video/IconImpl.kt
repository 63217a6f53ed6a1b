/*
 * Builds an immutable icon model from an XML pull parser that is positioned on an icon element.
 * parse reads the element's attributes first. It then gives parseElements a set of handlers keyed
 * by child element name. The handlers append to local lists or assign delegated locals, and the
 * collected values go to the constructor. The companion also acts as an XmlObjectFactory, so
 * generic parsing code can create instances through createFromXmlPullParser without knowing this
 * type.
 */
package com.naver.ads.internal.video

import ad.vast.Icon2 as Icon
import app.nas.common.ElementValueRef
import org.xmlpull.v1.XmlPullParser
import xml.XmlElementParser
import xml.XmlObjectFactory

data class IconImpl(
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val iconClicks: IconClicksImpl?,
    override val iconViewTracking: String?,
) : Icon {

    companion object : XmlObjectFactory<IconImpl> {
        const val ICON_VIEW_TRACKING_TAG = "IconViewTracking"

        /**
         * The names from here through apiFramework are read as attributes of the icon element
         * itself. The capitalised names below are child elements, even though they share the same
         * suffix.
         */
        const val PROGRAM_TAG = "program"
        const val WIDTH_TAG = "width"
        const val HEIGHT_TAG = "height"
        const val X_POSITION_TAG = "xPosition"
        const val Y_POSITION_TAG = "yPosition"
        const val DURATION_TAG = "duration"
        const val OFFSET_TAG = "offset"
        const val API_FRAMEWORK_TAG = "apiFramework"
        const val STATIC_RESOURCE_TAG = "StaticResource"
        const val IFRAME_RESOURCE_TAG = "IFrameResource"
        const val HTML_RESOURCE_TAG = "HTMLResource"
        const val ICON_CLICKS_TAG = "IconClicks"

        @JvmStatic
        fun parse(xpp: XmlPullParser): IconImpl {

            // Attributes must be read here, before parseElements runs. XmlPullParser exposes
            // attributes only while it is positioned on the start tag, and the walk over the
            // children moves the parser past that tag.
            val program = xpp.getStringAttributeValue(PROGRAM_TAG)
            val width = xpp.getIntegerAttributeValue(WIDTH_TAG)
            val height = xpp.getIntegerAttributeValue(HEIGHT_TAG)
            val xPosition = xpp.getStringAttributeValue(X_POSITION_TAG)
            val yPosition = xpp.getStringAttributeValue(Y_POSITION_TAG)
            val duration = OffsetUtils.parseDuration(xpp.getStringAttributeValue(DURATION_TAG))
            val offset = OffsetUtils.parseDuration(xpp.getStringAttributeValue(OFFSET_TAG))
            val apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK_TAG)

            // Repeated resource elements accumulate in these lists, so an icon with two
            // StaticResource children yields a two-entry list.
            val staticResourcesList = ArrayList<StaticResourceImpl>()
            val iFrameResourcesList = ArrayList<String>()
            val htmlResourcesList = ArrayList<String>()

            // These delegated locals let the lambdas below assign single-valued children. A second
            // IconClicks or IconViewTracking element replaces the value from the first.
            var iconClicks by ElementValueRef<IconClicksImpl>()
            var iconViewTracking by ElementValueRef<String>()

            parseElements(xpp,
                STATIC_RESOURCE_TAG to { staticResourcesList.add(StaticResourceImpl.parse(xpp)) },
                IFRAME_RESOURCE_TAG to { addIfNotNull(iFrameResourcesList, getContent(xpp)) },
                HTML_RESOURCE_TAG to { addIfNotNull(htmlResourcesList, getContent(xpp)) },
                ICON_CLICKS_TAG to { iconClicks = IconClicksImpl.parse(xpp) },
                ICON_VIEW_TRACKING_TAG to { iconViewTracking = getContent(xpp) },
            )

            return IconImpl(
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResources = staticResourcesList,
                iFrameResources = iFrameResourcesList,
                htmlResources = htmlResourcesList,
                iconViewTracking = iconViewTracking,
                iconClicks = iconClicks,
            )
        }

        /**
         * Lets a caller that holds only the XmlObjectFactory interface reach parse.
         */
        override fun createFromXmlPullParser(parser: XmlPullParser) = parse(parser)
    }
}
