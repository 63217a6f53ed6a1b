/*
 * Wraps one banner ad request in an RxJava Observable. On subscribe, BannerManager is asked for a
 * banner of the given type. The nested callback then either emits the first banner saved under
 * that type or completes the stream with no item.
 */
package app.bannerad

import ad.request.AdConfig
import android.os.Bundle
import app.debuglog.DebugLog
import app.ui2.RequestResultCallback
import banner3.BannerItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class BannerAdLoader {
    fun loadAd(bannerType: String, displayAdData: AdConfig): Observable<BannerItem> {
        // The create block runs once for each subscriber, so each subscription sends its own
        // banner request.
        return Observable.create { emitter ->
            banner.BannerManager.getInstance().requestBannerAd(0, AdLoadCallback(bannerType, emitter), bannerType, displayAdData)
        }
    }

    class AdLoadCallback(private val key: String, private val emitter: ObservableEmitter<BannerItem>) : RequestResultCallback {
        /**
         * A failed request ends the stream with onComplete rather than onError, so subscribers see
         * an empty stream instead of an error.
         */
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            DebugLog.logInfo("!!!!!!!!!! RX ADMIXER COMPLETE - FAIL")
            emitter.onComplete()
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            // Reads back the banners saved under the same key that was passed as bannerType; a
            // null list and an empty list both fall through to completion.
            val bannerItems = banner.BannerManager.getInstance().getSavedBanners(key)
            bannerItems?.let {
                it.firstOrNull()?.let {
                    DebugLog.logInfo("!!!!!!!!!! RX ADMIXER ON NEXT")
                    emitter.onNext(it)
                    return
                }
            }

            DebugLog.logInfo("!!!!!!!!!! RX ADMIXER COMPLETE - AD NOT EXIST")
            emitter.onComplete()
        }
    }
}
