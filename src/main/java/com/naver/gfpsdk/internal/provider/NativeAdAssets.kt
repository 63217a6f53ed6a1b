/*
 * Provides keyed lookups for native ad assets of several kinds, such as text, image, media,
 * option, video request and VAST, along with the slot layout, media type and child ads, and adapts
 * any implementation to the public NativeAssetProvider. The adapter returned by asProvider keeps
 * no state of its own. Each getter reads through to the receiver when it is called, so results
 * follow the receiver's current assets. Named getters map to fixed keys such as "title" or
 * "main_image". The extra getters pass the caller's key straight through.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.AdComponent
import com.naver.gfpsdk.provider.NativeAssetProvider
import ad.core.SlotLayoutType
import image.ImageRequest
import ad.mediation.AdStyleOption
import ad.mediation.ImageAsset2
import ad.mediation.TextStyle

/**
 * Internal common representations of native ad assets.
 */
interface NativeAdAssets {
    /**
     * These are nullable, so callers must handle ads that have no slot layout or no media type.
     */
    val slotsType: SlotLayoutType?
    val mediaType: AdComponent.MediaType2?
    val childAds: List<ResolvedAdForTemplate>

    /**
     * Each lookup takes an asset key and may return null; the provider adapter passes a null on as
     * a null result rather than an error.
     */
    fun getAsset(key: String): MarkupResource?
    fun getTextAsset(key: String): LabelResource?
    fun getDataAsset(key: String): TrackingResource?
    fun getImageAsset(key: String): ImageResource?
    fun getMediaAsset(key: String): VideoResource?
    fun getOptionAsset(key: String): LinkedLabel?
    fun getVideoAdsRequest(key: String): VideoAdsRequest?
    fun getNativeAsset(key: String): ImageRequest?
    fun getVastAsset(key: String): PropertyResource?

    companion object {
        /**
         * Gets [NativeAssetProvider] from ad assets.
         */
        @JvmStatic
        fun NativeAdAssets.asProvider(): NativeAssetProvider {
            // The anonymous adapter resolves every value through this@asProvider at call time, so
            // nothing is read when the adapter is created.
            return object : NativeAssetProvider {
                override fun getTitle(): String? {
                    return getTextByKey("title")
                }

                override fun getTitleWithOption(): TextStyle? {
                    return getTextOptionByKey("title")
                }

                override fun getBody(): String? {
                    return getTextByKey("body")
                }

                override fun getBodyWithOption(): TextStyle? {
                    return getTextOptionByKey("body")
                }

                override fun getAdvertiserName(): String? {
                    return getTextByKey("advertiser")
                }

                override fun getAdvertiserNameWithOption(): TextStyle? {
                    return getTextOptionByKey("advertiser")
                }

                override fun getSocialContext(): String? {
                    return getTextByKey("social_context")
                }

                override fun getSocialContextWithOption(): TextStyle? {
                    return getTextOptionByKey("social_context")
                }

                override fun getCallToAction(): String? {
                    return getTextByKey("call_to_action")
                }

                override fun getCallToActionWithOption(): TextStyle? {
                    return getTextOptionByKey("call_to_action")
                }

                override fun getNotice(): String? {
                    return getTextByKey("notice")
                }

                override fun getNoticeWithOption(): TextStyle? {
                    return getTextOptionByKey("notice")
                }

                override fun getIcon(): ImageAsset2? {
                    return getImageByKey("icon")
                }

                override fun getImage(): ImageAsset2? {
                    return getImageByKey("main_image")
                }

                /**
                 * Extra getters forward any key, so getExtraText("title") returns the same value
                 * as getTitle().
                 */
                override fun getExtraText(key: String): String? {
                    return getTextByKey(key)
                }

                override fun getExtraImage(key: String): ImageAsset2? {
                    return getImageByKey(key)
                }

                override fun getExtraTextWithOption(key: String): TextStyle? {
                    return getTextOptionByKey(key)
                }

                /**
                 * This always returns null, so no style option is ever derived from the assets.
                 */
                override fun getAdStyleOption(): AdStyleOption? {
                    return null
                }

                /**
                 * Returns the text asset's textValue, or null when there is no text asset for the
                 * key.
                 */
                fun getTextByKey(key: String): String? {
                    val asset = this@asProvider.getTextAsset(key)
                    return asset?.textValue
                }

                /**
                 * Reads the same text asset as getTextByKey but converts it with toResource into a
                 * TextStyle, so the plain and styled getters for one key share one asset.
                 */
                fun getTextOptionByKey(key: String): TextStyle? {
                    val asset = this@asProvider.getTextAsset(key)
                    return asset?.toResource()
                }

                /**
                 * Returns the image asset's imageValue, or null when getImageAsset gives nothing.
                 */
                fun getImageByKey(key: String): ImageAsset2? {
                    val asset: ImageResource? = this@asProvider.getImageAsset(key)
                    return asset?.imageValue
                }
            }
        }
    }
}
