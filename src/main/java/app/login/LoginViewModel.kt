/*
 * Drives sign-in and sign-out through the Kakao, Naver and Google helpers, and keeps the user
 * profile both in memory and as JSON in PreferenceStore under "userprofile". Login methods hand
 * the caller's RequestResultCallback straight to a helper. Logout and profile requests wrap that
 * callback, so that local side effects run before the caller is notified. A single access token is
 * held in memory and is cleared when it is read.
 */
package app.login

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.MutableLiveData
import app.ActivityStack
import api.result2.ApiResultResponse
import api2.ApiResponse
import app.api2.RequestFacade
import app.auth.sns.GoogleLogin
import app.auth.sns.KakaoLogin
import app.auth.sns.NaverLogin
import app.debuglog.DebugLog
import dialog.PopupBuilder
import preference.PreferenceStore
import app.res.ViewIds
import app.shared.SnsType
import app.shared.WebEvent
import app.sns.SnsAccountManager
import toast.ToastManager
import app.ui2.RequestResultCallback
import app.user.model.UserProfile
import app.viewmodel2.BaseViewModel
import jalvato.JalvaToEventManager
import kakao.KakaoSdk
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import popup.KakaoLoginTypePopup

class LoginViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    /**
     * In-memory copy of the stored profile; it is null when nothing is stored or when parsing
     * fails.
     */
    private var userProfile: UserProfile? = null

    private val kakaoLogin = KakaoLogin()

    private val googleLogin = GoogleLogin()

    private val naverLogin = NaverLogin()

    /**
     * An empty string means no token is held; hasAccessToken relies on this.
     */
    private var accessToken: String = ""

    init {
        // Fills userProfile from preferences as soon as the view model is created.
        loadUserProfile()
    }

    // Returns the stored token once and clears it
    fun getAccessToken(): String {
        val _accessToken = accessToken
        setAccessToken("")
        return _accessToken
    }

    override fun releaseResources() {

    }
    fun getUserProfile(): UserProfile? {

        // Rereads preferences on every call, so a profile written since the last read is returned.
        loadUserProfile()

        return userProfile
    }

    fun startLogin(
        context: Context,
        request_id: Int,
        callback: RequestResultCallback,
        ssoAccessType: String,
        stateResult: MutableLiveData<Boolean>?
    ) {
        // When KakaoTalk login is available, a popup lets the user pick mode 1 or mode 0.
        // Otherwise login starts directly with mode 0, the same mode as the popup's web button.
        if (KakaoSdk.instance.isKakaoTalkLoginAvailable(context)) {
            val currentActivity = ActivityStack.getInstance().currentActivity
            // With no current activity or layer fragment, no popup is shown and nothing else
            // happens.
            currentActivity?.currentLayerFragment?.let { layer ->
                layer.showDialogPopup(
                    KakaoLoginTypePopup::class.java,
                    PopupBuilder().apply {
                        setClickListener { view ->
                            when (view.id) {
                                ViewIds.popupdialog_kakaologin_btn_login_with_kakaotalk -> {
                                    // stateResult is set to true just before each login starts;
                                    // the close button leaves it unchanged.
                                    stateResult?.setValue(true)
                                    kakaoLogin.login(context, callback, request_id, 1, ssoAccessType)
                                }
                                ViewIds.popupdialog_kakaologin_btn_login_with_kakaoweb -> {
                                    stateResult?.setValue(true)
                                    kakaoLogin.login(context, callback, request_id, 0, ssoAccessType)
                                }
                                ViewIds.popupdialog_kakaologin_btn_close -> {
                                    // Close only dismisses the popups, and the callback is never
                                    // notified.
                                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissAllPopups()
                                }
                            }
                        }
                    },
                    false
                )
            }
        } else {
            stateResult?.setValue(true)
            kakaoLogin.login(context, callback, request_id, 0, ssoAccessType)
        }
    }

    fun loginWithNaver(request_id: Int, callback: RequestResultCallback, ssoAccessType: String) {
        naverLogin.login(request_id, callback, ssoAccessType)
    }

    fun loginWithGoogle(request_id: Int, callback: RequestResultCallback, ssoAccessType: String) {
        googleLogin.startLogin(request_id, callback, ssoAccessType)
    }

    fun signOutLastSns() {
        try {

            // A non-numeric stored value makes parseInt throw, and the empty catch swallows it, so
            // nothing is signed out.
            val last_snstype = Integer.parseInt(PreferenceStore.getInstance().getString("last_used_snstype"))
            when (last_snstype) {
                SnsType.GOOGLE.num -> {
                    googleLogin.signOut()
                }
                SnsType.KAKAO.num -> {
                    // Kakao uses the same call as clearKakaoSession; the APPLE branch, like
                    // unknown types, does nothing.
                    kakaoLogin.initLogoutErrorHandler()
                }
                SnsType.NAVER.num -> {
                    naverLogin.logout()
                }
                SnsType.APPLE.num -> {

                }
            }
        } catch (e: Exception) {

        }
    }

    fun loadUserProfile() {

        // Gson returns null for null or empty input and throws on malformed JSON, which the catch
        // also turns into null.
        userProfile = try {
            Gson().fromJson(
                PreferenceStore.getInstance().getString(
                    "userprofile"
                ), UserProfile::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun unlinkSns(snsType: Int) {
        // Unlinking only shows the matching helper's retry popup; APPLE and unknown types do
        // nothing.
        when (snsType) {
            SnsType.NAVER.num -> {
                naverLogin.showRetryPopup()
            }
            SnsType.GOOGLE.num -> {
                googleLogin.showRetryPopup()
            }
            SnsType.KAKAO.num -> {
                kakaoLogin.showRetryPopup()
            }
            SnsType.APPLE.num -> {

            }
        }
    }

    fun logout(requestId: Int, callback: RequestResultCallback, refresh_token: String, cb: (() -> Unit) ) {

        val logoutCallback = LogoutCallback ( cb,this, callback )

        // The refresh token goes to loginWithRefreshToken, and LogoutCallback decides from the
        // response whether the logout took effect.
        RequestFacade.getInstance().loginWithRefreshToken(requestId, logoutCallback, refresh_token)
    }

    /**
     * Wraps the caller's callback: errors are forwarded unchanged, while a success first runs
     * local cleanup and is then forwarded.
     */
    class LogoutCallback(
        private val cb: () -> Unit,
        private val viewModel: LoginViewModel, private val callback: RequestResultCallback ) :
        RequestResultCallback {

        override fun onRequestError(requestId: Int, errorCode: Int, errorMessage: String) {

            callback.onRequestError(requestId, errorCode, errorMessage)
        }

        override fun onRequestSuccess(requestId: Int, data: Bundle) {

            try {

                val apiResponse = Gson().fromJson(data.getString("data"),
                ApiResponse::class.java)

                // Cleanup runs only for code 200; other codes and parse failures still forward the
                // success to callback.
                if( apiResponse.code == 200 ) {

                    // The order is cb, then the "all" layout refresh with LOGOUT, then the SNS
                    // sign-out, then the completion toast.
                    cb.invoke()

                    val currentActivity = ActivityStack.getInstance().currentActivity

                    currentActivity?.refreshLayout("all",
                                        WebEvent.LOGOUT,
                                        null)

                    viewModel.signOutLastSns()

                    val stringByName =
                        GartevexApplication.getInstance().getStringResourceByName("logoutcomplete")

                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, stringByName)
                }

            } catch (e: Exception) {}

            // Reached on every success path, even when parsing threw, so the caller must check
            // data itself.
            callback.onRequestSuccess(requestId, data)
        }
    }

    /**
     * Sends the request through loadTermsList and treats the response's result as the user
     * profile.
     */
    fun request_UserProfileData( requestId: Int, callback: RequestResultCallback, stateResult: MutableLiveData<Boolean>? = null) {

        val reqCallback = object: RequestResultCallback {

            override fun onRequestError(requestId: Int, errorCode: Int, errorMessage: String) {

                DebugLog.logInfo("!!!!!!!! REQUEST USER ERROR : $errorCode")

                // stateResult becomes false on both error and success, ending the state the caller
                // set before the request.
                stateResult?.setValue(false)

                callback.onRequestError(requestId, errorCode, errorMessage)
            }

            override fun onRequestSuccess(requestId: Int, data: Bundle) {

                try {

                    val response = Gson().fromJson(data.getString("data", ""),
                        ApiResultResponse::class.java
                    )

                    DebugLog.logInfo("!!!!!!!! REQUEST USER DATA : ${data.getString("data", "")}")

                    if( response.code == 200 ) {

                        // The profile is saved and then reloaded from preferences, so userProfile
                        // ends up holding the JSON round-tripped copy; startTrackingIfAgreed is
                        // called after that.
                        saveUserProfile(response.result)

                        loadUserProfile()

                        val jalvatoManager = JalvaToEventManager.getInstance()

                        jalvatoManager.startTrackingIfAgreed()
                    }

                    // network_result carries the response code, for example 200. If anything in
                    // the try throws, it is 2000000 instead, so callers tell the cases apart
                    // through the same success callback.
                    data.putInt("network_result", response.code)

                } catch (e: Exception) {

                    DebugLog.logInfo("!!!!!!!! REQUEST USER FAIL")

                    data.putInt("network_result", 2000000)
                }

                stateResult?.setValue(false)

                callback.onRequestSuccess(requestId, data)
            }
        }

        RequestFacade.getInstance().loadTermsList(requestId, reqCallback)
    }

    /**
     * Passing null writes an empty string, which loadUserProfile later reads back as null.
     */
    fun saveUserProfile(profileData: UserProfile?) {

        userProfile = profileData

        if (profileData != null) {

            // When the cached login response holds an sgid that differs from the profile's userId,
            // the sgid is updated to that userId; the check is skipped if the response, its result
            // or its sgid is null.
            SnsAccountManager.getLoginResponse()?.result?.let { result ->
                result.sgid?.let { sgid ->
                    if (!sgid.equals(profileData.userId))
                        SnsAccountManager.updateSgid(profileData.userId)
                }
            }

            PreferenceStore.getInstance().putString(
                "userprofile",
                Gson().toJson(profileData)
            )
        } else {
            PreferenceStore.getInstance().putString(
                "userprofile",
                ""
            )
        }
    }

    /**
     * Any non-empty value counts as a token for hasAccessToken until getAccessToken consumes it.
     */
    fun setAccessToken(value: String) {
        accessToken = value
    }

    fun hasAccessToken() : Boolean {
        return accessToken.isNotEmpty()
    }

    fun clearKakaoSession() {

        // This is the same call signOutLastSns makes for the KAKAO type.
        kakaoLogin.initLogoutErrorHandler()
    }
}
