/*
 * Runs SNS sign-in, silent SNS registration and profile fetching for a login screen by handing
 * each request to the LoginManager singleton, and exposes a loading flag and the last used SNS
 * type as LiveData. The caller's RequestResultCallback is always wrapped. SNS calls go through
 * LoginCallback, which parses the JSON payload, adds fields to the result Bundle and stores tokens
 * for returning users. Profile fetches go through ForwardingCallback, which passes results on
 * untouched.
 */
package app.auth

import android.os.Bundle
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import preference.PreferenceStore
import result.ResultResponse

//-----------------------------------------------------------------------------
// class
class LoginViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * Starts false. signInWithSns, registerSns and fetchUserProfile set it true, and both callback
     * wrappers reset it after the caller's callback returns, on success or error.
     */
    val loadingState = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Filled in init, so observers see a value from construction. The setter is private, but
     * getStatus hands out the MutableLiveData itself, so callers can still write it.
     */
    var snsType = MutableLiveData<Int>()
        private set

    /** The last used SNS type, which the login layout's buttons mark. */
    fun getStatus(): MutableLiveData<Int> = snsType

    /**
     * Read when each SNS request starts, so it must be set before calling them; otherwise it stays
     * empty.
     */
    var snsLoginId = ""

    init {
        loadLastUsedSnsType()
    }

    override fun releaseResources() {}

    fun signInWithSns(snsTypeInt: Int, callback: RequestResultCallback) {
        loadingState.setValue(true)
        LoginManager.getInstance().startSnsAccess(snsTypeInt, wrapCallback(callback), snsLoginId)
    }

    fun refreshSnsLogin(memberId: Int, callback: RequestResultCallback) {
        // Unlike the other entry points, this does not set loadingState itself; it passes the
        // LiveData to the manager call instead.
        LoginManager.getInstance().snsLogin_Kakao(
            memberId,
            wrapCallback(callback),
            snsLoginId,
            loadingState
        )
    }

    fun registerSns(snsTypeInt: Int, callback: RequestResultCallback) {
        loadingState.setValue(true)
        LoginManager.getInstance().startSnsAccessSilent(snsTypeInt, wrapCallback(callback), snsLoginId)
    }

    fun fetchUserProfile(memberId: Int, callback: RequestResultCallback) {
        loadingState.setValue(true)
        val forwardingCallback = ForwardingCallback(callback, this)
        LoginManager.getInstance().request_UserProfileData(memberId, forwardingCallback)
    }

    fun loadLastUsedSnsType() {
        try {
            // parseInt throws on a null or non-numeric stored value, and the catch then falls back
            // to type 0; for example, a stored "3" yields 3.
            val stored = Integer.parseInt(PreferenceStore.getInstance().getString("last_used_snstype"))
            snsType.setValue(stored)
        } catch (e: Exception) {
            snsType.setValue(0)
        }
    }

    private fun wrapCallback(callback: RequestResultCallback): RequestResultCallback =
        LoginCallback(callback, this)

    // -------------------------------------------------------------------------
    // Inner classes
    private class LoginCallback(
        private val callback: RequestResultCallback,
        private val viewModel: LoginViewModel
    ) : RequestResultCallback {

        // Adds fields to the same Bundle before passing it on. network_result is always written.
        // The isNewUser and isCynoTix flags are written only on 200.
        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                val jsonStr = data.getString("data", "")
                val resultResponse = Gson().fromJson(jsonStr, ResultResponse::class.java)

                data.putInt("network_result", resultResponse.code)

                // The flags are checked in order, so isNewUser wins: when both are true, value
                // holds the serialized newUserInfo and no tokens are saved.
                if (resultResponse.code == 200) {
                    data.putBoolean("isNewUser", resultResponse.result.isNewUser)
                    data.putBoolean("isCynoTix", resultResponse.result.isCynoTix)

                    when {
                        resultResponse.result.isNewUser -> {
                            val newUserJson = Gson().toJson(resultResponse.result.newUserInfo)
                            data.putString("value", newUserJson)
                        }

                        resultResponse.result.isCynoTix -> {
                            val sleepJson = Gson().toJson(resultResponse.result.cynoTixInfo)
                            data.putString("value", sleepJson)
                        }

                        else -> {
                            // Only when neither flag is set are the access and SSO tokens stored
                            // and RequestFacade's user_DeviceToken called.
                            LoginManager.getInstance().apply {
                                saveTokenData(resultResponse.result.accessToken)
                                updateSsoToken(resultResponse.result.ssoToken)
                            }
                            RequestFacade.getInstance().user_DeviceToken()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                // Any exception while parsing or reading the response ends here. The caller's
                // callback still runs below, with this code in network_result.
                data.putInt("network_result", 2000000)
            }

            callback.onRequestSuccess(requestId, data)
            viewModel.loadingState.setValue(false)
        }

        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.loadingState.setValue(false)
        }
    }

    /**
     * Used only by fetchUserProfile. It passes the Bundle on unchanged and clears the loading flag
     * after the caller's callback.
     */
    private class ForwardingCallback(
        private val callback: RequestResultCallback,
        private val viewModel: LoginViewModel
    ) : RequestResultCallback {

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            callback.onRequestSuccess(requestId, data)
            viewModel.loadingState.setValue(false)
        }

        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.loadingState.setValue(false)
        }
    }
}
