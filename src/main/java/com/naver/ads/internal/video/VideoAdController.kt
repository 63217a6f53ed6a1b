/*
 * Drives out-stream video ads from request to completion. The constructor builds a display
 * container from the playback and the optional companion slot, creates a loader on it, and
 * registers error and loaded listeners. requestAndPlayAds prepares playback and asks the loader
 * for ads. The loaded callback then binds the delivered manager and initializes it with the saved
 * rendering options. handleAdEvent starts playback on LOADED, skips on a close request, and tears
 * everything down on ALL_ADS_COMPLETED. pause, resume, suspend and restore forward to the bound
 * manager and do nothing when none is bound.
 */
package com.naver.ads.internal.video

import video.ads.render.AdEvent
import android.content.Context
import ads.companion.CompanionAdSlot
import ads.diagnostics.Logger
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import video.ads.render.AdError2
import video.ads.render.AdErrorListener
import video.ads.render.AdEvent2
import video.ads.render.AdEvent.AdEventListener
import video.ads.render.AdEventType
import video.ads.render.AdsLoader2
import video.ads.render.AdsLoader2.AdsLoadedListener
import video.ads.render.VideoAdsManager
import video.ads.render.VideoAdsRenderingOptions

class VideoAdController(
    context: Context,
    private val adPlayback: OutStreamVideoAdPlayback,
    companionAdSlot: CompanionAdSlot?,
    private val adErrorListener: AdErrorListener?,
    private val adEventListener: AdEventListener?,
) {

    /**
     * Must be built before the loader, which is created on this container.
     */
    private val companionSlot = adPlayback.getAdDisplayContainer(companionAdSlot)
    private val adsLoader = AdsLoader2.create(context, companionSlot)
    private val adsLoadedListener = AdsLoadedListener { bindAdsManager(it) }
    /**
     * Null until the loader delivers a manager, and set to null again by destroy or after all ads
     * complete. That is why every use goes through a safe call.
     */
    var adsManager: VideoAdsManager? = null
        private set
    private var adsRenderingOptions: VideoAdsRenderingOptions? = null

    /**
     * The caller's error listener is registered before the internal logging listener.
     */
    init {
        adErrorListener?.let {
            adsLoader.addAdErrorListener(it)
        }
        adsLoader.addAdErrorListener(::logAdError)
        adsLoader.addAdsLoadedListener(adsLoadedListener)
    }

    /**
     * Playback is reset before the manager is destroyed. The loader is released last.
     */
    fun destroy() {
        adPlayback.reset()
        adsManager?.destroy()
        adsManager = null

        adsLoader.release()
    }

    fun pause() {
        adsManager?.pause()
    }

    fun requestAndPlayAds(adsRequest: VideoAdsRequest) {
        requestAndPlayAds(adsRequest, null)
    }

    fun restore() {
        adsManager?.let { adPlayback.restore(it) }
    }

    fun resume() {
        adsManager?.resume()
    }

    fun suspend() {
        adsManager?.let {
            adPlayback.suspend(it)
        }
    }

    /**
     * Caller listeners are added before the internal ones. initialize uses the options stored by
     * requestAndPlayAds. When those are null, as with the one-argument overload, it falls back to
     * a fresh default VideoAdsRenderingOptions.
     */
    private fun bindAdsManager(adsManager: VideoAdsManager) {
        this.adsManager = adsManager

        adErrorListener?.let {
            adsManager.addAdErrorListener(it)
        }
        adsManager.addAdErrorListener(::onAdError)

        adEventListener?.let {
            adsManager.addAdEventListener(it)
        }
        adsManager.addAdEventListener(::handleAdEvent)

        adsManager.initialize(adsRenderingOptions ?: VideoAdsRenderingOptions())
    }

    /**
     * The options are stored before requestAds because bindAdsManager reads them when the loaded
     * callback fires. Any manager from an earlier request is destroyed first.
     */
    fun requestAndPlayAds(adsRequest: VideoAdsRequest, adsRenderingOptions: VideoAdsRenderingOptions?) {
        adPlayback.initialize(adsRequest)

        this.adsRenderingOptions = adsRenderingOptions

        adsManager?.destroy()

        adsLoader.requestAds(adsRequest)
    }

    private fun handleAdEvent(videoAdEvent: AdEvent2) {
        val adEventType = videoAdEvent.type
        when (adEventType) {
            AdEventType.LOADED -> {
                // start is triggered only by the manager's LOADED event, after initialize in
                // bindAdsManager.
                adsManager?.start()
            }
            AdEventType.AD_CLOSE_REQUESTED -> {
                adsManager?.skip()
            }
            // Clears the manager and releases the loader. After this, the forwarding methods do
            // nothing.
            AdEventType.ALL_ADS_COMPLETED -> {
                adsManager?.destroy()
                adsManager = null

                adsLoader.release()
            }
            else -> {}
        }
    }

    companion object {

        private val TAG = VideoAdController::class.java.simpleName

        private fun noOp() {}

        /**
         * Attached to the manager. logAdError does the same logging for errors raised by the
         * loader.
         */
        private fun onAdError(videoAdError: AdError2) {
            Logger.i(TAG, "Ad Error: " + videoAdError.message)
        }

        private fun logAdError(videoAdError: AdError2) {
            Logger.i(TAG, "Ad Error: " + videoAdError.message)
        }
    }
}
