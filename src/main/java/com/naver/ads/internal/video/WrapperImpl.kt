/*
 * Builds an immutable WrapperImpl from a VAST Wrapper element read through an XmlPullParser. The
 * three wrapper attributes are read first, while the parser sits on the Wrapper start tag.
 * parseElements then walks the children and sends each known element name to a handler that fills
 * a local list or single value. AdVerifications, Extensions and Creatives are containers, so a
 * nested parseElements collects their repeated children. Once the walk ends, the required fields
 * are checked and every collected value goes to the constructor.
 */
package com.naver.ads.internal.video

import ad.vast.VastWrapper
import org.xmlpull.v1.XmlPullParser
import xml.XmlObjectFactory
import app.nas.common.ElementValueRef
import app.nas.common.Preconditions

/**
 * A data class representing the VAST Wrapper Ad xml format.
 */
internal data class WrapperImpl(
    override val followAdditionalWrappers: Boolean = true,
    override val allowMultipleAds: Boolean = false,
    override val fallbackOnNoAd: Boolean?,
    override val impressions: List<String>,
    override val vastAdTagUri: String,
    override val adSystem: AdSystemImpl?,
    override val errors: List<String>,
    override val viewableImpression: ViewableImpressionImpl?,
    override val adVerifications: List<VerificationImpl>,
    override val extensions: List<XmlExtensionNode>,
    override val creatives: List<CreativeImpl>,
    override val blockedAdCategories: List<String>,
) : VastWrapper {
    /**
     * The companion implements XmlObjectFactory, so WrapperImpl is parsed through the same
     * createFromXmlPullParser entry point its nested AdSystemImpl, ViewableImpressionImpl,
     * VerificationImpl and CreativeImpl use.
     */
    companion object : XmlObjectFactory<WrapperImpl> {
        const val CREATIVE_ELEMENT = "Creative"
        const val BLOCKED_AD_CATEGORIES_ELEMENT = "BlockedAdCategories"
        const val FOLLOW_ADDITIONAL_WRAPPERS_ATTR = "followAdditionalWrappers"
        const val ALLOW_MULTIPLE_ADS_ATTR = "allowMultipleAds"
        const val FALLBACK_ON_NO_AD_ATTR = "fallbackOnNoAd"
        const val IMPRESSION_ELEMENT = "Impression"
        const val VAST_AD_TAG_URI_ELEMENT = "VASTAdTagURI"
        const val AD_SYSTEM_ELEMENT = "AdSystem"
        const val ERROR_ELEMENT = "Error"
        const val VIEWABLE_IMPRESSION_ELEMENT = "ViewableImpression"
        const val AD_VERIFICATIONS_ELEMENT = "AdVerifications"
        const val VERIFICATION_ELEMENT = "Verification"
        const val EXTENSIONS_ELEMENT = "Extensions"
        const val EXTENSION_ELEMENT = "Extension"
        const val CREATIVES_ELEMENT = "Creatives"

        /**
         * JvmStatic also exposes the factory as a static method to Java callers.
         */
        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): WrapperImpl {
            // XmlPullParser gives attributes only on the current start tag, so these reads must
            // come before parseElements moves past it. If followAdditionalWrappers is absent it
            // becomes true, and an absent allowMultipleAds becomes false.
            val followAdditionalWrappers = xpp.getBooleanAttributeValue(FOLLOW_ADDITIONAL_WRAPPERS_ATTR, true)
            val allowMultipleAds = xpp.getBooleanAttributeValue(ALLOW_MULTIPLE_ADS_ATTR, false)
            // No default is passed here, so the result feeds the nullable fallbackOnNoAd and keeps
            // a missing attribute apart from an explicit false.
            val fallbackOnNoAd = xpp.getBooleanAttributeValue(FALLBACK_ON_NO_AD_ATTR)

            // These single-valued elements are nullable because the Wrapper may omit them.
            var vastAdTagUri: String? by ElementValueRef()
            var adSystem: AdSystemImpl? by ElementValueRef()
            var viewableImpression: ViewableImpressionImpl? by ElementValueRef()

            val impressions = mutableListOf<String>()
            val creatives = mutableListOf<CreativeImpl>()
            val extensions = mutableListOf<XmlExtensionNode>()
            val adVerifications = mutableListOf<VerificationImpl>()
            val errors = mutableListOf<String>()
            val blockedAdCategories = mutableListOf<String>()

            // Impression, Error and BlockedAdCategories add an entry only when getContent returns
            // non-null text, so each such element adds at most one entry. Child names not listed
            // here are not collected.
            xpp.parseElements(
                IMPRESSION_ELEMENT to { impressions.addIfNotNull(xpp.getContent()) },
                VAST_AD_TAG_URI_ELEMENT to { vastAdTagUri = xpp.getContent() },
                AD_SYSTEM_ELEMENT to { adSystem = AdSystemImpl.createFromXmlPullParser(xpp) },
                ERROR_ELEMENT to { errors.addIfNotNull(xpp.getContent()) },
                VIEWABLE_IMPRESSION_ELEMENT to {
                    viewableImpression = ViewableImpressionImpl.createFromXmlPullParser(xpp)
                },
                AD_VERIFICATIONS_ELEMENT to {
                    // Only Verification children of AdVerifications are collected, each one parsed
                    // by its own factory.
                    xpp.parseElements(
                        VERIFICATION_ELEMENT to {
                            adVerifications.add(VerificationImpl.createFromXmlPullParser(xpp))
                        },
                    )
                },
                EXTENSIONS_ELEMENT to {
                    xpp.parseElements(
                        EXTENSION_ELEMENT to {
                            extensions.add(XmlExtensionNode.createFromXmlPullParser(xpp))
                        },
                    )
                },
                CREATIVES_ELEMENT to {
                    xpp.parseElements(
                        CREATIVE_ELEMENT to { creatives.add(CreativeImpl.createFromXmlPullParser(xpp)) },
                    )
                },
                BLOCKED_AD_CATEGORIES_ELEMENT to { blockedAdCategories.addIfNotNull(xpp.getContent()) },
            )

            // impressions must be non-empty and vastAdTagUri non-null, or Preconditions rejects
            // the Wrapper. For example, a Wrapper with a VASTAdTagURI but no Impression fails the
            // first check. All other fields may stay empty or null.
            return WrapperImpl(
                followAdditionalWrappers = followAdditionalWrappers,
                allowMultipleAds = allowMultipleAds,
                fallbackOnNoAd = fallbackOnNoAd,
                impressions = Preconditions.checkCollectionNotEmpty(impressions, "impressions"),
                vastAdTagUri = Preconditions.checkNotNull(
                    vastAdTagUri,
                    "$VAST_AD_TAG_URI_ELEMENT elem is required value.",
                ),
                adSystem = adSystem,
                errors = errors,
                viewableImpression = viewableImpression,
                adVerifications = adVerifications,
                extensions = extensions,
                creatives = creatives,
                blockedAdCategories = blockedAdCategories,
            )
        }
    }
}
