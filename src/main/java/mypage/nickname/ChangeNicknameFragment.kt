/*
 * Screen for editing the user's nickname, driven by a ChangeNameViewModel held in this fragment's
 * scope. Text typed in the nickname field passes through an Rx subscription that updates the view
 * model's nickname and resets checkResult. The OK button and the keyboard Done action read
 * checkResult: when it is 200 they send the change request, and otherwise they send a duplicate
 * check. Server replies come back through RequestResultCallback, keyed by the request ids below.
 * Leaving with unsaved changes is held back by canCancel until the user confirms.
 */
package mypage.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.apiutil.ApiUtil
import app.errorpopup.ErrorPopup
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import io.reactivex.rxjava3.functions.Consumer
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MyPageChangeNameBinding as MypageChangenameLayoutBinding
import dialog.PopupBuilder
import ui.keyboard.KeyboardHeightListener
import ui.keyboard.KeyboardResizePopup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import popup.YesNoPopupFragment
import popup.YesPopupFragment
import toast.ToastManager
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.widget.textChanges
import changename.ChangeNameViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ChangeNicknameFragment : BaseFragment(), View.OnClickListener,
    RequestResultCallback {

    companion object {
        /**
         * These ids are passed to the view model's requests and come back as requestId in
         * onRequestSuccess and onRequestError, which branch on them.
         */
        const val REQUEST_CHANGE_NICKNAME: Int = 1
        const val REQUEST_CHECK_NICKNAME: Int = 0
        const val SCREEN_NAME_CHANGE_NICKNAME = "my/edit/nickname"
    }

    /**
     * The delegate inflates the layout itself (CreateMethod.INFLATE); onCreateView fills it and
     * returns its root.
     */
    private val mypageChangenameLayoutBinding: MypageChangenameLayoutBinding by viewBinding(MypageChangenameLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Created on first access, not at construction, because createViewModel needs
     * requireActivity().
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Set only after the user confirms the exit popup, so the next back press can pass canCancel.
     */
    private var exitConfirmed = false

    override fun canCancel(): Boolean {
        // With no change, or after confirmation, back navigation goes ahead at once.
        if (!viewModel.isChanged || exitConfirmed) return true

        val builder = PopupBuilder().apply {
            buttonType = ToastManager.ToastType.BUTTON_YES_NO
            title = GartevexApplication.getInstance().getStringResourceByName("popup_title_exit_without_save")
            message = GartevexApplication.getInstance().getStringResourceByName("popup_msg_without_save")
            positiveText = GartevexApplication.getInstance().getStringResourceByName("exit")
            negativeText = GartevexApplication.getInstance().getStringResourceByName("cancel")
            setCallback(object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    // The popup is dismissed for every button. Only callbackType 0 marks the exit
                    // as confirmed and re-sends the back press, which re-enters canCancel and now
                    // returns true.
                    layerFragment.dismissPopup()
                    if (callbackType == 0) {
                        exitConfirmed = true
                        ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                    }
                }
            })
        }
        layerFragment.showDialogPopup(
            YesNoPopupFragment::class.java,
            builder
        )
        // Returning false blocks this back press while the popup waits for an answer.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes observers that the fragment registered under its own lifecycle on the view
        // model's LiveData before this view sets up new ones.
        onRelease()
        setupEditorAction()
        // saveState decides which confirm action runs. A saved isChangeTerm flag in
        // layerFragment.recyclerStates, if it is a Boolean, is then copied into changeTerm.
        viewModel.saveState.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                onSaveStateChanged(it)
            }
        })
        (layerFragment.recyclerStates.get("isChangeTerm") as? Boolean)?.let {
            (viewModel.changeTerm as MutableLiveData<Boolean>).value = it
        }
        // The layout binding gets the view model, this fragment as click listener and the view
        // lifecycle, so data-bound expressions update while the view exists.
        mypageChangenameLayoutBinding.run {
            root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            viewModel = this@ChangeNicknameFragment.viewModel
            clickListener = this@ChangeNicknameFragment
            lifecycleOwner = viewLifecycleOwner

            // RxBinding textChanges emits the current text on subscribe and then on every edit;
            // observing on the main thread lets LiveData.value be set directly.
            val disposable = mypageChangenameEdittextNickname.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CharSequence> {
                    override fun accept(it: CharSequence) {
                        val fragmentViewModel = this@ChangeNicknameFragment.viewModel
                        // Example: the original nickname is "abc". Typing "abd" sets checkResult
                        // to 0, so OK runs a fresh check. Typing back to "abc" restores
                        // sameNicknameResult.
                        if (it.toString() == fragmentViewModel.originalNickname) {
                            fragmentViewModel.checkResult.value = fragmentViewModel.sameNicknameResult
                        } else {
                            fragmentViewModel.checkResult.value = 0
                        }
                        // nickname is updated only after checkResult.
                        fragmentViewModel.nickname.value = it.toString()
                    }
                })

            // Adding the subscription to disposables ties its end to the fragment's disposal.
            disposable.addTo(disposables)

            // The subscription is already live, so this restored nickname goes through the same
            // comparison and checkResult matches it.
            mypageChangenameEdittextNickname.setText(this@ChangeNicknameFragment.viewModel.nickname.value)
        }
        // A keyboard height above 0 means the keyboard is showing: keyboardVisible becomes true
        // and the motion layout moves to its end state. A height of 0 sends it back to start.
        setController(KeyboardResizePopup(requireActivity()).apply {
            addListener(object : KeyboardHeightListener {
                override fun onKeyboardHeightChanged(height: Int) {
                    if (height > 0) {
                        viewModel.keyboardVisible.value = true
                        mypageChangenameLayoutBinding.motionLayout.transitionToEnd()
                    } else {
                        viewModel.keyboardVisible.value = false
                        mypageChangenameLayoutBinding.motionLayout.transitionToStart()
                    }
                }
            })
        })
        // The controller is fetched back after being set and shown, which starts the
        // keyboard-height tracking.
        getController()?.show()
        // The screen is reported here on first creation and again in activate on each
        // reactivation.
        trackScreen(SCREEN_NAME_CHANGE_NICKNAME)
        return mypageChangenameLayoutBinding.root
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_CHANGE_NICKNAME)
        super.activate()
    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().currentActivity
        // Clicks are dropped while the current activity has touch disabled; with no current
        // activity they go through.
        if (activity != null && !activity.isTouchEnabled) {
            return
        }
        // Each accepted click starts the activity's touch delay before its id is handled.
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.mypage_changename_layout_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }
            // Clearing the text also fires the text watcher, so checkResult drops to 0 unless the
            // original nickname was empty.
            ViewIds.mypage_changename_btn_delete_nickname -> {
                mypageChangenameLayoutBinding.mypageChangenameEdittextNickname.requestFocus()
                mypageChangenameLayoutBinding.mypageChangenameEdittextNickname.setText("")
                ApiUtil.getInstance().showKeyboard(mypageChangenameLayoutBinding.mypageChangenameEdittextNickname)
            }
            ViewIds.mypage_changename_btn_ok -> {
                // Only a checkResult of 200 sends the change; 0, sameNicknameResult or null all
                // lead to a check.
                when (viewModel.checkResult.value) {
                    200 -> changeNickname()
                    else -> checkNickname()
                }
            }
        }
    }

    /**
     * Failures from both request ids go straight to the shared error popup.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_CHECK_NICKNAME -> {
                // Bundle.getInt gives 0 for a missing network_result, which falls to the generic
                // error branch.
                when (data.getInt("network_result")) {
                    200 -> {}
                    // Codes 200005 and 200009 use the four-argument showErrorMsg; other non-200
                    // codes use the two-argument form.
                    200005 -> {
                        ErrorPopup.getInstance().showErrorMsg(
                            200005, "", null, true
                        )
                    }
                    200009 -> {
                        ErrorPopup.getInstance().showErrorMsg(
                            200009, "", null, true
                        )
                    }
                    else -> ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
            REQUEST_CHANGE_NICKNAME -> {
                when (data.getInt("network_result")) {
                    200 -> showChangeCompletePopup()
                    // The field is cleared first, which resets checkResult through the text
                    // watcher, so the next OK runs a new check before a change. A one-button popup
                    // with the popup_nickname_already_exist message follows.
                    200005 -> {
                        mypageChangenameLayoutBinding.mypageChangenameEdittextNickname.setText("")
                        val builder = PopupBuilder().apply {
                            title = GartevexApplication.getInstance().getStringResourceByName("popup_notice")
                            message = GartevexApplication.getInstance().getStringResourceByName("popup_nickname_already_exist")
                            positiveText = GartevexApplication.getInstance().getStringResourceByName("ok")
                        }
                        layerFragment.showDialogPopup(
                            YesPopupFragment::class.java,
                            builder
                        )
                    }
                    else -> ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
        }
    }

    /**
     * The view model sends the request and reports back to this fragment under
     * REQUEST_CHANGE_NICKNAME.
     */
    private fun changeNickname() {
        viewModel.requestChange(REQUEST_CHANGE_NICKNAME, this)
    }

    private fun checkNickname() {
        viewModel.requestCheck(REQUEST_CHECK_NICKNAME, this)
    }

    /**
     * Removes the current activity's pip overlay; onSaveStateChanged calls it when saveState is
     * false.
     */
    fun disableConfirmButton() {
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    /**
     * true leads to enableConfirmButton and false to disableConfirmButton.
     */
    private fun onSaveStateChanged(it: Boolean) {
        if (it) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    /**
     * Runs at the start of onCreateView as well as wherever BaseFragment calls it.
     */
    override fun onRelease() {
        with(viewModel) {
            checkResult.removeObservers(this@ChangeNicknameFragment)
            changeTerm.removeObservers(this@ChangeNicknameFragment)
            saveState.removeObservers(this@ChangeNicknameFragment)
            nickname.removeObservers(this@ChangeNicknameFragment)
            errorState.removeObservers(this@ChangeNicknameFragment)
        }
    }

    /**
     * The fragment is both the ViewModelStoreOwner and the SavedStateRegistryOwner, so the view
     * model and its saved state last as long as this fragment's store.
     */
    private fun createViewModel() = ViewModelProvider(
        this,
        SavedStateViewModelFactory(requireActivity().application, this)
    ).get(ChangeNameViewModel::class.java)

    /**
     * Shows the current activity's pip overlay, the counterpart of disableConfirmButton.
     */
    fun enableConfirmButton() {
        ActivityStack.getInstance().currentActivity?.showPipOverlay()
    }

    private fun setupEditorAction() {
        mypageChangenameLayoutBinding.mypageChangenameEdittextNickname.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Uses the same branching as the OK button, so the Done key and the button act
                // alike.
                when (viewModel.checkResult.value) {
                    200 -> changeNickname()
                    else -> checkNickname()
                }
            }
            // Returns true for every action, not only Done, so the field consumes all editor
            // actions.
            return@setOnEditorActionListener true
        }
    }

    /**
     * A single-button popup. Its callback dismisses it and sends a back press, which passes
     * through canCancel.
     */
    private fun showChangeCompletePopup() {
        val builder = PopupBuilder().apply {
            title = GartevexApplication.getInstance().getStringResourceByName("popup_title_change")
            message = GartevexApplication.getInstance().getStringResourceByName("popup_change_nickname_complete")
            buttonType = ToastManager.ToastType.BUTTON_YES
            positiveText = GartevexApplication.getInstance().getStringResourceByName("ok")
            callback = object : TypedCallback {
                override fun onCallback(callbackType: Int) {
                    layerFragment.dismissPopup()
                    ActivityStack.getInstance().currentActivity?.dispatchBackPress()
                }
            }
        }

        layerFragment.showDialogPopup(
            YesPopupFragment::class.java,
            builder
        )
    }
}
