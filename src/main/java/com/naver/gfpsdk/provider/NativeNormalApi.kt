/*
 * Serves a provider's normal native ad: it supplies text and image assets and passes view tracking
 * to the tracker from getTracker, reporting each step to the Callback. trackView and untrackView
 * keep a weak reference to the tracked view. They log a warning on a repeated track or a
 * mismatched untrack, and they turn any exception into onApiError with NATIVE_RENDERING_ERROR. The
 * WithOption getters wrap the plain text getters through createOptionText, while notice, style and
 * extra assets default to null.
 */
package com.naver.gfpsdk.provider

import ad.core.AdNetwork
import ad.mediation.AdErrorCode
import mediation.MediaData
import ad.mediation.AdFeedbackOption
import ad.mediation.AdMuteUrl
import ad.mediation.AdStyleOption
import ad.mediation.ImageAsset2
import ad.mediation.NativeAdOptions
import ad.mediation.TextStyle
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.DefaultLabelOption
import ads.diagnostics.Logger
import java.lang.ref.WeakReference

abstract class NativeNormalApi(
    val nativeAdOptions: NativeAdOptions,
    val callback: NativeNormalApi.Callback
) : NativeAssetProvider {
    /**
     * The reference is weak, so the API does not keep a tracked view alive; trackedAdView reads
     * null once the view is collected or after untrackView.
     */
    private var trackedAdViewRef: WeakReference<GfpNativeAdView?>? = null

    abstract fun isAdInvalidated(): Boolean

    internal val trackedAdView: GfpNativeAdView?
        get() = trackedAdViewRef?.get()

    abstract fun getRenderType(): AdNetwork?

    abstract fun getTracker(): NativeNormalAdTracker<out ViewGroup>


    override fun getTitleWithOption(): TextStyle? {
        return createOptionText(getTitle())
    }

    override fun getBodyWithOption(): TextStyle? {
        return createOptionText(getBody())
    }

    override fun getAdvertiserNameWithOption(): TextStyle? {
        return createOptionText(getAdvertiserName())
    }

    override fun getCallToActionWithOption(): TextStyle? {
        return createOptionText(getCallToAction())
    }

    override fun getSocialContextWithOption(): TextStyle? {
        return createOptionText(getSocialContext())
    }

    /**
     * These are defaults for optional assets; subclasses return real values by overriding them.
     */
    override fun getNotice(): String? {
        return null
    }


    override fun getNoticeWithOption(): TextStyle? {
        return null
    }


    override fun getAdStyleOption(): AdStyleOption? {
        return null
    }

    override fun getExtraText(key: String): String? {
        return null
    }

    override fun getExtraTextWithOption(key: String): TextStyle? {
        return null
    }

    override fun getExtraImage(key: String): ImageAsset2? {
        return null
    }

    abstract fun getIconAltText(): String?

    abstract fun getMediaAltText(): String?

    abstract fun getMediaData(): MediaData?

    open fun isCustomAdChoicesEnabled(): Boolean {
        return false
    }

    open fun getAdChoicesData(): AdFeedbackOption? {
        return null
    }

    open fun muteAd(feedback: AdMuteUrl) {}

    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // Tracking a second view is allowed: the warning is only logged, and the reference is
            // replaced.
            if (this.trackedAdView != null) {
                Logger.w(logTag, "A 'GfpNativeAdView' already exists that has been tracked.")
            }
            // The reference is set before the tracker runs, so it stays set even if tracking
            // throws.
            trackedAdViewRef = WeakReference(adView)
            callback.onStartTrackingView()
            getTracker().trackView(adView, clickableViews)
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.message)
            )
        }
    }

    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            if (this.trackedAdView != adView) {
                Logger.w(logTag, "Attempt to 'untrackView' with a different View than previously tracked.")
            }
            // The reference is cleared before the tracker runs, so a failing untrack still drops
            // it.
            trackedAdViewRef = null
            getTracker().untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.invoke(AdErrorCode.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.message)
            )
        }
    }

    /**
     * Forwards to the tracker, so the result is whatever class that tracker instantiates as its
     * inner view.
     */
    fun getInnerAdViewClass(): Class<out View> {
        return getTracker().getInnerAdViewClass()
    }

    /**
     * Null text stays null; any other text, even an empty one, is wrapped in a DefaultLabelOption.
     */
    fun createOptionText(text: String?): TextStyle? {
        return if (text == null) null else DefaultLabelOption(text)
    }

    /**
     * trackView and untrackView call onStartTrackingView, onTrackViewSuccess, onUntrackView and,
     * on failure, onApiError; onPrepared is not called in this class.
     */
    interface Callback {
        fun onPrepared(nativeApi: NativeNormalApi)
        fun onApiError(error: GfpError)
        fun onStartTrackingView()
        fun onTrackViewSuccess(adView: View?)
        fun onUntrackView()
    }

    companion object {
        private val logTag: String = NativeNormalApi::class.java.simpleName
    }
}
