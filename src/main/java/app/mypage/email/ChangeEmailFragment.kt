/*
 * Drives the change-email screen. On view creation it wires this fragment as click handler and
 * result callback, then asks the view model for profile detail. The update button opens a yes/no
 * popup, and its confirming choice starts a user sync. A 200 sync result triggers another
 * profile-detail request. That reply's status, together with the view model's updateSuccess value,
 * selects a completion popup, a plain error popup or an error popup that backs out of the screen.
 */
package app.mypage.email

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
import dialog.PopupBuilder
import changeemail.ChangeEmailViewModel
import app.errorpopup.ErrorPopup
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageChangeEmailLayoutBinding
import layer.BaseFragment
import popup.YesNoPopupFragment
import popup.YesPopupFragment

public class ChangeEmailFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    companion object{
        /**
         * Screen name passed to trackScreen both when the view is created and on each activation.
         */
        const val SCREEN_NAME_CHANGE_EMAIL = "my/edit/email"

        /**
         * Request ids handed to the view model and echoed back to onRequestSuccess and
         * onRequestError; on error, any id other than REQUEST_USER_SYNC is treated like a
         * profile-detail request.
         */
        const val REQUEST_USER_SYNC = 0
        const val REQUEST_PROFILE_DETAIL = 1
    }

    /**
     * The delegate inflates the binding (CreateMethod.INFLATE) on first access, which happens in
     * onCreateView; no callback runs when it is cleared.
     */
    private val binding: MypageChangeEmailLayoutBinding by viewBinding(MypageChangeEmailLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Created on first access rather than at construction, because createViewModel calls
     * requireActivity, which only works once the fragment is attached.
     */
    private val viewModel: ChangeEmailViewModel by lazy {
        createViewModel()
    }

    private fun createViewModel():ChangeEmailViewModel{
            // Both the factory's saved-state owner and the ViewModelProvider are this fragment, so
            // repeated calls return the same view model instance while the fragment lives.
            val factory = SavedStateViewModelFactory(requireActivity().application, this)
            return ViewModelProvider(this, factory).get(ChangeEmailViewModel::class.java)
    }

    /**
     * A failed user sync only shows the error and stays on screen; any other failed request shows
     * it with a callback that, for any button, closes every popup and presses back.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (requestId == REQUEST_USER_SYNC) ErrorPopup.Companion.getInstance().showErrorMsg(errorCode, errorMsg) else ErrorPopup.Companion.getInstance().showErrorMsg(errorCode, errorMsg, object: TypedCallback {
            override fun onCallback(btnType: Int) {
                layerFragment.dismissAllPopups()
                ActivityStack.instance?.currentActivity?.dispatchBackPress()
            }
        })
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // A sync reply with network_result 200 is chained into a fresh profile-detail request, so
        // the completion popup below appears only after the profile has been reloaded.
        if (requestId == REQUEST_USER_SYNC) {
            if (data.getInt("network_result") == 200) {
                viewModel.requestProfileDetail(REQUEST_PROFILE_DETAIL, this)
            } else {
                ErrorPopup.Companion.getInstance().showErrorMsg(data.getInt("network_result"), "")
            }
        } else if (requestId == REQUEST_PROFILE_DETAIL) {
            if (data.getInt("network_result") == 200) {
                // With status 200 the completion popup appears only when updateSuccess holds true;
                // an ordinary load, such as the one started from onCreateView while updateSuccess
                // is not true, shows nothing.
                if (viewModel.updateSuccess.value == true) {
                    val builder = PopupBuilder()
                    builder.setTitle(GartevexApplication.Companion.getInstance().getStringResourceByName("popup_sns_update_complete_title"))
                    builder.setMessage(GartevexApplication.Companion.getInstance().getStringResourceByName("popup_sns_update_complete_msg_email"))
                    builder.setPositiveText(GartevexApplication.Companion.getInstance().getStringResourceByName("ok"))
                    layerFragment.showDialogPopup(YesPopupFragment::class.java, builder)
                }
            } else {
                // For a non-200 reply, updateSuccess true shows the error and stays; otherwise,
                // for example a 500 on the first load, the popup's button closes all popups and
                // backs out of the screen.
                if (viewModel.updateSuccess.value == true) {
                    ErrorPopup.Companion.getInstance().showErrorMsg(data.getInt("network_result"), "")
                } else {
                    ErrorPopup.Companion.getInstance().showErrorMsg(data.getInt("network_result"), "", object: TypedCallback {
                        override fun onCallback(btnType: Int) {
                            layerFragment.dismissAllPopups()
                            ActivityStack.instance?.currentActivity?.dispatchBackPress()
                        }
                    })
                }
            }
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Maps the emailCheckResult value onto the activity's overlay: true shows it through
     * onUpdateSuccess, false removes it through navigateBack.
     */
    private fun onEmailCheckResult(check: Boolean) {
        if (check) {
            onUpdateSuccess()
        } else {
            navigateBack()
        }
    }

    fun navigateBack() {
        ActivityStack.instance?.currentActivity?.removePipOverlay()
    }

    fun onUpdateSuccess() {
        ActivityStack.instance?.currentActivity?.showPipOverlay()
    }

    /**
     * Detaches observers owned by this fragment from the four LiveData fields; onCreateView calls
     * it before attaching its own observer.
     */
    override fun onRelease() {
        viewModel.emailCheckResult.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.updateSuccess.removeObservers(this)
        viewModel.requestError.removeObservers(this)
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the current activity has touch disabled; otherwise the touch
        // delay starts before the view is checked, so even a null view consumes the delay.
        if (ActivityStack.instance?.currentActivity?.isTouchEnabled == false) return
        ActivityStack.instance?.currentActivity?.startTouchDelay()

        v?:return

        if (v.id == R.id.mypage_change_email_layout_btn_back){
            // 이전 버튼
            ActivityStack.instance?.currentActivity?.dispatchBackPress()
        }else if (v.id == R.id.mypage_change_email_layout_btn_update){
            // 이메일 변경 클릭
            val builder = PopupBuilder()
            builder.setTitle(GartevexApplication.Companion.getInstance().getStringResourceByName("popup_sns_update_title_email"))
            builder.setMessage(GartevexApplication.Companion.getInstance().getStringResourceByName("popup_sns_update_msg_email"))
            builder.setNegativeText(GartevexApplication.Companion.getInstance().getStringResourceByName("cancel"))
            builder.setPositiveText(GartevexApplication.Companion.getInstance().getStringResourceByName("update"))
            builder.setCallback(object: TypedCallback {
                override fun onCallback(btnType: Int) {
                    layerFragment.dismissAllPopups()
                    // Every button type first closes all popups; only btnType 0 goes on to start
                    // the user sync, whose reply comes back under REQUEST_USER_SYNC.
                    if (btnType == 0) viewModel.requestUserSync(REQUEST_USER_SYNC, this@ChangeEmailFragment)
                }

            })
            layerFragment.showDialogPopup(YesNoPopupFragment::class.java, builder)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onRelease()
        // Observed with the view lifecycle, so updates stop being delivered once the view is
        // destroyed.
        viewModel.emailCheckResult.observe(viewLifecycleOwner,{ onEmailCheckResult(it) })
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.clickHandler = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        trackScreen(SCREEN_NAME_CHANGE_EMAIL)
        // Starts the first profile-detail load; its reply arrives in onRequestSuccess under
        // REQUEST_PROFILE_DETAIL.
        viewModel.requestProfileDetail(REQUEST_PROFILE_DETAIL, this)
        return binding.root
    }

    override fun activate() {
        // Reports the screen name again when activated, as well as when the view is created.
        trackScreen(SCREEN_NAME_CHANGE_EMAIL)
        super.activate()
    }

}
