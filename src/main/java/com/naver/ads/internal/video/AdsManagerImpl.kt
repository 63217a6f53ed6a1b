/*
 * Runs one video ad playback session. Playback commands go to a VideoAdsController, and its events
 * and errors go out to the registered listeners. Callers must call initialize before start;
 * calling start first reports a VIDEO_PLAY_ERROR instead of playing. During initialize the manager
 * passes itself to the controller as its EventListener, which is how controller events reach
 * onAdEvent and onAdError. destroy clears the listeners, resets the controller and re-arms
 * initialization, so a later initialize can begin a fresh session.
 */
package com.naver.ads.internal.video

import video.ads.render.AdEvent
import android.content.Context
import ads.companion.BaseAdView2
import ads.companion.CompanionAdViewGroup
import ads.companion.VideoAdDisplayContainer
import ads.diagnostics.Logger
import video.ads.render.AdError2
import video.ads.render.AdErrorListener
import video.ads.render.AdEvent2
import video.ads.render.CompanionErrorCode
import video.ads.render.CompanionException
import video.ads.render.VideoAdsManager
import video.ads.render.VideoAdsRenderingOptions
import video.ads.render.VideoProgressUpdate
import video.ads.render.AdError3
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import java.util.concurrent.atomic.AtomicBoolean

internal class AdsManagerImpl(
    context: Context,
    adsScheduler: AdFetcher,
    private val request: VideoAdsRequest,
    adContainer: VideoAdDisplayContainer,
) : VideoAdsManager, VideoAdsController.EventListener {

    /**
     * Only adProgress reads this flag; every other call still forwards to the controller after
     * destroy.
     */
    private var destroyed = false

    /**
     * Atomic so that exactly one initialize call wins the compareAndSet and hands this manager to
     * the controller, even if calls race across threads.
     */
    private val initialized = AtomicBoolean(false)

    private val controller = VideoAdsController(context, adsScheduler, request, adContainer)

    private val adErrorListeners = mutableListOf<AdErrorListener>()
    private val adEventListeners = mutableListOf<AdEvent.AdEventListener>()

    override val currentAdControllerView: BaseAdView2? get() = controller.adView

    fun getCurrentCompanionAdControllerView(): CompanionAdViewGroup? = controller.endCardView

    fun getCurrentAd(): ResolvedAd? = controller.currentAd

    override fun start() {
        // This branch is also taken after destroy, but destroy has cleared the error listeners, so
        // nobody receives the error then.
        if (!initialized.get()) {
            onAdError(
                CompanionException(
                    CompanionErrorCode.VIDEO_PLAY_ERROR,
                    "Invalid usage of the API. Should call initialize before calling start."
                )
            )
            return
        }
        controller.startPlayback()
    }

    override fun skip() {
        controller.skipAd()
    }

    fun rewind() {
        controller.rewindAd()
    }

    override fun pause() {
        controller.pauseAd()
    }

    override fun resume() {
        controller.resumeAd()
    }

    override fun destroy() {
        destroyed = true
        // Clearing the flag lets a later initialize pass its compareAndSet again.
        initialized.set(false)
        adErrorListeners.clear()
        adEventListeners.clear()
        controller.reset()
    }

    override fun initialize(adsRenderingOptions: VideoAdsRenderingOptions) {
        // In-stream ads need a content progress provider. When it is missing, the method returns
        // before clearing destroyed or marking itself initialized, so the manager stays unusable.
        if (request.inStreamAd && request.contentProgressProvider == null) {
            onAdError(
                AdError3(
                    CompanionErrorCode.PLAYLIST_NO_CONTENT_TRACKING, "ContentProgressProvider was not configured."
                )
            )
            return
        }

        destroyed = false
        // A second call only logs and keeps the options from the first call.
        if (initialized.compareAndSet(false, true)) {
            controller.initialize(adsRenderingOptions, this)
        } else {
            Logger.i(LOG_TAG, "initialize() can only be called once.")
        }
    }

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun addAdEventListener(adEventListener: AdEvent.AdEventListener) {
        adEventListeners.add(adEventListener)
    }

    fun removeAdEventListener(adEventListener: AdEvent.AdEventListener) {
        adEventListeners.remove(adEventListener)
    }

    override val adProgress: VideoProgressUpdate get() {
        // After destroy this reports NOT_READY instead of asking the controller, which has been
        // reset.
        return if (destroyed) VideoProgressUpdate.NOT_READY else controller.adProgress
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        for (eventListener in adEventListeners) {
            eventListener.onVideoAdEvent(adEvent)
        }
    }

    override fun onAdError(adError: AdError2) {
        // Iterates over a snapshot, so a listener can remove itself during its callback without
        // breaking the loop.
        for (eventListener in adErrorListeners.toList()) {
            eventListener.onAdError(adError)
        }
    }

    companion object {

        private val LOG_TAG: String = AdsManagerImpl::class.java.simpleName
    }
}
