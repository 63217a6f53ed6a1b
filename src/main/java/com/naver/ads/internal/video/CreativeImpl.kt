/*
 * Parses a VAST Creative element from an XmlPullParser into an immutable data object, then splits
 * it into one resolver per contained ad. createFromXmlPullParser reads the four attributes first.
 * It then gives parseElements a table of child tag names, each paired with a handler that fills
 * local lists or delegated variables, and builds the object from them once parsing returns.
 * toResolvedCreatives wraps each linear, non-linear and companion ad in its own resolver, and each
 * resolver is built from this creative.
 */
package com.naver.ads.internal.video

import app.nas.common.ElementValueRef as PropertyDelegate
import ad.vast.Creative2
import xml.XmlObjectFactory
import com.naver.ads.video.vast.ResolvedCreative
import org.xmlpull.v1.XmlPullParser

internal data class CreativeImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,

    override val universalAdIds: List<UniversalAdIdImpl>,
    override val creativeExtensions: List<XmlExtensionNode>,

    override val linear: VastLinear?,
    override val nonLinearAds: NonLinearAds?,
    override val companionAds: CompanionAds?,
) : Creative2 {

    /** One resolvable creative per linear, non-linear and companion ad of this creative. */
    fun toResolvedCreatives(): List<BaseCreative<out ResolvedCreative>> {
        // The list order is the linear first, then the non-linears, then the companions, each in
        // document order. For example, one linear and two companions give three resolvers, and a
        // creative with none of these gives an empty list.
        return mutableListOf<BaseCreative<out ResolvedCreative>>().apply {
            linear?.also { linear -> add(LinearResolver(this@CreativeImpl, linear)) }
            nonLinearAds?.nonLinears?.forEach { nonLinear ->
                add(NonLinearResolver(this@CreativeImpl, nonLinear))
            }
            companionAds?.companions?.forEach { companion ->
                add(CompanionResolver(this@CreativeImpl, companion))
            }
        }
    }

    /**
     * The companion object is the XmlObjectFactory itself, so CreativeImpl can be passed wherever
     * a factory for this type is expected.
     */
    companion object : XmlObjectFactory<CreativeImpl> {
        const val ID_ATTR = "id"
        const val AD_ID_ATTR = "adId"
        const val SEQUENCE_ATTR = "sequence"
        const val API_FRAMEWORK_ATTR = "apiFramework"

        const val UNIVERSAL_AD_ID_TAG = "UniversalAdId"
        const val CREATIVE_EXTENSIONS_TAG = "CreativeExtensions"
        const val CREATIVE_EXTENSION_TAG = "CreativeExtension"
        const val LINEAR_TAG = "Linear"
        const val NON_LINEAR_ADS_TAG = "NonLinearAds"
        const val COMPANION_ADS_TAG = "CompanionAds"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CreativeImpl {
            // Attributes are read here, before parseElements moves the parser, because
            // XmlPullParser exposes attributes only while positioned on the start tag.
            val id = getStringAttributeValue(xpp, ID_ATTR)
            val adId = getStringAttributeValue(xpp, AD_ID_ATTR)
            val sequence = getIntegerAttributeValue(xpp, SEQUENCE_ATTR)
            val apiFramework = getStringAttributeValue(xpp, API_FRAMEWORK_ATTR)

            val universalAdIds = mutableListOf<UniversalAdIdImpl>()
            val creativeExtensions = mutableListOf<XmlExtensionNode>()

            // These are written from inside the handler lambdas below, so they are declared as var
            // locals rather than set in one expression.
            var linear: VastLinear? by PropertyDelegate()
            var nonLinearAds: NonLinearAds? by PropertyDelegate()
            var companionAds: CompanionAds? by PropertyDelegate()

            // Each pair maps a child tag name to the handler run when that tag is met.
            // UniversalAdId and CreativeExtension entries accumulate in lists, while Linear,
            // NonLinearAds and CompanionAds each assign a single variable.
            val elements = arrayOf<Pair<String, () -> Unit>>(
                UNIVERSAL_AD_ID_TAG to {
                    universalAdIds.add(UniversalAdIdImpl.parse(xpp))
                },
                CREATIVE_EXTENSIONS_TAG to {
                    // CreativeExtensions is only a container, so a nested parseElements walks its
                    // children and collects each CreativeExtension.
                    parseElements(
                        xpp,
                        CREATIVE_EXTENSION_TAG to {
                            creativeExtensions.add(XmlExtensionNode.createFromXmlPullParser(xpp))
                        }
                    )
                },
                LINEAR_TAG to { linear = VastLinear.createFromXmlPullParser(xpp) },
                NON_LINEAR_ADS_TAG to { nonLinearAds = NonLinearAdsImpl.createFromXmlPullParser(xpp) },
                COMPANION_ADS_TAG to { companionAds = CompanionAdsImpl.createFromXmlPullParser(xpp) }
            )
            // The spread operator passes the handler table as the varargs parseElements expects.
            parseElements(xpp, *elements)

            return CreativeImpl(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                linear = linear,
                nonLinearAds = nonLinearAds,
                companionAds = companionAds
            )
        }
    }
}
