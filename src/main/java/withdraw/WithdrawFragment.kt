/*
 * Runs the last withdrawal confirmation step. The withdraw button opens a yes/no popup, and
 * confirming sends the reason and memo kept in layerFragment.recyclerStates to
 * WithdrawViewModel.submitWithdraw, with this fragment as the RequestResultCallback. The outcome
 * returns through onRequestSuccess, which branches on the "network_result" integer in the result
 * Bundle, or through onRequestError, which only shows an error popup. While the view exists, the
 * view model's loading value toggles the current activity's pip overlay.
 */
package withdraw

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
import dialog.PopupBuilder
import app.res.ViewIds
import app.shared.WebEvent
import toast.ToastManager
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageWithdrawConfirmLayoutBinding
import layer.BaseFragment
import popup.YesNoPopupFragment
import popup.YesPopupFragment
import withdraw.WithdrawViewModel

class WithdrawFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    companion object {
        /**
         * Passed as the request id to submitWithdraw; both callbacks receive it back but never
         * check it.
         */
        const val REQUEST_WITHDRAW = 0
    }

    private val viewModel by lazy{
        // Built on first access through a SavedStateViewModelFactory scoped to this fragment;
        // requireActivity throws if that first access happens while the fragment is detached.
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(WithdrawViewModel::class.java)
    }
    private val mypageWithdrawConfirmLayoutBinding: MypageWithdrawConfirmLayoutBinding by viewBinding(CreateMethod.INFLATE)

    fun onWithdrawFailed() {
        val activity = ActivityStack.instance.currentActivity

        activity?.removePipOverlay()
    }

    fun onWithdrawSucceeded() {
        val activity = ActivityStack.instance.currentActivity

        activity?.showPipOverlay()
    }


    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // getInt returns 0 when the key is absent, so a Bundle without a result falls into the
        // else branch and shows an error popup with an empty message.
        when (data.getInt("network_result")) {
            200 -> {
                val popup = PopupBuilder()

                popup.setType(ToastManager.ToastType.BUTTON_YES_NO)
                popup.setTitle(GartevexApplication.instance.getStringResourceByName("mypage_withdraw_confirm_popup_complete_title"))
                popup.setMessage(GartevexApplication.instance.getStringResourceByName("mypage_withdraw_confirm_popop_complete_msg"))
                popup.setPositiveText(GartevexApplication.instance.getStringResourceByName("ok"))
                popup.setCallback(object : TypedCallback {
                    override fun onCallback(callbackType: Int) {
                        layerFragment.dismissPopup()
                        // After OK, the popup is dismissed before the layer switches to home.
                        ActivityStack.instance.currentActivity?.changeLayerFragment("home", "global", AnimationType.ANIMATION_TYPE_OPEN, true, true)
                    }
                })
                layerFragment.showDialogPopup(YesPopupFragment::class.java, popup)
            }
            // For result 200008 the popup's callback logs out, then dismisses and moves to the
            // home layer; the 200 path never calls logout.
            200008 -> {
                ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), GartevexApplication.instance.getStringResourceByName("response_withdraw_user"),
                        object : TypedCallback{
                            override fun onCallback(callbackType: Int) {
                                LoginManager.getInstance().logout()
                                layerFragment.dismissPopup()
                                ActivityStack.instance.currentActivity?.changeLayerFragment("home", "global", AnimationType.ANIMATION_TYPE_OPEN, true, true)
                            }
                        })
            }
            else -> {
                ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
            }
        }
    }

    override fun canCancel(): Boolean {
        // Every call also tells the current activity to refresh the withdraw reason layout with a
        // reset event, then always allows the cancel.
        ActivityStack.instance.currentActivity?.refreshLayout(
            "mypage_withdraw_reason",
            WebEvent.RESET_WITHDRAW_REASON,
            null
        )
        return true
    }

    override fun onRelease() {
        // Removes only observers of loading registered with the fragment itself as owner.
        viewModel.loading.removeObservers(this)
    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.instance.currentActivity
        // Returns only when a current activity exists and reports touch disabled; otherwise a
        // touch delay starts before the button is handled.
        if (activity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        v?.let {
            when (it.id) {
                ViewIds.mypage_withdraw_confirm_btn_back -> {
                    ActivityStack.instance.currentActivity?.dispatchBackPress()
                }
                ViewIds.mypage_withdraw_confirm_btn_cancel -> {
                    // Cancel goes straight to the mypage layer with a reverse slide, instead of
                    // dispatching a back press like the back button.
                    ActivityStack.instance.currentActivity?.changeLayerFragment("mypage", "mypage_mypage", AnimationType.ANIMATION_TYPE_SLIDE_REVERSE, true)
                }
                ViewIds.mypage_withdraw_confirm_btn_withdraw -> {
                    val popup = PopupBuilder()

                    popup.setType(ToastManager.ToastType.BUTTON_YES_NO)
                    popup.setTitle(GartevexApplication.instance.getStringResourceByName("mypage_withdraw_confirm_popup_title"))
                    popup.setMessage(GartevexApplication.instance.getStringResourceByName("mypage_withdraw_confirm_popup_msg"))
                    popup.setPositiveText(GartevexApplication.instance.getStringResourceByName("ok"))
                    popup.setNegativeText(GartevexApplication.instance.getStringResourceByName("cancel"))
                    popup.setCallback(object : TypedCallback {
                        override fun onCallback(callbackType: Int) {
                            layerFragment.dismissPopup()
                            // The popup is dismissed first in every case. Only callback type 0
                            // submits; any other value leads back to the mypage layer.
                            if (callbackType == 0) {
                                try {
                                    // Both casts throw when an entry is missing or holds another
                                    // type, and the catch below then drops the submission with no
                                    // message to the user.
                                    val reason = layerFragment.recyclerStates["reason"] as Int
                                    val memo = layerFragment.recyclerStates["memo"] as String
                                    viewModel.submitWithdraw(REQUEST_WITHDRAW, this@WithdrawFragment, reason, memo)
                                } catch (e: Exception) {
                                    // the withdrawal is not sent when the reason or memo is missing
                                }
                            } else {
                                ActivityStack.instance.currentActivity?.changeLayerFragment("mypage", "mypage_mypage", AnimationType.ANIMATION_TYPE_SLIDE_REVERSE, true)
                            }
                        }
                    })
                    layerFragment.showDialogPopup(YesNoPopupFragment::class.java, popup)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mypageWithdrawConfirmLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mypageWithdrawConfirmLayoutBinding.clickListener = this
        onRelease()
        // This observer is owned by viewLifecycleOwner, so it ends with the view. A true loading
        // value shows the pip overlay and false removes it, through the two methods above.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                onWithdrawSucceeded()
            } else {
                onWithdrawFailed()
            }
        }
        // The view model is handed to the binding only after the observer is registered.
        mypageWithdrawConfirmLayoutBinding.withdrawViewModel = viewModel
        return mypageWithdrawConfirmLayoutBinding.root
    }
}
