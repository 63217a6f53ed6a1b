package app.login4

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.ads.config.ConfigValues
import jalvato.AnalyticsTracker
import app.animation.AnimationType
import app.auth.LoginViewModel
import app.databinding.LoginLayoutBinding
import app.errorpopup.ErrorPopup
import app.userdata.LeagueRepository
import app.login.LoginManager
import network.NetworkState
import app.newuser.SnsLoginRequest
import com.fensatra.gartevex.R
import app.shared.SnsType
import app.shared.WebEvent
import app.cynotix.AuthSession
import toast.ToastManager
import app.ui.util.ViewUtils
import app.ui2.RequestResultCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment

/**
 * 로그인 레이어팝업 UI를 담당하는 BaseFragment 클래스입니다.
 *
 * 카카오, 네이버, 구글 간편 로그인 버튼 클릭 처리와
 * 로그인 완료 후 휴면 유저 확인 결과에 따른 분기 로직을 포함합니다.
 * 비즈니스 로직은 [LoginViewModel]에 위임하고, 이 클래스는 UI 이벤트만 처리합니다.
 *
 */
class LoginFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {

    private val loginLayoutBinding by viewBinding(LoginLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * [LoginViewModel] 인스턴스를 지연 초기화합니다.
     *
     * Application과 현재 Fragment를 전달하는 [SavedStateViewModelFactory]를 사용합니다.
     */
    private val viewModel: LoginViewModel by lazy {
        // The ViewModel is scoped to this fragment, and the factory receives the Application and
        // this fragment as the saved-state owner. Because of the lazy delegate, requireActivity()
        // runs only on first access, after the fragment is attached.
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(LoginViewModel::class.java)
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * resetState 처리
     *
     * **로그인 실패 처리:**
     * 로그인 에러 팝업에서 돌아온 경우 해당 SNS의 로그아웃을 처리합니다.
     */
    override fun resetState() {
        // 마지막 로그인한 Sns화면 보여주기
        viewModel.loadLastUsedSnsType()
        // 로그인 에러가 error 관련 처리
        if (getRefreshType() == WebEvent.REQUEST_LOGIN_ERROR_POPUP) {
            // The logout runs only when the refresh data carries the SNS type as an Int; any other
            // type or a missing entry leaves every SNS session as it is.
            val snsType = getRefreshData()["snsType"]
            if (snsType != null && snsType is Int) {
                LoginManager.getInstance().logoutFromSns(snsType)
            }
        }
        // The parent reset runs last, after the SNS logout.
        super.resetState()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // State is reset before the popup, so the last-used SNS screen is restored behind the
        // error.
        resetState()
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // getInt returns 0 when the key is absent, so a missing status goes to the error branch
        // and the popup shows code 0.
        val statusCode = data.getInt("network_result")
        // statusCode = 200 일 경우
        if (statusCode == 200) {
            if (requestId == REQUEST_USER_PROFILE) {
                val userProfileData = LoginManager.getInstance().getUserProfileData()
                if (userProfileData != null) {
                    // The required privacy consent is checked first. The optional marketing
                    // consent is checked only when privacy needs no re-agreement, so at most one
                    // link is stored.
                    val privacy = userProfileData.getAgreements().firstOrNull { it.getAgreementName() == "privacy" }
                    // 필수항목이 재동의가 필요한 경우
                    if (privacy != null && privacy.needsAgreement()) {
                        layerFragment.recyclerStates["mobileLinkType"] = 3
                        // 운영 규약/개인정보취급방침 변경
                        val uri = Uri.Builder().appendQueryParameter("layer_name", "reagreement")
                            .appendQueryParameter("layout_name", "reagreement_private")
                        layerFragment.recyclerStates["mobileLinkUrl"] = "gartevex://${uri}"
                    } else {
                        val marketing = userProfileData.getAgreements().firstOrNull { it.getAgreementName() == "marketing" }
                        // 선택항목중 마케팅이 재동의가 필요한 경우
                        if (marketing != null && marketing.needsAgreement()) {
                            layerFragment.recyclerStates["mobileLinkType"] = 3
                            val uri = Uri.Builder().appendQueryParameter("layer_name", "home")
                                .appendQueryParameter("layout_name", "global")
                            layerFragment.recyclerStates["mobileLinkUrl"] = "gartevex://${uri}"
                        }
                    }
                    // 일반적인 로그인 알림처리
                    saveMobileLinkInfo()
                } else {
                    // A successful response without profile data is treated as a failed login: the
                    // session is cleared and the popup is closed by back navigation.
                    LoginManager.getInstance().logout()
                    ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
                }
            } else {
                // isNewUser = true : 회원가입 동의 페이지로 이동
                if (data.getBoolean("isNewUser")) {
                    // An absent value defaults to "", which Gson parses to null, so the stored
                    // entry can be null.
                    layerFragment.recyclerStates["newUserInfo"] = Gson().fromJson(data.getString("value", ""), SnsLoginRequest::class.java)
                    layerFragment.changeLayoutFragment("login_agree", AnimationType.ANIMATION_TYPE_SLIDE, false)
                } else if (data.getBoolean("isCynoTix") ) {
                    layerFragment.recyclerStates["cynoTixInfo"] = Gson().fromJson(data.getString("value", ""), AuthSession::class.java)
                    layerFragment.changeLayoutFragment("login_dormantmember", AnimationType.ANIMATION_TYPE_SLIDE, false)
                } else {
                    // 기존 회원인 경우 사용자 프로필 조회
                    viewModel.fetchUserProfile(REQUEST_USER_PROFILE, this)
                }
            }
        } else {
            resetState()
            ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
        }
    }

    /**
     * 로그인 상태 변경 이벤트를 처리합니다.
     *
     * @param isLogin true: 로그인 성공 → 메인으로 이동, false: 로그아웃 → 기본 화면으로
     */
    private fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            navigateToMain()
        } else {
            showDefaultScreen()
        }
    }


    /**
     * 기본 화면 표시
     * 로그인이 안된 경우
     */
    fun showDefaultScreen() {
        ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
    }

    /**
     * 메인 화면 표시
     * 로그인 완료된 경우
     */
    fun navigateToMain() {
        ActivityStack.getInstance().getCurrentActivity()?.showPipOverlay()
    }

    /**
     * 모바일 링크 정보 저장
     *
     * LayerFragment의 정보를 LoginManager에 전달합니다.
     */
    private fun saveMobileLinkInfo() {
        val loginManager = LoginManager.getInstance()
        var mobileLinkType = -1
        try {
            // The entry is read through toString(), so a missing or non-numeric value throws and
            // the type stays -1.
            mobileLinkType = layerFragment.recyclerStates["mobileLinkType"].toString().toInt()
        } catch (e: Exception) {
        }
        var mobileLinkUrl = ""
        try {
            mobileLinkUrl = layerFragment.recyclerStates["mobileLinkUrl"]?.toString() ?: ""
        } catch (e: Exception) {
        }
        loginManager.finishLogin(mobileLinkType, mobileLinkUrl)
    }

    override fun onRelease() {
        viewModel.run {
            loadingState.removeObservers(this@LoginFragment)
        }
    }

    override fun onClick(v: View?) {
        // A tap is ignored while touch is disabled. Otherwise a touch delay starts, which blocks
        // repeated taps during the login start.
        ActivityStack.getInstance().getCurrentActivity()?.let { if (!it.isTouchEnabled()) return }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        v?.let {
            when (it.id) {
                R.id.login_layout_btn_close -> {
                    ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
                }
                // The three SNS buttons share one path and are told apart by their view tag, which
                // must hold the SnsType key ("google", "naver", "kakao").
                R.id.login_layout_btn_kakao, R.id.login_layout_btn_naver, R.id.login_layout_btn_google -> {
                    // 네트워크 연결 확인
                    if (NetworkState.getInstance().isConnected().not()) {
                        ToastManager.getInstance().show(
                            ToastManager.ToastType.BUTTON_TOAST,
                            GartevexApplication.getInstance()!!.getStringResourceByName("network_not_connect")
                        )
                        // Returning here means offline taps are neither logged nor start a login.
                        return
                    }
                    if(it.tag == null && it.tag !is String) return
                    // sns 로그인 클릭 로그
                    AnalyticsTracker.getInstance().logLoginClick(ConfigValues().apply {
                        setValue1(LoginManager.getInstance().toSnsDisplayName(it.tag as String))
                    })
                    // A tag that matches no SnsType key is still logged but starts no login.
                    when (it.tag) {
                        SnsType.GOOGLE.key -> {
                            viewModel.signInWithSns(REQUEST_SNS_LOGIN_GOOGLE, this)
                        }
                        SnsType.NAVER.key -> {
                            viewModel.registerSns(REQUEST_SNS_LOGIN_NAVER, this)
                        }
                        SnsType.KAKAO.key -> {
                            viewModel.refreshSnsLogin(REQUEST_SNS_LOGIN_KAKAO, this)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loginLayoutBinding.run {
            // The root fills the parent container in both directions.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clickHandler = this@LoginFragment
            setViewModel(this@LoginFragment.viewModel)
            // Setting the lifecycle owner lets the layout's bindings follow LiveData in the
            // ViewModel.
            lifecycleOwner = this@LoginFragment
        }
        onRelease()
        viewModel.loadingState.observe(viewLifecycleOwner) { onLoginStateChanged(it) }

        // accessType이 문자열이 아니거나 없으면 ''로 지정
        val accessType = layerFragment.recyclerStates["accessType"]
        // A missing or non-String accessType falls back to "".
        if (accessType != null) {
            if (accessType is String) {
                viewModel.snsLoginId = accessType
            } else {
                viewModel.snsLoginId = ""
            }
        } else {
            viewModel.snsLoginId = ""
        }

        ViewUtils.loadImageFromCdn(
            loginLayoutBinding.idClearIcon,
            LeagueRepository.getInstance().getServerConfig().getCdnUrl(),
            R.drawable.logo_gartevex,
            null
        )
        // The screen is tracked both when the view is created and again when the layer is
        // activated.
        trackScreen(SCREEN_NAME_LOGIN)
        return loginLayoutBinding.root
    }

    override fun deactivate() {
        super.deactivate()
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_LOGIN)
        super.activate()
    }

    companion object {
        const val SCREEN_NAME_LOGIN = "login"

        /**
         * These ids must stay distinct. onRequestSuccess treats 3 as the profile result and every
         * other id as an SNS login result.
         */
        const val REQUEST_SNS_LOGIN_KAKAO = 0
        const val REQUEST_SNS_LOGIN_GOOGLE = 1
        const val REQUEST_SNS_LOGIN_NAVER = 2
        const val REQUEST_USER_PROFILE = 3
    }
}
