/*
 * Wraps two network requests in a view model that exposes their state through LiveData. Each
 * request sets loading, passes a callback to RequestFacade, and on success parses the JSON under
 * the bundle's "data" key. It then writes that code back under "network_result", forwards the
 * bundle to the caller, and clears loading. requestVideoMeta stores the parsed result, while
 * requestVideoUrl only sets success.
 */
package app.playback2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import api2.ApiResponse
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.SyncInfo
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import result.response.ResultResponse

class PlaybackRequestViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>()
    val result = MutableLiveData<SyncInfo>()
    val info = MutableLiveData<UserProfile>()
    val success = MutableLiveData<Boolean>()

    init {
        success.value = false
        loading.value = false
        result.value = null
        // Read once at construction; nothing here refreshes it later.
        info.value = LoginManager.instance.getUserProfileData()
    }

    override fun releaseResources() {
    }

    fun requestVideoMeta(id: Int, callback: RequestResultCallback) {
        loading.value = true
        RequestFacade.instance.loadTypeList(id, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // Any parse failure lands in the catch, so the caller still gets
                    // onRequestSuccess, but with 2000000 in place of a server code.
                    val response = Gson().fromJson(data.getString("data", ""), ResultResponse::class.java)
                    data.putInt("network_result", response.code)
                    // Non-200 codes leave result unchanged, so observers keep the previous value,
                    // which is null at first.
                    if (response.code == 200) {
                        result.value = response.result
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }

                // The caller is told of success even for non-200 codes and must read
                // "network_result" to tell them apart.
                callback.onRequestSuccess(requestId, data)
                loading.value = false
            }
        }, "mobile")
    }

    /**
     * The parameter result hides the LiveData field of the same name, so below it means the
     * caller's callback.
     */
    fun requestVideoUrl(id: Int, result: RequestResultCallback) {
        loading.value = true
        RequestFacade.instance.loadTypeData(id, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                result.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data", ""), ApiResponse::class.java)
                    data.putInt("network_result", response.code)
                    if (response.code == 200) {
                        success.value = true
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }

                result.onRequestSuccess(requestId, data)
                loading.value = false
            }
        }, "mobile")
    }

}
