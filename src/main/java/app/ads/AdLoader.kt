package app.ads

import ad.request.AdConfig
import banner3.BannerItem
import y40.u_2
import y40.v_2

class AdLoader {

    /** 간편한 광고 로딩 */
    fun loadAd(displayAdData: AdConfig): u_2<BannerItem> {
        return u_2.create { observable ->
            emitAd(displayAdData, observable)
        }
    }

    /** 특정 배너 아이템을 방출합니다 */
    private fun emitAd(displayAdData: AdConfig, observable: v_2<BannerItem>) {
        // 채널 타입 코드가 6 인 광고만 사용합니다
        val adData = displayAdData.adList.firstOrNull { it.channelType.code == 6 }

        if (adData != null) {

            if (!displayAdData.placement.contains("_APP_AOS"))
                displayAdData.placement += "_APP_AOS"

            // An ad with an empty item list completes without emitting a banner.
            if (adData.adDetails.items.isEmpty()) {
                observable.onComplete()
                return
            } else {
                val data = BannerItem().apply {
                    // The suffix is only appended when missing, so loading the same config again
                    // does not double it; the caller's config object is changed.
                    bannerDisplayAdType = displayAdData.adType
                    adChannelType = adData.channelType
                    gaName = displayAdData.placement
                    bannerList.addAll(adData.adDetails.items)
                }

                observable.d(data)
            }
        } else {
            // No ad with channel type code 6 also completes without a value.
            observable.onComplete()
        }
    }
}
