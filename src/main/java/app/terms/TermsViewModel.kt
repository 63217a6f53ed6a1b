/*
 * Holds the LiveData for the terms-screen profile and a loading flag. requestTerms asks
 * RequestFacade for the user status. The nested RequestCallback adds parsed result fields to the
 * response Bundle, hands it on to the caller's callback and clears the loading flag. getUser and
 * getTerms return the same LiveData instance.
 */
package app.terms

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.api2.RequestFacade
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import result2.ResultResponse

class TermsViewModel(handle : SavedStateHandle) : BaseViewModel(handle) {
    private val terms = MutableLiveData<UserProfile>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * LiveData.setValue must run on the main thread, and the request callbacks call it too, so
     * responses must arrive there.
     */
    init {
        loading.setValue(false)
        terms.setValue(null)
    }

    override fun releaseResources() {
    }

    /** The signed-in user, as the profile layout binds it. */
    fun getUser(): MutableLiveData<UserProfile> = terms

    fun getTerms(): MutableLiveData<UserProfile> {
        return terms
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * Calls loading.setValue(true) before the request. Both callback paths call o(false) only after the
     * caller's callback has run.
     */
    fun requestTerms(id: Int, callback: RequestResultCallback) {
        loading.setValue(true)

        val requestCallback = RequestCallback(callback, this)
        val requestFacade = RequestFacade.getInstance()
        requestFacade.loadUserStatus(id, requestCallback)
    }

    class RequestCallback(private val callback: RequestResultCallback, private val viewModel: TermsViewModel) : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            callback.onRequestError(requestId, errorCode, errorMsg)
            viewModel.getLoading().setValue(false)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            try {
                // Parses the "data" string as a ResultResponse and writes its code and changeTerm
                // back into the same Bundle, so the caller reads them as network_result and
                // isChangeTerm.
                val resultResponse = Gson().fromJson(data.getString("data"), ResultResponse::class.java)
                data.putInt("network_result", resultResponse.code)
                data.putBoolean("isChangeTerm", resultResponse.result.changeTerm)
            } catch (ex: Exception) {
                // Any exception while parsing or reading the fields stores 2000000 as
                // network_result, and isChangeTerm is not set.
                data.putInt("network_result", 2000000)
            }
            callback.onRequestSuccess(requestId, data)
            viewModel.getLoading().setValue(false)
        }
    }
}
