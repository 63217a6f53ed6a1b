package valtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.almelio.TeamSubscriptionBannerFragment
import app.home.layer.HomeLayer
import app.apiutil.ApiUtil
import app.databinding.ValtaVoBinding
import app.errorpopup.ErrorPopup
import app.home3.HomeModuleAdapter
import app.list.ItemListViewModel
import app.login.LoginManager
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import banner.BannerManager
import com.fensatra.gartevex.R
import layer.BaseLayerFragment2
import layer.BaseLayerView
import dialog.PopupBuilder
import popup.MarketingAgreementFragment
import typehome.HomeViewModel

/**
 * The global tab (layout "global"): the all-sports module feed of GET /display/v1/home/global, and
 * for a signed-in user the popup of today's games of the cheer teams
 * (POST /sports/v1/team/subscribe/gamePopup), or, while the user's marketing agreement needs
 * agreement, the marketing agreement popup instead; each once per layout, and only while this tab
 * is the screen in front (else when it comes back to the front).
 */
class ValtaVoLayout(layerFragment: BaseLayerFragment2) : BaseLayerView(layerFragment), RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    companion object {
        const val REQUEST_LEAGUE_LIST = 1
        const val REQUEST_HOME_DATA = 2
        const val REQUEST_GAME_POPUP = 3
        const val GLOBAL = "global"
    }

    private val binding: ValtaVoBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.home_globalhome_layout, null, false
    )

    private val itemListViewModel = ItemListViewModel()

    private val homeViewModel = HomeViewModel()

    private val adapter: HomeModuleAdapter by lazy { HomeModuleAdapter(layerFragment.requireContext(), homeViewModel) }

    private var gamePopupShown = false

    private var gamePopupReady = false

    private var marketingPopupShown = false

    init {
        binding.setViewModel(itemListViewModel)
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.lifecycleOwner = layerFragment.viewLifecycleOwner
        binding.refreshLayout.setOnRefreshListener(this)
        addView(binding.root)
    }

    override fun buildLayout() {
        if (initUiComplete) {
            return
        }
        homeViewModel.loadingState.observe(layerFragment.viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = it
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(layerFragment.requireContext())
        binding.recyclerView.adapter = adapter
        binding.includedLoading.setClickListener(this)
        ApiUtil.getInstance().setScrollTopButton(binding.recyclerView, binding.iconImage)
        onRefresh()
        initUiComplete = true
    }

    override fun onRefresh() {
        homeViewModel.requestLeagueList(REQUEST_LEAGUE_LIST, this, welriTiaValue())
    }

    private fun welriTiaValue(): String =
        layerFragment.recyclerStates["parent_welriTiaValue"] as? String ?: GLOBAL

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        when (requestId) {
            REQUEST_LEAGUE_LIST -> homeViewModel.requestHomeData(REQUEST_HOME_DATA, this, welriTiaValue())
            // The popup is optional: a failed request shows nothing.
            REQUEST_GAME_POPUP -> {}
            else -> {
                updateEmptyState()
                ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
            }
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_LEAGUE_LIST -> homeViewModel.requestHomeData(REQUEST_HOME_DATA, this, welriTiaValue())
            REQUEST_HOME_DATA -> {
                if (data.getInt("network_result") == 200) {
                    adapter.setItems(homeViewModel.getHomeItems())
                    if (needsMarketingAgreement()) showPopups() else requestGamePopup()
                } else {
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
                updateEmptyState()
            }
            REQUEST_GAME_POPUP -> {
                gamePopupReady = data.getInt("network_result") == 200 && itemListViewModel.getItems().isNotEmpty()
                showPopups()
            }
        }
    }

    private fun requestGamePopup() {
        if (gamePopupShown || !LoginManager.getInstance().isLoggedIn() || BannerManager.getInstance().isClosedToday("team_subscription_game")) {
            return
        }
        gamePopupShown = true
        itemListViewModel.requestList(REQUEST_GAME_POPUP, this)
    }

    private fun needsMarketingAgreement(): Boolean = !marketingPopupShown && LoginManager.getInstance().isLoggedIn() &&
        LoginManager.getInstance().getUserProfileData()?.getAgreements()?.firstOrNull { it.getAgreementName() == "marketing" }?.needsAgreement() == true

    private fun isInFront(): Boolean = ActivityStack.getInstance().currentActivity?.getCurrentLayerFragment() === layerFragment &&
        ((layerFragment as? HomeLayer)?.currentLayout?.let { it === this } ?: true)

    private fun showPopups() {
        if (!isInFront()) {
            return
        }
        if (needsMarketingAgreement()) {
            marketingPopupShown = true
            layerFragment.showDialogPopup(MarketingAgreementFragment::class.java, PopupBuilder().apply { setTag("marketingAgreement") })
        } else if (gamePopupReady) {
            gamePopupReady = false
            showGamePopup()
        }
    }

    private fun showGamePopup() {
        val builder = PopupBuilder().apply {
            setTag("teamSubscriptionBanner")
            params["bannerList"] = ArrayList(itemListViewModel.getItems())
            params["bannerSubject"] = "team_subscription_game"
        }
        layerFragment.showDialogPopup(TeamSubscriptionBannerFragment::class.java, builder)
    }

    private fun updateEmptyState() {
        if (homeViewModel.getHomeItems().isEmpty()) {
            binding.recyclerView.visibility = GONE
            binding.rootLayout.visibility = VISIBLE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.rootLayout.visibility = GONE
        }
    }

    override fun resetState() {
        if (refreshType != WebEvent.NONE) {
            onScroll(false)
            onRefresh()
        }
        super.resetState()
    }

    override fun onPauseLayer() {
        trackEvent(homeViewModel.getTrackingEventName())
        super.onPauseLayer()
        // Called as home comes back to the front, before the layer over it is gone.
        post { showPopups() }
    }

    override fun onScroll(smoothScroll: Boolean) {
        super.onScroll(smoothScroll)
        if (isPaused()) {
            return
        }
        if (smoothScroll) {
            binding.recyclerView.smoothScrollToPosition(0)
        } else {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        if (v?.id == R.id.home_newupdate_layout) {
            ActivityStack.getInstance().currentActivity?.refreshLayout("all", WebEvent.ALL, null)
            resetState()
        }
    }
}
