/*
 * Keeps the checkbox state of a consent screen and sends a fixed list of marketing agreements to
 * the server. termsChecked and marketingChecked are the source state, and allChecked is recomputed
 * from them. Marketing can only become checked while terms is checked. The two Agreement entries
 * are built once at construction, using ids from LeagueRepository. Both requests set loading to
 * true and wrap the caller's callback, so loading returns to false whether the request succeeds or
 * fails.
 */
package app.viewmodel4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import agreement.Agreement
import agreement.AgreementList
import api2.ApiResponse
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import app.userdata.LeagueRepository

class AgreementSettingsViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}

    val loading = MutableLiveData<Boolean>(false)
    val allChecked = MutableLiveData<Boolean>()
    val termsChecked = MutableLiveData<Boolean>()
    val marketingChecked = MutableLiveData<Boolean>()
    val profile = MutableLiveData<UserProfile>()

    /**
     * Filled once by buildAgreementItems during init; submitAgreement serializes exactly this
     * list.
     */
    val agreementItems = ArrayList<Agreement>()

    var dialogShown = false

    init {
        allChecked.value = false
        termsChecked.value = false
        marketingChecked.value = false
        profile.value = LoginManager.getInstance().getUserProfileData()

        buildAgreementItems()
    }

    /**
     * A null value counts as unchecked, since both values must equal true.
     */
    private fun isAllChecked(): Boolean {
        return termsChecked.value == true && marketingChecked.value == true
    }

    fun refreshAllChecked() {
        allChecked.value = isAllChecked()
    }

    fun hasAnyChecked(): Boolean {
        return termsChecked.value == true || marketingChecked.value == true
    }

    /**
     * Writes allChecked directly instead of deriving it, so all three values end up equal.
     */
    fun setAllChecked(agree: Boolean) {
        allChecked.value = agree
        termsChecked.value = agree
        marketingChecked.value = agree
    }

    /**
     * Example: terms checked and marketing unchecked is not all checked, so both become checked.
     */
    fun toggleAll() {
        if (isAllChecked()) setAllChecked(false) else setAllChecked(true)
    }

    fun toggleTerms() {
        // A null termsChecked skips the flip. Unchecking terms also unchecks marketing, so
        // marketing is never left on without terms.
        termsChecked.value?.let { current ->
            termsChecked.value = !current
            if (current) marketingChecked.value = false
        }
        refreshAllChecked()
    }

    fun toggleMarketing() {
        // Only an explicit false blocks the toggle; a null termsChecked lets it through.
        if (termsChecked.value == false) return
        marketingChecked.value?.let { current ->
            marketingChecked.value = !current
        }
        refreshAllChecked()
    }

    private fun buildAgreementItems() {
        agreementItems.apply {
            add(Agreement().apply {
                agreementName = "marketing"
                agreementStatus = "disagree"
                // An agreement missing from the repository's list gets an empty id.
                agreementId = LeagueRepository.getInstance().getAgreements()
                    .find { it.agreementName == "marketing" }?.agreementId ?: ""
            })
            add(Agreement().apply {
                agreementName = "uplusmarketing"
                agreementStatus = "disagree"
                agreementId = LeagueRepository.getInstance().getAgreements()
                    .find { it.agreementName == "uplusmarketing" }?.agreementId ?: ""
            })
        }
    }

    fun submitAgreement(id: Int, result: RequestResultCallback) {
        loading.value = true

        val callback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                loading.value = false
                result.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    // If parsing or reading the code throws, 2000000 is stored instead. The
                    // caller's onRequestSuccess runs either way and must check network_result.
                    val response = Gson().fromJson(data.getString("data", ""), ApiResponse::class.java)
                    data.putInt("network_result", response.code)
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                loading.value = false
                result.onRequestSuccess(requestId, data)
            }
        }

        RequestFacade.getInstance()
            .sendJsonData(id, callback, Gson().toJson(AgreementList().apply { agreements.addAll(agreementItems) }))
    }

    fun loadProfile(id: Int, callback: RequestResultCallback) {
        loading.value = true

        val reqListenerWrapper = object :
            RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
                loading.value = false
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                // Unlike submitAgreement, the caller is notified before loading is cleared, and
                // profile is not updated here.
                callback.onRequestSuccess(requestId, data)
                loading.value = false
            }

        }

        LoginManager.getInstance()
            .request_UserProfileData(id, reqListenerWrapper)

    }
}
