/*
 * Shows the my-page policy screen and routes its button taps. Three policy buttons open a web
 * layer when the network is connected, and show a toast when it is not. Each passes a subject
 * title and a URL built from the server base URL. The license and overseas-agreement buttons
 * switch to other layout fragments, and back goes to the current activity. The view model is bound
 * to the layout in onCreateView, and its policyAgreed observers are removed in onRelease.
 */
package mypage.policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.animation.AnimationType
import app.databinding.PolicyLayoutBinding as MypagePolicyLayoutBinding
import app.res.ViewIds
import app.shared.WebEvent
import com.fensatra.gartevex.application.GartevexApplication
import network.NetworkState
import config.ServerConfig
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import policy.viewmodel.MyPagePolicyViewModel
import toast.ToastManager

class MypagePolicyFragment:BaseFragment(), View.OnClickListener{
    /**
     * Built on first use through createViewModel and scoped to this fragment through
     * ViewModelProvider.
     */
    private val viewModel:MyPagePolicyViewModel by lazy { createViewModel(this) }
    /**
     * The delegate inflates the layout itself (CreateMethod.INFLATE), so onCreateView returns its
     * root without using the inflater argument.
     */
    private val mypagePolicyLayoutBinding:MypagePolicyLayoutBinding by viewBinding(MypagePolicyLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    companion object{
        const val SCREEN_NAME_POLICY = "policy"
    }

    /**
     * The saved-state factory gets the application and this fragment as owner, so the view model
     * can be built with the application and a SavedStateHandle.
     */
    private fun createViewModel(fragment: Fragment): MyPagePolicyViewModel {
        val factory = SavedStateViewModelFactory(fragment.requireActivity().application, fragment)
        return ViewModelProvider(fragment, factory).get(MyPagePolicyViewModel::class.java)
    }

    /**
     * Policies are reloaded only when a refresh event other than WebEvent.NONE is pending, and
     * this happens before the base class resets its state.
     */
    override fun resetState() {
        if(getRefreshType() != WebEvent.NONE)
            viewModel.loadPolicy()
        super.resetState()
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Removes every policyAgreed observer registered with this fragment as owner. onCreateView
     * also calls this before binding.
     */
    override fun onRelease() {
        viewModel.policyAgreed.removeObservers(this)
    }

    override fun onClick(v: View?) {
        // A null current activity gives null here, not false, so the tap still goes ahead.
        if(ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false){
            return
        }
        var url: String? = null
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        // Only the three web-policy branches set this to true. Back, license, overseas agreement
        // and any other or null view leave it false, so the method ends before the web layer
        // opens.
        var handle:Boolean? = false
        // Collects the subject and mobileLinkUrl entries that are handed to the web layer.
        var map:HashMap<String,Any>? = HashMap<String,Any>()
        when(v?.id){
            ViewIds.mypage_policy_btn_back ->{
                ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
            }
            // When offline, each web-policy branch shows the network toast and returns before
            // adding any map entry. For example, the service button builds the base URL plus
            // policy/terms.
            ViewIds.mypage_policy_btn_gartevex_service->{
                handle = true
                if(!NetworkState.getInstance().isConnected()){
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST,GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                url = ServerConfig.getBaseUrl() + "policy/terms"
                map?.put("subject" ,GartevexApplication.getInstance().getStringResourceByName("mypage_policy_gartevex_service"))
                map?.put("mobileLinkUrl" ,url)
            }
            ViewIds.mypage_policy_btn_private->{
                handle = true
                if(!NetworkState.getInstance().isConnected()){
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST,GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                url = ServerConfig.getBaseUrl() + "policy/privacy"
                map?.put("subject" ,GartevexApplication.getInstance().getStringResourceByName("mypage_policy_gartevex_private"))
                map?.put("mobileLinkUrl" ,url)
            }
            ViewIds.mypage_policy_btn_news_policy->{
                handle = true
                if(!NetworkState.getInstance().isConnected()){
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST,GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                url = ServerConfig.getBaseUrl() + "policy/operation/news"
                map?.put("subject" ,GartevexApplication.getInstance().getStringResourceByName("mypage_policy_gartevex_news_policy"))
                map?.put("mobileLinkUrl" ,url)
            }
            // Switches the layout inside this layer. Because handle stays false, no web layer is
            // opened.
            ViewIds.mypage_policy_btn_gartevex_license->{

                layerFragment.changeLayoutFragment("mypage_openlicense",
                    AnimationType.ANIMATION_TYPE_SLIDE,false)
            }
            ViewIds.mypage_policy_btn_oversea_agreement->{

                layerFragment.changeLayoutFragment("mypage_selsavex",
                    AnimationType.ANIMATION_TYPE_SLIDE,false)
            }

        }
        // Reached for every tap that passed the touch check and was not stopped by the offline
        // return.
        if(!handle!!) return

        // Opens the web_web screen of the web layer with a slide animation and the subject and URL
        // map.
        ActivityStack.getInstance().getCurrentActivity()?.changeLayerFragment("web","web_web",
            AnimationType.ANIMATION_TYPE_SLIDE,false,false,map as HashMap<String, Any>)
    }

    /**
     * The root fills its parent before it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mypagePolicyLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onRelease()

        // The layout gets this fragment as click handler, the view model, and the view lifecycle
        // owner, so its LiveData bindings follow the view's lifecycle.
        mypagePolicyLayoutBinding.clickHandler = this
        mypagePolicyLayoutBinding.viewModel = viewModel
        mypagePolicyLayoutBinding.lifecycleOwner = viewLifecycleOwner


        // 페이지 뷰 정보 전송
        trackScreen(SCREEN_NAME_POLICY)

        return mypagePolicyLayoutBinding.root
    }

    override fun activate() {
        // The screen view is also sent on activate, not only on view creation.
        trackScreen(SCREEN_NAME_POLICY)
        super.activate()
    }



}
