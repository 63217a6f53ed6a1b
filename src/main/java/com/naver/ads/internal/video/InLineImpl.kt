/*
 * Builds an InLineImpl record from the VAST InLine element that an XmlPullParser is positioned on.
 * The companion factory declares one local holder per field, then calls parseElements with pairs
 * that map a child tag name to a handler, and each handler stores that element's value or appends
 * it to a list. The container tags AdVerifications, Creatives and Extensions get a nested
 * parseElements call that collects only their repeated child tag. Subtrees such as AdSystem,
 * Category and Creative are handed to those types' own createFromXmlPullParser. Once parsing
 * returns, every collected value goes to the constructor in declaration order.
 */
package com.naver.ads.internal.video

import app.nas.common.ElementValueRef as PropertyDelegate
import ad.vast.InLineParseable
import xml.XmlElementParser
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory

/**
 * The list properties are empty, not null, when no matching element was read, because the factory
 * starts each one as an empty mutable list.
 */
internal data class InLineImpl(
    override val adSystem: AdSystemImpl?,
    override val adTitle: String?,
    override val impressions: List<String>,
    override val adServingId: String?,
    override val categories: List<CategoryImpl>,
    override val description: String?,
    override val advertiser: VastAdvertiser?,
    override val pricing: VastPricing?,
    override val survey: String?,
    override val errors: List<String>,
    override val adVerifications: List<VerificationImpl>,
    override val creatives: List<CreativeImpl>,
    override val extensions: List<XmlExtensionNode>,
    override val viewableImpression: ViewableImpressionImpl?,
    override val expires: Int?,
) : InLineParseable {

    // Parses the child elements of a VAST InLine element.
    companion object : XmlObjectFactory<InLineImpl> {
        /**
         * Each container tag here pairs with the single child tag collected inside it, for example
         * Creatives wraps Creative.
         */
        const val tagAdVerifications = "AdVerifications"
        const val tagVerification = "Verification"
        const val tagCreatives = "Creatives"
        const val tagCreative = "Creative"
        const val tagExtensions = "Extensions"
        const val tagExtension = "Extension"
        const val tagViewableImpression = "ViewableImpression"
        const val tagExpires = "Expires"

        /**
         * These are the tags handled directly under InLine, each read either as text content or by
         * a nested factory.
         */
        const val tagAdSystem = "AdSystem"
        const val tagAdTitle = "AdTitle"
        const val tagImpression = "Impression"
        const val tagAdServingId = "AdServingId"
        const val tagCategory = "Category"
        const val tagDescription = "Description"
        const val tagAdvertiser = "Advertiser"
        const val tagPricing = "Pricing"
        const val tagSurvey = "Survey"
        const val tagError = "Error"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): InLineImpl {
            // This is a plain var rather than a delegated one, so it stays null if no AdSystem
            // element is met, and a later AdSystem replaces an earlier one.
            var adSystem: AdSystemImpl? = null
            var adTitle: String? by PropertyDelegate()
            // Repeatable elements such as Impression, Category and Error append each occurrence,
            // so their lists keep document order.
            val impressions = mutableListOf<String>()
            var adServingId: String? by PropertyDelegate()
            val categories = mutableListOf<CategoryImpl>()
            var description: String? by PropertyDelegate()
            var advertiser: VastAdvertiser? by PropertyDelegate()
            var pricing: VastPricing? by PropertyDelegate()
            var survey: String? by PropertyDelegate()
            val errors = mutableListOf<String>()
            val adVerifications = mutableListOf<VerificationImpl>()
            val creatives = mutableListOf<CreativeImpl>()
            val extensions = mutableListOf<XmlExtensionNode>()
            var viewableImpression: ViewableImpressionImpl? by PropertyDelegate()
            var expires: Int? by PropertyDelegate()

            parseElements(
                xpp,
                tagAdSystem to { adSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                tagAdTitle to { adTitle = xpp.content },
                tagImpression to { impressions.addNonNull(xpp.content) },
                tagAdServingId to { adServingId = xpp.content },
                tagCategory to { categories.add(CategoryImpl.createFromXmlPullParser(xpp)) },
                tagDescription to { description = xpp.content },
                tagAdvertiser to { advertiser = VastAdvertiser.createFromXmlPullParser(xpp) },
                tagPricing to { pricing = VastPricing.createFromXmlPullParser(xpp) },
                tagSurvey to { survey = xpp.content },
                tagError to { errors.addNonNull(xpp.content) },
                tagAdVerifications to {
                    // The nested call only collects Verification children, and any other tag
                    // inside AdVerifications gets no handler here.
                    parseElements(
                        xpp,
                        tagVerification to { adVerifications.add(VerificationImpl.createFromXmlPullParser(xpp)) },
                    )
                },
                tagCreatives to {
                    parseElements(
                        xpp,
                        tagCreative to { creatives.add(CreativeImpl.createFromXmlPullParser(xpp)) },
                    )
                },
                tagExtensions to {
                    parseElements(
                        xpp,
                        tagExtension to { extensions.add(XmlExtensionNode.createFromXmlPullParser(xpp)) },
                    )
                },
                tagViewableImpression to {
                    viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp)
                },
                tagExpires to { expires = xpp.content?.toIntOrNull() },
            )

            // Argument order must match the constructor's parameter order. The mutable lists are
            // passed by reference, so the record keeps the same list objects that were built
            // above.
            return InLineImpl(
                adSystem,
                adTitle,
                impressions,
                adServingId,
                categories,
                description,
                advertiser,
                pricing,
                survey,
                errors,
                adVerifications,
                creatives,
                extensions,
                viewableImpression,
                expires,
            )
        }
    }
}
