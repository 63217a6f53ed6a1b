/*
 * Wraps resolved ad assets in a provider that shows either a full-screen video or a markup ad
 * inside a reward activity, and builds video ads from a VAST payload. requestVideoAd runs in the
 * background, checks the markup and blocks on requestVast. requestVast loads the VAST through
 * ResourceRequest and packs each returned vast into an AdResourceBundle, which is then paired with
 * a FullScreenVideoRenderer. State shared by every instance sits in the companion object: an
 * activity reference that setActivity must fill before showRewardAd can render, and atomic
 * loading, dismissed and rendered flags. Pause, resume, configuration and dismiss calls reach the
 * renderer only when it is a video renderer.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout

import ad.core.ResourceCallback
import ad.core.ResourceRequest
import ad.core.ResourceResponse
import ad.mediation.AdErrorCode
import ad.mediation.AdSdk

import app.nas.common.ClickHandler
import app.nas.common.Preconditions

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.provider.AbstractAdProvider
import com.naver.gfpsdk.internal.provider.RenderingOptions as AdRenderingOptions
import com.naver.gfpsdk.internal.provider.AdResourceBundle
import com.naver.gfpsdk.internal.provider.AdRenderer as BaseAdRenderer
import com.naver.gfpsdk.internal.provider.FullScreenAdRenderingOptions
import com.naver.gfpsdk.internal.provider.MarkupAdRenderer
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.VideoResource

import com.fensatra.gartevex.R.id as ResId
import com.fensatra.gartevex.R.layout as ResLayout

import tasks.Deferred
import tasks.TaskCompletionSource
import tasks.Tasks

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class FullScreenAd(
    resolvedAd: NativeAdAssets,
    private val renderer: BaseAdRenderer<out AdRenderingOptions>,
    private val fullScreenType: FullScreenType
) : AbstractAdProvider<AdRenderingOptions>(resolvedAd) {
    /**
     * The unchecked cast lets the base provider hand options typed as plain AdRenderingOptions to
     * a renderer declared with an out-projected options type.
     */
    override fun getRenderer(): BaseAdRenderer<AdRenderingOptions> {
        @Suppress("UNCHECKED_CAST")
        return renderer as BaseAdRenderer<AdRenderingOptions>
    }

    /**
     * Null for any renderer that is not a FullScreenVideoRenderer, such as a markup renderer, so
     * the lifecycle methods below do nothing for those ads.
     */
    val fullScreenRenderer: FullScreenVideoRenderer?
        get() = renderer as? FullScreenVideoRenderer

    val type: FullScreenType
        get() = fullScreenType

    fun dismiss() {
        fullScreenRenderer?.release()
    }

    fun onResume() {
        fullScreenRenderer?.resumeAd()
    }

    fun onPause() {
        fullScreenRenderer?.pauseAd()
    }

    fun handleConfigurationChange(newConfig: Configuration) {
        fullScreenRenderer?.onConfigChanged(newConfig)
    }

    /**
     * VIDEO ads get full-screen options and MARKUP ads get inline options. Both branches cast, so
     * callers must pass FullScreenAdRenderingOptions or a ClassCastException is thrown.
     */
    override fun render(context: Context, renderingOptions: AdRenderingOptions) {
        val toFullScreenOptions: AdRenderingOptions
        when(fullScreenType) {
            FullScreenType.VIDEO -> {
                toFullScreenOptions = (renderingOptions as FullScreenAdRenderingOptions).toFullScreenOptions()
            }
            else -> {
                toFullScreenOptions = (renderingOptions as FullScreenAdRenderingOptions).toInlineOptions()
            }
        }
        super.render(context, toFullScreenOptions)
    }

    /**
     * Reads the weak activity reference from setActivity, which is null if it was never set or the
     * activity was collected. Any exception while inflating, rendering or attaching, casts
     * included, is reported to adErrorListener as REWARDED_RENDERING_ERROR instead of being
     * thrown.
     */
    fun showRewardAd(clickHandler: ClickHandler) {
        val activity = mActivity?.get()
        if (activity != null) {
            runCatching {
                // The layout is set before render so the media view looked up next exists in the
                // activity.
                activity.setContentView(ResLayout.gfp__ad__fullscreen_reward_ad_activity)
                render(
                    activity,
                    FullScreenAdRenderingOptions(
                        clickHandler,
                        activity.findViewById<NdaMediaView>(ResId.gfp__ad__reward_ad_media_view)
                    )
                )
                // Only markup ads, after rendering, place the controller's web view container into
                // the reward container; video plays in the media view.
                if (fullScreenType == FullScreenType.MARKUP) {
                    (activity.findViewById<FrameLayout>(ResId.gfp__ad__reward_ad_container) as FrameLayout).addView(
                        (renderer as MarkupAdRenderer).getController()?.adWebViewContainer
                    )
                }
            }.onFailure { e ->
                adErrorListener?.onAdError(
                    GfpError.invoke(
                        AdErrorCode.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        e.message
                    )
                )
            }
        } else {
            // Reached when no activity reference is set or it has been cleared.
            adErrorListener?.onAdError(
                GfpError.invoke(
                    AdErrorCode.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Null activity"
                )
            )
        }
    }

    enum class FullScreenType {
        VIDEO, MARKUP
    }

    companion object {
        /**
         * A weak reference, so holding it here does not keep the activity alive; because it is
         * shared, the most recent setActivity call wins.
         */
        var mActivity: WeakReference<Activity>? = null
        /**
         * Shared by all instances; requestVideoAd clears it only after the VAST has resolved.
         */
        val loading = AtomicBoolean(false)
        private val dismissed = AtomicBoolean(false)
        private val rendered = AtomicBoolean(false)
        const val ELAPSED_TIME_KEY: String = "elapsed_time"

        @JvmStatic
        fun setActivity(activity: Activity) {
            mActivity = WeakReference<Activity>(activity)
        }

        /** Set once the ad is being dismissed; the reward overlay then leaves companion mode. */
        @JvmStatic
        fun dismissFlag(): AtomicBoolean = dismissed

        /** Set once the companion end card has finished rendering, failed renders included. */
        @JvmStatic
        fun renderedFlag(): AtomicBoolean = rendered

        @JvmStatic
        fun requestVast(
            adm: String,
            adInfo: AdInfo,
            isPrivacyNeeded: Int,
            vastMaxRedirect: Int
        ): Deferred<NativeAdAssets> = with(TaskCompletionSource<NativeAdAssets>()) {
            // The markup string is passed as inline VAST XML rather than fetched from a URL.
            val vastRequestSource: VastRequestSource = VastRequestSource.XmlSource(adm)

            // A non-positive ad timeout falls back to 5000 ms, so 0 gives 5000 and 3000 stays
            // 3000.
            val timeout = if (adInfo.timeout > 0) adInfo.timeout else 5000L
            val isCookieEnabled = AdSdk.sdkProperties.isActive
            val bundle = buildAdBundle(adInfo, isPrivacyNeeded)

            val videoAdsRequest = VideoAdsRequest(
                vastRequestSource,
                true,
                isCookieEnabled,
                false,
                vastMaxRedirect,
                timeout,
                false,
                extra = bundle
            )
            val resourceRequest = ResourceRequest(videoAdsRequests = listOf(videoAdsRequest))
            // The callback completes the TaskCompletionSource, and the trailing task expression is
            // the Deferred the caller waits on.
            ResourceRequest.load(resourceRequest, object : ResourceCallback {
                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    // Each vast keeps its response key and is paired with the native media link,
                    // which may be null.
                    val map = mutableMapOf<String, VideoResource>()
                    runCatching {
                        response.vasts.entries.forEach {
                            val key = it.key
                            val value = it.value
                            map[key] = VideoResource(
                                key,
                                adInfo.nativeData?.media?.link,
                                value
                            )
                        }
                    }
                        .onSuccess {
                            setResult(
                                AdResourceBundle(
                                    videoAdsRequests = resourceRequest.videoAdsRequests,
                                    videoResources = map
                                )
                            )
                        }
                        .onFailure { setException(IllegalArgumentException(it.message)) }
                }

                override fun onError(request: ResourceRequest, exception: Exception) {
                    setException(exception)
                }
            })
            task
        }

        /**
         * Rewarded flags become true only when the raw value equals 1. The grant time is stored in
         * milliseconds, so 15 seconds becomes 15000. If anything inside runCatching throws, the
         * remaining keys in that block are skipped without error.
         */
        fun buildAdBundle(adInfo: AdInfo, isPrivacyNeeded: Int): Bundle {
            val bundle = Bundle()
            runCatching {
                adInfo.rewardedInfo?.let { rewardedInfo ->
                    bundle.putBoolean("show_close_button", rewardedInfo.showCloseButton == 1)
                    bundle.putLong("reward_grant", rewardedInfo.rewardGrantSec * 1000L)
                    bundle.putBoolean("prevent_leave", rewardedInfo.preventLeave == 1)
                }
                // The load timeout key is written only for positive values, leaving the key absent
                // otherwise.
                adInfo.videoLoadTimeout.let { timeout ->
                    if (timeout > 0) {
                        bundle.putLong("video_load_timeout", timeout)
                    }
                }
                bundle.putString("tag", "main_video")
            }
            // Written outside runCatching, so the ad choice flag and any privacy URL are always
            // set.
            bundle.putInt("is_ad_choice_needed", isPrivacyNeeded)
            adInfo.adChoice?.privacy
                ?.let { bundle.putString("alternative_privacy_url", it) }
            return bundle
        }

        /**
         * Runs on a background thread and blocks on Tasks.await, so a blank trimmed adm, a VAST
         * load error or a null result fails the returned Deferred instead of returning an ad.
         */
        @JvmStatic
        fun requestVideoAd(
            adInfo: AdInfo,
            isPrivacyNeeded: Int,
            vastMaxRedirect: Int
        ): Deferred<FullScreenAd> = Tasks.callInBackground {
            val vast = Preconditions.checkStringNotBlank(
                adInfo.adm.trim(),
                "Ad info(VAST) is blank."
            )
            val resolvedAd : NativeAdAssets = Preconditions.checkNotNull(
                Tasks.await(requestVast(vast, adInfo, isPrivacyNeeded, vastMaxRedirect))
            )
            loading.set(false)
            FullScreenAd(resolvedAd, FullScreenVideoRenderer(resolvedAd), FullScreenType.VIDEO)
        }
    }
}
