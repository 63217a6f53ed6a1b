/*
 * Turns one placement's ad config into a cold Observable that emits at most one native banner and
 * then completes. It picks the config entry on channel 1, requests its URL through RequestFacade,
 * and parses the reply with Gson into a BannerItem. Failed or empty replies end the stream without
 * an error.
 */
package nativead

import ad.request.AdConfig
import android.os.Bundle
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import banner3.BannerItem
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the SSP native (channel 1) banner of a placement from the entry's request URL; emits the
 * BannerItem with its creatives and completes, or completes without one when nothing came back.
 */
class NativeBannerLoader {
    fun loadAd(bannerType: String, displayAdData: AdConfig): Observable<BannerItem> {
        // The block runs again for each subscriber, so each subscription sends its own request.
        return Observable.create { emitter ->
            val adData = displayAdData.adList.firstOrNull { it.channelType.code == CHANNEL_NATIVE }
            // Given entries on channels 2 and 1, the channel-1 entry is used; when none exists, or
            // its URL is empty, the stream completes with nothing sent.
            if (adData == null || adData.adDetails.requestUrl.isEmpty()) {
                emitter.onComplete()
                return@create
            }
            RequestFacade.getInstance().loadPlacementAd(0, object : RequestResultCallback {
                override fun onRequestSuccess(requestId: Int, data: Bundle) {
                    // A reply Gson cannot parse counts as no ad rather than an error.
                    val item = try {
                        Gson().fromJson(data.getString("data"), BannerItem::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (item != null && item.creatives.isNotEmpty()) {
                        // Stamps the chosen entry's channel, the config's ad type and its
                        // placement name onto the item before it is emitted.
                        item.adChannelType = adData.channelType
                        item.bannerDisplayAdType = displayAdData.adType
                        item.gaName = displayAdData.placement
                        emitter.onNext(item)
                    }
                    emitter.onComplete()
                }

                // A failed request only completes the stream, so subscribers never receive onError
                // from this loader.
                override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                    emitter.onComplete()
                }
            }, adData.adDetails.requestUrl, bannerType)
        }
    }

    companion object {
        private const val CHANNEL_NATIVE = 1
    }
}
