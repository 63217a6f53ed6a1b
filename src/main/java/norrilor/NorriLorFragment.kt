/*
 * Runs the dormant-member screen and its reactivation flow. A wake-up click sends an authorized
 * request through ProfileViewModel, and the reply comes back in onRequestSuccess with
 * REQUEST_WAKEUP. A successful reply shows a toast and chains a profile request. The profile reply
 * checks the privacy agreement and then the marketing agreement, and writes a link type and URL
 * into layerFragment.recyclerStates. openMobileLink reads these back and passes them to
 * LoginManager.finishLogin. A login timer starts when the view is built and is cancelled on
 * wake-up success, on destroy and on cancel.
 */
package norrilor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.ActivityStack
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.LoginDormantMemberBinding as LoginDormantmemberLayoutBinding
import app.errorpopup.ErrorPopup
import layer.BaseFragment
import app.login.LoginManager
import app.login3.LoginLayer
import app.profile.ProfileViewModel
import app.ui2.RequestResultCallback
import app.res.ViewIds
import app.cynotix.AuthSession
import toast.ToastManager
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class NorriLorFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {

    /**
     * Lazy, so the view model is built on first use after attachment, when requireActivity can
     * succeed. Passing this as the owner scopes ProfileViewModel to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[ProfileViewModel::class.java]
    }

    private val loginDormantmemberLayoutBinding: LoginDormantmemberLayoutBinding by viewBinding(LoginDormantmemberLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    override fun onClick(v: View?) {

        // If the current activity reports touch disabled, the click is dropped before
        // startTouchDelay runs. A blocked tap therefore neither acts nor restarts the delay.
        ActivityStack.getInstance().getCurrentActivity()?.let {
            if (!it.isTouchEnabled()) {
                return
            }
        }

        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        v?.let {
            when (it.id) {
                ViewIds.login_dormantmember_btn_wakeup -> {
                    // The outcome arrives in onRequestSuccess or onRequestError, tagged
                    // REQUEST_WAKEUP.
                    viewModel.requestAuthorized(REQUEST_WAKEUP, this)
                }
                ViewIds.login_dormantmember_btn_login_another_account -> {
                    // Both leaving paths clear the SSO state before switching screens, while the
                    // wake-up path leaves it alone.
                    LoginManager.getInstance().clearSsoState()

                    ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction(
                        "login",
                        "login_login",
                        true
                    )
                }
                ViewIds.login_dormantmember_btn_home -> {
                    LoginManager.getInstance().clearSsoState()

                    ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction(
                        "home",
                        "global",
                        true,
                        true
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onRelease()
        // True from loading shows the pip overlay through navigateHome, and false removes it
        // through navigateBack.
        viewModel.loading.observe(this.viewLifecycleOwner) { state ->
            if (state) {
                navigateHome()
            }
            else {
                navigateBack()
            }
        }

        // A session left in recyclerStates under "cynoTixInfo" seeds profileData for the binding.
        // The cast needs profileData to actually be a MutableLiveData at runtime.
        val userInfo = layerFragment.recyclerStates.get("cynoTixInfo")

        if (userInfo != null && userInfo is AuthSession) {
            (viewModel.profileData as MutableLiveData<AuthSession>).setValue(userInfo)
        }

        loginDormantmemberLayoutBinding.getRoot().layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The layout reaches onClick and the view model through these variables. The lifecycle
        // owner lets its LiveData expressions refresh.
        loginDormantmemberLayoutBinding.also {
            it.clickListener = this
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }

        trackScreen(SCREEN_NAME_WAKEUP)
        // Cancels any running login timer, then starts a new one for this popup.
        notifyPopupTimeout()
        return loginDormantmemberLayoutBinding.root
    }

    // navigation
    fun navigateBack() {
        ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
    }

    fun navigateHome() {
        ActivityStack.getInstance().getCurrentActivity()?.showPipOverlay()
    }

    override fun activate() {
        // Tracks the screen again each time the layer becomes active, not only on creation.
        trackScreen(SCREEN_NAME_WAKEUP)
        super.activate()
    }

    override fun onDestroy() {
        dismissPopup()
        super.onDestroy()
    }

    override fun canCancel(): Boolean {
        // Cancelling is always allowed, and the login timer is stopped first.
        dismissPopup()
        return true
    }

    /**
     *  휴면 해제 성공시
     * 1) Toast 띄우기
     * 2) 이후 처리 프로세스는 아래와 같다.
     *   a) 개인정보재동의 필수약관 미동의 시 -> 재동의 화면 링크로 LoginManager::finishLogin
     *   b) 광고성 약관 미동의 시 -> 홈 링크로 LoginManager::finishLogin
     *   c) 그 외 -> 저장된 링크로 LoginManager::finishLogin
     */
    override fun onRequestSuccess(requestId: Int, data: Bundle) {

        // Bundle.getInt gives 0 for a missing "network_result". That case lands in the else
        // branch, which shows an error popup with code 0 and an empty message.
        when (data.getInt("network_result")) {
            200 -> {
                // With a 200 result, request ids other than these two are ignored.
                when (requestId) {
                    REQUEST_WAKEUP -> {
                        dismissPopup()
                        ToastManager.getInstance().show(
                            ToastManager.ToastType.BUTTON_TOAST,
                            GartevexApplication.getInstance().getStringResourceByName("login_dormantmember_release_success")
                        )
                        viewModel.requestProfile(REQUEST_USER_PROFILE, this)
                    }
                    REQUEST_USER_PROFILE -> {
                        val userData = LoginManager.getInstance().getUserProfileData()
                        if (userData != null) {
                            // find takes the first agreement named "privacy". When there is none,
                            // the privacy check is skipped.
                            val privacy = userData.getAgreements().find {
                                it.getAgreementName() == "privacy"
                            }

                            privacy?.let {
                                if (it.needsAgreement()) {
                                    layerFragment.recyclerStates.put(
                                        "mobileLinkType",
                                        3
                                    )
                                    layerFragment.recyclerStates.put(
                                        "mobileLinkUrl",
                                        "gartevex://${Uri.Builder()
                                            .appendQueryParameter("layer_name","reagreement")
                                            .appendQueryParameter("layout_name","reagreement_private")}"
                                    )

                                    openMobileLink()
                                    // Returning here keeps the marketing check and the fallback
                                    // openMobileLink from overwriting or repeating the link.
                                    return
                                }
                            }

                            userData.getAgreements().find {
                                it.getAgreementName() == "marketing"
                            }?.let {
                                if (it.needsAgreement()) {
                                    layerFragment.recyclerStates.put(
                                        "mobileLinkType",
                                        3
                                    )
                                    layerFragment.recyclerStates.put(
                                        "mobileLinkUrl",
                                        "gartevex://${Uri.Builder()
                                            .appendQueryParameter("layer_name", "home")
                                            .appendQueryParameter("layout_name", "global")
                                            .toString()}"
                                    )

                                    openMobileLink()
                                    return
                                }
                            }

                            // When neither agreement needs consent, this uses whatever link type
                            // and URL recyclerStates already holds.
                            openMobileLink()
                        }
                        else {
                            // No profile after a successful wake-up logs the user out and
                            // navigates back.
                            LoginManager.getInstance().logout()
                            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()

                        }
                    }
                }
            }
            200008 -> {
                ErrorPopup.getInstance().showErrorMsg(
                    200008,
                    GartevexApplication.getInstance().getStringResourceByName("response_banned_or_withdraw_user_when_login")
                )
            }
            else -> {

                // Any other result code is shown as is, with an empty message.
                ErrorPopup.getInstance().showErrorMsg(
                    data.getInt("network_result"),
                    ""
                )
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Transport errors for both requests are shown with the code and message as received.
        ErrorPopup.getInstance().showErrorMsg(
            errorCode,
            errorMsg
        )
    }

    override fun onRelease() {
        // Removes only the loading observers registered with this fragment as owner.
        viewModel.loading.removeObservers(this)
    }

    private fun notifyPopupTimeout() {
        dismissPopup()

        (layerFragment as? LoginLayer)?.makeLoginTimer("login_dormant_member_popup_timeout")
    }

    private fun dismissPopup() {
        (layerFragment as? LoginLayer)?.cancelLoginTimer()
    }

    /**
     * Reads back the link stored by onRequestSuccess or earlier code. Values are read at call
     * time, so the puts must happen before this call.
     */
    private fun openMobileLink() {

        val manager = LoginManager.getInstance()

        val type =
            try {
                // A missing entry gives null, and "null".toInt() throws, so the type falls back to
                // -1. A stored 3 gives "3" and then 3.
                layerFragment.recyclerStates.get("mobileLinkType").toString().toInt()
            } catch (e: Exception) {
                -1
            }

        val url =
            try {
                // A missing entry gives "", so the login goes back.
                layerFragment.recyclerStates.get("mobileLinkUrl")?.toString() ?: ""
            } catch (e: Exception) {
                ""
            }

        manager.finishLogin(type, url)
    }

    // companion
    companion object {
        const val SCREEN_NAME_WAKEUP = "signup/wakeup"

        /**
         * These ids tell the shared success and error callbacks which request answered.
         */
        const val REQUEST_WAKEUP = 0
        const val REQUEST_USER_PROFILE = 1
    }
}
