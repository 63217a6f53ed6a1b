/*
 * Turns an ad config into an Observable that, on subscription, emits at most one BannerItem built
 * from the first matching ad entry, or completes without items when none fits or its banner list
 * is empty.
 */
package app.ads

import ad.request.AdConfig
import banner3.BannerItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class AdLoader {

    /** 간편한 광고 로딩 */
    fun loadAd(displayAdData: AdConfig): Observable<BannerItem> {
        // The work runs once per subscription, so each subscriber re-reads the same config,
        // including a placement suffixed by an earlier run.
        return Observable.create { observable ->
            emitAd(displayAdData, observable)
        }
    }

    /** 특정 배너 아이템을 방출합니다 */
    private fun emitAd(displayAdData: AdConfig, observable: ObservableEmitter<BannerItem>) {
        // 채널 타입 코드가 6 인 광고만 사용합니다
        val adData = displayAdData.adList.firstOrNull { it.channelType.code == 6 }

        if (adData != null) {

            // The check keeps the suffix from being appended twice when the same config is loaded
            // again; note that this changes the caller's config object.
            if (!displayAdData.placement.contains("_APP_AOS"))
                displayAdData.placement += "_APP_AOS"

            if (adData.adDetails.bannerList.isEmpty()) {
                observable.onComplete()
                return
            } else {
                val data = BannerItem().apply {
                    bannerDisplayAdType = displayAdData.adType
                    adChannelType = adData.channelType
                    gaName = displayAdData.placement
                    bannerList.addAll(adData.adDetails.bannerList)
                }

                observable.onNext(data)
            }
        } else {
            observable.onComplete()
        }
    }
}
