package poll

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import poll.response.PollResponse

/**
 * One poll's detail page: the poll loaded by seq, and the page address (baseUrl + query) the web
 * view shows.
 */
class PollViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    val headerVisible = MutableLiveData<Boolean>(false)

    val pollData = MutableLiveData<PollData>()

    var baseUrl: String = ""

    var query: String = ""

    override fun releaseResources() {
    }

    /**
     * Loads the poll; on code 200 pollData holds it before the callback hears of the success.
     * The server code (or 2000000 when the reply can't be read) goes out as network_result.
     */
    fun requestPollDetail(requestId: Int, callback: RequestResultCallback, seq: Int) {
        loading.value = true
        RequestFacade.getInstance().loadPollDetail(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), PollResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        pollData.value = response.getResult().getPoll()
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                loading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }, seq)
    }
}
