/*
 * Collects a free-text memo during the withdraw flow, keeps it in the WithdrawMemo view model
 * capped at 100 characters, and passes it on to the confirm step. onCreateView subscribes to the
 * edit text's changes, binds the view model and click handler, and moves a motion layout as the
 * keyboard opens and closes. On next, the memo is written into the layer fragment's recyclerStates
 * before the layout switches to the confirm fragment. Cancelling asks the activity to reset the
 * reason screen.
 */
package app.mypage2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.res.ViewIds
import app.shared.WebEvent
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.reactivex.rxjava3.functions.Consumer
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageWithdrawMemoBinding as MypageWithdrawMemoLayoutBinding
import popup.YesPopupFragment
import dialog.PopupBuilder
import layer.BaseFragment
import withdraw.WithdrawMemo
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ui.keyboard.KeyboardHeightListener
import ui.keyboard.KeyboardResizePopup

class MypageWithdrawMemoFragment : BaseFragment(), View.OnClickListener {
    private val binding: MypageWithdrawMemoLayoutBinding by viewBinding(
        MypageWithdrawMemoLayoutBinding::class.java,
        CreateMethod.INFLATE
    )
    /**
     * Created lazily on first use and scoped to this fragment through a saved-state factory, so
     * the same WithdrawMemo is returned while the fragment's view model store lives.
     */
    private val viewModel by lazy { createViewModel(this) }

    /**
     * Removes observers registered with the fragment itself as owner; onCreateView also calls it
     * before setting up the view.
     */
    override fun onRelease() {
        viewModel.memo.removeObservers(this)
        viewModel.keyboardVisible.removeObservers(this)
    }

    override fun onClick(v: View?) {
        val activityStack = ActivityStack.getInstance()
        // Ignores the tap while the current activity reports touch disabled; otherwise starts the
        // activity's touch delay before handling it.
        if (activityStack.currentActivity?.isTouchEnabled == false) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        // The keyboard is hidden and focus cleared for both buttons, before either leaving or
        // moving on.
        ApiUtil.getInstance().hideKeyboard()
        binding.mypageWithdrawMemoEdit.clearFocus()

        when (v?.id) {
            ViewIds.mypage_withdraw_memo_back -> {
                ActivityStack.getInstance()?.currentActivity?.dispatchBackPress()
            }

            ViewIds.mypage_withdraw_memo_next -> {

                // The memo is put into the layer fragment's shared recyclerStates before the
                // layout switches, and the confirm fragment is then shown with a slide animation.
                val stringBuilder = layerFragment.recyclerStates
                stringBuilder.put("memo", viewModel.memo.value)

                layerFragment.changeLayoutFragment(
                    "mypage_withdraw_confirm",
                    AnimationType.ANIMATION_TYPE_SLIDE,
                    false
                )
            }
        }
    }

    /**
     * Before allowing the cancel, asks the current activity to refresh the reason layout with the
     * reset event; it always returns true.
     */
    override fun canCancel(): Boolean {
        ActivityStack.getInstance()?.currentActivity?.refreshLayout(
            "mypage_withdraw_reason",
            WebEvent.RESET_WITHDRAW_REASON, null
        )
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        onRelease()

        binding.mypageWithdrawMemoEdit.let {
            // textChanges also emits the current text on subscribe, so the view model gets the
            // initial text at once. Example: pasting to 105 characters calls setText with the
            // first 100, which emits again with length 100, and the else branch stores that.
            val disposable = it.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<CharSequence> { text ->
                    // The memo is limited to 100 characters
                    if (text.length > 100) {
                        binding.mypageWithdrawMemoEdit.setText(
                            text.subSequence(
                                0,
                                100
                            ).toString()
                        )
                        binding.mypageWithdrawMemoEdit.setSelection(100)
                        showMemoLengthOverflowPopup()
                        ApiUtil.getInstance().hideKeyboard()
                    } else {
                        viewModel.memo.value = text.toString()
                    }
                })
            disposable.addTo(disposables)
        }

        binding.setClickListener(this)
        binding.setMemo(viewModel)
        // The lifecycle owner lets LiveData-bound views in the layout update while the view is
        // alive.
        binding.setLifecycleOwner(viewLifecycleOwner)

        val activity = requireActivity()
        val controller = KeyboardResizePopup(activity)
        controller.addListener(object : KeyboardHeightListener {
            override fun onKeyboardHeightChanged(height: Int) {
                // Any positive height counts as the keyboard being shown.
                if (height > 0) {
                    viewModel.keyboardVisible.value = true
                    binding.motionLayout.transitionToEnd()
                } else {
                    viewModel.keyboardVisible.value = false
                    binding.motionLayout.transitionToStart()
                }
            }
        })
        // The popup is registered with the base fragment before show is called on it.
        setController(controller)
        getController()?.show()

        return binding.root
    }

    /**
     * Title, message and button text are looked up by resource name, and the message is formatted
     * with the limit "100" to match the cap in onCreateView.
     */
    private fun showMemoLengthOverflowPopup() {
        val builder = PopupBuilder()
        builder.setTitle(GartevexApplication.getInstance().getStringResourceByName("popup_withdraw_memo_length_overflow_title"))
        builder.setMessage(
            String.format(
                GartevexApplication.getInstance()
                    .getStringResourceByName("popup_withdraw_memo_length_overflow_msg"), "100"
            )
        )
        builder.setButtonText(GartevexApplication.getInstance().getStringResourceByName("ok"))
        layerFragment.showDialogPopup(YesPopupFragment::class.java, builder)
    }

    private fun createViewModel(fragment: Fragment): WithdrawMemo {
        return ViewModelProvider(
            fragment,
            SavedStateViewModelFactory(
                fragment.requireActivity().application,
                fragment
            )
        )[WithdrawMemo::class.java]
    }

}
