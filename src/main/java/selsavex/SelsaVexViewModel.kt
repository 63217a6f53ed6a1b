/*
 * Holds the state of the abroad-privacy agreement from the logged-in profile and turns it into a
 * registration text. loadAgreement reads the profile's agreement list into agreementState, and a
 * collector started in init turns each value into the regDate text. updateAgreement sends the
 * opposite status and re-reads the profile value when the reply fails or cannot be parsed.
 * loadUserProfile refreshes the profile and re-reads the agreement however the request ends, and
 * loading marks each request while it is in flight.
 */
package selsavex

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.login.LoginManager
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import agreement.Agreement
import agreement.AgreementList
import api2.ApiResponse
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelsaVexViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {
    /**
     * Stays null until a profile with an agreement named "privacy_abroad" is read, and
     * updateAgreement sends nothing while it is null.
     */
    val agreementState = MutableStateFlow<Agreement?>(null)
    val regDate = MutableLiveData<String>()
    override fun releaseResources() {}
    val loading = MutableLiveData(false)

    init {
        loadAgreement()

        // collectLatest receives the current value first, so before any agreement is found the
        // null state gives the denial text with an empty time.
        viewModelScope.launch {
            agreementState.collectLatest {
                // Every dash becomes a dot before the time is put into the template, so "a-b-c"
                // becomes "a.b.c".
                val regTime: String = it?.updateDate ?: ""
                // Any status other than exactly "agree", including a missing one, selects the
                // denial template.
                val regDateText: String = if (it?.agreementStatus == "agree") {
                    String.format(
                        GartevexApplication.getInstance()
                            .getStringResourceByName("mypage_policy_oversea_agreement_grant_reg_time"),
                        regTime.replace("-", ".")
                    )
                } else {
                    String.format(
                        GartevexApplication.getInstance()
                            .getStringResourceByName("mypage_policy_oversea_agreement_denial_reg_time"),
                        regTime.replace("-", ".")
                    )
                }

                regDate.value = regDateText
            }
        }
    }

    private fun loadAgreement() {
        val profile = LoginManager.getInstance().userProfileData
        // Without a profile or an agreement list, the method returns and the previous state stays.
        val agreements = profile?.agreements ?: return

        val agreement: Agreement? =
            agreements.firstOrNull { it.agreementName == "privacy_abroad" }

        // When no entry matches, the old value is kept rather than cleared.
        if (agreement != null) {
            agreementState.value = (agreement)
        }
    }

    fun updateAgreement(requestid: Int, callBack: RequestResultCallback) {
        val agreement = agreementState.value
        // With nothing loaded there is no status to flip, so the caller gets error code 400 with
        // an empty message and no request is sent.
        if (agreement == null) {
            callBack.onRequestError(requestid, 400, "")
            return
        }

        loading.value = true

        val updateCallback = object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, param: Bundle) {
                try {
                    val gson = Gson()
                    val item: ApiResponse =
                        gson.fromJson<ApiResponse>(param.getString("data"), ApiResponse::class.java)
                    // The server's code is copied into the bundle so that the caller can read the
                    // outcome from the same success callback.
                    param.putInt("network_result", item.code)

                    if (item.code != 200) {
                        loadAgreement() //패치 에러가 발생하면 원래 값으로 다시 바꿈
                        loading.value = false
                    }
                } catch (e: Exception) {
                    loadAgreement() //패치 에러가 발생하면 원래 값으로 다시 바꿈
                    // result code for a response that could not be parsed
                    param.putInt("network_result", 2000000)
                    loading.value = false
                }

                // Both the parsed path and the unparsable path reach this call, so the caller gets
                // onRequestSuccess even when network_result reports a failure.
                callBack.onRequestSuccess(requestId, param)
            }

            override fun onRequestError(requestId: Int, errcode: Int, message: String) {
                loadAgreement() //패치 에러가 발생하면 원래 값으로 다시 바꿈

                callBack.onRequestError(requestId, errcode, message)
                loading.value = false
            }
        }

        // Only the id and the flipped status are serialized, wrapped in an AgreementList with one
        // entry, and agreementState itself is not changed here.
        val gson = Gson()
        val agreements = AgreementList()
        val toggledAgreement = Agreement()
        toggledAgreement.agreementId = agreement.agreementId
        toggledAgreement.agreementStatus = if (agreement.agreementStatus == "agree") "disagree" else "agree" //프론트단에서만 값을 바꿔 주고 실제 값 변경은 설징 API에서 해줌

        agreements.agreements.add(toggledAgreement)
        val string = gson.toJson(agreements)
        RequestFacade.getInstance().sendJsonData(requestid, updateCallback, string)
    }

    fun loadUserProfile(requestid: Int, callback: RequestResultCallback) {
        loading.value = true

        val profileCallback = object : RequestResultCallback {
            override fun onRequestSuccess(requestId: Int, param: Bundle) {
                // The agreement is re-read before the caller is told, so the caller sees the
                // refreshed agreement state.
                loadAgreement()
                callback.onRequestSuccess(requestId, param)
                loading.value = false
            }

            override fun onRequestError(requestId: Int, errcode: Int, message: String) {
                loadAgreement()
                callback.onRequestError(requestId, errcode, message)
                loading.value = false
            }
        }

        LoginManager.getInstance().request_UserProfileData(requestid, profileCallback)
    }
}
