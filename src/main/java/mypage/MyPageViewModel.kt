package mypage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.apiutil.ApiUtil
import app.login.LoginManager
import app.viewmodel2.BaseViewModel

/**
 * The settings screen of my page: whether a user is signed in, whether a newer version must be
 * installed, and the version shown.
 */
class MyPageViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val loginStatus = MutableLiveData<Boolean>(LoginManager.getInstance().isLoggedIn())

    /** The flag the screen shows its overlay under while a request runs (the loading state). */
    val loginState = MutableLiveData<Boolean>(false)

    val updateRequiredState = MutableLiveData<Boolean?>()

    val versionText = MutableLiveData<String>("")

    /** The start page shown in the settings title. */
    val startPage = MutableLiveData<String>()

    override fun releaseResources() {
    }

    /** Reads the sign-in and update state again. */
    fun refresh() {
        loginStatus.value = LoginManager.getInstance().isLoggedIn()
        updateRequiredState.value = ApiUtil.getInstance().isNeedUpdate()
    }
}
