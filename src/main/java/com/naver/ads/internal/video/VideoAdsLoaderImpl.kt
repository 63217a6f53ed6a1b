/*
 * Loads a VAST response once per request cycle and turns it into ads managers. requestAds accepts
 * only the first call until release; later calls send FAILED_TO_REQUEST_ADS to error listeners. A
 * VastRequestSource goes to VastLoader, whose callback either reports the parse error or builds
 * one QueuedAdsLoader and gives each loaded listener its own AdsManagerImpl. The copy-on-write
 * listener lists let iteration run while other threads add or remove listeners.
 */
package com.naver.ads.internal.video

import android.content.Context
import ad.vast.resolve.VastListener
import video.ads.render.AdError3
import video.ads.render.AdErrorListener
import video.ads.render.AdsLoader2
import video.ads.render.CompanionErrorCode
import ads.companion.VideoAdDisplayContainer
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.raw.Extension
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class VideoAdsLoaderImpl(
    private val context: Context,
    private val adDisplayContainer: VideoAdDisplayContainer,
) : AdsLoader2 {

    /**
     * Set by the first accepted request and cleared only by release.
     */
    private val requested = AtomicBoolean(false)

    private val adErrorListeners: CopyOnWriteArrayList<AdErrorListener> = CopyOnWriteArrayList()
    private val adsLoadedListeners: CopyOnWriteArrayList<AdsLoader2.AdsLoadedListener> = CopyOnWriteArrayList()

    override fun addAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.add(adErrorListener)
    }

    fun removeAdErrorListener(adErrorListener: AdErrorListener) {
        adErrorListeners.remove(adErrorListener)
    }

    override fun addAdsLoadedListener(adsLoadedListener: AdsLoader2.AdsLoadedListener) {
        adsLoadedListeners.add(adsLoadedListener)
    }

    fun removeAdsLoadedListener(adsLoadedListener: AdsLoader2.AdsLoadedListener) {
        adsLoadedListeners.remove(adsLoadedListener)
    }

    override fun requestAds(adsRequest: VideoAdsRequest) {
        if (requested.compareAndSet(false, true)) {
            val source = adsRequest.source
            // Sources of any other type get no parsing and no callback, while requested stays set.
            if (source is VastRequestSource) {
                parseVast(adsRequest, source)
            }
        } else {
            val adError = AdError3(CompanionErrorCode.FAILED_TO_REQUEST_ADS, "Already requested via VideoAdsLoader")
            adErrorListeners.forEach {
                it.onAdError(adError)
            }
        }
    }

    private fun parseVast(
        adsRequest: VideoAdsRequest,
        source: VastRequestSource,
    ) {
        VastLoader().parse(source, adsRequest, object : VastListener {
            // The extensions from a failed parse are not forwarded; listeners receive only the
            // error.
            override fun onFailedToParse(error: AdError3, extensions: List<Extension>) {
                adErrorListeners.forEach {
                    it.onAdError(error)
                }
            }

            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                // One scheduler is shared by every manager handed out for this response
                val adsScheduler = QueuedAdsLoader(adsRequest, resolvedVast.resolvedAds)
                adsLoadedListeners.forEach {
                    // With two loaded listeners, two managers are created over the same request
                    // and display container.
                    it.onAdsLoaded(
                        AdsManagerImpl(context, adsScheduler, adsRequest, adDisplayContainer)
                    )
                }
            }
        })
    }

    override fun release() {
        // Resetting requested lets requestAds run again, and any callback that arrives after
        // release finds no listeners.
        requested.set(false)
        adErrorListeners.clear()
        adsLoadedListeners.clear()
    }
}
