/*
 * Builds the playback view and a VideoAdsManager in render(), then drives everything from the
 * manager's callbacks. handleAdEvent starts playback on LOADED and turns playback events into
 * full-screen ad events, while handleAdError reports failures. The started, rewarded and closed
 * flags let start with impression, complete and closed each go out at most once. render() must run
 * first: the pause, resume and layout calls do nothing before it or after release(), which tears
 * down the manager and the view.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import ad.mediation.AdErrorCode
import ads.companion.CompanionAdSlot
import ads.diagnostics.Logger
import app.nas.common.Preconditions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.provider.AdEvent
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderer
import com.naver.gfpsdk.internal.provider.MediaRenderingOptions
import com.naver.gfpsdk.internal.provider.NativeAdAssets
import com.naver.gfpsdk.internal.provider.VideoResource
import video.ads.render.AdError2
import video.ads.render.AdEvent2
import video.ads.render.AdEventType
import video.ads.render.VideoAdsManager
import video.ads.render.VideoAdsRenderingOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Plays the "main_video" VAST of a rewarded ad full screen in the media view, with the reward
 * overlay (RewardVideoAdViewGroup) and the companion end card (RewardVideoCompanionView), and
 * reports its progress as full-screen ad events: start and impression when playback starts,
 * complete once the reward time (or the end) is reached, closed with the elapsed time when the
 * user closes it.
 */
class FullScreenVideoRenderer(resolvedAd: NativeAdAssets) : MediaRenderer(resolvedAd) {

    private val videoAdsRequest: VideoAdsRequest =
        Preconditions.checkNotNull(resolvedAd.getVideoAdsRequest("main_video"), "Main video request is required.")

    private val mainVideoAd: VideoResource =
        Preconditions.checkNotNull(resolvedAd.getMediaAsset("main_video"), "Main video is required.")

    /** Zero or less means the reward is granted when the video completes. */
    private val rewardGrantMillis: Long = videoAdsRequest.extra?.getLong("reward_grant") ?: 0L

    private var playback: OutStreamVideoAdPlayback? = null
    private var adsManager: VideoAdsManager? = null
    /**
     * render() never resets these flags, and compareAndSet lets only the first of any repeated or
     * concurrent events dispatch.
     */
    private val started = AtomicBoolean(false)
    private val rewarded = AtomicBoolean(false)
    private val closed = AtomicBoolean(false)

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.AdRendererCallback,
    ) {
        super.render(context, renderingOptions, callback)
        // Both flags are cleared before playback so the ad begins not dismissed; close() and
        // release() set the dismiss flag back to true.
        FullScreenAd.dismissFlag().set(false)
        FullScreenAd.renderedFlag().set(false)

        val mediaView = renderingOptions.mediaView
        val playback = OutStreamVideoAdPlayback(context)
        // Earlier content is dropped so the playback is the media view's only child and fills it.
        mediaView.removeAllViews()
        mediaView.addView(
            playback,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        playback.initialize(videoAdsRequest)
        this.playback = playback

        // The end card fills the media view and shows only after the video.
        val companionAdSlot = CompanionAdSlot.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            mediaView,
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD
        )
        // The manager plays the already resolved VAST of the main video into the playback's
        // container, which also holds the end-card slot.
        val manager = VideoAdsManager.create(
            context,
            videoAdsRequest,
            mainVideoAd.resolvedVast,
            playback.getAdDisplayContainer(companionAdSlot)
        )
        adsManager = manager
        // Listeners are attached before initialize(), because playback only starts once
        // handleAdEvent sees LOADED.
        manager.addAdErrorListener { adError -> handleAdError(adError) }
        manager.addAdEventListener { adEvent -> handleAdEvent(adEvent) }
        manager.initialize(
            VideoAdsRenderingOptions(
                adOverlayViewFactory = RewardVideoAdViewGroup.Factory(),
                companionAdViewFactory = RewardVideoCompanionView.Factory(),
                clickHandler = getClickHandler(),
                autoPrepareNextAd = false
            )
        )
    }

    private fun handleAdEvent(adEvent: AdEvent2) {
        when (adEvent.type) {
            // Start waits until the manager reports the ad loaded.
            AdEventType.LOADED -> adsManager?.start()
            AdEventType.STARTED -> {
                if (started.compareAndSet(false, true)) {
                    dispatch(AdEvent.AdEventType.FULL_SCREEN_AD_START)
                    dispatch(AdEvent.AdEventType.FULL_SCREEN_AD_IMPRESSION)
                }
            }
            AdEventType.AD_PROGRESS -> {
                // A missing progress reads as 0, which is below any positive threshold. With
                // reward_grant 15000, progress 14900 grants nothing and 15020 dispatches complete;
                // the later COMPLETED event then finds rewarded already set and does nothing. With
                // zero or less, only COMPLETED grants the reward.
                val position = adsManager?.adProgress?.currentTimeMillis ?: 0L
                if (rewardGrantMillis > 0 && position >= rewardGrantMillis) {
                    grantReward()
                }
            }
            AdEventType.COMPLETED -> grantReward()
            AdEventType.AD_CLICKED -> onAdClicked()
            AdEventType.AD_MUTED -> onAdMuted()
            AdEventType.AD_CLOSE_REQUESTED -> close()
            else -> Logger.d(LOG_TAG, "Do not handle video ad event: ${adEvent.type.name}")
        }
    }

    /**
     * Every video error becomes a rewarded rendering error carrying the name of the video error
     * code, with a fallback message when the error has none.
     */
    private fun handleAdError(adError: AdError2) {
        Logger.i(LOG_TAG, "adError. $adError")
        onAdError(
            GfpError.invoke(
                AdErrorCode.REWARDED_RENDERING_ERROR,
                adError.errorCode.name,
                adError.message ?: "Failed to render full screen video ad."
            )
        )
    }

    private fun grantReward() {
        // Progress and completion both call this, so the complete event is dispatched once,
        // whichever comes first.
        if (rewarded.compareAndSet(false, true)) {
            dispatch(AdEvent.AdEventType.FULL_SCREEN_AD_COMPLETE)
        }
    }

    private fun close() {
        if (closed.compareAndSet(false, true)) {
            FullScreenAd.dismissFlag().set(true)
            // This is 0 when there is no manager, as after release(); a position of 12345 ms is
            // sent as "12345".
            val elapsedTimeMillis = adsManager?.adProgress?.currentTimeMillis ?: 0L
            dispatch(
                AdEvent.AdEventType.FULL_SCREEN_AD_CLOSED,
                mapOf(FullScreenAd.ELAPSED_TIME_KEY to elapsedTimeMillis.toString())
            )
        }
    }

    private fun dispatch(type: AdEvent.AdEventType, extras: Map<String, String> = emptyMap()) {
        // Events are dropped when no callback is set.
        getCallback()?.onAdEvent(createAdEvent(type, extras))
    }

    fun resumeAd() {
        adsManager?.resume()
    }

    fun pauseAd() {
        adsManager?.pause()
    }

    fun onConfigChanged(newConfig: Configuration) {
        Logger.d(LOG_TAG, "onConfigChanged orientation: ${newConfig.orientation}")
        // Only asks the playback to lay out again for the new orientation; nothing is recreated.
        playback?.requestLayout()
    }

    override fun release() {
        // Marks the ad dismissed, destroys the manager, detaches the playback from its parent and
        // drops both references, so later pause, resume or layout calls do nothing;
        // super.release() runs last.
        FullScreenAd.dismissFlag().set(true)
        adsManager?.destroy()
        adsManager = null
        (playback?.parent as? ViewGroup)?.removeView(playback)
        playback = null
        super.release()
    }

    private companion object {
        const val LOG_TAG = "FullScreenVideoRenderer"
    }
}
