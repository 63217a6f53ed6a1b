/*
 * Shows a three-column grid of teams for the selected league inside a layer fragment, with
 * pull-to-refresh and ad-holder lifecycle handling. The constructor inflates the binding.
 * buildLayout restores the sport and league chosen by the parent layer, observes the view model's
 * loading and message data, and fires the banner check request. Results return through
 * onRequestSuccess and onRequestError. The first banner result builds the RecyclerView, and
 * team-list results update the empty view and resubmit the adapter list. The view model's banners,
 * insertIndex and endIndex are shared by the span lookup, the item decoration and the empty-state
 * check.
 */
package app.hometeam

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.holder.BaseAdHolder
import ads.holder.BaseAdViewHolder
import app.ActivityStack
import app.apiutil.ApiUtil
import app.databinding.HomeTeamLayoutBinding
import app.errorpopup.ErrorPopup
import app.res.LayoutRes
import app.res.ViewIds
import display.ScreenInfo
import app.shared.WebEvent
import app.ui2.RequestResultCallback
import home.team.HomeTeamAdapter
import layer.BaseLayerFragment2
import layer.BaseLayerView
import app.userdata.LeagueRepository
import org.json.JSONObject
import team.TeamDetail
import ui.banner2.BannerViewModel

class HomeTeamLayer(layerFragment: BaseLayerFragment2) :
    BaseLayerView(layerFragment),
    View.OnClickListener,
    RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request ids passed to the view model and matched again in onRequestSuccess and
     * onRequestError.
     */
    companion object {
        const val REQUEST_CHECK_BANNER = 1
        const val REQUEST_TEAM_LIST = 2
        /**
         * Number of grid columns, used for both span sizes and the column index in the decoration.
         */
        const val SPANCOUNT = 3
    }

    private val binding: HomeTeamLayoutBinding by lazy { inflateBinding(layerFragment) }
    /**
     * The view model is created directly, so it lives and dies with this layer instance.
     */
    private val viewModel: BannerViewModel by lazy { createViewModel() }
    /**
     * Stays null until setupRecyclerView runs; onRequestSuccess uses this to tell the first banner
     * result from later ones.
     */
    private var adapter: HomeTeamAdapter? = null

    init {
        removeObservers()
        adapter = null
        getHomeTeamLayoutBinding().run {
            // Full-size params are set by hand because inflateBinding inflates with no parent.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            swipeRefreshLayout.setOnRefreshListener(this@HomeTeamLayer)
            // Lets data-bound expressions in the layout follow the fragment's view lifecycle.
            setLifecycleOwner(layerFragment.viewLifecycleOwner)
        }

        addView(getHomeTeamLayoutBinding().root)
    }

    private fun inflateBinding(layerFragment: BaseLayerFragment2): HomeTeamLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(layerFragment.requireContext()),
        LayoutRes.home_team_layout,
        null,
        false
    )

    private fun createViewModel() = BannerViewModel()

    private fun getHomeTeamLayoutBinding() = binding

    private fun getHomeTeamViewModel() = viewModel

    /**
     * The save, restore and clear helpers share the key layoutKey + "list_status", so they all act
     * on the same stored RecyclerView state.
     */
    private fun saveListStatus(){
        layerFragment.saveRecyclerStatus(getHomeTeamLayoutBinding().teamList, layoutKey + "list_status")

    }

    private fun restoreListStatus(){
        layerFragment.restoreChildRecyclerStatus(getHomeTeamLayoutBinding().teamList, layoutKey + "list_status")
    }

    private fun clearListStatus(){
        layerFragment.clearRecyclerState(layoutKey + "list_status")
    }

    /**
     * The list counts as empty when banners holds no more than endIndex entries; for example, with
     * endIndex 2 and two banners, the grid is hidden and rootLayout is shown instead.
     */
    private fun updateEmptyState() {
        if (getHomeTeamViewModel().banners.size <= getHomeTeamViewModel().endIndex) {
            getHomeTeamLayoutBinding().teamList.visibility = View.GONE
            getHomeTeamLayoutBinding().rootLayout.visibility = View.VISIBLE
        } else {
            getHomeTeamLayoutBinding().teamList.visibility = View.VISIBLE
            getHomeTeamLayoutBinding().rootLayout.visibility = View.GONE
        }
    }

    override fun buildLayout() {
        // Guards against adding the observers twice and firing a second banner check when the
        // layer is built again.
        if (initUiComplete) return

        // Runs before the observers and the fetch so that teamCode and the league code are already
        // set in the view model.
        restoreSelection()

        getHomeTeamViewModel().loading.observe(layerFragment.viewLifecycleOwner) { loading ->
            if (loading) {
                showRefreshing()
            } else {
                hideRefreshing()
            }
        }

        getHomeTeamViewModel().message.observe(layerFragment.viewLifecycleOwner) { state ->
            if (state!!.isNotEmpty()) {
                getHomeTeamViewModel().requestLeagueBanners(
                    REQUEST_TEAM_LIST, this, state
                )
                trackTeamScreen(state)
            }
        }
        getHomeTeamViewModel().fetchBannerData(REQUEST_CHECK_BANNER, this)

        initUiComplete = true
    }

    // Restores the sports code and league passed on by the parent layer.
    private fun restoreSelection() {
        // Nothing is restored when the parent layer has not stored this key.
        val parentCode = layerFragment.recyclerStates["parent_welriTiaValue"]
        if(parentCode != null) {
            getHomeTeamViewModel().teamCode = parentCode.toString()

            // Finds the home item whose code matches teamCode, then its sort entry with code
            // "home_team"; that entry's leagues become the cached league list.
            val sportsHomeItem = LeagueRepository.getInstance().homeItems.firstNotNullOfOrNull {
                if (it.code == getHomeTeamViewModel().teamCode) it else null
            }

            val teamTab = sportsHomeItem?.sortList?.firstNotNullOfOrNull { homeLeague ->
                if (homeLeague.code == "home_team") {
                    homeLeague
                } else {
                    null
                }
            }


            teamTab?.let { sortItem ->

                getHomeTeamViewModel().setCachedBanners(sortItem.leagues)

                // Prefers the saved league if it is still in the cached list, otherwise falls back
                // to the first cached league. With no saved value, it takes the first of
                // sortItem.leagues.
                val selectLeague = layerFragment.recyclerStates["league"]
                if (selectLeague != null) {
                    val savedLeague = getHomeTeamViewModel().cachedBanners.firstOrNull {
                        it.codeValue == selectLeague.toString()
                    }

                    if (savedLeague != null) {
                        getHomeTeamViewModel().setLeagueCode(savedLeague.codeValue)
                    } else {
                        getHomeTeamViewModel().cachedBanners.getOrNull(0)?.let {
                            getHomeTeamViewModel().setLeagueCode(it.codeValue)
                        }
                    }
                } else {
                    sortItem.leagues.getOrNull(0)?.let {
                        getHomeTeamViewModel().setLeagueCode(it.codeValue)
                    }
                }
                // Clears the saved league so a later restore without a new selection falls back to
                // the first league.
                layerFragment.recyclerStates.put("league", null)
            }
        }
    }

    private fun setupRecyclerView() {
        getHomeTeamLayoutBinding().teamList.let { recyclerView->
            recyclerView.layoutManager = GridLayoutManager(context, SPANCOUNT).apply {
                setSpanSizeLookup(
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Team cells lie in [insertIndex, banners.size - (endIndex -
                            // insertIndex)) and take one span; all other rows span the full width.
                            // For example, with insertIndex 1, endIndex 2 and 8 banners, positions
                            // 1 to 6 are team cells and positions 0 and 7 are full width.
                            return if (getHomeTeamViewModel().insertIndex <= position && position < getHomeTeamViewModel().banners.size - (getHomeTeamViewModel().endIndex - getHomeTeamViewModel().insertIndex)) {
                                1
                            } else {
                                SPANCOUNT
                            }
                        }
                    }
                )
            }

            // setupRecyclerView can run again (for example on every failed banner check), so old
            // decorations are removed first to stop the offsets from stacking.
            while (getHomeTeamLayoutBinding().teamList.itemDecorationCount > 0) {
                getHomeTeamLayoutBinding().teamList.removeItemDecorationAt(0)
            }

            // Spreads the horizontal spacing over the three team columns.
            getHomeTeamLayoutBinding().teamList.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {

                        val position = parent.getChildAdapterPosition(view)

                        if (position in getHomeTeamViewModel().insertIndex until getHomeTeamViewModel().banners.size - (getHomeTeamViewModel().endIndex - getHomeTeamViewModel().insertIndex)) {
                            // The column is counted from insertIndex. On a 1080 px screen, the
                            // left column gets 45 px on its left, the middle column 22 px on each
                            // side, and the right column 45 px on its right.
                            when ((position - getHomeTeamViewModel().insertIndex) % SPANCOUNT) {
                                0 -> {
                                    outRect.left = ((ScreenInfo.getinstance().width * 0.08340000000000003 / 2).toInt())
                                    outRect.right = (0)
                                }

                                1 -> {
                                    val margin =
                                        (ScreenInfo.getinstance().width * 0.08340000000000003 / 4).toInt()
                                    outRect.left = (margin)
                                    outRect.right = (margin)
                                }

                                SPANCOUNT - 1 -> {
                                    outRect.left = (0)
                                    outRect.right =  ((ScreenInfo.getinstance().width * 0.08340000000000003 / 2).toInt())
                                }
                            }
                        } else {
                            // Full-width rows get no horizontal or top offset.
                            outRect.top = 0
                            outRect.left = 0
                            outRect.right = 0
                        }
                    }
                }
            )

            // The layer is passed in as the click listener, so taps on team items arrive in
            // onClick.
            adapter = HomeTeamAdapter(context, getHomeTeamViewModel(), this@HomeTeamLayer)

            // A fresh copy is submitted, so the adapter never holds the view model's own list
            // instance.
            adapter!!.submitList(getHomeTeamViewModel().banners.toMutableList())

            recyclerView.adapter = adapter

            ApiUtil.getInstance().disableItemAnimator(getHomeTeamLayoutBinding().teamList)

            ApiUtil.getInstance().setScrollTopButton(getHomeTeamLayoutBinding().teamList, getHomeTeamLayoutBinding().logoImage)
        }
    }

    /**
     * Restarts at the banner check. Once the adapter exists, a successful check re-requests the
     * team list for the current message.
     */
    override fun onRefresh() {
        getHomeTeamViewModel().fetchBannerData(REQUEST_CHECK_BANNER, this)
    }

    override fun onResumeLayer() {
        saveListStatus()
        // Only view holders that are currently attached are visited; ads in off-screen holders are
        // not bound here.
        for (item in getHomeTeamLayoutBinding().teamList.children) {
            (getHomeTeamLayoutBinding().teamList.getChildViewHolder(item) as? BaseAdViewHolder)?.bindAd()
        }

        super.onResumeLayer()
    }

    override fun onPauseLayer() {
        // Tracks the screen again with the current message before pausing, if it is non-empty.
        getHomeTeamViewModel().message.value?.let {
            if (it.isNotEmpty()) {
                trackTeamScreen(it)
            }
        }
        restoreListStatus()
        for (item in getHomeTeamLayoutBinding().teamList.children) {
            (getHomeTeamLayoutBinding().teamList.getChildViewHolder(item) as? BaseAdViewHolder)?.releaseAd()
        }

        super.onPauseLayer()
    }

    override fun resetState() {
        // Any refresh type other than NONE clears the saved scroll state and reloads; otherwise
        // only the ads in attached BaseAdHolder views are refreshed.
        if(getRefreshType() != WebEvent.NONE) {
            clearListStatus()
            onRefresh()
        } else {
            for (item in getHomeTeamLayoutBinding().teamList.children) {
                (getHomeTeamLayoutBinding().teamList.getChildViewHolder(item) as? BaseAdHolder)?.refreshAd()
            }
        }

        super.resetState()
    }

    private fun trackTeamScreen(leagueName: String) {
            // The event name joins teamCode, the team path and the league name with no separator.
            trackEvent(getHomeTeamViewModel().teamCode + getHomeTeamViewModel().getTeamPath() + leagueName)
    }

    override fun onClick(v: View?) {
        ActivityStack.getInstance().currentActivity?.let {
            // Taps are dropped while the activity has touch disabled; otherwise startTouchDelay
            // begins a delay window before the screen is opened.
            if(!it.isTouchEnabled) return
        }
        ActivityStack.getInstance().currentActivity?.let {
            it.startTouchDelay()
        }

        when (v?.id) {
            // Only a team item whose tag is a TeamDetail opens the team detail screen, passing
            // {"seq": teamSeq} as JSON.
            ViewIds.cheer_team_item_layout -> v.tag?.let { tag ->
                if (tag is TeamDetail) {
                    ActivityStack.getInstance().currentActivity?.let {
                        it.doitScreenAction(
                            "teamdetail",
                            "teamdetail_teamdetail",
                            false,
                            false,
                            JSONObject().apply{
                                put("seq", tag.teamSeq)
                            }.toString()
                        )
                    }
                }
            }
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        when (requestId) {
            REQUEST_CHECK_BANNER -> {
                // The first result builds the grid. Later results re-request the team list if the
                // message is non-empty, rebuild the grid if the message is null, and do nothing if
                // it is empty.
                if (null != adapter) {
                    getHomeTeamViewModel().message.value?.let {
                        if (it.isNotEmpty()) {
                            getHomeTeamViewModel().requestLeagueBanners(
                                REQUEST_TEAM_LIST, this, it
                            )
                        }
                    } ?: run {
                        setupRecyclerView()
                    }
                } else {
                    setupRecyclerView()
                }
            }
            REQUEST_TEAM_LIST -> {
                // The status code is read from the bundle's "network_result". The empty state is
                // updated either way, but the list is resubmitted only on 200; any other code
                // shows the error popup with an empty message.
                if (data.getInt("network_result") == 200) {
                    updateEmptyState()

                    adapter?.submitList(getHomeTeamViewModel().banners.toMutableList())
                } else {
                    updateEmptyState()
                    ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
                }
            }
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // A failed banner check still builds the grid, so the layer is not left without a list;
        // other failures update the empty state and show the error.
        if(requestId == REQUEST_CHECK_BANNER) {
            setupRecyclerView()
        } else {
            updateEmptyState()
            ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
        }
    }

    fun removeObservers() {
        // Called once from init, before buildLayout adds any observers.
        getHomeTeamViewModel().loading.removeObservers(layerFragment)
        getHomeTeamViewModel().message.removeObservers(layerFragment)
    }

    /**
     * Driven by the loading observer; it shows the activity overlay together with the swipe
     * spinner, and hideRefreshing undoes both.
     */
    fun showRefreshing() {
        ActivityStack.getInstance().currentActivity?.let {
            it.showAudioOverlay()
        }
        getHomeTeamLayoutBinding().swipeRefreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        ActivityStack.getInstance().currentActivity?.let {
            it.removePipOverlay()
        }
        getHomeTeamLayoutBinding().swipeRefreshLayout.isRefreshing = false
    }
}
