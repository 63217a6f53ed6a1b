package banner

import ad.banner.BannerAdFactory
import ad.request.AdConfig
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.adplacement.AdPlacementResponse
import app.ads.model.BidResponse
import app.api2.RequestFacade
import app.datetime.DateTimeUtils
import app.ui2.RequestResultCallback
import banner3.BannerItem
import com.fensatra.gartevex.application.GartevexApplication
import com.google.gson.Gson
import java.util.Date

/**
 * Loads the app's ad placements (GET /display/v1/ad?adType=) and the banners of their ad
 * networks, keeps what was loaded for the views that show it, and sends the impression logs.
 */
class BannerManager {
    private val gson = Gson()

    /** Banners loaded by requestBannerAd, by banner key. */
    private val savedBanners = HashMap<String, ArrayList<BannerItem>>()

    /** Placement configs (AdConfig JSON) loaded by requestAd, by ad type. */
    private val displayBanners = HashMap<String, String>()

    /**
     * Asks the server for the placements of one ad type. The caller gets the placement result as
     * JSON under "bannerData"; each placement is also kept for getSavedDisplayBanner.
     */
    fun requestAd(id: Int, callback: RequestResultCallback, adType: String) {
        RequestFacade.getInstance().loadAdByType(id, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                val response = try {
                    gson.fromJson(data.getString("data"), AdPlacementResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if (response != null) {
                    response.result.adPlacementList.firstOrNull()?.let {
                        saveDisplayBannerData(adType, gson.toJson(it))
                    }
                    data.putString("bannerData", gson.toJson(response.result))
                }
                callback.onRequestSuccess(requestId, data)
            }
        }, adType)
    }

    /**
     * Loads the banner of the ad network entry whose key is bannerType (AdData.getAdKey) from its
     * request URL, and keeps it under bannerType for getSavedBanners.
     */
    fun requestBannerAd(id: Int, callback: RequestResultCallback, bannerType: String, displayAdData: AdConfig) {
        val adData = displayAdData.adList.firstOrNull { it.getAdKey() == bannerType }
        if (adData == null || adData.adDetails.requestUrl.isEmpty()) {
            callback.onRequestError(id, -1, "no ad for $bannerType")
            return
        }
        RequestFacade.getInstance().fetchAdUnit(id, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                val bid = try {
                    gson.fromJson(data.getString("data"), BidResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                if (bid == null || bid.adMarkup.isEmpty()) {
                    savedBanners.remove(bannerType)
                } else {
                    savedBanners[bannerType] = arrayListOf(BannerItem().apply {
                        adMixerBodyData = bid
                        adChannelType = adData.channelType
                        bannerDisplayAdType = displayAdData.adType
                        gaName = displayAdData.placement
                    })
                }
                callback.onRequestSuccess(requestId, data)
            }
        }, adData.adDetails.requestUrl, adData.adDetails.mediaKey, adData.adDetails.adunitId)
    }

    fun getSavedBanners(key: String): ArrayList<BannerItem>? = savedBanners[key]

    /** Sends each SSP impression log URL once. */
    fun sendSspLogs(urls: List<String>) {
        sendLogs(urls)
    }

    /** Sends each Admixer tracker URL once. */
    fun sendAdmixerLogs(urls: List<String>) {
        sendLogs(urls)
    }

    private fun sendLogs(urls: List<String>) {
        val targets = urls.filter { it.isNotEmpty() }
        if (targets.isEmpty()) return
        // The request facade must be used from the main thread, where its callbacks run.
        Handler(Looper.getMainLooper()).post {
            for (url in targets) {
                RequestFacade.getInstance().sendLogUrl(0, object : RequestResultCallback {
                    override fun onRequestSuccess(requestId: Int, data: Bundle) {}
                    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {}
                }, url)
            }
        }
    }

    /** Remembers when the popup of this banner was closed for the day. */
    fun saveCloseDate(key: String, date: Date) {
        preferences().edit().putLong(CLOSE_DATE_PREFIX + key, date.time).apply()
    }

    /** Whether the popup of this banner was closed for the day today (by saveCloseDate). */
    fun isClosedToday(key: String): Boolean {
        val today = DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyyMMdd")
        return DateTimeUtils.formatTimestamp(preferences().getLong(CLOSE_DATE_PREFIX + key, 0L), "yyyyMMdd") == today
    }

    fun getSavedDisplayBanner(key: String): AdConfig? {
        val json = displayBanners[key]
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, AdConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun saveDisplayBannerData(key: String, json: String) {
        displayBanners[key] = json
    }

    private fun preferences() =
        GartevexApplication.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        private const val PREFERENCES = "banner"
        private const val CLOSE_DATE_PREFIX = "closeDate_"

        private val manager by lazy { BannerManager() }

        /** The factory that turns a placement's ad list into banner sources. */
        val helper by lazy { BannerAdFactory() }

        val instance: BannerManager
            @JvmName("instanceValue") get() = manager

        fun getInstance(): BannerManager = manager

        fun adFactory(): BannerAdFactory = helper
    }
}
