/*
 * Sends a night on/off request. When the server answers with code 200, it copies the choice into
 * the cached user profile's alarm.night and saves it through LoginManager. The response code is
 * put into the Bundle as network_result before the caller's onRequestSuccess runs.
 */
package app.viewmodel4

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import api2.ApiResponse
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel

class AgreementViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    override fun releaseResources() {}

    var requested = false
        private set

    fun requestAgreement(
        id: Int,
        callback: RequestResultCallback,
        agreementStatus: Boolean
    ) {
        // Set before the request goes out and stays true even if the request fails; only this
        // method sets it.
        requested = true

        val requestCallback = object : RequestResultCallback {
            override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
                callback.onRequestError(requestId, errorCode, errorMsg)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {
                try {
                    val response = Gson().fromJson(
                        data.getString("data"),
                        ApiResponse::class.java
                    )
                    if (200 == response.code) {
                        val profile: UserProfile? = LoginManager.getInstance().getUserProfileData()
                        if (profile != null) {
                            profile.alarm.night = agreementStatus
                            LoginManager.getInstance().updateUserProfile(profile)
                        }
                    }
                    // Non-200 codes still reach onRequestSuccess, and a thrown parse error stores
                    // 2000000 instead.
                    data.putInt("network_result", response.code)
                } catch (e: Exception) {
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(requestId, data)
            }
        }

        // true maps to "on", false to "off".
        val type = if (agreementStatus) "on" else "off"
        RequestFacade.getInstance()
            .loadByStatusAndType(id, requestCallback, type, "night")
    }
}
