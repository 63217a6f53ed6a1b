package app.agreement

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import agreement.Agreement
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.JsonParser

/**
 * The re-agreement screen: shows a changed agreement's page, sends the user's agreement, or logs
 * the user out when they refuse.
 */
class ReAgreementViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    private val loading = MutableLiveData<Boolean>(false)

    fun loadingState(): MutableLiveData<Boolean> = loading

    override fun releaseResources() {
    }

    /** The agreement's page under the web address, e.g. "policy/privacy". */
    fun getAgreementPath(agreement: Agreement): String = "policy/" + agreement.getAgreementId()

    /** Sends the agreement list (JSON) to POST /user/v1/agreement. */
    fun requestAgreement(requestId: Int, callback: RequestResultCallback, agreementJson: String) {
        loading.value = true
        RequestFacade.getInstance().sendJsonData(requestId, codeCallback(callback), agreementJson)
    }

    /** Reloads the profile, so the stored agreements follow the server. */
    fun requestProfile(requestId: Int, callback: RequestResultCallback) {
        LoginManager.getInstance().request_UserProfileData(requestId, callback, loading)
    }

    /** Logs out on the server; LoginManager then clears the stored session. */
    fun requestLogout(requestId: Int, callback: RequestResultCallback) {
        LoginManager.getInstance().requestTokenRefresh(requestId, callback)
    }

    /** Clears what this device keeps of the user. */
    fun clearUserData() {
        LoginManager.getInstance().logout()
    }

    fun isLoginRequired(): Boolean = !LoginManager.getInstance().isLoggedIn()

    private fun codeCallback(callback: RequestResultCallback) = object : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            loading.value = false
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                data.putInt("network_result", JsonParser.parseString(data.getString("data")).asJsonObject.get("code").asInt)
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            loading.value = false
            callback.onRequestSuccess(requestId, data)
        }
    }
}
