package zalderia

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import app.vod.VodThemeResponse
import com.google.gson.Gson
import vod.VodItem

/**
 * The video theme grid of one sport (GET /vod/v1/theme/{welriTia}): the themes of the last good
 * reply and whether a request is running (drives the pull-to-refresh indicator).
 */
class ZaldeRiaViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val refreshing = MutableLiveData(false)
    val videoThemes = ArrayList<VodItem>()
    private var welriTia = ""

    fun setWelriTia(welriTia: String) {
        this.welriTia = welriTia
    }

    /**
     * The reply's API code goes into the bundle as "network_result" (2000000 when the reply can't
     * be read); the list is replaced only for 200.
     */
    fun requestVideoThemes(requestId: Int, callback: RequestResultCallback) {
        refreshing.value = true
        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                refreshing.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), VodThemeResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        videoThemes.clear()
                        videoThemes.addAll(response.getResult().getVodThemeList())
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                refreshing.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }
        RequestFacade.getInstance().loadSportsTeamList(requestId, requestCallback, welriTia)
    }

    override fun releaseResources() {
        videoThemes.clear()
    }
}
