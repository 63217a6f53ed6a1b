/*
 * Declares the controls for a video ad session: initialize, listeners, playback and teardown. Its
 * factory turns a request and a resolved VAST response into the default manager implementation.
 */
package video.ads.render

import ads.companion.AdProgressProvider
import ads.companion.BaseAdView2
import ads.companion.VideoAdDisplayContainer
import android.content.Context
import com.naver.ads.internal.video.AdsManagerImpl
import com.naver.ads.internal.video.QueuedAdsLoader
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast

/**
 * Adds setup, listener registration and playback lifecycle methods on top of the progress
 * reporting from AdProgressProvider.
 */
interface VideoAdsManager : AdProgressProvider {

    fun initialize(adsRenderingOptions: VideoAdsRenderingOptions)

    val currentAdControllerView: BaseAdView2?

    fun addAdEventListener(adEventListener: AdEvent.AdEventListener)

    fun addAdErrorListener(adErrorListener: AdErrorListener)

    fun start()

    fun resume()

    fun pause()

    fun skip()

    fun destroy()

    companion object {

        // Only resolvedAds is taken from resolvedVast. It goes into a QueuedAdsLoader together
        // with the request, and that loader is handed to AdsManagerImpl with the context and
        // display container.
        @JvmStatic
        fun create(
            context: Context,
            adsRequest: VideoAdsRequest,
            resolvedVast: ResolvedVast,
            adDisplayContainer: VideoAdDisplayContainer
        ): VideoAdsManager {
            // adsRequest is passed twice: once on its own and once with the response's ads.
            return AdsManagerImpl(
                context,
                QueuedAdsLoader(adsRequest, resolvedVast.resolvedAds),
                adsRequest,
                adDisplayContainer
            )
        }

    }
}
