/*
 * Drives a native ad's main video. The init block checks the media type and picks the first linear
 * SelectedAd. render then builds an OutStreamVideoView, starts its playback from a copy of the
 * VAST request, and attaches a VideoAdsManager whose error and event listeners feed back into this
 * class. Events, background pauses and behavior changes keep a cached state (playWhenReady,
 * adProgress, muted, audioFocusGranted, pendingAutoPlay) up to date, and later render and restore
 * calls reuse it. The manual controls in autoPlayPolicy act only under the None behavior, and
 * reset tears everything down.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.SelectedAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdComponent
import com.naver.gfpsdk.internal.AutoPlayConfig
import ad.core.NativeVideoOptions
import ad.core.NativeVideoOptions.AutoPlayBehavior
import ad.core.NativeVideoOptions.AutoPlayBehavior.Always
import ad.core.NativeVideoOptions.AutoPlayBehavior.LeftApplicationBehaviorAware as LeaveAware
import ad.core.NativeVideoOptions.AutoPlayBehavior.Never as None
import ad.core.NativeVideoOptions.LeftApplicationBehavior as LeaveBehavior
import ad.core.ResourceTypes
import ad.core.TrackingUtils
import ad.mediation.AdErrorCode
import ad.mediation.AdLoadResult
import ad.mediation.AdMediaType
import ad.mediation.AdSdk
import ads.diagnostics.Logger
import network.NetworkInfo
import app.nas.common.ClickThroughUtils
import app.nas.common.Preconditions
import network.NetworkType
import adview.AdOverlay as ControlView
import ads.companion.PlayerEvent
import video.ads.render.AdError2
import video.ads.render.AdEvent2
import video.ads.render.AdEventType
import video.ads.render.AudioFocusHandler
import video.ads.render.VideoAdsManager
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate
import java.util.concurrent.atomic.AtomicBoolean

class NativeVideoController(
    resolvedAd: NativeAdAssets,
    private val videoOptions: NativeVideoOptions,
    private val autoPlayConfig: AutoPlayConfig,
) : MediaRenderer(
    resolvedAd,
    videoOptions.autoPlayBehaviorProvider,
    autoPlayConfig
) {
    private val videoAdsRequest: VideoAdsRequest = Preconditions.checkNotNull(resolvedAd.getVideoAdsRequest("main_video"))

    /**
     * The request and the media asset are looked up under the same "main_video" key, and the asset
     * is cast to VideoResource, so a non-video asset under that key fails the cast.
     */
    private val mainVideoAd: VideoResource = Preconditions.checkNotNull(resolvedAd.getMediaAsset("main_video")) as VideoResource

    private val thumbnailImage: ImageResource? = resolvedAd.getImageAsset("main_video_thumbnail_image")

    private val blurThumbnailImage: ImageResource? = resolvedAd.getImageAsset("main_blur_video_thumbnail_image")

    /**
     * Null when the blur thumbnail asset, its image value or its drawable is absent.
     */
    override val blurBackground: Drawable?
        get() = blurThumbnailImage?.imageValue?.drawable

    /**
     * Passed as the third argument of playback.initialize on each render.
     */
    private val renderMode = videoOptions.backBufferDurationMillis

    private var videoView: OutStreamVideoView? = null

    private var playback: OutStreamVideoAdPlayback? = null

    private var adsManager: VideoAdsManager? = null

    private val adOptions: ControlView.Factory = videoOptions.adOverlayViewFactory ?: OutStreamControlView.OutStreamControlViewFactory()

    /**
     * Compares exact classes, so a subclass of the clickable factory leaves this false; the flag
     * is passed to each OutStreamVideoView.
     */
    private val isNoneAutoPlay = adOptions.javaClass == OutStreamClickableControlView.OutStreamClickableControlViewFactory::class.java

    private var qoeTracker: QoeEventTracker? = null

    private val autoPlayBehavior
        get() = videoOptions.autoPlayBehaviorProvider.autoPlayBehavior

    /**
     * Int.MAX_VALUE means the progress handler never auto-pauses; updateAutoPlayDelay lowers it to
     * autoPlayConfig.timeInMillis only in some cases.
     */
    private var autoPlayDelay: Int = Int.MAX_VALUE

    /**
     * The init block runs after every property initializer and overwrites this with
     * isAutoPlayBySdk(autoPlayBehavior).
     */
    private var playWhenReady: Boolean = videoAdsRequest.adWillAutoPlay

    private var adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY

    /**
     * Goes into the preload request as adWillPlayMuted, and is refreshed from playback whenever
     * state is snapshotted.
     */
    private var muted: Boolean = AdSdk.sdkProperties.isActive()

    /**
     * Never cleared once set, whether by a resume click or by the one-time auto-pause, so the
     * auto-pause can fire at most once per controller.
     */
    private val resumeRequested = AtomicBoolean(false)

    /**
     * Set by stop(); the next play or pause consumes it and restores the released playback instead
     * of resuming or pausing.
     */
    private val stopRequested = AtomicBoolean(false)

    /**
     * Holds the latest adPlayback.isEnded() snapshot and is passed as the last argument of
     * playback.initialize.
     */
    private var audioFocusGranted: Boolean = false

    private var callbacks: ResourceTypes.Tagged? = null

    /**
     * Has no initializer; the init block assigns it, and a LOADED event carrying a SelectedAd
     * replaces it.
     */
    private var linearAd: SelectedAd

    override val playbackState: AdMediaType
        get() = AdMediaType.VIDEO

    override fun getVolume(): Float = SelectedAd.getLinearAspectRatio(linearAd)

    override fun getAudioFocusHandler(): AudioFocusHandler? = playback?.getAudioFocusManager()

    /**
     * Every command runs through dispatchAction, so under any behavior other than None it only
     * logs and does nothing.
     */
    override val autoPlayPolicy: ResourceTypes = object : ResourceTypes {
        override fun play() {
            dispatchAction("play") {
                withAdsManagerAndPlayback { adsManager, adPlayback ->
                    if (stopRequested.compareAndSet(true, false)) {
                        adPlayback.restore(adsManager, !isPresenting)
                    } else if (adPlayback.isEnded()) {
                        adPlayback.seekTo(0)
                        adsManager.resume()
                    } else if (!isPresenting) {
                        adsManager.resume()
                    }
                }
            }
        }

        override fun pause() {
            dispatchAction("pause") {
                withAdsManagerAndPlayback { adsManager, adPlayback ->
                    if (stopRequested.compareAndSet(true, false)) {
                        // After stop() the manager is released, so pause restores it with
                        // forcePlayWhenReady false rather than calling pause on it.
                        adPlayback.restore(adsManager, forcePlayWhenReady = false)
                    } else {
                        audioFocusGranted = adPlayback.isEnded()
                        adsManager.pause()
                    }
                }
            }
        }

        override fun stop() {
            dispatchAction("stop") {
                withAdsManagerAndPlayback { adsManager, adPlayback ->
                    stopRequested.set(true)
                    audioFocusGranted = adPlayback.isEnded()
                    adPlayback.release(adsManager)
                }
            }
        }

        override fun mute(muted: Boolean) {
            dispatchAction("mute") {
                // mute and seekTo need only playback and still run when adsManager is null.
                playback?.apply {
                    setMuted(muted)
                }
            }
        }

        override fun seekTo(positionMillis: Long) {
            dispatchAction("seekTo") {
                playback?.seekTo(positionMillis)
            }
        }

        override fun dispatchUserActivationPlayerEvent(event: PlayerEvent) {
            dispatchAction("dispatchUserActivationPlayerEvent") {
                withAdsManagerAndPlayback { adsManager, _ ->
                    adsManager.currentAdControllerView?.dispatchEvent(event)
                }
            }
        }

        override val adProgress: VideoProgressUpdate
            get() = playback?.getAdProgress() ?: VideoProgressUpdate.NOT_READY

        override val isPlaying: Boolean
            get() = playback?.isPlaying() ?: false

        // Before render or after release, this falls back to the cached muted value.
        override val isMuted: Boolean
            get() = playback?.isMuted() ?: muted

        override fun setCallbacks(callbacks: ResourceTypes.Tagged) {
            // Routes to the outer class's private setter, which stores the value in callbacks.
            this@NativeVideoController.setCallbacks(callbacks)
        }

        /**
         * [AutoPlayBehavior.None]일 때만 [block]을 실행한다.
         */
        private fun dispatchAction(functionName: String, block: () -> Unit) {
            if (autoPlayBehavior == None) {
                block.invoke()
            } else {
                Logger.i(
                    "GfpNativeVideoController",
                    "GfpNativeVideoController.${functionName}() can only be muted when GfpNativeVideoOptions.autoPlayBehavior is set to AutoPlayBehavior.None"
                )
            }
        }
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.AdRendererCallback) {
        super.render(context, renderingOptions, callback)
        val mediaView = renderingOptions.mediaView
        val videoView = OutStreamVideoView(context, isNoneAutoPlay)
        val playback = videoView.playbackView
        playback.setBackgroundColor(Color.TRANSPARENT)
        // Clearing the media view first keeps a repeated render from stacking video views.
        mediaView.removeAllViews()
        mediaView.addView(videoView)

        ProviderAdHelper.applyOutStreamVideoCacheSize()

        // Auto-play is off whenever an SDK auto-play is pending. For example, after
        // pauseInBackground under USE_PAUSE_RESUME sets pendingAutoPlay, a re-render starts
        // paused.
        val autoPlay = !pendingAutoPlay.get() && playWhenReady
        // Works on a copy, so videoAdsRequest keeps its original flags for later renders.
        val preloadRequest = videoAdsRequest.copy(adWillAutoPlay = autoPlay, adWillPlayMuted = muted)
        videoView.updateAutoPlayNotice(autoPlayDelay, adProgress.currentTimeMillis, preloadRequest.adWillAutoPlay)
        val imageAssetValue = thumbnailImage?.imageValue?.drawable

        // Starts from the cached adProgress, which is NOT_READY on first render and after
        // completion, so playback begins at the start.
        playback.initialize(
            preloadRequest,
            adProgress,
            renderMode,
            OutStreamVideoAdPlayback.BufferingOrThumbnailVisibleOption.Visible(imageAssetValue),
            audioFocusGranted
        )

        // Stored before the manager exists; withAdsManagerAndPlayback still skips until adsManager
        // is assigned below.
        this.videoView = videoView
        this.playback = playback

        playback.setAspectRatio(SelectedAd.getLinearAspectRatio(linearAd))

        videoOptions.qoeTrackingInfo?.let {
            // Uses the first ResolvedLinear creative's duration; when none exists, first() throws
            // and runCatching turns that into 0.
            val duration = runCatching {
                linearAd.creatives.filterIsInstance<ResolvedLinear>()
                    .first().duration
            }.getOrDefault(0L)

            qoeTracker = QoeEventTracker(it, duration)
        }

        // The manager plays into the display container of the playback that was just initialized.
        val manager = VideoAdsManager.create(
            context,
            preloadRequest,
            mainVideoAd.resolvedVast,
            playback.getAdDisplayContainer()
        )
        adsManager = manager

        manager.addAdErrorListener { adError ->
            handleAdError(adError)
        }

        manager.addAdEventListener { event ->
            handleAdEvent(manager, context, event)
        }

        manager.initialize(
            VideoAdsRenderingOptions(
                adOverlayViewFactory = adOptions,
                clickHandler = getClickHandler(),
                autoPrepareNextAd = false
            )
        )

        // Runs last, after the manager and its listeners are in place.
        enableAudioFocus()
    }

    private fun handleAdError(adError: AdError2) {
        Logger.i(LOG_TAG, "adError. $adError")
        // Release comes before reporting, so later commands find no manager or playback and do
        // nothing.
        releaseAds()

        val error = GfpError(
            AdErrorCode.NATIVE_RENDERING_ERROR,
            adError.errorCode.name,
            adError.message ?: "Failed to render Out stream video ad.",
            AdLoadResult.ERROR
        )
        onAdError(error)
    }

    private fun handleAdEvent(manager: VideoAdsManager, context: Context, adEvent: AdEvent2) {
        val ad = adEvent.ad as? SelectedAd
        val type: AdEventType = adEvent.type

        when (type) {
            // linearAd changes only when the event's ad is a SelectedAd, but start() is called
            // either way, through the adsManager field rather than the manager parameter.
            AdEventType.LOADED -> {
                if (ad != null) {
                    linearAd = ad
                    playback?.setAspectRatio(SelectedAd.getLinearAspectRatio(linearAd))
                }
                adsManager?.start()
            }

            AdEventType.STARTED,
            AdEventType.RESUMED -> {
                qoeTracker?.startTracking()
            }

            AdEventType.PAUSED -> {
                qoeTracker?.onTrackingPause()
            }

            AdEventType.COMPLETED -> {
                // Cleared so that a later render starts from the beginning without auto-play.
                playWhenReady = false
                adProgress = VideoProgressUpdate.NOT_READY
                qoeTracker?.onTrackingComplete()
            }

            AdEventType.PAUSE_CLICKED -> {
                // Snapshots position, mute and end state so that a re-render resumes at the same
                // spot, paused.
                withAdsManagerAndPlayback { _, adPlayback ->
                    adProgress = adPlayback.getAdProgress()
                    muted = adPlayback.isMuted()
                    playWhenReady = false
                    audioFocusGranted = adPlayback.isEnded()
                }
            }

            AdEventType.RESUME_CLICKED -> {
                // Setting resumeRequested before updateAutoPlayDelay forces the delay back to
                // Int.MAX_VALUE, so the auto-pause cannot fire after a user resume.
                playWhenReady = true
                resumeRequested.set(true)
                updateAutoPlayDelay()
            }

            AdEventType.REWIND_CLICKED -> {
                playWhenReady = true
            }

            AdEventType.AD_CLICKED -> {
                onAdClicked()
            }

            AdEventType.AD_CLICKED_BUT_NOT_WORK -> {
                handleClicksNotWorking(context)
            }

            AdEventType.AD_PROGRESS -> {
                // The delay is recomputed on every tick because it depends on the current network
                // type. For example, under Always on cellular with timeInMillis 3000, a tick at
                // 3050 ms pauses once and sets resumeRequested.
                updateAutoPlayDelay()

                // This local shadows the adProgress field; progress ticks do not update the cached
                // field.
                val adProgress = manager.adProgress

                withAdsManagerAndPlayback { adsManager, adPlayback ->
                    val currentPosition = adProgress.currentTimeMillis
                    videoView!!.updateAutoPlayNotice(autoPlayDelay, currentPosition, adPlayback.getPlayWhenReady())
                    if (currentPosition > autoPlayDelay && resumeRequested.compareAndSet(false, true)) {
                        adsManager.pause()
                    }
                }

                qoeTracker?.onVideoProgressUpdate(adProgress)
            }

            else -> {

            }
        }
    }

    private fun handleClicksNotWorking(context: Context) {
        val optionAsset = resolvedAd.getOptionAsset("main_video")
        val link = optionAsset?.link ?: return

        // Candidate URLs are curl then furl, in that order.
        val urls = ClickThroughUtils.toNotBlankStringList(link.curl, link.furl).toTypedArray()

        // Trackers are sent and the click is reported only if the handler managed to open one of
        // the URLs.
        if (getClickHandler().tryOpen(context, *urls)) {
            TrackingUtils.sendTrackers(link.trackers)
            onAdClicked()
        }
    }

    override fun reset() {
        // The parent reset runs first; then the view reference is dropped, the QoE tracker is
        // destroyed, and the ads are released.
        super.reset()
        videoView = null
        qoeTracker?.destroy()
        qoeTracker = null

        releaseAds()
    }

    private fun releaseAds() {
        // Playback is reset before the manager is destroyed, and both fields are nulled so the
        // guarded helpers become no-ops.
        playback?.reset()
        playback = null

        adsManager?.destroy()
        adsManager = null
    }

    override fun resume() {
        // Resumes only when the cached playWhenReady is true; otherwise it does nothing.
        withAdsManagerAndPlayback { adsManager, _ ->
            if (playWhenReady) {
                adsManager.resume()
            }
        }
    }

    override fun pauseInBackground() {
        // Does nothing unless the behavior is LeaveAware.
        withAutoPlayBySdk { autoPlayBySdk ->
            when (autoPlayBySdk.leftApplicationBehavior) {
                LeaveBehavior.USE_SUSPEND_RESTORE -> {
                    withAdsManagerAndPlayback { adsManager, adPlayback ->
                        adProgress = adPlayback.getAdProgress()
                        muted = adPlayback.isMuted()
                        audioFocusGranted = adPlayback.isEnded()
                        adPlayback.suspend(adsManager)
                    }
                }

                LeaveBehavior.USE_PAUSE_RESUME -> {
                    pendingAutoPlay.set(true)
                    // Passing true copies the player's own playWhenReady into the cache before
                    // pausing.
                    updatePlayWhenReady(true)
                }

                else -> {

                }
            }
        }
    }

    private fun updateAutoPlayDelay() {
        autoPlayDelay = Int.MAX_VALUE
        // For example, with Always, no resume yet, on cellular and timeInMillis 3000, the delay
        // becomes 3000; on Wi-Fi it stays Int.MAX_VALUE.
        if (autoPlayBehavior is Always && !resumeRequested.get() && NetworkInfo.getNetworkType() != NetworkType.NETWORK_TYPE_WIFI) {
            autoPlayDelay = autoPlayConfig.timeInMillis
        }
    }

    /**
     * 변경된 AutoPlayBehavior를 현재 재생/정지 상태에 반영한다.
     */
    override fun onAutoPlayBehaviorChanged(old: AutoPlayBehavior, new: AutoPlayBehavior) {
        updateAutoPlayDelay()
        // Always marks a pending SDK auto-play and wants play. Any other behavior clears pending
        // and pauses; when playWhenReady is already false, the argument becomes true and the
        // player's own flag is read back.
        if (isAutoPlayBySdk(autoPlayBehavior)) {
            pendingAutoPlay.compareAndSet(false, true)
            playWhenReady = true
        } else {
            pendingAutoPlay.set(false)
            updatePlayWhenReady(playWhenReady.not())
        }
    }

    override fun updatePlayWhenReady(updatePlayWhenReady: Boolean) {
        // The state snapshot and pause are skipped without a manager and playback, so the cache is
        // then left as it was.
        withAdsManagerAndPlayback { adsManager, adPlayback ->
            if (updatePlayWhenReady) {
                playWhenReady = adPlayback.getPlayWhenReady()
            }
            adProgress = adPlayback.getAdProgress()
            muted = adPlayback.isMuted()
            audioFocusGranted = adPlayback.isEnded()
            adsManager.pause()
        }
    }

    override fun restore(forcePlayWhenReady: Boolean?) {
        withAutoPlayBySdk { autoPlayBySdk ->
            val playWhenReady = forcePlayWhenReady ?: playWhenReady
            when (autoPlayBySdk.leftApplicationBehavior) {
                LeaveBehavior.USE_PAUSE_RESUME -> {
                    if (playWhenReady) {
                        pendingAutoPlay.set(false)
                        // resume() checks the cached field again, so a forced true with a cached
                        // false does not resume.
                        resume()
                    }
                }

                LeaveBehavior.USE_SUSPEND_RESTORE -> {
                    withAdsManagerAndPlayback { adsManager, adPlayback ->
                        if (!playWhenReady && this.playWhenReady) {
                            pendingAutoPlay.set(true)
                        }
                        adPlayback.restore(adsManager, playWhenReady)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Only Always counts as SDK-driven auto-play.
     */
    private fun isAutoPlayBySdk(autoPlayBehavior: AutoPlayBehavior): Boolean =
        when (autoPlayBehavior) {
            is Always -> true
            else -> false
        }

    /**
     * [adsManager]와 [playback]이 모두 있을 때만 [block]을 실행한다.
     */
    private fun withAdsManagerAndPlayback(block: (VideoAdsManager, OutStreamVideoAdPlayback) -> Unit) {
        val manager = adsManager ?: return
        val playback = playback ?: return
        block.invoke(manager, playback)
    }

    /**
     * [autoPlayBehavior]가 [LeaveAware]인 경우에만 호출한다.
     */
    private fun withAutoPlayBySdk(block: (LeaveAware) -> Unit) {
        // Behaviors other than LeaveAware are silently ignored.
        when (val autoPlayBySdk = autoPlayBehavior) {
            is LeaveAware -> {
                block.invoke(autoPlayBySdk)
            }
        }
    }

    private fun setCallbacks(callbacks: ResourceTypes.Tagged) {
        this.callbacks = callbacks
    }

    companion object {

        private val LOG_TAG: String = NativeVideoController::class.java.simpleName

        private fun noop() {}
    }

    init {
        resolvedAd.mediaType.let {
            // The check runs before any other init work, so a non-video asset stops construction
            // here.
            Preconditions.checkState(it == AdComponent.MediaType2.VIDEO, "Invalid media type. $it")
        }

        // The init block sits last in the class, so every property is already set when it runs.
        updateAutoPlayDelay()
        playWhenReady = isAutoPlayBySdk(autoPlayBehavior)
        val resolvedAds = mainVideoAd.resolvedVast.resolvedAds
        // The list must be non-empty, and then the first linear SelectedAd in it becomes linearAd.
        Preconditions.checkCollectionNotEmpty(resolvedAds, "resolvedAds")
        linearAd = Preconditions.checkNotNull(
            resolvedAds
                .filterIsInstance<SelectedAd>()
                .find { it.isLinear }
        )
    }
}
