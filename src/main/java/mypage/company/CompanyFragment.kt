/*
 * A company-information screen. onCreateView first calls onRelease, then observes the view model's
 * companyInfo flag to drive the swipe-refresh spinner. It binds itself as click listener along
 * with the view model, and requests company info with itself as the result callback. A request
 * error, or a success whose bundle lacks code 200, shows a network toast and sends a back press to
 * the current activity. Clicks are ignored while the current activity has touch disabled.
 */
package mypage.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.res.ViewIds
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.MypageCompanyLayoutBinding
import company.CompanyViewModel
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ui2.RequestResultCallback
import toast.ToastManager

/**
 * 회사정보
 */
class CompanyFragment: BaseFragment(), View.OnClickListener, RequestResultCallback {
    /**
     * The delegate inflates this binding itself rather than binding an existing view, so
     * onCreateView returns its root as the fragment's view.
     */
    private val mypageCompanyLayoutBinding: MypageCompanyLayoutBinding by viewBinding(MypageCompanyLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )

    /**
     * Built on first access by a SavedStateViewModelFactory that uses this fragment as both
     * saved-state owner and store, so the view model is scoped to this fragment.
     */
    private val viewModel: CompanyViewModel by lazy {
        val factory = SavedStateViewModelFactory(
            requireActivity().application,
            this
        )
        ViewModelProvider(this, factory).get(CompanyViewModel::class.java)
    }

    fun showRefresh() {
        mypageCompanyLayoutBinding.refreshLayout.isRefreshing = true
    }

    fun hideRefresh() {
        mypageCompanyLayoutBinding.refreshLayout.isRefreshing = false
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Every error is handled the same way, whatever the request type or code: toast, then leave
     * the screen.
     */
    override fun onRequestError(requestType: Int, code: Int, message: String) {
        ToastManager.getInstance().show(
            ToastManager.ToastType.BUTTON_TOAST,
            (GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
        )
        ActivityStack.getInstance().currentActivity?.dispatchBackPress()
    }

    override fun onRequestSuccess(requestType: Int, result: Bundle) {
        // Bundle.getInt yields 0 when the key is absent, so a missing code is treated as a
        // failure.
        val resultCode: Int = result.getInt("network_result")
        if( 200 != resultCode ) {
            //200 if success
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST,
                (GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
            )
            ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            return
        }
    }

    /**
     * Called at the start of onCreateView, before new observers are registered.
     */
    override fun onRelease() {
        viewModel.companyInfo.removeObservers(this)
        viewModel.errorEvent.removeObservers(this)
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_COMPANY)
        super.activate()
    }
    override fun onClick(view: View?) {
        // A null current activity passes this check, and the safe call below then does nothing.
        if(ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) return
        else ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when(view?.id) {
            // Only the back button is acted on; any other view id is ignored.
            ViewIds.mypage_company_btn_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // release
        onRelease()

        // companyInfo is treated as a Boolean: true shows the refresh spinner, false hides it.
        viewModel.companyInfo.observe(viewLifecycleOwner) { enable ->
            if (enable) showRefresh()
            else hideRefresh()
        }

        mypageCompanyLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mypageCompanyLayoutBinding.clickListener = this
        mypageCompanyLayoutBinding.viewModel = viewModel
        mypageCompanyLayoutBinding.lifecycleOwner = viewLifecycleOwner
        // Issued after all bindings are set, with this fragment as callback, so onRequestSuccess
        // or onRequestError receives the outcome.
        viewModel.requestCompanyInfo(REQUEST_COMPANY_INFO, this)

        // activate() also calls trackScreen with the same name.
        trackScreen(SCREEN_NAME_COMPANY)
        return mypageCompanyLayoutBinding.root
    }

    companion object {
        const val REQUEST_COMPANY_INFO = 0
        const val SCREEN_NAME_COMPANY = "company"
    }
}
