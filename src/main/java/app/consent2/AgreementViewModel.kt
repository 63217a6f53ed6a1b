/*
 * Keeps the signed-in user's two marketing agreements, found by name in the cached profile, as
 * observable values and sends agreement changes to the server. loadAgreements fills both values
 * and runs at creation, after every profile reload, and after a failed or unreadable update. Both
 * request paths raise loading first and lower it only after the caller's callback has run.
 */
package app.consent2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import agreement.Agreement
import agreement.AgreementList
import api2.ApiResponse
import app.api2.RequestFacade
import app.userdata.LeagueRepository
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import org.json.JSONObject

class AgreementViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    override fun releaseResources() {

    }

    val loading = MutableLiveData<Boolean>(false)
    val marketingAgreement = MutableLiveData<Agreement>()
    val uplusMarketingAgreement = MutableLiveData<Agreement>()

    init {
        loading.value = false
        loadAgreements()
    }

    private fun loadAgreements() {
        // With no cached profile nothing is assigned, so both values keep what they held before,
        // which is null at creation.
        LoginManager.instance.getUserProfileData()?.let {
            marketingAgreement.value = it.agreements.find { agreement -> agreement.agreementName == "marketing" }
            // find returns the profile's own object, so copying agreementId here also changes the
            // cached profile entry; if the repository has no agreement with the same name, the
            // profile's id stays.
            marketingAgreement.value?.let { agreement ->
                LeagueRepository.instance.agreements.find { it.agreementName == "marketing" }?.let { leagueAgreement ->
                    agreement.agreementId = leagueAgreement.agreementId
                }
            }

            uplusMarketingAgreement.value = it.agreements.find { agreement -> agreement.agreementName == "uplusmarketing" }
            uplusMarketingAgreement.value?.let { agreement ->
                LeagueRepository.instance.agreements.find { it.agreementName == "uplusmarketing" }?.let { leagueAgreement ->
                    agreement.agreementId = leagueAgreement.agreementId
                }
            }
        }
    }

    fun loadUserProfile(id: Int, callback: RequestResultCallback) {
        loading.value = true

        // Both outcomes re-read the agreements before forwarding, so observers already see the
        // refreshed profile when the caller's callback runs.
        LoginManager.instance.request_UserProfileData(id, object : RequestResultCallback {
            override fun onRequestError(id: Int, code: Int, error: String) {
                loadAgreements()
                callback.onRequestError(id, code, error)
                loading.value = false
            }

            override fun onRequestSuccess(id: Int, data: Bundle) {
                loadAgreements()
                callback.onRequestSuccess(id, data)
                loading.value = false
            }
        })
    }

    fun updateAgreements(id: Int, callback: RequestResultCallback, agreementList: ArrayList<Agreement>) {
        loading.value = true

        val listener = object : RequestResultCallback {
            override fun onRequestError(id: Int, code: Int, error: String) {
                loadAgreements()
                callback.onRequestError(id, code, error)
                loading.value = false
            }

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    // The reply is read from the "data" string and its code is copied into
                    // "network_result"; for example, a code of 200 is passed on as 200 and the
                    // agreements are not re-read.
                    val body = Gson().fromJson(data.getString("data"), ApiResponse::class.java)
                    data.putInt("network_result", body.code)
                    if (body.code != 200) {
                        loadAgreements()
                    }
                } catch (_: Exception) {
                    // A missing or unparsable body ends up here and is still reported through
                    // onRequestSuccess, with 2000000 in "network_result".
                    loadAgreements()
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(id, data)
                loading.value = false
            }
        }

        val requestBody = AgreementList()
        requestBody.agreements.addAll(agreementList)

        // The Gson output is parsed again as a JSONObject only so that "needNotice": false can be
        // added beside the serialized list.
        val data = JSONObject(Gson().toJson(requestBody))
        data.put("needNotice", false)

        RequestFacade.getInstance().sendJsonData(id, listener, data.toString())
    }

    fun toggleMarketingAgreement() {
        marketingAgreement.value?.let {
            // Any status other than "agree", including null, becomes "agree". Assigning the same
            // object back is what makes observers fire, because the in-place edit alone emits
            // nothing.
            it.agreementStatus = if (it.agreementStatus == "agree") "disagree" else "agree"
            marketingAgreement.value = it
        }
    }

    fun toggleUplusMarketingAgreement() {
        uplusMarketingAgreement.value?.let {
            it.agreementStatus = if (it.agreementStatus == "agree") "disagree" else "agree"
            uplusMarketingAgreement.value = it
        }
    }
}
