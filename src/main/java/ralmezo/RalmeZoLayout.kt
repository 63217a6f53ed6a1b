/*
 * A home screen layer that shows a swipe-refreshable list of home modules, loaded through a chain
 * of requests. When logged in it asks for the profile first, then the league list, then the home
 * data; when logged out it starts at the league list. Each step reports back through
 * onRequestSuccess or onRequestError, and the request id picks the next step. The view model's
 * loading state drives the refresh spinner. A coroutine timer asks for a refresh once ten minutes
 * have passed since the last one; it is started on pause and after each successful load, and
 * cancelled on resume and before each home data request.
 */
package ralmezo

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.holder.BaseAdHolder
import ads.holder.BaseAdViewHolder
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.RalmeZoBinding
import app.errorpopup.ErrorPopup
import app.home3.HomeModuleAdapter
import app.login.LoginManager
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import viewpool.ViewPoolProvider
import com.fensatra.gartevex.R
import com.fensatra.gartevex.application.GartevexApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import layer.BaseLayerFragment2
import layer.BaseLayerView
import typehome.HomeViewModel
import toast.ToastManager

class RalmeZoLayout(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), RequestResultCallback, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    /**
     * Ids passed to the view model with each request and echoed back to the callbacks, where they
     * choose the next step of the chain.
     */
    companion object{
        const val REQUEST_PROFILE = 0
        const val REQUEST_LEAGUE_LIST = 1
        const val REQUEST_HOME_DATA = 2
    }

    /**
     * Inflated with no parent on first access in init, so the root has no layout params until init
     * sets them.
     */
    private val binding:RalmeZoBinding by lazy { inflateBinding() }

    private val viewModel:HomeViewModel by lazy { createViewModel() }

    private val adapter: HomeModuleAdapter by lazy { createAdapter(layerFragment) }

    /**
     * Only one timer is kept, because makeRefreshJob cancels the previous one before launching a
     * new one.
     */
    private var refreshJob: Job? = null

    private fun createViewModel():HomeViewModel{

        return HomeViewModel()
    }

    init {
        removeViewModelObservers()

        refreshJob = null
        binding.setViewModel(viewModel)
        // The root was inflated without a parent, so it gets MATCH_PARENT in both directions
        // before being added.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.lifecycleOwner = layerFragment.viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener(this)

        addView(binding.root)
    }

    override fun onRefresh() {
        requestByLoginState()
    }

    override fun buildLayout() {
        // Observers, list setup and the first request run only once per instance, even if
        // buildLayout is called again.
        if (initUiComplete) {
            return
        }

        viewModel.loadingState.observe(layerFragment.viewLifecycleOwner) {
            handleLoadingState(it)
        }
        setupRecyclerView()
        initTracking()
        requestByLoginState()
        initUiComplete = true

    }

    private fun initTracking(){
        binding.includedLoading.setClickListener(this)
        ApiUtil.getInstance().setScrollTopButton(binding.recyclerView, binding.iconImage)
    }

    private fun setupRecyclerView(){
        binding.recyclerView.layoutManager = LinearLayoutManager(layerFragment.requireContext())
        binding.recyclerView.adapter = adapter
        // Shares recycled item views with any other list that asks the provider for the same key.
        binding.recyclerView.setRecycledViewPool(ViewPoolProvider.getInstance().getViewPool("view_pool_key_home"))
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            this.startRefresh()
        } else {
            this.stopRefresh()
        }
    }

    private fun makeRefreshJob() {
        cancelRefreshJob()

        // Fires a refresh event once ten minutes have passed since the last refresh
        refreshJob = CoroutineScope(Dispatchers.Main).launch() {
            // Zero means no refresh time is set (resetState writes it), so no timer runs.
            if (viewModel.lastRefreshTime == 0L) {
                return@launch
            }

            var diff = SystemClock.elapsedRealtime() - viewModel.lastRefreshTime

            // Remaining wait: if the last refresh was 240000 ms ago, the job waits 600000 - 240000
            // = 360000 ms; if 700000 ms have passed, the result is negative and the event fires at
            // once.
            diff = 600000L - diff
            if (diff > 0) {
                delay(diff)
            }
            // Skips the event if the job was cancelled and the delay did not throw, such as when
            // no delay was needed.
            if (isActive) {
                try {
                    // Setting value directly is allowed here because the job runs on the main
                    // dispatcher.
                    viewModel.refreshEvent.value = true
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * A failed league list still goes on to home data, a failed profile is treated as an invalid
     * token, and a failed home data request updates the empty view and shows the error.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        when (requestId) {
            REQUEST_LEAGUE_LIST -> {
                requestHomeData()
            }
            REQUEST_PROFILE -> {
                handleInvalidToken()
            }
            else -> {
                updateEmptyState()
                ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
            }
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_LEAGUE_LIST -> {
                requestHomeData()
            }
            REQUEST_PROFILE -> {
                // A profile reply with any code other than 200 is handled like an invalid token.
                if (data.getInt("network_result") == 200) {
                    requestLeagueList()
                } else {
                    handleInvalidToken()
                }
            }
            REQUEST_HOME_DATA -> {
                // On 200 the list gets the new items and a fresh ten-minute timer starts;
                // otherwise the code is shown with an empty message. The empty view is updated in
                // both cases.
                if (data.getInt("network_result") == 200) {
                    adapter.setItems(viewModel.getHomeItems())
                    makeRefreshJob()
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
                updateEmptyState()
            }
        }
    }

    /**
     * Logs out and goes straight to home data, skipping the league list.
     */
    private fun handleInvalidToken() {
        ToastManager.getInstance().show(
            ToastManager.ToastType.BUTTON_TOAST,
            GartevexApplication.getInstance().getStringResourceByName("response_invalid_token")
        )
        LoginManager.getInstance().logout()
        requestHomeData()
    }

    override fun resetState(){
        if (refreshType != WebEvent.NONE ) {
            // With the time at zero, a timer launched before it changes again returns without
            // firing.
            viewModel.lastRefreshTime = 0L
        }

        // With a pending refresh type, saved scroll state is dropped, the list jumps to the top
        // without animation and the login-dependent chain reloads; with NONE, only ad holders
        // among the attached children reload their ads.
        if (refreshType != WebEvent.NONE ) {
            clearListStatus()
            onScroll(false)
            onRefresh()
        } else {
            binding.recyclerView.children.forEach { child ->
                (binding.recyclerView.getChildViewHolder(child) as? BaseAdHolder)
                    ?.refreshAd()
            }
        }

        super.resetState()
    }

    override fun onResumeLayer() {
        saveListState()
        cancelRefreshJob()

        // children holds only attached views, so ads are bound only for rows on screen.
        binding.recyclerView.children.forEach { child ->
            (binding.recyclerView.getChildViewHolder(child) as? BaseAdViewHolder)?.bindAd()
        }

        super.onResumeLayer()
    }

    override fun onPauseLayer() {
        trackEvent(viewModel.getTrackingEventName())
        restoreListState()
        makeRefreshJob()

        // Releases ads of the attached ad rows while the layer is paused.
        binding.recyclerView.children.forEach { child ->
            ((binding.recyclerView.getChildViewHolder(child)) as? BaseAdViewHolder)?.releaseAd()
        }

        super.onPauseLayer()
    }
    
    private fun clearListStatus() {
        // The same key is used by the save, restore and clear methods, so they must stay
        // identical.
        layerFragment.clearRecyclerState(layoutKey + "list_status")
    }

    private fun saveListState() {
        layerFragment.saveRecyclerStatus(binding.recyclerView, layoutKey + "list_status")
    }

    private fun restoreListState() {
        layerFragment.restoreChildRecyclerStatus(
            binding.recyclerView,
            layoutKey + "list_status"
        )
    }

    private fun requestByLoginState() {
        if (LoginManager.getInstance().isLoggedIn()) {
            requestProfile()
        } else {
            requestLeagueList()
        }
    }

    private fun requestProfile() {
        viewModel.requestProfile(REQUEST_PROFILE, this)
    }

    private fun requestLeagueList() {
        // The title code comes from the fragment's recyclerStates; when it is absent or not a
        // String, nothing is requested and no callback arrives for this step.
        val titleCode = layerFragment.recyclerStates["parent_welriTiaValue"] as? String?

        if (titleCode is String) {
            viewModel.requestLeagueList(REQUEST_LEAGUE_LIST, this, titleCode)
        }
    }

    private fun requestHomeData() {
        // The timer is cancelled while home data loads; a successful load starts a new one.
        cancelRefreshJob()

        val titleCode = layerFragment.recyclerStates["parent_welriTiaValue"] as? String?

        if (titleCode is String) {
            viewModel.requestHomeData(REQUEST_HOME_DATA, this, titleCode)
        }
    }

    fun stopRefresh() {
        binding.refreshLayout.isRefreshing = false
        // The spinner and the current activity's overlays change together: startRefresh shows the
        // audio overlay, this removes the PiP overlay.
        ActivityStack.getInstance().currentActivity?.removePipOverlay()
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    fun startRefresh() {
        ActivityStack.getInstance().currentActivity?.showAudioOverlay()
        binding.refreshLayout.isRefreshing = true
    }

    override fun onScroll(smoothScroll: Boolean) {
        super.onScroll(smoothScroll)

        // The base class is still told about the scroll, but a paused layer does not move its
        // list.
        if (isPaused()) {
            return
        }

        if (smoothScroll) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun updateEmptyState() {
        // An empty item list hides the list and shows rootLayout in its place.
        if (viewModel.getHomeItems().size == 0) {
            binding.recyclerView.visibility = GONE
            binding.rootLayout.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.rootLayout.visibility = GONE
        }
    }

    private fun inflateBinding(): RalmeZoBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.home_typehome_layout,
            null,
            false
        )
    }

    private fun createAdapter(fragment:BaseLayerFragment2):HomeModuleAdapter{

        return HomeModuleAdapter(
            fragment.requireContext(),
            viewModel
        )
    }

    fun removeViewModelObservers() {
        // Clears observers registered on both live data with the fragment as owner.
        viewModel.refreshEvent.removeObservers(layerFragment)
        viewModel.loadingState.removeObservers(layerFragment)
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the activity disables touch; otherwise a touch delay starts
        // before the click is handled.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }

        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when (v?.id) {
            // Asks the activity to refresh with "all" and WebEvent.ALL, then resets this layer,
            // which reloads it when the refresh type is not NONE.
            R.id.home_newupdate_layout -> {
                ActivityStack.getInstance().currentActivity?.refreshLayout(
                    "all",
                    WebEvent.ALL,
                    null
                )
                resetState()
            }
        }
    }

}
