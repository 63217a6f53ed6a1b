/*
 * Shows the marketing alarm settings, where two agreements held in AgreementViewModel,
 * marketingAgreement and uplusMarketingAgreement, are switched by buttons, and two policy pages
 * can be opened. The layout is bound to the view model and to this fragment as click handler in
 * onCreateView. Each switch toggles the local state, shows a dated toast and sends the changed
 * agreements with REQUEST_CHANGE_AGREEMENT. A successful change then reloads the user profile with
 * REQUEST_PROFILE. Results come back through onRequestSuccess and onRequestError, and a failure
 * opens ErrorPopup. Every action except back first checks the network connection.
 */
package setting.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.consent2.AgreementViewModel
import app.datetime.DateTimeUtils
import app.databinding.AlarmsettingMarketingalarmLayoutBinding
import app.errorpopup.ErrorPopup
import network.NetworkState
import config.ServerConfig
import app.res.ViewIds
import toast.ToastManager
import toast.ToastManager.ToastType
import app.ui2.RequestResultCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import agreement.Agreement
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseFragment
import org.json.JSONObject

////////////////////////////////////////////////////////////////////////////////
// Class

internal class MarketingAlarmFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    ////////////////////////////////////////////////////////////////////////////////
    // Implementing Interface

    override fun activate() {
        // Tracks the screen before the base class activates, in addition to the call in
        // onCreateView.
        trackScreen(SCREEN_NAME_MARKETING_ALARM)
        super.activate()
    }


    ////////////////////////////////////////////////////////////////////////////////
    // Constants
    companion object{
        /**
         * The same screen name is tracked from activate and from onCreateView, so both paths
         * report the screen.
         */
        const val SCREEN_NAME_MARKETING_ALARM = "my/setting/ad_noti"
        /**
         * Both agreement buttons use this id, so onRequestSuccess treats their results the same
         * way.
         */
        const val REQUEST_CHANGE_AGREEMENT = 0
        const val REQUEST_PROFILE = 1
    }


    ////////////////////////////////////////////////////////////////////////////////
    // Fields
    // Variables
    private val binding by viewBinding(AlarmsettingMarketingalarmLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    // Data

    private val viewModel by lazy {
        // Lazy creation defers requireActivity until first use, which comes in onCreateView once
        // the fragment is attached; earlier access would throw.
        createViewModel()
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Initializers
    private fun createViewModel(): AgreementViewModel{
        // The provider is keyed to this fragment, so the same view model instance is returned for
        // this fragment's store, and the factory gives it a SavedStateHandle.
        return ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(AgreementViewModel::class.java)
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Implementing Interface

    override fun canCancel(): Boolean { return true }



    ////////////////////////////////////////////////////////////////////////////////
    // Implement OnClickEvent
    override fun onClick(view: View?) {
        // A null view is ignored.
        if(view!=null){
            when(view.id){
                ViewIds.alarmsetting_marketingalarm_btn_back->{
                    val activity = ActivityStack.getInstance().currentActivity
                    activity?.dispatchBackPress()
                }
                ViewIds.alarmsetting_marketingalarm_btn_agree_private->{

                    // When offline, a toast is shown and the method returns before any state is
                    // toggled or sent.
                    if(!NetworkState.getInstance().isConnected){
                        ToastManager.getInstance().show(ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                        return
                    }
                    // Collects every agreement that has to go to the server in one
                    // updateAgreements call.
                    val agreements: ArrayList<Agreement> = ArrayList<Agreement>()

                    // When marketingAgreement is null, nothing is added and no toast is shown, but
                    // the toggle and the update below still run.
                    viewModel.marketingAgreement.value?.let {
                        agreements.add(it)
                        // Withdrawing marketing consent also withdraws the uplus consent if it is
                        // on: with both agreed, the list becomes [marketing, uplus], uplus is
                        // toggled here, marketing is toggled below, and the "disagree all" toast
                        // is shown.
                        if(it.isAgreed){
                            viewModel.uplusMarketingAgreement.value?.run {
                                if(isAgreed){
                                    agreements.add(this)
                                    viewModel.toggleUplusMarketingAgreement()
                                    showToast("marketing_disagree_all")
                                }else{
                                    showToast("marketing_private_disagree")
                                }
                            }
                        }else{
                            showToast("marketing_private_agree")
                        }
                    }

                    // Runs in every branch, after the toast text was chosen from the state before
                    // the toggle.
                    viewModel.toggleMarketingAgreement()
                    viewModel.updateAgreements(REQUEST_CHANGE_AGREEMENT, this, agreements)
                }
                ViewIds.alarmsetting_marketingalarm_btn_receive_marketing->{

                    if(!NetworkState.getInstance().isConnected){
                        ToastManager.getInstance().show(ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                        return
                    }
                    // Only blocked when the marketing agreement is known and not agreed
                    if(viewModel.marketingAgreement.value?.isAgreed?:true){
                        // A missing uplus agreement counts as not agreed, so the "agree" toast is
                        // chosen, based on the state before the toggle below.
                        if(viewModel.uplusMarketingAgreement.value?.isAgreed?:false){
                            showToast("uplus_marketing_receive_disagree")
                        }else{
                            showToast("uplus_marketing_receive_agree")
                        }

                        viewModel.toggleUplusMarketingAgreement()
                        // The update is sent only when the uplus agreement exists, and it carries
                        // just that one agreement.
                        viewModel.uplusMarketingAgreement.value?.let {
                            val uplusMarketingAgreement = ArrayList<Agreement>()
                            uplusMarketingAgreement.add(it)
                            viewModel.updateAgreements(REQUEST_CHANGE_AGREEMENT, this, uplusMarketingAgreement)
                        }
                    }
                }
                // Opens the receiving policy page in the in-app web screen, using the server base
                // URL plus a fixed path and a blank-space subject.
                ViewIds.alarmsetting_marketingalarm_receive_marketing_btn_info->{
                    if(!NetworkState.getInstance().isConnected){
                        ToastManager.getInstance().show(ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                        return
                    }
                    val activity = ActivityStack.getInstance().currentActivity
                    if(activity != null){
                        val params = JSONObject()
                        params.put("subject", " ")
                        params.put("mobileLinkUrl", ServerConfig.getBaseUrl() + "policy/mkt_receiving")
                        activity.doitScreenAction("web", "web_web", false, false, params.toString())
                    }
                }
                // Same flow as the receiving info button, but it opens the agreement policy path.
                ViewIds.alarmsetting_marketingalarm_agree_private_btn_info->{

                    if(!NetworkState.getInstance().isConnected){
                        ToastManager.getInstance().show(ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                        return
                    }
                    val activity = ActivityStack.getInstance().currentActivity
                    if(activity != null){
                        val params = JSONObject()
                        params.put("subject", " ")
                        params.put("mobileLinkUrl", ServerConfig.getBaseUrl() + "policy/mkt_agreement")
                        activity.doitScreenAction("web", "web_web", false, false, params.toString())
                    }
                }
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Internal Logic

    private fun showToast(message: String){
        // The named string resource is used as a format pattern, and the current date, formatted
        // with the given pattern, fills its placeholder.
        val text  = String.format(GartevexApplication.getInstance().getStringResourceByName(message), DateTimeUtils.formatTimestamp(DateTimeUtils.getNowMillis(), "yyyy년 MM월 dd일"))
        ToastManager.getInstance().show(ToastType.BUTTON_TOAST, text)
    }

    /**
     * Despite its name, this only removes the observers that were registered with this fragment as
     * owner. onCreateView calls it before observing loading again with viewLifecycleOwner.
     */
    fun observeViewModel(){
        viewModel.loading.removeObservers(this)
        viewModel.uplusMarketingAgreement.removeObservers(this)
        viewModel.marketingAgreement.removeObservers(this)
    }

    /**
     * Maps the loading value to one of two handlers: true calls agreed and false calls disagreed.
     */
    private fun onStateChanged(shown: Boolean){
        if(shown){
            agreed()
        }else{
            disagreed()
        }
    }

    fun agreed(){

    }

    fun disagreed(){

    }

    ////////////////////////////////////////////////////////////////////////////////
    // Implement Interface

    override fun onRequestError(requestId: Int, errorCode: Int, errorMessage: String) {
        // Shows the error for either request id, passing the code and message through unchanged.
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMessage)
    }

    override fun onRequestSuccess(requestId: Int, response: Bundle) {
        // Only a network_result of 200 counts as success. After a change, the profile is reloaded;
        // any other code opens the error popup with an empty message.
        if(requestId == REQUEST_CHANGE_AGREEMENT){
            if(response.getInt("network_result") == 200){
                viewModel.loadUserProfile(REQUEST_PROFILE, this)
            }else{
                ErrorPopup.getInstance().showErrorMsg(response.getInt("network_result"), "")
            }
        }else if(requestId == REQUEST_PROFILE){
            // A successful profile reload needs nothing further here, and only failures are
            // reported.
            if(response.getInt("network_result") != 200){
                ErrorPopup.getInstance().showErrorMsg(response.getInt("network_result"), "")
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Implement LifeCycle Events

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inside apply, bare names refer to binding properties, so the fragment's view model needs
        // the this@ qualifier. clickHandler, viewModel and lifecycleOwner feed the layout's
        // bindings, and lifecycleOwner lets the LiveData-bound views update.
        binding.apply {
            observeViewModel()
            this@MarketingAlarmFragment.viewModel.loading.observe(viewLifecycleOwner) { onStateChanged(it) }
            // Forces the root to fill its container whatever params the inflation produced.
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clickHandler = this@MarketingAlarmFragment
            viewModel = this@MarketingAlarmFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        trackScreen(SCREEN_NAME_MARKETING_ALARM)
        return binding.root
    }

}
