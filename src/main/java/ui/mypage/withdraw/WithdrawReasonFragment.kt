/*
 * Lets the user pick a withdrawal reason and then moves to the next withdrawal screen. Tapping a
 * reason title or button copies that view's Int tag into the counter LiveData of the
 * CountViewModel. The Next button writes the chosen code and an empty memo into
 * layerFragment.recyclerStates. It then switches to the memo layout when the code matches
 * WITHDRAW_REASON_AND_SO_ON.second, and to the confirm layout otherwise. resetState returns the
 * selection to 0 when the refresh type asks for it.
 */
package ui.mypage.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.animation.AnimationType
import app.login.LoginManager
import app.res.ViewIds
import app.shared.WebEvent
import app.viewmodel3.CountViewModel
import app.withdraw.WithdrawMemoConfig
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.MypageWithdrawReasonBinding as MypageWithdrawReasonLayoutBinding
import layer.BaseFragment

class WithdrawReasonFragment : BaseFragment(), View.OnClickListener {

    /**
     * Built on first access and owned by this fragment, so the selected reason is kept for the
     * fragment's lifetime.
     */
    private val viewModel by lazy {
        initViewModel(this)
    }

    private val mypageWithDrawReasonBinding: MypageWithdrawReasonLayoutBinding by viewBinding(
        MypageWithdrawReasonLayoutBinding::class.java,
        CreateMethod.INFLATE
    )

    private fun initViewModel(fragment: WithdrawReasonFragment): CountViewModel {
        // requireActivity throws if the fragment is not attached, so the lazy viewModel must not
        // be read before attachment.
        return ViewModelProvider(fragment, SavedStateViewModelFactory(fragment.requireActivity().application, fragment))
            .get(
                CountViewModel::class.java
            )
    }

    override fun resetState() {
        // Only a withdraw-reason reset or a full reset clears the selection, and this is done
        // before the base reset runs.
        if (getRefreshType() == WebEvent.RESET_WITHDRAW_REASON || getRefreshType() == WebEvent.ALL) {
            viewModel.getCounter().value = 0
        }

        super.resetState()
    }

    override fun canCancel() = true

    override fun onRelease() {
        // Removes only the observers registered with the fragment itself as owner.
        viewModel.getCounter().removeObservers(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                ViewIds.mypage_withdraw_reason_btn_back -> {
                    ActivityStack.instance.getCurrentActivity()?.dispatchBackPress()
                }
                ViewIds.mypage_withdraw_reason_not_comfortable_title,
                ViewIds.mypage_withdraw_reason_and_so_on_title,
                ViewIds.mypage_withdraw_reason_contents_too_low_title,
                ViewIds.mypage_withdraw_reason_need_new_account_title,
                ViewIds.mypage_withdraw_reason_not_use_title,
                ViewIds.mypage_withdraw_reason_btn_and_so_on,
                ViewIds.mypage_withdraw_reason_btn_need_new_account,
                ViewIds.mypage_withdraw_reason_btn_contents_too_low,
                ViewIds.mypage_withdraw_reason_btn_not_comfortable,
                ViewIds.mypage_withdraw_reason_btn_not_use -> {
                    val tag = it.tag

                    // Only an Int tag changes the selection. A missing tag or a tag of another
                    // type leaves the current choice as it is.
                    if (null != tag && tag is Int) {
                        viewModel.getCounter().value = tag
                    }
                }
                ViewIds.mypage_withdraw_reason_btn_next -> {
                    // With no value in the counter, Next does nothing. Otherwise both keys are
                    // written before navigating, so the memo always starts empty.
                    viewModel.getCounter().value?.let {
                        layerFragment
                            .recyclerStates
                            .put("reason", it)
                        layerFragment
                            .recyclerStates
                            .put("memo", "")

                        // Only the "other" reason continues to the memo screen
                        when (WithdrawMemoConfig.WITHDRAW_REASON_AND_SO_ON.second) {
                            it -> {
                                layerFragment.changeLayoutFragment("mypage_withdraw_memo", AnimationType.ANIMATION_TYPE_NONE, false)
                            }
                            else -> {
                                layerFragment.changeLayoutFragment("mypage_withdraw_confirm", AnimationType.ANIMATION_TYPE_NONE, false)
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mypageWithDrawReasonBinding.root.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Drops counter observers tied to the fragment before the binding is set up again on a new
        // view.
        onRelease()

        mypageWithDrawReasonBinding.withdrawReason = LoginManager.instance.getUserProfileData()?.getUserName()
        mypageWithDrawReasonBinding.setViewModel(viewModel)
        mypageWithDrawReasonBinding.clickListener = this
        mypageWithDrawReasonBinding.setLifecycleOwner(viewLifecycleOwner)

        // The screen is reported when the view is created and again on each activate.
        trackScreen(SCREEN_NAME_WITHDRAW)

        return mypageWithDrawReasonBinding.root
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_WITHDRAW)
        super.activate()
    }

    companion object {
        const val SCREEN_NAME_WITHDRAW = "user/withdraw"
    }
}
