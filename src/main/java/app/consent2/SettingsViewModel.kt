/*
 * Holds the user's five alarm consent flags as observable values, seeded once from the cached
 * profile, plus a terms flag read from the config. Each toggle first snapshots all five flags and
 * then flips one, so the snapshot holds the state from before the latest toggle. After
 * updateMarketingConsent, a 200 reply writes the changed flags into the profile. An error, any
 * other code or an unreadable reply puts all five flags back to the snapshot.
 */
package app.consent2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import api2.ApiResponse
import app.api2.RequestFacade
import config.ConfigManager
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson

class SettingsViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    override fun releaseResources() {

    }

    // 상태
    var refreshable = true
    val loading = MutableLiveData<Boolean>()
    val profile = MutableLiveData<UserProfile>()
    val emailConsent = MutableLiveData<Boolean>()
    val smsConsent = MutableLiveData<Boolean>()

    val pushConsent = MutableLiveData<Boolean>()
    val adConsent = MutableLiveData<Boolean>()
    val nightConsent = MutableLiveData<Boolean>()

    // 현재 설정들 백업
    private var savedEmailConsent = false
    /**
     * These start false and are filled only by snapshotSettings, yet restoreSettings writes them
     * back even if no snapshot was ever taken.
     */
    private var savedSmsConsent = false
    private var savedPushConsent = false
    private var savedAdConsent = false
    private var savedNightConsent = false

    val termsContent = MutableLiveData<Boolean>()

    init {
        loading.value = false

        profile.value = LoginManager.instance.getUserProfileData()
        // Without a cached profile the five consent values stay null, and every toggle then does
        // nothing, because it only flips a non-null value.
        profile.value?.let {
            smsConsent.value = it.alarm.smsConsent
            emailConsent.value = it.alarm.emailConsent
            pushConsent.value = it.alarm.pushConsent
            adConsent.value = it.alarm.adConsent
            nightConsent.value = it.alarm.nightConsent
        }

        loadTerms()
    }

    fun loadTerms() {
        termsContent.value = ConfigManager.instance.getTermsEnabled()
    }

    fun updateMarketingConsent(id: Int, callback: RequestResultCallback, type: String, status: Boolean) {
        loading.value = true

        val listener = object : RequestResultCallback {
            override fun onRequestError(id: Int, code: Int, error: String) {
                // The snapshot is restored before forwarding, so the caller already sees the
                // pre-toggle flags when its callback runs.
                restoreSettings()
                callback.onRequestError(id, code, error)
                loading.value = false
            }

            override fun onRequestSuccess(id: Int, data: Bundle) {
                try {
                    val body = Gson().fromJson(data.getString("data"), ApiResponse::class.java)

                    // This is set to 200 only when body.code is 200; any other code reports 2000000.
                    // body.code also decides between keeping the new values and restoring the snapshot.
                    data.putInt("network_result", if (body.code == 200) 200 else 2000000)

                    if (body.code == 200) {
                        saveProfile()
                    } else {
                        restoreSettings()
                    }

                } catch (_: Exception) {
                    // A missing or unparsable body reverts the flags and is still reported through
                    // onRequestSuccess, with 2000000 in "network_result".
                    restoreSettings()
                    data.putInt("network_result", 2000000)
                }
                callback.onRequestSuccess(id, data)
                loading.value = false
            }
        }

        // A status of true is sent as "on" and false as "off"; type is passed through unchanged.
        val onOff = if (status) "on" else "off"
        RequestFacade.getInstance().loadByStatusAndType(id, listener, onOff, type)
    }

    fun snapshotSettings() {
        // A null flag keeps its previous snapshot value instead of clearing it.
        emailConsent.value?.let {
            savedEmailConsent = it
        }

        smsConsent.value?.let {
            savedSmsConsent = it
        }

        pushConsent.value?.let {
            savedPushConsent = it
        }

        adConsent.value?.let {
            savedAdConsent = it
        }

        nightConsent.value?.let {
            savedNightConsent = it
        }
    }

    private fun restoreSettings() {
        emailConsent.value = savedEmailConsent
        smsConsent.value = savedSmsConsent

        pushConsent.value = savedPushConsent
        adConsent.value = savedAdConsent
        nightConsent.value = savedNightConsent
    }

    private fun saveProfile() {
        // Only flags that differ from the snapshot are written, and for a Boolean !saved equals
        // the current value; for example, savedSms false with sms now true sets the profile's
        // smsConsent to true and leaves the other flags as they were.
        profile.value?.let { user ->
            emailConsent.value?.let {
                if (it != savedEmailConsent) {
                    user.alarm.emailConsent = !savedEmailConsent
                }
            }

            smsConsent.value?.let {
                if (it != savedSmsConsent) {
                    user.alarm.smsConsent = !savedSmsConsent
                }
            }

            pushConsent.value?.let {
                if (it != savedPushConsent) {
                    user.alarm.pushConsent = !savedPushConsent
                }
            }

            adConsent.value?.let {
                if (it != savedAdConsent) {
                    user.alarm.adConsent = !savedAdConsent
                }
            }

            nightConsent.value?.let {
                if (it != savedNightConsent) {
                    user.alarm.nightConsent = !savedNightConsent
                }
            }

            LoginManager.instance.updateUserProfile(user)
        }

        // The profile is re-read even when none was held. The snapshot is not refreshed here, so
        // the is*Changed checks keep reporting the saved change until the next toggle takes a new
        // snapshot.
        profile.value = LoginManager.instance.getUserProfileData()
    }

    fun toggleEmailConsent() {
        // Taking the snapshot before the flip is what lets restoreSettings undo it; for example,
        // email true is saved as true and flipped to false, and a failed request sets it back to
        // true.
        snapshotSettings()
        emailConsent.value?.let {
            emailConsent.value = !it
        }
    }

    fun toggleSmsConsent() {
        snapshotSettings()
        smsConsent.value?.let {
            smsConsent.value = !it
        }
    }

    fun togglePushConsent() {
        snapshotSettings()
        pushConsent.value?.let {
            pushConsent.value = !it
        }
    }

    fun isPushChanged(): Boolean {
        // A null push value compares unequal to the Boolean snapshot, so this returns true in that
        // case.
        return pushConsent.value != savedPushConsent
    }

    fun toggleNightConsent() {
        snapshotSettings()
        nightConsent.value?.let {
            nightConsent.value = !it
        }
    }

    fun isNightChanged(): Boolean {
        return nightConsent.value != savedNightConsent
    }

    fun toggleAdConsent() {
        snapshotSettings()
        adConsent.value?.let {
            adConsent.value = !it
        }
    }

    fun isAdChanged(): Boolean {
        return adConsent.value != savedAdConsent
    }
}
