package com.naver.ads.internal.video

import app.nas.common.ElementValueRef
import app.nas.common.Preconditions
import ad.vast.CompanionAd
import xml.XmlObjectFactory
import com.naver.ads.video.vast.ResolvedCompanion
import org.xmlpull.v1.XmlPullParser

/**
 * A companion ad parsed from XML. A companion element can contain these sub-elements,
 * `<StaticResource>`, `<IFrameResource>`, `<HTMLResource>`, `<AdParameters>`, `<AltText>`,
 * `<CompanionClickThrough>`, `<CompanionClickTracking>` and `<TrackingEvents>`.
 *
 * @property width The width of the companion ad. Required attribute.
 * @property height The height of the companion ad. Required attribute.
 * @property id Optional identifier of the companion.
 * @property assetWidth The width of the creative asset within the companion ad.
 * @property assetHeight The height of the creative asset within the companion ad.
 * @property expandedWidth The width of the expanded state of the companion.
 * @property expandedHeight The height of the expanded state of the companion.
 * @property adSlotId An optional string to represent the ad slot the companion is intended for.
 * @property renderingMode The rendering mode of the companion. If the `renderingMode` attribute
 *   is omitted or not recognized, it defaults to `DEFAULT`.
 * @property staticResources The parsed `<StaticResource>` elements.
 * @property iFrameResources The contents of the `<IFrameResource>` elements.
 * @property htmlResources The contents of the `<HTMLResource>` elements.
 * @property adParameters The parsed `<AdParameters>` element, if any.
 * @property altText Optional text of the `<AltText>` element.
 * @property companionClickTrackings Tracking URIs for the companion clicks.
 * @property companionClickThrough Landing page for the user action on the companion ad.
 * @property trackingEvents Individual `<Tracking>` tags within `<TrackingEvents>` element.
 */
internal data class CompanionAdImpl(
    override val width: Int,
    override val height: Int,
    val id: String?,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<StaticResourceImpl>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val adParameters: AdParameters?,
    override val altText: String?,
    override val companionClickTrackings: List<String>,
    override val companionClickThrough: String?,
    override val trackingEvents: List<TrackingImpl>
) : CompanionAd {

    companion object : XmlObjectFactory<CompanionAdImpl> {
        const val RENDERING_MODE = "renderingMode"
        const val STATIC_RESOURCE = "StaticResource"
        const val IFRAME_RESOURCE = "IFrameResource"
        const val HTML_RESOURCE = "HTMLResource"
        const val AD_PARAMETERS = "AdParameters"
        const val ALT_TEXT = "AltText"
        const val COMPANION_CLICK_TRACKING = "CompanionClickTracking"
        const val COMPANION_CLICK_THROUGH = "CompanionClickThrough"
        const val TRACKING_EVENTS = "TrackingEvents"
        const val TRACKING = "Tracking"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val ID = "id"
        const val ASSET_WIDTH = "assetWidth"
        const val ASSET_HEIGHT = "assetHeight"
        const val EXPANDED_WIDTH = "expandedWidth"
        const val EXPANDED_HEIGHT = "expandedHeight"
        const val AD_SLOT_ID = "adSlotID"

        /** Parses companion from the provided XmlPullParser instance. */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CompanionAdImpl {
            // Attributes are read first because XmlPullParser exposes them only while positioned
            // on the start tag; parseElements below advances past it. Missing numeric attributes
            // stay null here.
            val width = getIntegerAttributeValue(xpp, WIDTH)
            val height = getIntegerAttributeValue(xpp, HEIGHT)
            val id = getStringAttributeValue(xpp, ID)
            val assetWidth = getIntegerAttributeValue(xpp, ASSET_WIDTH)
            val assetHeight = getIntegerAttributeValue(xpp, ASSET_HEIGHT)
            val expandedWidth = getIntegerAttributeValue(xpp, EXPANDED_WIDTH)
            val expandedHeight = getIntegerAttributeValue(xpp, EXPANDED_HEIGHT)
            val adSlotId = getStringAttributeValue(xpp, AD_SLOT_ID)

            val renderingMode: String? = getStringAttributeValue(xpp, RENDERING_MODE)
            // fromValue yields null both when the attribute is absent and when its value is not a
            // known mode; either case falls back to DEFAULT.
            var finalRenderingMode =
                ResolvedCompanion.RenderingMode.parse(renderingMode)
            if (finalRenderingMode == null) {
                finalRenderingMode = ResolvedCompanion.RenderingMode.DEFAULT
            }

            // Repeatable elements accumulate in document order. When none are present, the lists
            // stay empty and are never null.
            val staticResources = mutableListOf<StaticResourceImpl>()
            val iFrameResources = mutableListOf<String>()
            val htmlResources = mutableListOf<String>()
            // Single-valued elements are plain assignments, so if an element repeats, the last
            // occurrence wins and earlier ones are discarded.
            var adParameters: AdParameters? by ElementValueRef()
            var altText: String? by ElementValueRef()
            val companionClickTrackings = mutableListOf<String>()
            var companionClickThrough: String? by ElementValueRef()
            val trackingEvents = mutableListOf<TrackingImpl>()

            // Each handler runs with the parser positioned on the matching child element. Child
            // names not listed here have no handler.
            parseElements(
                xpp,
                STATIC_RESOURCE to { staticResources.add(StaticResourceImpl.parse(xpp)) },
                IFRAME_RESOURCE to { iFrameResources.addIfNotNull(xpp.getContent()) },
                HTML_RESOURCE to { htmlResources.addIfNotNull(xpp.getContent()) },
                AD_PARAMETERS to { adParameters = AdParametersImpl.createFromXmlPullParser(xpp) },
                ALT_TEXT to { altText = xpp.getContent() },
                COMPANION_CLICK_TRACKING to { companionClickTrackings.addIfNotNull(xpp.getContent()) },
                COMPANION_CLICK_THROUGH to { companionClickThrough = xpp.getContent() },
                TRACKING_EVENTS to {
                    // Only Tracking children are collected from inside TrackingEvents. Several
                    // TrackingEvents blocks append to the same list.
                    parseElements(
                        xpp,
                        TRACKING to { trackingEvents.add(TrackingImpl.parse(xpp)) }
                    )
                }
            )

            // Width and height are checked only after the children are parsed, so a companion
            // missing either attribute is rejected only once its whole element has been consumed.
            // The constructor takes non-null Int values for both.
            return CompanionAdImpl(
                Preconditions.checkNotNull(width, "width is required attribute."),
                Preconditions.checkNotNull(height, "height is required attribute."),
                id,
                assetWidth,
                assetHeight,
                expandedWidth,
                expandedHeight,
                adSlotId,
                finalRenderingMode,
                staticResources,
                iFrameResources,
                htmlResources,
                adParameters,
                altText,
                companionClickTrackings,
                companionClickThrough,
                trackingEvents
            )
        }
    }
}
