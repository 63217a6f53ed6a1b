/*
 * Shows one FAQ entry, keyed by the "seq" value stored in layerFragment.recyclerStates. The seq
 * sets the tracked screen name and is sent to FaqViewModel.fetchFaq, with this fragment passed as
 * the RequestResultCallback. On a 200 result, a GartevexWebView for the entry's page is added to
 * footerLayout. Any other result, a request error, a missing seq or an exception while starting
 * the request shows ErrorPopup with a callback that asks the current activity to handle back
 * navigation. The web view reference is kept so that deactivate, activate and onDestroy can pause,
 * resume and destroy it.
 */
package app.faq6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import config.ServerConfig
import app.errorpopup.ErrorPopup
import app.faq.FaqViewModel
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import app.web.bridge.WebJsBridge
import app.webview.GartevexWebView
import app.databinding.MypageFaqDetailLayoutBinding
import io.BaseWebViewClient
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class FaqDetailFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {
    companion object{
        /**
         * The seq is appended to this when tracking, so seq 12 gives "my/cs/faq/12".
         */
        const val SCREEN_NAME_FAQ_DETAIL = "my/cs/faq/"
        /**
         * Passed to fetchFaq as the request id; neither onRequestSuccess nor onRequestError checks
         * it.
         */
        private const val REQUEST_FAQ_DETAIL = 0
    }

    /**
     * Null until a 200 result adds a web view, and set back to null in onDestroy.
     */
    private var detailView: GartevexWebView? = null
    private val binding by viewBinding(MypageFaqDetailLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    /**
     * Built on first use through a SavedStateViewModelFactory, with this fragment as the owner, so
     * the FaqViewModel is scoped to the fragment and not to the activity.
     */
    private val viewModel by lazy { createViewModel(this) }

    private fun createViewModel(faqDetailFragment: FaqDetailFragment): FaqViewModel {
        return ViewModelProvider(faqDetailFragment, SavedStateViewModelFactory(faqDetailFragment.requireActivity().application, faqDetailFragment)).get(FaqViewModel::class.java)
    }

    override fun canCancel(): Boolean = true

    private fun activateFragment() {
        // Uses viewLifecycleOwner, so it can only run once the view exists. A true loadState goes
        // to onLoadSucceeded and a false one to onLoadFailed.
        viewModel.loadState.observe(viewLifecycleOwner){
            if(it) {
                onLoadSucceeded()
            } else {
                onLoadFailed()
            }
        }
    }

    fun onLoadFailed() {
    }

    fun onLoadSucceeded() {
    }

    override fun onRequestError(request: Int, code: Int, msg: String) {
        // Shows the server's code and message, and hands over a FaqCallbackOne, whose callback
        // asks the current activity to handle back navigation.
        ErrorPopup.getInstance().showErrorMsg(code, msg,
            FaqCallbackOne()
        )
    }
    override fun onRequestSuccess(request: Int, data: Bundle) {

        // Only 200 loads the page. A Bundle without "network_result" reads as 0 and, like 404,
        // takes the else branch with an empty message.
        data.getInt("network_result").also { result ->
            when (result) {
                200 -> {
                    layerFragment.recyclerStates.get("seq")?.let {
                        // The URL is the server base URL, then "faq/", then the seq; seq 12 gives
                        // base + "faq/12". Nothing is added if no seq is stored.
                        addFaqView(ServerConfig.getBaseUrl() + "faq/" + it )
                    }
                }
                else -> {
                    ErrorPopup.getInstance().showErrorMsg(result, "",
                        FaqCallbackTwo()
                    )
                }
            }
        }
    }

    private fun addFaqView(url:String){
        // Adds a new web view on every call, and detailView then points at the newest one.
        binding.footerLayout.addView(
            GartevexWebView(
                context = requireContext(),
                baseUrl = url,
                javaScriptClass = WebJsBridge(),
                webViewClient = BaseWebViewClient(url)
            ).also { detailView=it }
        )
    }

    override fun onRelease() {
        viewModel.loadState.removeObservers(this)
        viewModel.resultState.removeObservers(this)
    }

    override fun onClick(v: View?) {
        // Drops the click when a current activity exists and its touches are disabled. Otherwise
        // startTouchDelay is called before the click is handled.
        var baseActivity = ActivityStack.getInstance().getCurrentActivity()
        if (baseActivity != null) {
            if(!baseActivity.isTouchEnabled) return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        v?.let {
            when(it.id){
                // The back button is the only id handled, and it dispatches a back press on the
                // current activity.
                ViewIds.mypage_faq_detail_btn_back -> {
                    ActivityStack.getInstance().getCurrentActivity()?.dispatchBackPress()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onRelease()

        with(binding.root) {
            // Makes the root fill its parent in both width and height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        activateFragment()
        requestFaqDetail()
        binding.faq = viewModel
        binding.clickHandler = this
        binding.lifecycleOwner = viewLifecycleOwner

        // Tracks the screen only when a seq is stored.
        loadFaqByseq()

        return binding.root
    }

    private fun loadFaqByseq() {
        layerFragment.recyclerStates.get("seq")?.let {
            trackScreen(SCREEN_NAME_FAQ_DETAIL + it)
        }
    }

    private fun requestFaqDetail(){
        layerFragment.recyclerStates.get("seq")?.let {
            try {
                // The seq is converted through its string form, so both "12" and 12 become 12.
                // Non-numeric text throws, as does any exception from fetchFaq, and either one
                // lands in the catch.
                viewModel.fetchFaq(REQUEST_FAQ_DETAIL, this, it.toString().toInt())
            } catch (e: Exception){
                // Marks the load as failed and shows a generic error with code -9999. The run
                // block below does the same when no seq is stored.
                viewModel.loadState.value = false
                ErrorPopup.getInstance().showErrorMsg(-9999, "", FaqCallbackThree())
            }
        } ?: kotlin.run {
            viewModel.loadState.value = false
            ErrorPopup.getInstance().showErrorMsg(-9999, "", FaqCallbackFour())
        }
    }

    /**
     * All four callback classes behave the same way: they ignore callbackType and ask the current
     * activity, if there is one, to handle back navigation.
     */
    class FaqCallbackOne : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.getInstance().getCurrentActivity()
            currentActivity?.handleBackNavigation()
        }
    }

    class FaqCallbackTwo : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.getInstance().getCurrentActivity()
            currentActivity?.handleBackNavigation()
        }
    }

    class FaqCallbackThree : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.getInstance().getCurrentActivity()
            currentActivity?.handleBackNavigation()
        }
    }

    class FaqCallbackFour : TypedCallback {
        override fun onCallback(callbackType: Int) {
            val currentActivity = ActivityStack.getInstance().getCurrentActivity()
            currentActivity?.handleBackNavigation()
        }
    }

    override fun onDestroy() {
        // Destroys the web view and drops the reference before the superclass teardown runs.
        detailView?.destroyWebView()
        detailView = null
        super.onDestroy()
    }

    override fun deactivate() {
        // Pauses the web view on deactivate. activate tracks the screen again and resumes it.
        detailView?.pauseWebView()
        super.deactivate()
    }

    override fun activate() {
        loadFaqByseq()
        detailView?.resumeWebView()
        super.activate()
    }
}
