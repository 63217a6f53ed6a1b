/*
 * Holds profile state for screens: a loading flag and the current AuthSession in profileData.
 * requestProfile and requestAuthorized set loading to true, send a request through LoginManager or
 * RequestFacade, and pass the result to the caller's callback through a wrapper. requestAuthorized
 * also parses the response JSON into ResultResponse and writes its code into the result Bundle as
 * network_result before the caller sees it. On code 200 it saves the result as token data.
 */
package app.profile

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.login.LoginManager
import app.cynotix.AuthSession
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import response2.ResultResponse

class ProfileViewModel(handle : SavedStateHandle) : BaseViewModel(handle) {

    val loading = MutableLiveData(false)
    val profileData = MutableLiveData<AuthSession>()

    init {
        profileData.value = null
    }

    override fun releaseResources() {

    }

    /**
     * Both outcomes are forwarded to the caller before loading is cleared, so a caller that reads
     * loading inside its callback still sees true.
     */
    class ProfileRequestCallback(private val requestCallback: RequestResultCallback, private val viewModel: ProfileViewModel) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            requestCallback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.loading.value = false
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            requestCallback.onRequestSuccess(requestId, data)
            viewModel.loading.value = false
        }
    }

    fun requestProfile(requestId: Int, callback: RequestResultCallback) {
        loading.value = true
        // The wrapper holds a reference to this view model until LoginManager reports back.
        LoginManager.instance.request_UserProfileData(requestId, ProfileRequestCallback(callback, this))
    }

    fun requestAuthorized(requestId: Int, callback: RequestResultCallback) {
        // With no session in profileData, nothing is sent, loading keeps its value and the
        // callback is never called.
        if (profileData.value != null) {
            loading.value = true

            profileData.value?.let {
                val proxyCallback = object : RequestResultCallback {
                    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                        callback.onRequestError(requestId, errorCode, errorMsg)
                        loading.value = false
                    }

                    override fun onRequestSuccess(requestId: Int, data: Bundle) {
                        try {
                            // The JSON is read from the data key, falling back to an empty string.
                            // Gson returns null for empty input, so reading response.code then
                            // throws and the catch branch runs.
                            val response = Gson().fromJson(
                                data.getString(
                                    "data", ""),
                                ResultResponse::class.java)

                            // The caller sees the parsed code in network_result; for example, a
                            // body with code 401 yields network_result 401.
                            data.putInt("network_result", response.code)
                            if (response.code == 200) {
                                LoginManager.instance.saveTokenData(response.result)
                            }
                            else {
                                loading.value = false
                            }
                        } catch (e: Exception) {
                            loading.value = false

                            // Result code for a response that could not be parsed
                            data.putInt("network_result", 2000000)
                        }

                        // The caller is told through onRequestSuccess in every branch, including
                        // parse failures, so it must check network_result to know the outcome.
                        callback.onRequestSuccess(requestId, data )
                    }
                }

                // The session's user seq, SNS token seq, email, timestamp and fingerprint are sent
                // in this order. Failures reported through onRequestError are forwarded before
                // loading is cleared.
                RequestFacade.getInstance().registerSnsUser(requestId, proxyCallback, it.userSeq, it.snsTokenSeq, it.email, it.timestamp, it.fingerprint)
            }
        }
    }

}
