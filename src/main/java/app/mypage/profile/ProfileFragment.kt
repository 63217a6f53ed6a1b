/*
 * Runs the profile-edit screen. On view creation it fills the view model's terms LiveData with
 * LoginManager's user profile, binds the view model and click handler, and observes the loading
 * LiveData to show or remove the activity's pip overlay. Username clicks send a request whose 200
 * reply stores isChangeTerm in the layer fragment's shared recyclerStates and slides to the
 * change-name layout. Email, phone and withdraw clicks hand off to the activity's screen actions,
 * and resetState reloads the profile.
 */
package app.mypage.profile

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.animation.AnimationType
import app.errorpopup.ErrorPopup
import app.login.LoginManager
import app.terms.TermsViewModel
import app.ui2.RequestResultCallback
import com.fensatra.gartevex.R
import app.databinding.MyPageProfileBinding as MypageProfileLayoutBinding
import layer.BaseFragment

public class ProfileFragment :BaseFragment(), View.OnClickListener, RequestResultCallback {
    companion object{
        const val SCREEN_NAME_PROFILE = "my/edit"

        /**
         * The only request id this fragment sends; onRequestSuccess does not check the id, so
         * every success reply is handled as this nickname check.
         */
        const val REQUEST_CHECK_NICKNAME_CHANGEABLE = 0
    }

    /**
     * Lazy because createViewModel calls requireActivity, which only works once the fragment is
     * attached.
     */
    private val viewModel: TermsViewModel by lazy {
        createViewModel()
    }

    private fun createViewModel(): TermsViewModel{
            val factory = SavedStateViewModelFactory(requireActivity().application, this)
            return ViewModelProvider(this, factory).get(TermsViewModel::class.java)

    }

    private val binding: MypageProfileLayoutBinding by viewBinding(MypageProfileLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Reloads the profile from LoginManager before the base reset runs, so the bound data matches
     * LoginManager's current value afterward.
     */
    override fun resetState() {
        refreshUsername()
        super.resetState()
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.Companion.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (data.getInt("network_result") == 200) {
            // isChangeTerm falls back to false when the reply lacks the key, and it is stored in
            // recyclerStates before the layout switch.
            layerFragment.recyclerStates["isChangeTerm"] = data.getBoolean("isChangeTerm", false)
            layerFragment.changeLayoutFragment(
                "mypage_changename",
                AnimationType.ANIMATION_TYPE_SLIDE,
                false
            )
        } else {
            ErrorPopup.Companion.getInstance().showErrorMsg(data.getInt("network_result"), "")
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * A true loading value shows the pip overlay and false removes it.
     */
    private fun onNicknameChanged(notChanged: Boolean?) {
        if (notChanged!!) {
            navigateToNickname()
        } else {
            navigateBack()
        }
    }

    fun navigateBack() {
        ActivityStack.instance?.currentActivity?.removePipOverlay()
    }

    fun navigateToNickname() {
        ActivityStack.instance?.currentActivity?.showPipOverlay()
    }

    fun refreshUsername() {
        // Replaces the terms LiveData value with LoginManager's current user profile; as a
        // LiveData value assignment this must run on the main thread.
        viewModel.getTerms().value = LoginManager.instance.userProfileData
    }

    override fun onRelease() {
        viewModel.getLoading().removeObservers(this)
        viewModel.getTerms().removeObservers(this)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the activity has touch disabled, and the touch delay starts
        // before the null check on the view.
        if (ActivityStack.instance?.currentActivity?.isTouchEnabled == false) return
        ActivityStack.instance?.currentActivity?.startTouchDelay()

        v?:return

        if (v.id == R.id.mypage_profile_layout_back) {
            ActivityStack.instance?.currentActivity?.dispatchBackPress()
        } else if (v.id == R.id.mypage_profile_layout_txt_username || v.id == R.id.mypage_profile_layout_btn_changename) {
            // 사용자이름
            viewModel.requestTerms(REQUEST_CHECK_NICKNAME_CHANGEABLE, this)
        } else if (v.id == R.id.mypage_profile_layout_txt_user_email || v.id == R.id.mypage_profile_layout_btn_change_email) {
            // 이메일
            ActivityStack.instance?.currentActivity?.doitScreenAction("mypage", "mypage_changeemail", false)
        } else if (v.id == R.id.mypage_profile_layout_txt_user_phone || v.id == R.id.mypage_profile_layout_btn_change_phone) {
            // 전화번호
            ActivityStack.instance?.currentActivity?.doitScreenAction("mypage", "mypage_changephone", false)
        } else if (v.id == R.id.mypage_profile_layout_btn_withdraw) {
            // 계정삭제
            ActivityStack.instance?.currentActivity?.doitScreenAction("mypage", "mypage_withdraw_reason", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The profile is loaded before binding, and observers are detached before the loading
        // observer is attached with the view lifecycle.
        refreshUsername()
        onRelease()

        viewModel.getLoading().observe(viewLifecycleOwner,{ onNicknameChanged(it) })
        binding.clickHandler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        trackScreen(SCREEN_NAME_PROFILE)

        return binding.root
    }

    override fun activate() {
        // The screen name is reported on every activation as well as on view creation.
        trackScreen(SCREEN_NAME_PROFILE)
        super.activate()
    }

}
