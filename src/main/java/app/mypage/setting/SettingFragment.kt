/*
 * Shows the my-page settings screen and routes its taps to other screens, to the store, or to
 * logout. The view is inflated by a binding delegate and bound to a MyPageViewModel, and the
 * layout reads its LiveData values. resetState fills those values from the login manager, ApiUtil,
 * the league list and the saved start page. Logout starts at a popup and goes to logoutModel with
 * this fragment as callback. A successful reply resets the state and navigates back, and
 * loginState changes show or remove the overlay on the current activity.
 */
package app.mypage.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageSettingLayoutBinding
import java.net.HttpURLConnection
import layer.BaseFragment
import toast.ToastManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import mypage.MyPageModel
import mypage.MyPageViewModel
import app.userdata.LeagueRepository
import settings.StartPageSettings

class SettingFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    companion object {
        /**
         * Request id passed to requestLogout; the result callbacks below never compare requestId
         * against it.
         */
        const val REQUEST_LOGOUT = 0
        /**
         * Screen name sent to trackScreen both when the view is created and on every activate.
         */
        const val SCREEN_NAME_SETTING = "my/setting"
    }

    /**
     * Created on first access, scoped to this fragment; requireActivity throws if that first
     * access happens while the fragment is detached.
     */
    private val viewModel: MyPageViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                requireActivity().application,
                this
            )
        ).get(MyPageViewModel::class.java)
    }

    /** Logs out as my page does: its reply carries "network_result", which onRequestSuccess reads. */
    private val logoutModel by lazy { ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[MyPageModel::class.java] }

    /**
     * The delegate inflates the layout itself, so onCreateView ignores the inflater and container
     * it is given.
     */
    private val binding by viewBinding(MypageSettingLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )


    override fun canCancel(): Boolean {
        return true
    }

    /**
     * 로그인/로그아웃 관련 처리
     */
    private fun handleLoginState(login: Boolean) {
        // Driven by the loginState observer: true shows the overlay and false removes it; with no
        // activity on the stack the safe calls make both a no-op.
        if (login) {
            openMainPage()
        } else {
            openLoginPage()
        }
    }

    fun openMainPage() {
        ActivityStack.getInstance().currentActivity?.showPipOverlay()
    }

    fun openLoginPage() {
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    /**
     * 뷰 상태 리셋
     */
    override fun resetState() {
        viewModel.loginStatus.value = LoginManager.getInstance().isLoggedIn
        viewModel.updateRequiredState.value = ApiUtil.getInstance().isNeedUpdate()
        // Takes the first league whose code equals the saved start page; if none matches, the
        // title becomes null.
        viewModel.startPage.value = LeagueRepository.getInstance().leagueList.find { it.code == StartPageSettings.saved }?.title

        val curActivity = ActivityStack.getInstance().currentActivity
        // Without a current activity the version text keeps whatever value it already had.
        if (curActivity != null) {
            viewModel.versionText.value = ApiUtil.getInstance().getVersionName(curActivity);
        }
        // The superclass runs only after every LiveData value above has been written.
        super.resetState()
    }

    /**
     * 뷰 세팅
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // LiveData.removeObservers only drops observers registered with the fragment itself as
        // owner, not those tied to viewLifecycleOwner.
        onRelease()

        viewModel.loginState.observe(viewLifecycleOwner, this::handleLoginState)
        // Runs after loginState is observed, so values written here already reach the observer.
        resetState()

        binding.apply {
            clickListener = this@SettingFragment
            viewModel = this@SettingFragment.viewModel
            // A lifecycle owner is needed for the layout's LiveData expressions to refresh as
            // values change.
            lifecycleOwner = this@SettingFragment.viewLifecycleOwner
        }

        // 트랙커 전송
        trackScreen(SCREEN_NAME_SETTING)
        return binding.root
    }

    /**
     * 리소스 정리
     */
    override fun onRelease() {
        viewModel.loginState.removeObservers(this)
        viewModel.versionText.removeObservers(this)
        viewModel.loginStatus.removeObservers(this)
        viewModel.updateRequiredState.removeObservers(this)
    }

    /**
     * 클릭 이벤트
     */
    override fun onClick(view: View?) {
        //클릭 제한
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        // A null view or any unlisted id matches no branch and does nothing.
        when (view?.id) {

            ViewIds.mypage_setting_btn_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }

            ViewIds.mypage_setting_startpage_layout -> {
                layerFragment.changeLayoutFragment(
                    "mypage_settingstartpage",
                    AnimationType.ANIMATION_TYPE_SLIDE, false
                )
            }

            // Each of the three rows below hands a screen name and sub-screen key to the current
            // activity.
            ViewIds.mypage_setting_media_auto_play_layout -> {
                // 모든 플레이어 옵션 이동

                ActivityStack.getInstance().currentActivity?.doitScreenAction(
                    "playersetting", "playersetting_playersetting", false
                )


            }

            ViewIds.mypage_setting_push_alarm_layout -> {
                ActivityStack.getInstance().currentActivity?.doitScreenAction(
                    "alarmsetting", "alarmsetting_pushsetting", false
                )


            }

            ViewIds.mypage_setting_marketing_alarm_layout -> {
                ActivityStack.getInstance().currentActivity?.doitScreenAction(
                    "alarmsetting", "alarmsetting_marketingsetting",
                    false
                )


            }

            ViewIds.mypage_setting_version_layout -> {
                // A null value, meaning resetState never stored a result, matches neither branch,
                // so the tap is ignored.
                if (viewModel.updateRequiredState.value == true) {
                    ApiUtil.getInstance().openStoreChooser();
                } else if (viewModel.updateRequiredState.value == false) {
                    ToastManager.getInstance().show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance().getStringResourceByName("already_latest_version")
                    )
                }
            }

            ViewIds.mypage_setting_logout_layout -> {
                LoginManager.getInstance().showLogoutPopup(object : TypedCallback {
                    override fun onCallback(callbackType: Int) {
                        // Only callback type 0 sends the logout request; the popup is dismissed
                        // for every type.
                        if (callbackType == 0) {
                            //logout
                            logoutModel.requestLogout(REQUEST_LOGOUT, this@SettingFragment)
                        }

                        layerFragment.dismissPopup()
                    }
                })
            }
        }
    }

    /**
     * Tracks the screen and refreshes the view model before the superclass activation runs.
     */
    override fun activate() {
        // 트랙커 전송
        trackScreen(SCREEN_NAME_SETTING)

        // Refreshes the ViewModel each time the screen is activated. The screen is tracked again
        // at the same point.
        viewModel.refresh()

        super.activate()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so a reply without "network_result" returns
        // early, just like a non-200 code.
        val resultCode = data.getInt("network_result");
        if (resultCode != HttpURLConnection.HTTP_OK) {
            return
        }
        // State is reset before navigating back, so login status and the other values are read
        // again after logout.
        resetState()
        ActivityStack.getInstance().currentActivity?.dispatchBackPress()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Every failed request, whatever its id, goes straight to the shared error popup.
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }
}
