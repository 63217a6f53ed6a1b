package changename

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api2.RequestFacade
import app.login.LoginManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The change-nickname screen: the typed nickname, the result of checking it (200 free, 0 not
 * checked since the last edit, else the server's code), and whether it may be saved.
 */
class ChangeNameViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val user = MutableLiveData<UserProfile?>(LoginManager.getInstance().getUserProfileData())

    val originalNickname: String = user.value?.nickname ?: ""

    /** The check result the original nickname stands for: it is not free to save again. */
    val sameNicknameResult: Int = 0

    val nickname = MutableLiveData<String>(originalNickname)

    val checkResult = MutableLiveData<Int>(sameNicknameResult)

    /** The server's code of the last request (statusCode, as the binding reads it). */
    val errorState = MutableLiveData<Int>(0)
    val statusCode: MutableLiveData<Int> get() = errorState

    /** Set when the screen was opened because the nickname rules changed. */
    val changeTerm: LiveData<Boolean> = MutableLiveData<Boolean>(false)

    val keyboardVisible = MutableLiveData<Boolean>(false)

    /** True while the change request runs (the screen shows its overlay meanwhile). */
    val saveState = MutableLiveData<Boolean>(false)

    /** The typed nickname passed a check and differs from the current one. */
    val buttonState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = checkResult.value == 200 && isChanged }
        addSource(checkResult) { update() }
        addSource(nickname) { update() }
    }

    /** The nickname may be changed (always, or because the rules changed). */
    val changeable: LiveData<Boolean> get() = changeTerm

    val isChanged: Boolean
        get() = (nickname.value ?: "") != (user.value?.nickname ?: originalNickname)

    override fun releaseResources() {
    }

    /** Asks the server whether the typed nickname is free (GET nickname/search); checkResult gets the answer. */
    fun requestCheck(requestId: Int, callback: RequestResultCallback) {
        val typed = nickname.value ?: ""
        RequestFacade.getInstance().updateNickname(requestId, typed, wrap(callback) { code, _ ->
            // An edit made while the check ran keeps checkResult at 0.
            if (typed == nickname.value) checkResult.value = code
        })
    }

    /** Saves the typed nickname (PUT nickname/change); on 200 the stored profile takes the server's copy. */
    fun requestChange(requestId: Int, callback: RequestResultCallback) {
        saveState.value = true
        RequestFacade.getInstance().checkNickname(requestId, nickname.value ?: "", wrap(callback) { code, reply ->
            if (code == 200) {
                val profile = reply.get("result")?.let { Gson().fromJson(it, UserProfile::class.java) }
                if (profile != null) {
                    LoginManager.getInstance().updateUserProfile(profile)
                    user.value = profile
                }
            }
        })
    }

    private fun wrap(
        callback: RequestResultCallback,
        onReply: (Int, com.google.gson.JsonObject) -> Unit
    ) = object : RequestResultCallback {
        override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
            saveState.value = false
            errorState.value = errorCode
            callback.onRequestError(requestId, errorCode, errorMsg)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {
            saveState.value = false
            try {
                val reply = JsonParser.parseString(data.getString("data")).asJsonObject
                val code = reply.get("code").asInt
                data.putInt("network_result", code)
                errorState.value = code
                onReply(code, reply)
            } catch (e: Exception) {
                data.putInt("network_result", 2000000)
            }
            callback.onRequestSuccess(requestId, data)
        }
    }
}
