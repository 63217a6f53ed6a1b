/*
 * Exposes a ResolvedNativeAd's assets to the normal native ad API. prepare is the only way to
 * build an instance: it wraps the ad and hands it to the callback, or reports a no-fill error.
 * Getters look up images and texts in the ad by fixed keys and return null when nothing is found.
 * The tracker built at construction renders the same ad into a view. Ad choices data and muting
 * work only when custom ad choices are enabled in the options.
 */
package com.naver.gfpsdk.provider

import android.view.ViewGroup
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.BackgroundColorResolver
import com.naver.gfpsdk.internal.provider.ResolvedNativeAd
import ad.core.AdNetwork
import ad.mediation.AdErrorCode
import ad.mediation.AdFeedbackOption
import ad.mediation.AdLoadResult
import ad.mediation.AdMuteUrl
import ad.mediation.AdStyleOption
import ad.mediation.ImageAsset2
import mediation.MediaData
import ad.mediation.NativeAdOptions
import ad.mediation.TextStyle
import ads.diagnostics.Logger
import app.nas.common.ClickHandler
import app.nas.common.Preconditions

class NdaNativeNormalApi private constructor(
    nativeAdOptions: NativeAdOptions,
    private val nativeNormalAd: ResolvedNativeAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    companion object {
        private val LOG_TAG = NdaNativeNormalApi::class.java.simpleName

        /**
         * A null ad makes checkNotNull throw "NdaNativeAd is null.", which is reported as
         * LOAD_NO_FILL_ERROR with sub-code GFP_NO_FILL and result NO_FILL. Exceptions thrown by
         * the constructor or by onPrepared itself are caught and reported the same way.
         */
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: NativeAdOptions,
            nativeNormalAd: ResolvedNativeAd?,
            clickHandler: ClickHandler,
            callback: NativeNormalApi.Callback
        ) {
            try {
                val nativeAd = Preconditions.checkNotNull(
                    nativeNormalAd,
                    "NdaNativeAd is null."
                )

                val api = NdaNativeNormalApi(nativeAdOptions, nativeAd, clickHandler, callback)
                callback.onPrepared(api)
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.invoke(
                        AdErrorCode.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL", e.message, AdLoadResult.NO_FILL
                    )
                )
            }
        }
    }

    /**
     * Built once per instance and returned by every getTracker call, so track and untrack reach
     * the same tracker.
     */
    private val tracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    /**
     * Null when the ad has no image resource under the key, or when that resource has no
     * imageValue.
     */
    private fun findImage(key: String): ImageAsset2? =
        nativeNormalAd.getImageResource(key)
            ?.imageValue

    /**
     * Styled text also comes from the link resources, under the same keys as plain text.
     */
    private fun findTextWithOption(key: String): TextStyle? =
        nativeNormalAd.getLinkResource(key)?.toResource()

    private fun findText(key: String): String? =
        nativeNormalAd.getLinkResource(key)?.textValue

    override fun getTracker(): NativeNormalAdTracker<out ViewGroup> = tracker

    /**
     * The ad counts as invalidated once its isExpired reports true.
     */
    override fun isAdInvalidated(): Boolean
        = nativeNormalAd.isExpired()

    override fun getExtraImage(key: String): ImageAsset2? = findImage(key)

    override fun getExtraText(key: String): String? = findText(key)

    override fun getExtraTextWithOption(key: String): TextStyle? =
        findTextWithOption(key)

    /**
     * A new resolver is built on each call from the options' theme and the ad's native style.
     */
    override fun getAdStyleOption(): AdStyleOption
        = BackgroundColorResolver(nativeAdOptions.theme, nativeNormalAd.styleInNative)

    override fun getRenderType(): AdNetwork
        = AdNetwork.NDA_NATIVE_NORMAL

    /**
     * createRequest is called again on every call.
     */
    override fun getMediaData(): MediaData?
        = nativeNormalAd.createRequest()

    override fun getMediaAltText(): String?
        = nativeNormalAd.mediaAltText

    override fun getIconAltText(): String?
        = nativeNormalAd.iconAltText

    /**
     * Images use the keys main_image and icon. Texts below use advertiser, title, body,
     * social_context, call_to_action and notice.
     */
    override fun getImage(): ImageAsset2?
        = findImage("main_image")

    override fun getIcon(): ImageAsset2?
        = findImage("icon")

    override fun getAdvertiserName(): String?
        = findText("advertiser")

    override fun getAdvertiserNameWithOption(): TextStyle?
        = findTextWithOption("advertiser")

    override fun getTitle(): String?
        = findText("title")

    override fun getTitleWithOption(): TextStyle?
        = findTextWithOption("title")

    override fun getBody(): String?
        = findText("body")

    override fun getBodyWithOption(): TextStyle?
        = findTextWithOption("body")
    override fun getSocialContext(): String?
        = findText("social_context")

    override fun getSocialContextWithOption(): TextStyle?
        = findTextWithOption("social_context")

    override fun getCallToAction(): String?
        = findText("call_to_action")

    override fun getCallToActionWithOption(): TextStyle?
        = findTextWithOption("call_to_action")

    override fun getNotice(): String?
        = findText("notice")

    override fun getNoticeWithOption(): TextStyle?
        = findTextWithOption("notice")

    override fun isCustomAdChoicesEnabled(): Boolean
        = nativeAdOptions.isEnableCustomAdChoices()

    /**
     * Returns the ad's renderedMedia only when custom ad choices are enabled. Otherwise it logs a
     * warning and returns null.
     */
    override fun getAdChoicesData(): AdFeedbackOption? {
            return if (isCustomAdChoicesEnabled()) {
                nativeNormalAd.renderedMedia
            } else {
                Logger.w(LOG_TAG, "Custom ad choices is not enabled.")
                null
            }
        }

    /**
     * Feedback is submitted only when custom ad choices are enabled; otherwise the call just logs
     * a warning.
     */
    override fun muteAd(feedback: AdMuteUrl) {
        if (isCustomAdChoicesEnabled()) {
            nativeNormalAd.submitFeedback(feedback)
        } else {
            Logger.w(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }
}
