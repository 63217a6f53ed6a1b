/*
 * Shows a popup where the user sets marketing consent checkboxes held in
 * AgreementSettingsViewModel, sends that choice, and then reloads the profile. onCreateView links
 * the view model's LiveData to the screen: termsChecked is copied into the "marketing" item,
 * marketingChecked into the "uplusmarketing" item, and loading drives the refresh spinner. onClick
 * handles every tap and ignores it while touch is disabled or the spinner is showing. Results
 * arrive through onRequestSuccess and onRequestError, keyed by the companion request ids. A 200
 * agreement result leads to loadProfile, whose success closes all popups, while any failure closes
 * them and shows ErrorPopup.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.apiutil.ApiUtil
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ui2.RequestResultCallback
import com.fensatra.gartevex.application.GartevexApplication
import config.ServerConfig
import app.databinding.PopupDialogRequestMarketingBinding
import app.errorpopup.ErrorPopup
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import network.NetworkState
import app.res.ViewIds
import toast.ToastManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel4.AgreementSettingsViewModel

/**
 * Implements RequestResultCallback so that submitAgreement and loadProfile can report back to this
 * fragment, which passes itself as the callback.
 */
class MarketingAgreementFragment : BaseLayerDialogFragment(), View.OnClickListener, RequestResultCallback {

    /**
     * The delegate inflates the layout itself (CreateMethod.INFLATE), so onCreateView returns this
     * binding's root and ignores the inflater argument.
     */
    private val binding by viewBinding(PopupDialogRequestMarketingBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    /**
     * Built lazily because requireActivity() throws before the fragment is attached, and the first
     * access happens in onCreateView. Passing the fragment as the ViewModelStoreOwner gives each
     * fragment instance its own view model.
     */
    private val viewModel: AgreementSettingsViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        ).get(AgreementSettingsViewModel::class.java)
    }

    /**
     * Finds the item named "marketing" and changes it in place to "agree" or "disagree". If no
     * such item exists, find returns null and nothing happens.
     */
    private fun syncMarketingAgreement(agreed: Boolean) {
        val agreement = viewModel.agreementItems.find { it.agreementName == "marketing" }
        agreement?.apply {
            agreementStatus = if (agreed) "agree" else "disagree"
        }
    }

    /**
     * Does the same as syncMarketingAgreement but for "uplusmarketing". The pairing is set in
     * onCreateView: marketingChecked feeds this item, and termsChecked feeds the "marketing" item.
     */
    private fun syncUplusMarketingAgreement(agreed: Boolean) {
        val agreement = viewModel.agreementItems.find { it.agreementName == "uplusmarketing" }
        agreement?.apply {
            agreementStatus = if (agreed) "agree" else "disagree"
        }
    }

    /**
     * A null value, meaning no value has been posted yet, is treated like false and hides the
     * spinner.
     */
    private fun observeRefreshing(loading: Boolean?) {
        if(loading == true) showRefreshing() else hideRefreshing()
    }

    private fun showRefreshing(){
        // onClick also reads this spinner state as a busy flag to drop taps during a request.
        binding.refreshLayout.setRefreshing(true)
    }

    private fun hideRefreshing(){
        binding.refreshLayout.setRefreshing(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This clears only observers owned by the fragment itself. The three observers added next
        // use viewLifecycleOwner, so this call leaves them in place, and they are removed when the
        // view is destroyed.
        observeViewModel()
        // Once the view reaches STARTED, each observer also receives the current value, so the
        // agreement items are synced when the popup first appears and not only after a toggle.
        viewModel.termsChecked.observe(viewLifecycleOwner) { syncMarketingAgreement(it) }
        viewModel.marketingChecked.observe(viewLifecycleOwner) { syncUplusMarketingAgreement(it) }
        viewModel.loading.observe(viewLifecycleOwner) { observeRefreshing(it) }
        // The root is inflated without a parent, so it has no layout params of its own;
        // MATCH_PARENT makes the popup fill its container.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.clickHandler = this
        binding.viewModel = viewModel
        // The binding needs a lifecycle owner so that layout expressions bound to the view model's
        // LiveData update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    // Removes the observers this fragment holds on the view model's LiveData
    private fun observeViewModel() {
        viewModel.marketingChecked.removeObservers(this)
        viewModel.termsChecked.removeObservers(this)
        viewModel.allChecked.removeObservers(this)
        viewModel.loading.removeObservers(this)
    }

    companion object {
        /**
         * These ids are passed to the view model and returned in the callbacks, where
         * onRequestSuccess uses them to choose the next step.
         */
        const val REQUEST_AGREEMENT = 0
        const val REQUEST_PROFILE = 1
    }

    override fun onClick(pView: View?) {
        // If there is no current activity, the safe call gives null, which is not equal to false,
        // so the tap is still handled.
        if(ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false || binding.refreshLayout.isRefreshing){
            return
        }
        // This runs before the branch is chosen, so even a tap that ends in the offline toast
        // starts the delay.
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        when (pView?.id) {
            ViewIds.popupdialog_request_marketing_btn_positive -> {
                if(NetworkState.getInstance().isConnected()){
                    // If nothing is checked, the first tap checks every box instead of submitting.
                    // A second tap is then needed to send the agreement.
                    if(viewModel.hasAnyChecked()){
                        viewModel.dialogShown = true
                        viewModel.submitAgreement(REQUEST_AGREEMENT, this)
                    }else{
                        viewModel.setAllChecked(true)
                    }
                }else{
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }

            }
            ViewIds.popupdialog_request_marketing_btn_negative -> {
                // Declining unchecks every box before submitting, so all items are sent as
                // unchecked. When offline, this branch also closes all popups, unlike the other
                // offline branches, which leave the popup open.
                if(NetworkState.getInstance().isConnected()){
                    viewModel.dialogShown = true
                    viewModel.setAllChecked(false)
                    viewModel.submitAgreement(REQUEST_AGREEMENT, this)
                }else{
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
                    return
                }

            }
            // Toggles local view model state only, but the branch still requires a network
            // connection.
            ViewIds.popupdialog_request_marketing_agree_all_layout -> {
                if(NetworkState.getInstance().isConnected()){
                    viewModel.toggleAll()
                }else{ ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }

            }
            ViewIds.popupdialog_request_marketing_private_layout -> {
                if(NetworkState.getInstance().isConnected()){
                    viewModel.toggleTerms()
                }else{ ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }

            }
            ViewIds.popupdialog_request_marketing_receive_layout -> {
                if(NetworkState.getInstance().isConnected()){
                    viewModel.toggleMarketing()
                }else{ ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }

            }
            // Opens a web view at the server base URL plus the policy path.
            ViewIds.popupdialog_request_marketing_private_arrow -> {
                if(NetworkState.getInstance().isConnected()){
                    (ApiUtil.getInstance().startWebViewActivity(ServerConfig.getBaseUrl() + "policy/mkt_agreement"))
                }else{ ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }

            }
            ViewIds.popupdialog_request_marketing_receive_arrow -> {
                if(NetworkState.getInstance().isConnected()){
                    (ApiUtil.getInstance().startWebViewActivity(ServerConfig.getBaseUrl() + "policy/mkt_receiving"))
                }else{ ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
            }
        }
    }


    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_AGREEMENT -> {
                // Only a result of 200 goes on to the profile load, and the popup stays open until
                // REQUEST_PROFILE succeeds. For example, a 500 closes the popups and shows error
                // 500 with an empty message.
                if (data.getInt("network_result") == 200) {
                    viewModel.loadProfile(REQUEST_PROFILE, this)
                } else {
                    ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
            REQUEST_PROFILE -> {
                // The profile result closes the popups without checking network_result.
                ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Any error, for either request id, closes the popups before the message is shown.
        ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

}
