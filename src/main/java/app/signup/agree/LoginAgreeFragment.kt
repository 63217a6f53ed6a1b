/*
 * Shows the sign-up consent screen, binds its layout to a ConsentViewModel, and routes every tap
 * through one click handler. Toggle rows change LiveData flags in the view model. Three observers
 * copy the marketing, linked-marketing and privacy-abroad flags into matching entries of
 * consentItems. Document links open a web screen only when the network is up. The confirm button
 * passes the serialized consentItems to nickname registration. While the screen is shown it
 * restarts the enclosing LoginLayer's login timer, and it cancels that timer when the screen is
 * cancelled.
 */
package app.signup.agree

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.animation.AnimationType
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.LoginAgreeLayoutBinding
import config.ServerConfig
import app.consent.ConsentViewModel
import layer.BaseFragment
import app.login3.LoginLayer
import network.NetworkState
import org.json.JSONObject
import app.res.ViewIds
import toast.ToastManager

/**
 * Owns a view-model scoped to this fragment and uses itself as the layout's click handler.
 */
class LoginAgreeFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val SCREEN_LOGIN_AGREE = "signup/info"
    }

    private val loginAgreeLayoutBinding: LoginAgreeLayoutBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Lazy, so the view model is created on first use, which is the onRelease call at the start of
     * onCreateView.
     */
    private val viewModel by lazy { createViewModel() }

    /**
     * Does nothing unless the enclosing layer is a LoginLayer.
     */
    private fun dismissAgreePopup() {
        layerFragment.let {
            if (it is LoginLayer) {
                it.cancelLoginTimer()
            }
        }
    }

    private fun createViewModel(): ConsentViewModel {
        val fragment = this
        // Uses the fragment as saved-state owner, so the view model's state can be restored when
        // the fragment is recreated.
        val factory = SavedStateViewModelFactory(requireActivity().application, fragment)
        return ViewModelProvider(fragment, factory).get(ConsentViewModel::class.java)
    }

    /**
     * Cancels any running login timer before starting a new one under this screen's key, so only
     * one timer is left running.
     */
    private fun onPopupTimeout() {
        dismissAgreePopup()
        layerFragment.let {
            if (it is LoginLayer) {
                it.makeLoginTimer("login_agree_popup_timeout")
            }
        }
    }

    /**
     * Edits only the first consent item named "marketing". If there is none, the flag change is
     * dropped and nothing is sent for it.
     */
    private fun onMarketingChanged(agreed: Boolean) {
        viewModel.consentItems.firstOrNull { it.agreementName == "marketing" }?.let {
            it.agreementStatus = if (agreed) "agree" else "disagree"
        }
    }

    /**
     * Same pattern as onMarketingChanged, for the item named "uplusmarketing".
     */
    private fun onUplusMarketingChanged(agreed: Boolean) {
        viewModel.consentItems.firstOrNull { it.agreementName == "uplusmarketing" }?.let {
            it.agreementStatus = if (agreed) "agree" else "disagree"
        }
    }

    private fun onPrivacyAbroadChanged(agreed: Boolean) {
        viewModel.consentItems.firstOrNull { it.agreementName == "privacy_abroad" }?.let {
            it.agreementStatus = if (agreed) "agree" else "disagree"
        }
    }

    /**
     * Always allows cancelling, and stops the login timer first.
     */
    override fun canCancel(): Boolean {
        dismissAgreePopup()

        return true
    }

    /**
     * Removes observers registered with the fragment itself as owner on all seven LiveData fields.
     * This includes those added by data binding, because the binding's lifecycleOwner is this
     * fragment.
     */
    override fun onRelease() {

        viewModel.allAgreed.removeObservers(this)

        viewModel.terms.removeObservers(this)

        viewModel.privacy.removeObservers(this)

        viewModel.marketing.removeObservers(this)

        viewModel.linkedMarketing.removeObservers(this)

        viewModel.privacyAbroad.removeObservers(this)

        viewModel.ads.removeObservers(this)
    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().currentActivity

        // Skip clicks while the current activity blocks touch input
        if (activity?.isTouchEnabled == false) {
            return
        }

        // Starts the touch delay before the view id is checked, so even a tap that matches no case
        // starts it.
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        // A null view ends the handler here.
        when (v?.id ?: return) {
            ViewIds.login_agree_btn_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }
            ViewIds.login_agree_see_use -> {
                if (NetworkState.getInstance().isConnected()) {
                    val params = HashMap<String, String?>()
                    // The subject is a single space, not an empty string.
                    params.put("subject", " ")
                    params.put("mobileLinkUrl", "${ServerConfig.getBaseUrl()}policy/terms")

                    // The terms and privacy links use changeLayerFragment with a map. The three
                    // links below use doitScreenAction with a JSON string instead.
                    ActivityStack.getInstance().currentActivity?.changeLayerFragment(
                        "web", "web_web", AnimationType.ANIMATION_TYPE_SLIDE, false,
                        false, params
                    )
                } else {
                    // With no connection, the link shows a button toast and does not navigate.
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                }
            }
            ViewIds.login_agree_see_private -> {
                if (NetworkState.getInstance().isConnected()) {
                    val params = HashMap<String, String?>()
                    params.put("subject", " ")
                    params.put("mobileLinkUrl", "${ServerConfig.getBaseUrl()}policy/privacy_collect")

                    ActivityStack.getInstance().currentActivity?.changeLayerFragment(
                        "web", "web_web", AnimationType.ANIMATION_TYPE_SLIDE, false,
                        false, params
                    )
                } else {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                }
            }
            ViewIds.login_agree_see_marketing_private -> {
                if (NetworkState.getInstance().isConnected()) {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(
                            "web",
                            "web_web",
                            false, false,
                            JSONObject().run {
                                put("subject", " ")
                                put("mobileLinkUrl", "${ServerConfig.getBaseUrl()}policy/mkt_agreement")

                                toString()
                            }
                    )
                } else {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                }
            }
            ViewIds.login_agree_see_receive_marketing -> {
                if (NetworkState.getInstance().isConnected()) {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(
                            "web",
                            "web_web",
                            false, false,
                            JSONObject().run {
                                put("subject", " ")
                                put("mobileLinkUrl", "${ServerConfig.getBaseUrl()}policy/mkt_receiving")

                                toString()
                            }
                    )
                } else {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                }
            }
            ViewIds.login_agree_see_oversea_agreement -> {
                if (NetworkState.getInstance().isConnected()) {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(
                            "web",
                            "web_web",
                            false, false,
                            JSONObject().run {
                                put("subject", " ")
                                put("mobileLinkUrl", "${ServerConfig.getBaseUrl()}policy/abroad")

                                toString()
                            }
                    )
                } else {
                    ToastManager.getInstance().show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                }
            }
            ViewIds.login_agree_btn_agree_all_layout -> {
                // The all-agree row passes false. The confirm button passes true when required
                // consents are missing.
                viewModel.toggleAllConsents(false)
            }
            ViewIds.login_agree_agree_use_layout -> {
                viewModel.toggleTerms()
            }
            ViewIds.login_agree_agree_private_layout -> {
                viewModel.togglePrivacy()
            }
            ViewIds.login_agree_agree_marketing_private_layout -> {
                viewModel.toggleMarketing()
            }
            ViewIds.login_agree_agree_receive_marketing_layout -> {
                viewModel.toggleLinkedMarketing()
            }
            // The age row calls togglePrivacyAbroad, and the overseas-agreement row below calls
            // toggleAds.
            ViewIds.login_agree_age_layout -> {
                viewModel.togglePrivacyAbroad()
            }
            ViewIds.login_agree_agree_oversea_agreement_layout -> {
                viewModel.toggleAds()
            }
            ViewIds.login_agree_btn_agree_ok -> {
                if (viewModel.areRequiredConsentsGiven()) {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(
                        "login",
                        "login_register_nickname",
                        false, false,
                        JSONObject().run {
                            // The consent list is serialized by Gson to a JSON string and stored
                            // as one string value, so the receiver must parse it a second time.
                            put("agreements", Gson().toJson(viewModel.consentItems))

                            toString()
                        }
                    )
                } else {
                    // Confirming without the required consents does not navigate. It only calls
                    // toggleAllConsents(true).
                    viewModel.toggleAllConsents(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated on first access here. Its root is given match-parent size so it
        // fills the container.
        loginAgreeLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Clears observers left from an earlier view of this fragment before new ones are
        // attached, so they do not stack up.
        onRelease()

        // These observers use the view lifecycle, so they stop when the view is destroyed. Each
        // change rewrites agreementStatus on the matching consent item.
        viewModel.marketing.observe(viewLifecycleOwner) { onMarketingChanged(it) }

        viewModel.linkedMarketing.observe(viewLifecycleOwner) { onUplusMarketingChanged(it) }

        viewModel.privacyAbroad.observe(viewLifecycleOwner) { onPrivacyAbroadChanged(it) }

        loginAgreeLayoutBinding.model = viewModel
        loginAgreeLayoutBinding.clickHandler = this
        // Lets binding expressions observe the view model's LiveData.
        loginAgreeLayoutBinding.lifecycleOwner = this

        // Starts the login timer every time the view is created.
        onPopupTimeout()

        trackScreen(SCREEN_LOGIN_AGREE)

        return loginAgreeLayoutBinding.root
    }

    override fun activate() {
        // The screen is tracked on create and again on activate.
        trackScreen(SCREEN_LOGIN_AGREE)

        // Tracking runs before the base activation.
        super.activate()
    }
}
