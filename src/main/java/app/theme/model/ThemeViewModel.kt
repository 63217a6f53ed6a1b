/*
 * Backs a screen that submits a nickname and a set of agreement choices, and keeps its state in
 * LiveData fields that a view can observe. loadThemes and agreeToTerms set loading to true and
 * hand RequestFacade an anonymous RequestResultCallback. That callback writes "network_result"
 * into the response Bundle and then forwards to the caller's callback. loadThemes checks query
 * locally before sending it. agreeToTerms needs themeData to have been set and reads items, which
 * the caller fills. After an accepted response, pendingQuery and pageIndex record the query and
 * resultCode values current at that moment.
 */
package app.theme.model

import agreement.Agreement
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api2.ApiResponse
import app.apiutil.ApiUtil
import app.api2.RequestFacade
import app.login.LoginManager
import app.newuser.SnsLoginRequest
import app.result.ResultResponse
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import app.userdata.LeagueRepository

class ThemeViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    val loading = MutableLiveData<Boolean>()
    val themeData = MutableLiveData<SnsLoginRequest>()
    val query = MutableLiveData<String>()
    /**
     * Starts at 0 and becomes -1 when the local name check fails, or the server code when a
     * nickname response is accepted.
     */
    val resultCode = MutableLiveData<Int>()
    val enabled = MutableLiveData<Boolean>()
    /**
     * Mirrors resultCode: -1 after a locally rejected name, or 200, 200005 or 200009 after an
     * accepted response, and 0 until then.
     */
    var pageIndex = 0
    /**
     * Holds the last query that was either rejected locally or sent in an accepted request, and is
     * empty until then.
     */
    var pendingQuery = ""


    /**
     * Holds optional agreements; agreeToTerms sends the ids of those whose isAgreed is true.
     */
    val items = arrayListOf<Agreement>()

    /**
     * Gives observers defined starting values; themeData stays null until set, which keeps
     * agreeToTerms from sending anything.
     */
    init {
        loading.value = false
        themeData.value = null
        enabled.value = false
        query.value = ""
        resultCode.value = 0
    }

    override fun releaseResources() {
    }

    fun loadThemes(id: Int, callback: RequestResultCallback) {
        val nickname = query.value
        // A null query passes: null?.let gives null, and null == false is false, so the request
        // goes ahead. An invalid name stops here with resultCode and pageIndex at -1, no request
        // sent and loading unchanged.
        if (nickname?.let { ApiUtil.instance.isValidName(it) } == false) {
            resultCode.value = -1
            pageIndex = -1
            pendingQuery = nickname
            return
        } else {
            loading.value = true
        }

        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                // Resolves to the server code, or to 2000000 when the Bundle's JSON can't be read
                // or parsed; either way it is written into the Bundle before forwarding.
                val networkResult = try {
                    val json = data.getString("data", "")
                    val result = Gson().fromJson(json, ApiResponse::class.java)
                    val resultCode = result.code
                    // Only these three codes update state. For example, code 200009 sets
                    // resultCode to 200009, pendingQuery to the current query and pageIndex to
                    // 200009. Other codes leave state untouched but are still forwarded.
                    if (resultCode == 200 || resultCode == 200005 || resultCode == 200009) {
                        this@ThemeViewModel.resultCode.value = resultCode
                        this@ThemeViewModel.query.value?.let {
                            pendingQuery = it
                        }

                        this@ThemeViewModel.resultCode.value?.let {
                            pageIndex = it
                        }
                    }
                    resultCode
                } catch (e: Exception) {
                    2000000
                }

                data.putInt("network_result", networkResult)
                callback.onRequestSuccess(requestId, data)
                // Runs after the caller's callback returns, so code inside that callback still
                // reads loading as true.
                loading.value = false
            }

        }

        RequestFacade.instance.updateNickname(id, query.value.toString(), requestCallback)
    }

    fun agreeToTerms(id: Int, callback: RequestResultCallback) {
        loading.value = true

        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val json = data.getString("data", "")
                    val result = Gson().fromJson(json, ResultResponse::class.java)
                    data.putInt("network_result", result.code)

                    // Code 200 stores result.result through LoginManager.saveTokenData. Codes
                    // 200005 and 200009 copy pendingQuery and pageIndex from the current query and
                    // resultCode LiveData, not from this response's code.
                    when (result.code) {
                        200 -> {
                            LoginManager.instance.saveTokenData(result.result, true)
                        }

                        200005,
                        200009 -> {
                            loading.value = false

                            this@ThemeViewModel.query.value?.let {
                                pendingQuery = it
                            }

                            this@ThemeViewModel.resultCode.value?.let {
                                pageIndex = it
                            }
                        }
                        else -> {
                            loading.value = false
                        }
                    }
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                    loading.value = false
                }

                // Reached on every success path, including parse failures, with network_result set
                // to the server code or to 2000000.
                callback.onRequestSuccess(requestId, data)
            }
        }

        // The request goes out only when themeData is set and both the "privacy" and "policy"
        // agreements exist in LeagueRepository. Otherwise the chain yields null and the run block
        // clears loading.
        themeData.value?.let {
            LeagueRepository.instance.getAgreements().find { agreement ->
                agreement.agreementName == "privacy"
            }?.let { privacy ->
                LeagueRepository.instance.getAgreements().find { agreement ->
                    agreement.agreementName == "policy"
                }?.let { policy ->
                    val agreementIds = buildString {
                        // Example: agreed items with ids 3 and 5, privacy id 1 and policy id 2
                        // give "3,5,1,2". With none agreed, the separating comma is skipped and
                        // the result is "1,2".
                        append(items.filter { agreement -> agreement.isAgreed }.joinToString(
                            separator = ",", transform = { agreement -> agreement.agreementId }))
                        if (items.any { agreement -> agreement.isAgreed }) {
                            append(",")
                        }
                        append(privacy.agreementId)
                        append(",")
                        append(policy.agreementId)
                    }

                    RequestFacade.instance.updateUserInfo(id, requestCallback, it, query.value.toString(), agreementIds)
                }
            }
        } ?: run {
            loading.value = false
        }
    }

    fun loadUserProfile(id: Int, callback: RequestResultCallback) {
        // Unlike the other two requests, loading is not set to true here; the forwarder only
        // clears it after passing the response on.
        val forwardingCallback = ForwardingCallback(callback, this@ThemeViewModel)
        LoginManager.instance.request_UserProfileData(id, forwardingCallback)
    }

    /**
     * Passes each result on unchanged to the wrapped callback, then sets the view model's loading
     * to false. It keeps a reference to the view model for as long as the request holds this
     * callback.
     */
    private class ForwardingCallback(
        private val callback: RequestResultCallback,
        private val viewModel: ThemeViewModel) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.loading.value = false
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            callback.onRequestSuccess(requestId, data)
            viewModel.loading.value = false
        }
    }

}
