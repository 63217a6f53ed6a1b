/*
 * Turns one VAST NonLinear XML element into an immutable data object. createFromXmlPullParser
 * first reads the element's attributes, then walks its child elements, sending each known tag to a
 * handler that fills a local list or value. Finally it passes all collected values to the
 * constructor. The attribute reads come before the child pass because XmlPullParser attribute
 * getters only reflect the tag the parser is currently on.
 */
package com.naver.ads.internal.video

import ad.vast.NonLinearAd
import app.nas.common.ElementValueRef
import xml.XmlObjectFactory
import org.xmlpull.v1.XmlPullParser

/**
 * Being a data class, equality, hashCode and copy cover all fourteen properties, including the
 * resource and tracking lists.
 */
data class NonLinearAdImpl(
    override val id: String?,
    override val width: Int?,
    override val height: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val minSuggestedDuration: Long,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val nonLinearClickThrough: String?,
    override val nonLinearClickTrackings: List<String>
) : NonLinearAd {

    /**
     * The companion is the XmlObjectFactory, so callers build instances through the class name
     * without an existing instance.
     */
    companion object : XmlObjectFactory<NonLinearAdImpl> {
        const val HTML_RESOURCE_TAG = "HTMLResource"

        const val NON_LINEAR_CLICK_THROUGH_TAG = "NonLinearClickThrough"

        const val NON_LINEAR_CLICK_TRACKING_TAG = "NonLinearClickTracking"

        const val ID_ATTR = "id"

        const val WIDTH_ATTR = "width"

        const val HEIGHT_ATTR = "height"

        const val EXPANDED_WIDTH_ATTR = "expandedWidth"

        const val EXPANDED_HEIGHT_ATTR = "expandedHeight"

        const val SCALABLE_ATTR = "scalable"

        const val MAINTAIN_ASPECT_RATIO_ATTR = "maintainAspectRatio"

        const val API_FRAMEWORK_ATTR = "apiFramework"

        const val MIN_SUGGESTED_DURATION_ATTR = "minSuggestedDuration"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): NonLinearAdImpl {
            val id: String? = xpp.getStringAttributeValue("id")
            val width: Int? = xpp.getIntegerAttributeValue("width")
            val height: Int? = xpp.getIntegerAttributeValue("height")
            val expandedWidth: Int? = xpp.getIntegerAttributeValue("expandedWidth")
            val expandedHeight: Int? = xpp.getIntegerAttributeValue("expandedHeight")
            val scalable: Boolean? = xpp.getBooleanAttributeValue("scalable")
            val maintainAspectRatio: Boolean? = xpp.getBooleanAttributeValue("maintainAspectRatio")
            val apiFramework: String? = xpp.getStringAttributeValue("apiFramework")
            // The duration arrives as a string attribute and is converted to a Long by
            // OffsetUtils.parseDuration before construction.
            val minSuggestedDuration: Long = OffsetUtils.parseDuration(xpp.getStringAttributeValue("minSuggestedDuration"))
            val staticResources: MutableList<StaticResourceImpl> = mutableListOf()
            val iFrameResources: MutableList<String> = mutableListOf()
            val htmlResources: MutableList<String> = mutableListOf()

            // Held through an ElementValueRef delegate rather than a plain local so the handler
            // lambda below can assign it.
            var nonLinearClickThrough by ElementValueRef<String>()
            val nonLinearClickTrackings: MutableList<String> = mutableListOf()

            // Tags are matched by these literal names. IFrame, HTML and click-tracking handlers go
            // through addIfNotNull, so an element with null content adds nothing. Each
            // StaticResource element always adds whatever StaticResourceImpl.parse returns.
            xpp.parseElements(
                "StaticResource" to { staticResources.add(StaticResourceImpl.parse(xpp)) },
                "IFrameResource" to { iFrameResources.addIfNotNull(xpp.content) },
                "HTMLResource" to { htmlResources.addIfNotNull(xpp.content) },
                "NonLinearClickThrough" to { nonLinearClickThrough = xpp.content },
                "NonLinearClickTracking" to { nonLinearClickTrackings.addIfNotNull(xpp.content) },
            )

            // The mutable lists are passed directly; the class exposes them only as read-only
            // List.
            return NonLinearAdImpl(
                id = id,
                width = width,
                height = height,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                apiFramework = apiFramework,
                minSuggestedDuration = minSuggestedDuration,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
                nonLinearClickThrough = nonLinearClickThrough,
                nonLinearClickTrackings = nonLinearClickTrackings,
            )
        }

        /**
         * These constants hold the same names as the literals used in the parseElements call
         * above.
         */
        const val STATIC_RESOURCE_TAG = "StaticResource"

        const val IFRAME_RESOURCE_TAG = "IFrameResource"
    }
}
