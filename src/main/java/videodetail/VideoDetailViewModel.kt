package videodetail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import detail.Detail
import detail.DetailResponse

/**
 * State of the video detail screen: the loaded detail (content, related videos, reaction) and the
 * flags its layout binds (loaded, failed, player visible, full screen, rotated, external stream).
 */
class VideoDetailViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val detail = MutableLiveData<Detail?>(null)

    private val success = MutableLiveData(false)
    private val failure = MutableLiveData(false)
    private val visible = MutableLiveData(false)
    private val fullScreen = MutableLiveData(false)
    private val rotate = MutableLiveData(false)
    private val ott = MutableLiveData(false)

    fun isSuccess(): LiveData<Boolean> = success
    fun isFailure(): LiveData<Boolean> = failure
    fun isVisible(): LiveData<Boolean> = visible
    fun isFullScreen(): LiveData<Boolean> = fullScreen
    fun isRotate(): LiveData<Boolean> = rotate
    fun isOtt(): LiveData<Boolean> = ott

    fun setPlayerVisible(show: Boolean) {
        visible.value = show
    }

    fun setFullScreen(full: Boolean, landscape: Boolean) {
        fullScreen.value = full
        rotate.value = full && landscape
    }

    /**
     * Loads the detail of video vodSeq. The reply's API code goes into the bundle as
     * "network_result" (2000000 when the reply can't be read); the detail is kept only for 200.
     */
    fun requestVodDetail(requestId: Int, callback: RequestResultCallback, vodSeq: Int) {
        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorType: Int, errorMsg: String) {
                success.value = false
                failure.value = true
                callback.onRequestError(requestId, errorType, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), DetailResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        detail.value = response.result
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                val loaded = data.getInt("network_result") == 200
                success.value = loaded
                failure.value = !loaded
                callback.onRequestSuccess(requestId, data)
            }
        }
        RequestFacade.getInstance().loadVodDetail(requestId, requestCallback, vodSeq)
    }

    override fun releaseResources() {
        detail.value = null
    }
}
