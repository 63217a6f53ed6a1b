/*
 * Fetches a video ad for one request and reports the outcome to a single AdFetchListener.
 * startFetch runs only once: it stores the rendering options, then calls the subclass hooks
 * onFetchStarted and onFetchFinished in that order. Resolved ads go through onAdResolved, which
 * builds a selected ad from those options, so startFetch should run first. Failures go through
 * onAdError.
 */
package com.naver.ads.internal.video

import video.ads.render.AdError3
import video.ads.render.CompanionErrorCode
import video.ads.render.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedAd
import java.util.concurrent.atomic.AtomicBoolean

internal abstract class AdFetcher(val adsRequest: VideoAdsRequest) {

    interface StateListener {
        fun onFetchingStateChanged(fetchingState: FetchingState)
    }

    interface AdFetchListener {
        fun onFetchStart()
        fun onAdError(
            adWithTracker: AbstractSelectedAd.SuggestedAd?,
            error: AdError3
        )

        fun onAdLoaded(adWithTracker: AbstractSelectedAd.CreativeSelectedAd<*>)
        fun onDestroy()
    }

    enum class FetchingState {
        STATE_IDLE,
        STATE_FETCHING,
        STATE_FETCHED,
    }

    var stateListener: StateListener? = null
    var listener: AdFetchListener? = null

    // Guards against starting the fetch more than once.
    private val fetchStarted = AtomicBoolean(false)
    /**
     * The listener fires only on a real change; for example, IDLE to FETCHING notifies once, and
     * assigning FETCHING again does not.
     */
    var fetchingState: FetchingState = FetchingState.STATE_IDLE
        set(value) {
            val oldValue = field
            field = value
            if (oldValue != value) {
                stateListener?.onFetchingStateChanged(value)
            }
        }

    abstract fun onFetchStarted()
    abstract fun onFetchFinished()

    var renderingOptions: VideoAdsRenderingOptions = VideoAdsRenderingOptions()

    /**
     * When the ad is not renderable, the listener gets onDestroy and is dropped, so later load or
     * error callbacks reach nobody.
     */
    fun notifyOrFetch() {
        if (isRenderable()) {
            listener?.onFetchStart()
        } else {
            this.clearListener()
        }
    }

    fun clearListener() {
        listener?.onDestroy()
        listener = null
    }

    abstract fun isReady(): Boolean

    abstract fun isRenderable(): Boolean

    fun startFetch(adsRenderingOptions: VideoAdsRenderingOptions) {
        // Only the first caller passes, even across threads; later calls are ignored along with
        // their options.
        if (!fetchStarted.compareAndSet(false, true)) {
            return
        }

        this.renderingOptions = adsRenderingOptions

        onFetchStarted()
        onFetchFinished()
    }

    fun onAdResolved(ad: ResolvedAd) {
        // An ad that is already creative-selected passes through unchanged; otherwise
        // createOptimized builds one, and anything it throws is caught here.
        val runCatching = runCatching {
            ad as? AbstractSelectedAd.CreativeSelectedAd<*>
                ?: AbstractSelectedAd.createOptimized(ad, renderingOptions)
        }

        if (runCatching.isSuccess) {
            listener?.onAdLoaded(runCatching.getOrThrow())
        }
        // The thrown exception is reported as INTERNAL_ERROR, and the original resolved ad is
        // turned into a suggested ad.
        runCatching.exceptionOrNull()?.also { error ->
            onAdError(
                ad,
                AdError3(CompanionErrorCode.INTERNAL_ERROR, error)
            )
        }
    }

    fun onAdError(
        ad: ResolvedAd?,
        error: AdError3
    ) {
        // A null ad gives a null suggested ad, and the listener still receives the error.
        val suggestedAd = ad?.let(AbstractSelectedAd::createSuggested)
        listener?.onAdError(
            suggestedAd,
            error
        )
    }
}
