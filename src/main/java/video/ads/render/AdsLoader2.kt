package video.ads.render

import ads.companion.VideoAdDisplayContainer
import android.content.Context
import com.naver.ads.internal.video.VideoAdsLoaderImpl
import com.naver.ads.video.VideoAdsRequest

/** Loads the ads of one video ads request and hands each listener a manager for them. */
interface AdsLoader2 {
    fun addAdErrorListener(adErrorListener: AdErrorListener)

    fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener)

    fun requestAds(adsRequest: VideoAdsRequest)

    fun release()

    /** Told once the ads are loaded, with the manager that plays them. */
    fun interface AdsLoadedListener {
        fun onAdsLoaded(adsManager: VideoAdsManager)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, adDisplayContainer: VideoAdDisplayContainer): AdsLoader2 =
            VideoAdsLoaderImpl(context, adDisplayContainer)
    }
}
