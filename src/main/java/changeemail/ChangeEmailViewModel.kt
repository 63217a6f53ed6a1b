/*
 * Drives the change-email screen through two requests, each started with setLoading(true) and
 * ended with setLoading(false) on either reply. The detail request puts the server's sync info in
 * syncDate, and the sync request flags updateSuccess. Failures land in requestError. Before the
 * Bundle goes to the caller, both requests write the reply's code into it as "network_result", or
 * 2000000 when the reply could not be read.
 */
package changeemail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.SyncInfo
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import result.response.ResultResponse

/**
 * The change-email screen: the email as last synced from the sign-in service (syncDate), and the
 * sync request that takes it from the service again.
 */
class ChangeEmailViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData<Boolean>(false)

    /**
     * Starts from the profile the login manager holds when this model is created; nothing here
     * refreshes it.
     */
    val userLogin = MutableLiveData<UserProfile?>(LoginManager.getInstance().getUserProfileData())

    val syncDate = MutableLiveData<SyncInfo>()

    /** True while a request runs: the screen shows its loading overlay (the pip overlay) meanwhile. */
    val emailCheckResult = MutableLiveData<Boolean>()

    /** The sync went through; the next detail load shows the completion popup. */
    val updateSuccess = MutableLiveData<Boolean>(false)

    /** Code of the last failed request. */
    val requestError = MutableLiveData<Int>()

    /** The sync button is on while nothing loads. */
    val enabledState = MutableLiveData<Boolean>(true)

    override fun releaseResources() {
    }

    fun requestProfileDetail(requestId: Int, callback: RequestResultCallback) {
        setLoading(true)
        RequestFacade.LoadTypeListRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                setLoading(false)
                requestError.value = errorCode
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(data.getString("data"), ResultResponse::class.java)
                    data.putInt("network_result", response.code)
                    // Only code 200 updates syncDate; any other code goes to requestError, and
                    // syncDate keeps its last value.
                    if (response.code == 200) {
                        syncDate.value = response.result
                    } else {
                        requestError.value = response.code
                    }
                } catch (e: Exception) {
                    // A reply that is not JSON or lacks a code is marked 2000000 and changes no
                    // state, but the caller still gets onRequestSuccess.
                    data.putInt("network_result", 2000000)
                }
                // Loading ends before the caller is told, so the caller's handler already sees the
                // button enabled again.
                setLoading(false)
                callback.onRequestSuccess(requestId, data)
            }
        }, "email").run()
    }

    fun requestUserSync(requestId: Int, callback: RequestResultCallback) {
        setLoading(true)
        RequestFacade.LoadTypeDataRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                setLoading(false)
                requestError.value = errorCode
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // Only the reply's code is read. A 200 sets updateSuccess, and nothing here
                    // sets it back to false.
                    val code = com.google.gson.JsonParser.parseString(data.getString("data")).asJsonObject.get("code").asInt
                    data.putInt("network_result", code)
                    if (code == 200) updateSuccess.value = true else requestError.value = code
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                setLoading(false)
                callback.onRequestSuccess(requestId, data)
            }
        }, "email").run()
    }

    /**
     * Keeps the three flags in step: loading and emailCheckResult follow the on value, and
     * enabledState takes the opposite.
     */
    private fun setLoading(on: Boolean) {
        loading.value = on
        emailCheckResult.value = on
        enabledState.value = !on
    }
}
