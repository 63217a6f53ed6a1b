/*
 * Hosts the login flow as a layer fragment that swaps child screens by layout name inside its root
 * container. onCreateView shows the screen named by the layout_name argument, or login_login when
 * none is given, and findLayerFragment turns each name into a fragment. One coroutine job acts as
 * a ten-minute login timer: starting a new timer cancels the old one, and onDestroy cancels it
 * too. When the timer fires while the fragment is still attached, a notice popup appears whose
 * button returns to the login screen.
 */
package app.login3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.animation.AnimationType
import app.databinding.LoginLayerBinding
import norrilor.NorriLorFragment
import app.login4.LoginFragment
import dialog.PopupBuilder
import app.signup.LoginCompleteFragment
import app.signup.agree.LoginAgreeFragment
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.ui.fragment.login.layout.loginregisternickname.LoginRegisterNicknameFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseFragment
import layer.BaseLayerFragment2
import popup.YesPopupFragment

/**
 * 회원 관련 레이어
 * - 로그인 레이어
 * - 회원 가입 처리
 * - 비활성 계정
 * - 로그인 완료
 */
class LoginLayer : BaseLayerFragment2() {

    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000, the delay before the timeout popup.
     */
    companion object {
        // 로그인 타이머 제한시간(10분)
        const val LOGIN_TIMEOUT_LIMIT = 10 * 60 * 1000L
    }

    private val loginlayerBinding by viewBinding(LoginLayerBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    /**
     * Holds the pending timer; it is null when no timer is running or after it is cancelled.
     */
    private var loginTimerJob: Job? = null


    override fun onRelease() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers the root layout as the container for child screens before the first screen is
        // shown.
        setContainerId(loginlayerBinding.rootLayout.id)
        loginlayerBinding.layer = this
        
        // layout_name argument를 확인하여 초기 Fragment 설정
        val layoutName = arguments?.getString("layout_name") ?: "login_login"
        
        // 외부에서 전달된 layout_name에 따라 Fragment 생성
        changeLayoutFragment(layoutName, AnimationType.ANIMATION_TYPE_NONE, false)
        
        return loginlayerBinding.root
    }

    override fun findLayerFragment(layoutname: String): BaseFragment? {
        // Any name not listed here yields null.
        return when (layoutname) {
            "login_login" -> LoginFragment()
            "login_agree" -> LoginAgreeFragment()
            "login_register_nickname" -> LoginRegisterNicknameFragment()
            "login_dormantmember" -> NorriLorFragment()
            "login_complete" -> LoginCompleteFragment()
            else -> null
        }
    }

    /**
     * 취소 가능 여부
     */
    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroy() {
        cancelLoginTimer()
        super.onDestroy()
    }

    /**
     * 로그인 타이머 시작
     * @param msg 타임아웃 시 표시할 메시지 키
     */
    fun makeLoginTimer(msg: String) {
        cancelLoginTimer()
        
        // Runs on the main dispatcher, so the popup can touch views. The scope is not tied to the
        // fragment, so stopping the timer relies on cancelLoginTimer.
        loginTimerJob = CoroutineScope(Dispatchers.Main).launch {
            delay(LOGIN_TIMEOUT_LIMIT)
            // Skips the popup if the job was cancelled or the fragment is no longer attached.
            if (isActive && isAdded) {
                showLoginPopup(msg)
            }
        }
    }

    /**
     * 로그인 타이머 취소
     */
    fun cancelLoginTimer() {
        loginTimerJob?.cancel()
        loginTimerJob = null
    }

    /**
     * 로그인 팝업 표시
     * @param msg 표시할 메시지 키
     */
    fun showLoginPopup(msg: String) {
        val popupBuilder = PopupBuilder().apply {
            setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_notice"))
            setMessage(GartevexApplication.getInstance().getStringResourceByName(msg))
            setButtonText(GartevexApplication.getInstance().getStringResourceByName("ok"))
            // The popup cannot be cancelled, so its button is the way out.
            setCancelable(false)
            setCallback(object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    // Closes the popup first, then asks the current activity, if there is one, to
                    // show login_login.
                    dismissPopup()
                    // 로그인 팝업 확인 시 로그인 화면으로 화면 이동
                    ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction("login", "login_login", true)
                }
            })
        }
        
        showDialogPopup(YesPopupFragment::class.java, popupBuilder)
    }
}
