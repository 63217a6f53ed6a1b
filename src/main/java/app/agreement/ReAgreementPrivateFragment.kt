/*
 * Shows the privacy agreement page in a web view and lets the user either agree to it or leave by
 * logging out. On view creation it looks up the "privacy" entry in
 * LeagueRepository.instance.tiItems, builds the page URL from the ApiUtil address plus the view
 * model's path, and adds a GartevexWebView to footerPanel. The view model's loading LiveData
 * drives the refresh spinner and overlay, and the web client sets it back to false when a load
 * finishes or fails. Tapping OK starts a chain of requests: agreement, then profile, then either a
 * popup that forces logout or navigation home. Logout always ends in navigateAfterLogin, whether
 * it succeeds or fails.
 */
package app.agreement

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.databinding.ReagreementPrivateLayoutBinding
import app.res.ViewIds
import app.userdata.LeagueRepository
import app.login.LoginManager
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import app.oblaza.OblaZaInterface
import app.webview.GartevexWebView
import app.apiutil.ApiUtil
import app.errorpopup.ErrorPopup
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import com.google.gson.Gson
import com.fensatra.gartevex.application.GartevexApplication
import io.BaseWebViewClient
import layer.BaseFragment
import org.json.JSONObject
import popup.YesNoPopupFragment
import popup.YesPopupFragment
import network.NetworkState
import agreement.AgreementList
import agreement.Agreement
import app.agreement.ReAgreementViewModel
import dialog.PopupBuilder
import toast.ToastManager

/**
 * Acts as its own click listener, request-result callback and refresh listener; the REQUEST_*
 * constants in the companion tell the callbacks which request finished.
 */
class ReAgreementPrivateFragment : BaseFragment(), View.OnClickListener, RequestResultCallback, SwipeRefreshLayout.OnRefreshListener
{

    // Inflated by the delegate rather than bound to an existing view, and onCreateView returns its
    // root.
    private val binding : ReagreementPrivateLayoutBinding by viewBinding(ReagreementPrivateLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    // Lazy, so the view model is created on first use, which is the observeViewModel call in
    // onCreateView.
    private val viewModel by lazy{ createViewModel() }

    // Set only when a "privacy" item exists, so refresh, pause, resume and destroy do nothing
    // while it is null.
    private var webView : GartevexWebView? = null


    // Handed to the web client under the key "scheme_interface".
    class SchemeInterface : OblaZaInterface
    {
        // Always returns true, even when there is no current activity and nothing is opened.
        override fun urlConsumeOwnLayout(url: String): Boolean
        {
            ActivityStack.instance.currentActivity?.run()
            {
                // Wraps the tapped URL as mobileLinkUrl with a single-space subject, and passes it
                // as a JSON string to the "web"/"web_web" screen action.
                var jobData = JSONObject()
                jobData.put("subject", " ")
                jobData.put("mobileLinkUrl", url)
                doitScreenAction("web", "web_web", false, false, jobData.toString())
            }

            return true
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Drops only the observers owned by the fragment itself; the next observer is owned by
        // viewLifecycleOwner and is removed when the view is destroyed.
        observeViewModel()
        viewModel.loadingState().observe(viewLifecycleOwner) { if (it) startLoading() else stopLoading() }

        // Forces match-parent size on the inflated root.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.clickListener = this
        binding.lifecycleOwner = viewLifecycleOwner
        binding.swipeRefresh.setOnRefreshListener(this)

        trackScreen(SCREEN_NAME_REAGREEMENT_PRIVATE)

        // Must run after the binding is set up, because it adds the web view into footerPanel.
        showPrivacyWebView()
        return binding.root
    }

    // The web view is torn down here rather than when the view is destroyed, and the reference is
    // cleared afterwards.
    override fun onDestroy()
    {
        if (null != webView)
        {
            webView?.destroyWebView()
        }
        webView = null

        super.onDestroy()
    }

    override fun onClick(targetView: View?)
    {
        // Ignores the tap while the current activity reports that touch is disabled; otherwise it
        // starts the touch delay before handling the tap.
        if (null != ActivityStack.instance.currentActivity && (ActivityStack.instance.currentActivity?.isTouchEnabled()!! == false) )
            return

        ActivityStack.instance.currentActivity?.run(){
            startTouchDelay()
        }


        targetView?.run{
            when(this.id)
            {
                ViewIds.reagreement_private_layout_btn_back ->
                {
                    showExitPopup()
                }
                ViewIds.reagreement_private_layout_btn_ok ->
                {
                    // Checks connectivity before sending anything, so no request is made while
                    // offline.
                    if (!NetworkState.getInstance().isConnected())
                    {
                        ToastManager.instance.show(ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.instance.getStringResourceByName("network_not_connect"))
                        return
                    }

                    // If there is no "privacy" item, the tap does nothing.
                    val tiAgreement: Agreement? = LeagueRepository.instance.tiItems.firstOrNull { it.agreementName == "privacy" }
                    tiAgreement?.let {
                        // Sends an AgreementList holding one Agreement with that id and status
                        // "agree", serialized by Gson; the result comes back as REQUEST_AGREEMENT.
                        viewModel.requestAgreement(REQUEST_AGREEMENT, this@ReAgreementPrivateFragment, Gson().toJson(AgreementList().apply { agreements.add(Agreement().apply { agreementId = tiAgreement.agreementId; agreementStatus = "agree" }) }))
                    }
                }
            }
        }
    }

    fun stopLoading()
    {
        binding.swipeRefresh.isRefreshing = false
        ActivityStack.instance.currentActivity?.removePipOverlay()
    }

    fun startLoading()
    {
        binding.swipeRefresh.isRefreshing = true
        ActivityStack.instance.currentActivity?.showAudioOverlay()
    }

    fun observeViewModel() { viewModel.loadingState().removeObservers(this) }

    // Shows the same exit popup as the layout's back button.
    override fun onBackPressed(): Boolean
    {
        showExitPopup()
        return false
    }

    // Scoped to this fragment, with the fragment also serving as the saved-state owner for the
    // factory.
    private fun createViewModel(): ReAgreementViewModel = ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this)).get(ReAgreementViewModel::class.java)

    private fun showPrivacyWebView()
    {
        val tiAgreement: Agreement? = LeagueRepository.instance.tiItems.firstOrNull { it.agreementName == "privacy" }
        tiAgreement?.let{

            var url: String = ApiUtil.getInstance().getAddress() + viewModel.getAgreementPath(tiAgreement)

            // The base client gets the same URL as the web view and a map carrying the
            // SchemeInterface.
            var webClient = object : BaseWebViewClient(ApiUtil.getInstance().getAddress() + viewModel.getAgreementPath(tiAgreement), hashMapOf<String, Any>("scheme_interface" to SchemeInterface()))
            {
                override fun onPageFinished(view: WebView?, url: String?)
                {
                    super.onPageFinished(view, url)
                    // Because setValue notifies active observers even when the value does not
                    // change, this always runs stopLoading and hides any pull-to-refresh spinner.
                    viewModel.loadingState().setValue(false)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
                {
                    // Both error callbacks clear the loading state first, so the spinner stops on
                    // failed loads too.
                    viewModel.loadingState().setValue(false)
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?)
                {
                    viewModel.loadingState().setValue(false)
                    super.onReceivedSslError(view, handler, error)
                }
            }

            // The server-error popup's only button triggers requestLogout.
            webClient.setErrorPopup(PopupBuilder().setButtonType(ToastManager.ToastType.BUTTON_YES)
                    .setTitle(GartevexApplication.instance.getStringResourceByName("popup_network_server_error_title"))
                    .setMessage(GartevexApplication.instance.getStringResourceByName("popup_network_server_error_msg"))
                    .setPositiveText(GartevexApplication.instance.getStringResourceByName("ok"))
                    .setCallback(object : TypedCallback {
                        override fun onCallback(callbackParam: Int) { requestLogout() }
                    }))

            var wView = GartevexWebView(requireContext(), url, webViewClient = webClient, useTopButton = false)

            binding.footerPanel.addView(wView)
            // Each scroll re-decides whether pull-to-refresh is allowed.
            wView.setOnScrollChange { view, scrollX, scrollY, oldScrollX, oldScrollY -> handleScrollChange(view, scrollX, scrollY, oldScrollX, oldScrollY) }
            // Kept for reloads on refresh, for pause and resume, and for destroy.
            webView = wView

        }
    }

    // Pull-to-refresh is only allowed while the page is scrolled to the top
    private fun handleScrollChange(view : View, scrollX: Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int)
    {
        // For example, scrollY 0 enables refresh, while scrollY 120 disables it and hides the
        // spinner.
        binding.swipeRefresh.isEnabled = scrollY <= 0

        // Leaving the top also clears any spinner still showing.
        if (!binding.swipeRefresh.isEnabled)
            binding.swipeRefresh.isRefreshing = false
    }


    // Reloads the same address-plus-path URL; the onPageFinished callback then clears the spinner.
    override fun onRefresh()
    {
        LeagueRepository.instance.tiItems.firstOrNull { it.agreementName == "privacy" }?.let {
            webView?.run{
                this.loadUrl(ApiUtil.getInstance().getAddress() + viewModel.getAgreementPath(it))
            }
        }
    }

    // Popups are dismissed before the request, and both outcomes of the logout request lead to
    // navigateAfterLogin.
    private fun requestLogout()
    {
        layerFragment.dismissAllPopups()
        viewModel.requestLogout(REQUEST_LOGOUT, this@ReAgreementPrivateFragment)
    }

    private fun showExitPopup()
    {
        layerFragment.run()
        {
            showDialogPopup(YesNoPopupFragment::class.java,
                    PopupBuilder().setButtonType(ToastManager.ToastType.BUTTON_YES_NO)
                            .setTitle(GartevexApplication.instance.getStringResourceByName("exit"))
                            .setMessage(GartevexApplication.instance.getStringResourceByName("popup_cant_login_without_agreement_msg"))
                            .setPositiveText(GartevexApplication.instance.getStringResourceByName("exit"))
                            .setNegativeText(GartevexApplication.instance.getStringResourceByName("cancel"))
                            .setCallback(object : TypedCallback {
                                // A callbackParam of 0 logs out; any other value just dismisses
                                // all popups.
                                override fun onCallback(callbackParam: Int) { if (0 == callbackParam) requestLogout() else dismissAllPopups() }
                            }))
        }
    }

    // Clears user data, then opens login when the view model says login is required, otherwise
    // home.
    private fun navigateAfterLogin()
    {
        viewModel.clearUserData()
        if (viewModel.isLoginRequired())
            ActivityStack.instance.currentActivity?.doitScreenAction("login", "login_login", true)
        else
            ActivityStack.instance.currentActivity?.doitScreenAction("home", "global", true)
    }

    // A single-button popup whose button can only log out.
    private fun showPrivacyChangedPopup()
    {
        layerFragment.run()
        {
            showDialogPopup(YesPopupFragment::class.java,
                                PopupBuilder().setButtonType(ToastManager.ToastType.BUTTON_YES)
                                .setTitle(GartevexApplication.instance.getStringResourceByName("popup_privacy_agreement_change_title"))
                                .setMessage(GartevexApplication.instance.getStringResourceByName("popup_privacy_agreement_change_msg"))
                                .setPositiveText(GartevexApplication.instance.getStringResourceByName("popup_privacy_agreement_btn_relogin"))
                                .setCallback(object : TypedCallback { override fun onCallback(callbackParam: Int) { requestLogout()}}))
        }
    }

    override fun onRequestError(type: Int, result: Int, errorMessage: String)
    {
        when (type)
        {
            // A failed logout still navigates away, so the user does not stay on this screen.
            // Other types are not handled here.
            REQUEST_LOGOUT ->{ navigateAfterLogin() }
            REQUEST_AGREEMENT -> ErrorPopup.instance.showErrorMsg(result, errorMessage, object : TypedCallback{
                override fun onCallback(callbackParam: Int) { layerFragment.dismissAllPopups() } })
        }
    }

    override fun onRequestSuccess(type: Int, successData: Bundle)
    {
        when (type)
        {
            REQUEST_LOGOUT ->{ navigateAfterLogin() }
            // The agreement only counts as accepted when network_result is 200, and then the
            // profile is requested; any other code shows an error popup with an empty message.
            REQUEST_AGREEMENT ->{ if (200 == successData.getInt("network_result")) viewModel.requestProfile(REQUEST_PROFILE, this) else ErrorPopup.instance.showErrorMsg(successData.getInt("network_result"), "",object : TypedCallback{ override fun onCallback(callbackParam: Int) { layerFragment.dismissAllPopups() } })}
            // Example: profile returns 200 and the privacy entry's needsLogin() is true, so the
            // relogin popup appears and its button logs out; if needsLogin() is false, the app
            // goes home.
            REQUEST_PROFILE ->{
                if (200 == successData.getInt("network_result"))
                {
                    // With no profile data or no "privacy" entry in it, nothing happens.
                    LoginManager.instance.userProfileData?.let{

                        it.agreements.firstOrNull{ it.agreementName == "privacy" }?.let{
                            if (it.needsLogin())
                                showPrivacyChangedPopup()
                            else
                                ActivityStack.instance.currentActivity?.doitScreenAction("home", "global", true)
                        }

                    }
                }
                else
                    ErrorPopup.instance.showErrorMsg(successData.getInt("network_result"), "")
            }
        }
    }

    // Resumes the web view and tracks the screen again each time this fragment becomes active;
    // deactivate pauses it.
    override fun activate()
    {
        webView?.resumeWebView()
        trackScreen(SCREEN_NAME_REAGREEMENT_PRIVATE)
        super.activate()
    }
    override fun deactivate()
    {
        webView?.pauseWebView()
        super.deactivate()
    }


    companion object
    {
        // Request type ids passed to the view model and matched in onRequestSuccess and
        // onRequestError.
        const val REQUEST_LOGOUT = 0
        const val REQUEST_AGREEMENT = 1
        const val REQUEST_PROFILE = 2
        // Tracked both on view creation and in activate().
        const val SCREEN_NAME_REAGREEMENT_PRIVATE = "agreement"

    }
}
