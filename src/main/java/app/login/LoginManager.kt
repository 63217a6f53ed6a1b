/*
 * Keeps the app's login state in one lazily created instance. Access token, refresh token and
 * expiry are stored as strings in PreferenceStore, while the SSO token and user profile live in a
 * LoginViewModel taken from whichever activity ActivityStack reports as current. Most methods that
 * use the ViewModel fetch it again and store it in loginViewModel. The getters and setters that
 * only read that field act on the last ViewModel fetched, or fall back to defaults before any
 * fetch. Logout clears the stored tokens, forwards cookie tokens and flushes cookies, and the
 * class also maps SNS codes to display names and shows yes/no login and logout popups.
 */
package app.login

import android.webkit.CookieManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.ActivityStack
import app.ads.config.ConfigValues
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.debuglog.DebugLog
import app.login2.AuthToken
import app.shared.SnsType
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import app.user.model.UserProfile
import jalvato.JalvaToEventManager
import jalvato.AnalyticsTracker
import com.fensatra.gartevex.application.GartevexApplication
import config.ServerConfig
import preference.PreferenceStore
import dialog.PopupBuilder
import layer.BaseLayerFragment2
import app.sns.SnsAccountManager
import popup.YesNoPopupFragment
import toast.ToastManager

/**
 * Apart from loginViewModel, all state is kept in PreferenceStore or the ViewModel, so a new
 * instance made after reset() still sees the saved tokens.
 */
class LoginManager {
    /**
     * Null until a method fetches the ViewModel while an activity is current. ViewModelProvider
     * returns the same instance for the same activity, so the value changes only when the current
     * activity changes.
     */
    private var loginViewModel: LoginViewModel? = null

    /** Property forms of the getters below, as Kotlin callers read them. */
    @get:JvmName("isLoggedInState")
    val isLoggedIn: Boolean get() = isLoggedIn()

    @get:JvmName("currentAccessToken")
    val accessToken: String get() = getAccessToken()

    /**
     * Reading this property calls getUserProfileData, which also rebinds loginViewModel to the
     * current activity.
     */
    @get:JvmName("currentUserProfileData")
    val userProfileData: UserProfile? get() = getUserProfileData()

    @get:JvmName("lastUsedSnsDisplayName")
    val lastUsedSnsName: String get() = getLastUsedSnsName()

    /**
     * Logs login completion with the last SNS name in value1 and refreshes the current activity
     * with a LOGIN event. It then goes back unless both a link type and a URL were given. For
     * example, the default -1 goes back, and (3, "") goes back. (3, url) calls actionByType(3,
     * {"mobileLinkUrl": url}, true, false). With no current activity, only the analytics event is
     * sent.
     */
    fun finishLogin(afterLoginLinkType: Int = -1, afterLoginLinkUrl: String = "") {
        val configValues = ConfigValues().apply {
            setValue1(getLastUsedSnsName())
        }
        AnalyticsTracker.getInstance().logLoginComplete(configValues)

        ActivityStack.getInstance().getCurrentActivity()?.refreshLayout("all", WebEvent.LOGIN, null)
        if( afterLoginLinkType == -1 ){
            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
        }else if( afterLoginLinkUrl.isEmpty() ){
            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
        }else{
            ActivityStack.getInstance().getCurrentActivity()?.apply {
                val args = HashMap<String, Any>().apply {
                    put("mobileLinkUrl", afterLoginLinkUrl)
                }
                actionByType(afterLoginLinkType, args, true, false)
            }
        }
    }

    // 현재 아무 동작도 하지 않음
    private fun clearSessionExtras() {}

    /**
     * Binds loginViewModel to the current activity and stores the profile there, and logout passes
     * null. With no current activity, nothing is saved and the field keeps its old value.
     */
    fun updateUserProfile(userProfileData: UserProfile?) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.saveUserProfile(userProfileData)
        }
    }

    /**
     * The three preference values are always written. The SSO token goes through updateSsoToken,
     * so it only takes effect if loginViewModel was already fetched.
     */
    fun saveTokenData(tokenData: AuthToken, withSsoToken: Boolean = false) {
        saveAccessToken(tokenData.accessToken)
        saveRefreshToken(tokenData.refreshToken)
        saveAccessTokenExpireMillis(tokenData.accessTokenExpireMillis)
        if (withSsoToken) {
            updateSsoToken(tokenData.ssoToken)
        }
    }

    fun saveAccessToken(accessToken: String) {
        PreferenceStore.getInstance().set("accessToken", accessToken)
    }

    /**
     * Returns 0 when the value is empty (as after clearAccessTokenExpireMillis) or not a number.
     * For example, "abc" makes toLong throw, and the catch leaves time at 0.
     */
    fun getAccessTokenExpireMillis(): Long {
        var time: Long = 0
        try {
            if (PreferenceStore.getInstance().get("accessTokenExpireMillis").isNotEmpty()) {
                time = PreferenceStore.getInstance().get("accessTokenExpireMillis").toLong()
            }
        } catch (e: Exception) {
        }
        return time
    }

    /**
     * Stored as a decimal string, for example 3600000 becomes "3600000", which
     * getAccessTokenExpireMillis parses back. If the first write throws, "0" is written instead.
     */
    fun saveAccessTokenExpireMillis(time: Long) {
        try {
            PreferenceStore.getInstance().set("accessTokenExpireMillis", time.toString())
        } catch (e: Exception) {
            PreferenceStore.getInstance().set("accessTokenExpireMillis", "0".toString())
        }
    }

    fun getAccessToken(): String {
        return PreferenceStore.getInstance().get("accessToken")
    }

    fun saveRefreshToken(refreshToken: String) {
        DebugLog.logInfo("!!!!!!!! SAVE REFRESH TOKEN")
        PreferenceStore.getInstance().set("refreshToken", refreshToken)
    }

    /**
     * Uses only the cached field. If no ViewModel has been fetched yet, the token is not stored
     * anywhere.
     */
    fun updateSsoToken(ssoToken: String) {
        loginViewModel?.setAccessToken(ssoToken)
    }

    fun getRefreshToken(): String {
        return PreferenceStore.getInstance().get("refreshToken")
    }

    /**
     * Both tokens must be non-empty. The expiry value is not checked, so a stored but expired
     * access token still counts as logged in.
     */
    fun isLoggedIn(): Boolean {
        return getAccessToken().isNotEmpty() && getRefreshToken().isNotEmpty()
    }

    /**
     * The clear methods write empty strings instead of removing keys. The getters and isLoggedIn
     * treat an empty string as absent.
     */
    fun clearAccessToken() {
        PreferenceStore.getInstance().set("accessToken", "")
        clearAccessTokenExpireMillis()
    }

    fun clearAccessTokenExpireMillis() {
        PreferenceStore.getInstance().set("accessTokenExpireMillis", "")
    }

    fun clearRefreshToken() {
        PreferenceStore.getInstance().set("refreshToken", "")
    }

    fun clearSsoToken() {
        loginViewModel?.setAccessToken("")
    }

    /**
     * False when no ViewModel has been fetched yet.
     */
    fun hasSsoSession(): Boolean {
        return loginViewModel?.hasAccessToken() == true
    }

    /**
     * Order matters here. updateUserProfile(null) binds loginViewModel to the current activity, so
     * clearSsoToken then clears that same ViewModel. Tokens are cleared before saveCookieTokens,
     * so isLoggedIn is false inside it.
     */
    fun logout() {
        // 로그아웃
        updateUserProfile(null)
        clearAccessToken()
        clearRefreshToken()
        clearSsoToken()

        clearSessionExtras()

        // With the tokens now empty, isLoggedIn() is false, so "refreshToken_client" cookies are
        // forwarded along with the three token cookies.
        saveCookieTokens(ServerConfig.domain)

        SnsAccountManager.getInstance()

        val cookieManager: CookieManager = CookieManager.getInstance()
        // Writes the in-memory cookie store to persistent storage so the cookie state survives the
        // process.
        cookieManager.flush()

        JalvaToEventManager.getInstance().startTrackingIfAgreed()
    }

    /**
     * Rebinds the ViewModel to the current activity and asks it to sign out of the last SNS.
     * Nothing happens when no activity is current.
     */
    fun clearSsoState() {
        ActivityStack.getInstance()?.getCurrentActivity()?.let { activity ->
            loginViewModel = ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))
                .get(LoginViewModel::class.java)
            loginViewModel?.signOutLastSns()
        }
    }

    fun resetLoginViewModel() {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.clearKakaoSession()
        }
    }

    /**
     * Returns null when no activity is current. Each call also replaces loginViewModel with the
     * current activity's ViewModel.
     */
    fun getUserProfileData(): UserProfile? {
        return ActivityStack.getInstance()?.getCurrentActivity()?.let { activity ->
            val factory = SavedStateViewModelFactory(activity.application, activity)
            loginViewModel = ViewModelProvider(activity, factory).get(LoginViewModel::class.java)
            loginViewModel?.getUserProfile()
        }
    }

    /**
     * Returns "" both before any ViewModel is fetched and after clearSsoToken, so callers cannot
     * tell the two cases apart.
     */
    fun getSsoToken(): String {
        return loginViewModel?.getAccessToken() ?: ""
    }

    /**
     * The cookie header for the domain is split on ";" into "name=value" pieces. Every piece after
     * the first keeps a leading space, so "a=1; refreshToken=x" yields " refreshToken". If no
     * cookie is stored, getCookie yields null, the split throws, and the catch ends the method
     * with nothing forwarded. Only the name is passed to setCookie, never the value.
     */
    fun saveCookieTokens(domain: String) {
        try {
            val cookieManager: CookieManager = CookieManager.getInstance()
            val cookies = cookieManager.getCookie(domain).split(";")
            for (cookie in cookies) {
                val cookieParts = cookie.split("=")
                // 비교는 공백을 제거한 이름으로, 전달은 원래 이름 그대로
                val cookieName = cookieParts[0]
                // For example, "accessTokenExpireMillis=123" splits to ["accessTokenExpireMillis",
                // "123"], and the name matches.
                if (cookieName.trim() == "accessToken" || cookieName.trim() == "refreshToken" || cookieName.trim() == "accessTokenExpireMillis") {
                    ApiUtil.getInstance().setCookie(domain, cookieName)
                }

                // isLoggedIn is checked for each cookie, so this cookie is forwarded only while
                // one of the two stored tokens is empty.
                if (!isLoggedIn() && cookieName.trim() == "refreshToken_client") {
                    ApiUtil.getInstance().setCookie(domain, cookieName)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The next getInstance call builds a new object with a null loginViewModel. Saved preferences
     * are untouched, and callers that kept the old reference can still use it.
     */
    fun reset() {
        sInstance = null
    }

    /**
     * Passes the activity itself and the optional loading LiveData to startLogin. The result is
     * reported through callback with requestId.
     */
    fun snsLogin_Kakao(requestId: Int, callback: RequestResultCallback, ssoAccessType: String, isLoading: MutableLiveData<Boolean>? = null) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.startLogin(it, requestId, callback, ssoAccessType, isLoading)
        }
    }

    /**
     * Calls loginWithGoogle on the ViewModel bound to the current activity.
     */
    fun startSnsAccess(requestId: Int, callback: RequestResultCallback, ssoAccessType: String) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.loginWithGoogle(requestId, callback, ssoAccessType)
        }
    }

    /**
     * Calls loginWithNaver on the ViewModel bound to the current activity.
     */
    fun startSnsAccessSilent(requestId: Int, callback: RequestResultCallback, ssoAccessType: String) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.loginWithNaver(requestId, callback, ssoAccessType)
        }
    }

    fun request_UserProfileData(requestId: Int, callback: RequestResultCallback, isLoading: MutableLiveData<Boolean>? = null) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.request_UserProfileData(requestId, callback, isLoading)
        }
    }

    /**
     * Hands the stored refresh token to the ViewModel's logout call, together with a lambda that
     * runs this class's full logout() sequence.
     */
    fun requestTokenRefresh(id: Int, callback: RequestResultCallback) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.logout(id, callback, getRefreshToken()) { logout() }
        }
    }

    /**
     * snsType uses the same integer codes as getSnsDisplayName.
     */
    fun logoutFromSns(snsType: Int) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val factory = SavedStateViewModelFactory(it.application, it)
            loginViewModel = ViewModelProvider(it, factory).get(LoginViewModel::class.java)
            loginViewModel?.unlinkSns(snsType)
        }
    }

    /**
     * Maps an SnsType code to a string resource name. For example, SnsType.KAKAO.code resolves
     * "sns_kakao", and any unknown code resolves "common_and_so_on".
     */
    fun getSnsDisplayName(snsType: Int): String {
        return when (snsType) {
            SnsType.GOOGLE.code ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_google")
            SnsType.KAKAO.code ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_kakao")
            SnsType.NAVER.code ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_naver")
            SnsType.APPLE.code ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_apple")
            else -> return GartevexApplication.getInstance().getStringResourceByName("common_and_so_on")
        }
    }

    /**
     * Same mapping keyed by the SnsType key string, which must match exactly, including case,
     * before falling back to "common_and_so_on".
     */
    fun toSnsDisplayName(snsName: String): String {
        return when {
            snsName == SnsType.GOOGLE.key ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_google")
            snsName == SnsType.KAKAO.key ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_kakao")
            snsName == SnsType.NAVER.key ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_naver")
            snsName == SnsType.APPLE.key ->
                return GartevexApplication.getInstance().getStringResourceByName("sns_apple")
            else -> return GartevexApplication.getInstance().getStringResourceByName("common_and_so_on")
        }
    }

    /**
     * An empty or non-numeric "last_used_snstype" makes toInt throw, and the catch returns the
     * fallback resource. A numeric but unknown code reaches the same fallback through the else
     * branch of getSnsDisplayName.
     */
    fun getLastUsedSnsName(): String {
        try{
            val snsCode = PreferenceStore.getInstance().get("last_used_snstype").toInt()
            return getSnsDisplayName(snsCode)
        }catch (e: Exception){
            return GartevexApplication.getInstance().getStringResourceByName("common_and_so_on")
        }
    }

    /**
     * Returns without a popup, and without calling callback, when no activity or no layer fragment
     * is current. A null callback leaves the builder's own callback as it was.
     */
    fun showLoginPopup(callback: TypedCallback?) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val baseDetailFragment = it.getCurrentLayerFragment()
            if (baseDetailFragment == null) {
                return
            }

            val popupBuilder = PopupBuilder()
            popupBuilder.type = ToastManager.ToastType.BUTTON_YES_NO
            popupBuilder.title =
                GartevexApplication.getInstance().getStringResourceByName("login")
            popupBuilder.message =
                GartevexApplication.getInstance().getStringResourceByName("popup_msg_login")
            popupBuilder.setPositiveButton(
                GartevexApplication.getInstance().getStringResourceByName("login")
            )
            popupBuilder.setNegativeButton(
                GartevexApplication.getInstance().getStringResourceByName("cancel")
            )
            callback?.let {
                popupBuilder.callback = it
            }
            baseDetailFragment.showDialogPopup(YesNoPopupFragment::class.java, popupBuilder)
        }
    }

    /**
     * Only shows the confirmation popup. It does not call logout() itself, so that step is left to
     * the callback.
     */
    fun showLogoutPopup(callback: TypedCallback?) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            val baseDetailFragment = it.getCurrentLayerFragment()
            if (baseDetailFragment == null) {
                return
            }

            val popupBuilder = PopupBuilder()
            popupBuilder.type = ToastManager.ToastType.BUTTON_YES_NO
            popupBuilder.title =
                GartevexApplication.getInstance().getStringResourceByName("popup_title_logout")
            popupBuilder.message =
                GartevexApplication.getInstance().getStringResourceByName("popup_msg_logout")
            popupBuilder.setPositiveButton(
                GartevexApplication.getInstance().getStringResourceByName("popup_btn_msg_logout")
            )
            popupBuilder.setNegativeButton(
                GartevexApplication.getInstance().getStringResourceByName("cancel")
            )
            callback?.let {
                popupBuilder.callback = it
            }
            baseDetailFragment.showDialogPopup(YesNoPopupFragment::class.java, popupBuilder)
        }
    }

    /**
     * Logs a sign-up event with the SNS name in value3, where finishLogin uses value1. It then
     * refreshes the current activity with LOGIN and switches the given layer to "login_complete"
     * with a slide animation.
     */
    fun showLoginCompleteLayer(layerFragment: BaseLayerFragment2) {
        val configValues = ConfigValues().apply {
            setValue3(getLastUsedSnsName())
        }
        AnalyticsTracker.getInstance().logSignUp(configValues)

        ActivityStack.getInstance().getCurrentActivity()?.refreshLayout("all", WebEvent.LOGIN, null)

        layerFragment.changeLayoutFragment(
            "login_complete",
            AnimationType.ANIMATION_TYPE_SLIDE, false
        )
    }

    companion object {
        private var sInstance: LoginManager? = null

        @get:JvmName("currentInstance")
        val instance: LoginManager get() = getInstance()

        /**
         * Creates the instance on the first call or on the first call after reset(), and returns
         * the cached one after that.
         */
        fun getInstance(): LoginManager {
            if (sInstance == null) {
                sInstance = LoginManager()
            }

            return sInstance as LoginManager
        }
    }
}
