/*
 * Runs an agreement screen: it binds the view model to the layout, loads the user profile when the
 * view is created, and sends an agreement update when the toggle button is clicked. Just before
 * each update, a coroutine checker records the current agreement status and then watches
 * agreementState until a different status appears. When that happens it shows a toast for "agree"
 * or a popup for any other status, refreshes the policy layout and stops. Network results come
 * back through onRequestSuccess and onRequestError, keyed by the request ids in the companion
 * object. Any error cancels the checker and waits for it to end before showing the error popup.
 */
package ralvafen

import app.ActivityStack
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import config.ServerConfig
import app.databinding.MypageSelsaVexBinding
import app.datetime.DateTimeUtils
import dialog.PopupBuilder
import app.errorpopup.ErrorPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import layer.BaseFragment
import network.NetworkState
import org.json.JSONObject
import selsavex.SelsaVexViewModel
import popup.YesPopupFragment
import app.res.ViewIds
import app.shared.WebEvent
import toast.ToastManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

class MyPageSelsaVexFragment : BaseFragment(), RequestResultCallback, View.OnClickListener {
    private val binding by viewBinding(MypageSelsaVexBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    /**
     * Created lazily on first access and scoped to this fragment, with this fragment as the
     * saved-state owner.
     */
    private val viewModel: SelsaVexViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this@MyPageSelsaVexFragment)
        )[SelsaVexViewModel::class.java]
    }
    /**
     * Holds the running status checker; it stays null until the toggle button is first clicked.
     */
    private var agreementJob: Job? = null

    // Waits for the agreement status to change, reports the result once and then stops collecting.
    private fun launchAgreementStatusChecker(): Job {
        // The status is read before the update request is sent, so a value whose status still
        // matches it is ignored and only a real change triggers the report. If there is no value
        // yet, lastStatus is null and the first non-null value ends the wait.
        val lastEmittedValue = viewModel.agreementState.value
        val lastStatus = lastEmittedValue?.getAgreementStatus()
        return lifecycleScope.launch(Dispatchers.Main) {
            viewModel.agreementState.collectLatest { newValue ->
                if (newValue != null && newValue.getAgreementStatus() != lastStatus) {
                    val timeStamp = DateTimeUtils.getNowMillis()
                    // The current time is formatted to the hour and inserted into the message
                    // string with String.format.
                    val now = DateTimeUtils.formatTimestamp(timeStamp, "yyyy년 MM월 dd일 HH시")
                    // Only the exact status "agree" gives the toast; any other differing status,
                    // including a null one, shows the denial popup instead.
                    if (newValue.getAgreementStatus() == "agree") {
                        ToastManager.getInstance().show(
                            ToastManager.ToastType.BUTTON_TOAST,
                            String.format(
                                GartevexApplication.getInstance().getStringResourceByName("mypage_policy_oversea_agreement_toast_grant"),
                                now
                            )
                        )
                    } else {
                        val message = String.format(
                            GartevexApplication.getInstance().getStringResourceByName("mypage_policy_oversea_agreement_denial"),
                            now
                        )
                        val popupBuilder = PopupBuilder()
                        popupBuilder.setTitle(GartevexApplication.getInstance().getStringResourceByName("mypage_policy_oversea_agreement_denial_title"))
                        popupBuilder.setMessage(message)
                        popupBuilder.setButtonText(GartevexApplication.getInstance().getStringResourceByName("ok"))
                        popupBuilder.setCancelable(true)
                        popupBuilder.setCallback(object : TypedCallback {
                            override fun onCallback(callbackType: Int) {
                                // The popup's only button just dismisses it.
                                layerFragment.dismissPopup()
                            }
                        })
                        layerFragment.showDialogPopup(YesPopupFragment::class.java, popupBuilder)
                    }
                    // Both outcomes refresh the policy layout on the current activity, if there is
                    // one.
                    ActivityStack.getInstance().getCurrentActivity()?.refreshLayout(
                        "mypage_policy",
                        WebEvent.ALL,
                        null
                    )
                    // Cancels this coroutine, which ends the collection, so each click reports at
                    // most one status change.
                    cancel()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()
        // While loading is true the current activity's pip overlay is shown; when it turns false
        // the overlay is removed.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showAgreeScreen()
            } else {
                showDisagreeScreen()
            }
        }
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, // view 자체는 match parent로
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.clickHandler = this
        // Giving the binding the view's lifecycle lets LiveData used in the layout update the
        // views and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        trackScreen(SCREEN_NAME_OVERSEA_AGREEMENT)
        // The profile is loaded on every view creation, and its result is handled under
        // REQUEST_PROFILE.
        viewModel.loadUserProfile(REQUEST_PROFILE, this)
        return binding.root
    }

    fun showAgreeScreen() {
        ActivityStack.getInstance().getCurrentActivity()?.showPipOverlay()
    }

    fun showDisagreeScreen() {
        ActivityStack.getInstance().getCurrentActivity()?.removePipOverlay()
    }

    override fun onRelease() {
        viewModel.loading.removeObservers(this)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_CHANGE_OVERSEA_AGREEMENT -> {
                // A 200 result reloads the profile. Any other code cancels the checker and shows
                // an error popup with that code.
                if (data.getInt("network_result") == 200) {
                    viewModel.loadUserProfile(REQUEST_PROFILE, this)
                } else {
                    lifecycleScope.launch {
                        // cancelAndJoin suspends until the checker has fully stopped, so no
                        // agreement toast or popup can appear after the error popup.
                        agreementJob?.cancelAndJoin()
                        ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                    }
                }
            }
            REQUEST_PROFILE -> {
                // A successful profile load needs no work here; only a non-200 code stops the
                // checker and reports the error.
                if (data.getInt("network_result") != 200) {
                    lifecycleScope.launch {
                        agreementJob?.cancelAndJoin()
                        ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                    }
                }
            }
        }
    }

    /**
     * Every request error, whatever its id, stops the checker before the message is shown.
     */
    override fun onRequestError(requestId: Int, errorNo: Int, errorMsg: String) {
        lifecycleScope.launch {
            agreementJob?.cancelAndJoin()
            ErrorPopup.getInstance().showErrorMsg(errorNo, errorMsg)
        }
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.getInstance().getCurrentActivity()
        // Clicks are dropped while the current activity has touch disabled; when there is no
        // current activity the click still goes ahead.
        if (currentActivity != null && !currentActivity.isTouchEnabled()) {
            return
        }
        // Starts the activity's touch delay so that rapid repeat taps are filtered by the check
        // above.
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        when (v?.id) {
            ViewIds.mypage_oversea_agreement_btn_back -> {
                ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
            }
            ViewIds.mypage_policy_oversea_agreement_detailed_icon_click_area -> {
                // Without a connection, the detail link shows a toast and opens nothing.
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance().getStringResourceByName("network_not_connect")
                    )
                    return
                }

                ActivityStack.getInstance().getCurrentActivity()?.let {
                    // The web screen receives a JSON payload with a single-space subject and a
                    // link made of the configured web base URL plus policy/abroad.
                    val webJSON = JSONObject().apply {
                        put("subject", " ")
                        put("mobileLinkUrl", ServerConfig.getWebBaseUrl() + "policy/abroad")
                    }
                    it.doitScreenAction(
                        "web", "web_web", false, false, webJSON.toString()
                    )
                }
            }
            ViewIds.mypage_policy_oversea_agreement_btn_view -> {
                // The previous checker is cancelled so that two collectors never report the same
                // change. The new one starts before the request so that its snapshot holds the
                // status from before the update.
                agreementJob?.cancel()
                agreementJob = launchAgreementStatusChecker()
                viewModel.updateAgreement(REQUEST_CHANGE_OVERSEA_AGREEMENT, this)
            }
        }
    }

    override fun activate() {
        // The screen is tracked again each time the fragment is reactivated, before the base class
        // runs its own activation.
        trackScreen(SCREEN_NAME_OVERSEA_AGREEMENT)
        super.activate()
    }

    companion object {
        /**
         * These ids tell the two request callbacks apart in onRequestSuccess.
         */
        const val REQUEST_CHANGE_OVERSEA_AGREEMENT = 1
        const val REQUEST_PROFILE = 2
        const val SCREEN_NAME_OVERSEA_AGREEMENT = "policy/abroad_opt"
    }
}
