/*
 * Wraps the caller's RequestResultCallback so that the loading flag brackets one withdrawal
 * request, and the reply's API code is written into the result bundle before the caller sees it.
 * Parse failures don't reach the caller as errors; they arrive as a success carrying a sentinel
 * code.
 */
package withdraw

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.BaseRequest
import app.api2.SportsApiClient
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.JsonParser

/**
 * The withdraw-confirm screen: sends the withdrawal (POST /user/v1/withdraw) with the reason and
 * memo chosen on the screens before. A withdrawn account's session is cleared on this device.
 */
class WithdrawViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * True from the call until either callback branch has run; both branches reset it.
     */
    val loading = MutableLiveData<Boolean>(false)

    override fun releaseResources() {
    }

    fun submitWithdraw(requestId: Int, callback: RequestResultCallback, reason: Int, memo: String) {
        loading.value = true
        object : BaseRequest(requestId, object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // Reads the reply body stored under "data" as a JSON object and takes its
                    // "code" as an int; a null body, non-JSON text or a missing code throws and
                    // lands in the catch.
                    val code = JsonParser.parseString(data.getString("data")).asJsonObject.get("code").asInt
                    data.putInt("network_result", code)
                    // Only an API code of 200 signs the user out; any other code leaves the
                    // session as it is.
                    if (code == 200) LoginManager.getInstance().logout()
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                // Cleared before forwarding, so the caller's success handler already sees loading
                // as false.
                loading.value = false
                callback.onRequestSuccess(requestId, data)
            }
        }) {
            override fun onResponse(data: Bundle) {
                // The request itself is sent here, built from the reason and memo given to
                // submitWithdraw.
                sendRequest(SportsApiClient.getInstance().submitReport(reason, memo))
            }
        }.run()
    }
}
