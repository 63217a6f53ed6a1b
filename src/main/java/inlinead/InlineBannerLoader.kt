/*
 * Wraps one ad load in a cold Observable that fills an SSP ad view the caller has already placed.
 * loadAd picks the first entry of the config's adList whose channel code is 5. It builds a
 * BannerItem from that entry and from the config's ad type and placement, then sets the view's
 * load callbacks: a received ad emits the item and completes, and a failed one completes with no
 * item. Nothing runs until someone subscribes, and each subscription sets the view's listener
 * again and starts a new load.
 */
package inlinead

import ad.request.AdConfig
import banner3.BannerItem
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the SSP (channel 5) ad into the banner or native view the caller placed; emits one
 * BannerItem for the ad when it is received and completes, or completes without one when not.
 */
class InlineBannerLoader {
    fun loadAd(adView: Any, displayAdData: AdConfig): Observable<BannerItem> {
        return Observable.create { emitter ->
            val adData = displayAdData.adList.firstOrNull { it.channelType.code == CHANNEL_SSP }
            // When the config has no SSP entry, the stream completes with no item and the view is
            // never touched.
            if (adData == null) {
                emitter.onComplete()
                return@create
            }
            val item = BannerItem().apply {
                adChannelType = adData.channelType
                bannerDisplayAdType = displayAdData.adType
                gaName = displayAdData.placement
            }
            // Only the banner view and the native view are handled; any other adView completes at
            // once, so the caller gets an empty stream rather than an error.
            when (adView) {
                is AdPopcornSSPBannerAd -> {
                    adView.setBannerEventCallbackListener(object : IBannerEventCallbackListener {
                        override fun OnBannerAdReceiveSuccess() {
                            emitter.onNext(item)
                            emitter.onComplete()
                        }

                        override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
                            emitter.onComplete()
                        }

                        override fun OnBannerAdClicked() {
                        }
                    })
                    // Disposing the subscription calls stopAd on the banner view.
                    emitter.setCancellable { adView.stopAd() }
                    adView.loadAd()
                }
                is AdPopcornSSPNativeAd -> {
                    adView.setNativeAdEventCallbackListener(object : INativeAdEventCallbackListener {
                        override fun onNativeAdLoadSuccess() {
                            emitter.onNext(item)
                            emitter.onComplete()
                        }

                        override fun onNativeAdLoadFailed(errorCode: SSPErrorCode?) {
                            emitter.onComplete()
                        }

                        override fun onImpression() {
                        }

                        override fun onClicked() {
                        }
                    })
                    adView.loadAd()
                }
                else -> emitter.onComplete()
            }
        }
    }

    companion object {
        /**
         * This is compared with channelType.code of each AdConfig.adList entry; only the first
         * match is used.
         */
        private const val CHANNEL_SSP = 5
    }
}
