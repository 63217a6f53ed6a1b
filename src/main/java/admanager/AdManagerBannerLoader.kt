package admanager

import ad.request.AdConfig
import banner3.BannerItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the Google Ad Manager (channel 4) banner into the caller's view; emits one BannerItem when
 * the ad loads and completes, or completes without one when it fails.
 */
class AdManagerBannerLoader {
    fun loadAd(adView: AdManagerAdView, displayAdData: AdConfig): Observable<BannerItem> {
        return Observable.create { emitter ->
            val adData = displayAdData.adList.firstOrNull { it.channelType.code == CHANNEL_AD_MANAGER }
            if (adData == null) {
                emitter.onComplete()
                return@create
            }
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    emitter.onNext(BannerItem().apply {
                        adChannelType = adData.channelType
                        bannerDisplayAdType = displayAdData.adType
                        gaName = displayAdData.placement
                    })
                    emitter.onComplete()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    emitter.onComplete()
                }
            })
            adView.loadAd()
        }
    }

    companion object {
        private const val CHANNEL_AD_MANAGER = 4
    }
}
