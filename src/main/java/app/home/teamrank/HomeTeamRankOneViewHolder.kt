/*
 * Shows a home-screen module of team standings with one tab per league and a ranking list for the
 * selected league. bindHomeData is the entry point: it stores the module and the welriTia value,
 * builds the league tabs, then builds the list. Tab clicks go through selectTab to TabLayout
 * selection, whose listener restyles tabs, records the league in selectedLeague, asks the current
 * activity to reload the record page and rebuilds the list. selectedLeague is the state shared by
 * the tabs, the list and the "more" click.
 */
package app.home.teamrank

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import com.fensatra.gartevex.R
import app.apiutil.ApiUtil
import app.home.match.HomeMatchBinder
import app.databinding.CommonTabItemBinding
import app.databinding.HomeModuleTeamRankOneBinding
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.shared.WebEvent
import app.teamrank.TeamRankAdapter
import app.device.util.DisplayUtils
import com.google.android.material.tabs.TabLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject
import sports.code.League

class HomeTeamRankOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    companion object{
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////
        /// 종목 상수화
        //////////////////////////////////////////////////////////////////////////////////////////////////////////////
        private val rankCountBySportCode: HashMap<String, Int> = hashMapOf(
            "wfootball" to 10,
        ) // 종목 별 순위 팀 개수 다를때 사용, 해당 조건이 없으면 전체 목록을 보여줌

        private fun resolveContext(itemView: View): Context = itemView.context
        /**
         * Codes without an entry return -1, which bindRecordList reads as no cap and shows the
         * whole list; "wfootball" gives 10.
         */
        private fun rankCountOfSportCode(welriTiaValue: String): Int {
            return rankCountBySportCode[welriTiaValue] ?: -1   // 기본값
        }
    }

    /**
     * Resolved on first use from itemView, which exists once the holder is constructed.
     */
    private val contextLazy = lazy { resolveContext(itemView) }
    private val context by contextLazy
    private val homeModuleTeamRankOneBinding by viewBinding(HomeModuleTeamRankOneBinding::class.java)
    private var homeData: HomeModule? = null
    private var adapter: TeamRankAdapter? = null
    private var selectedLeague: League? = null
    /**
     * Sport code from bindHomeData; it is the header label, the reload path prefix, an adapter
     * argument and the key for the rank cap.
     */
    private var welriTia = ""

    private fun bindLeagueTabs(homeData: HomeModule) {

        // Listeners are removed before tabs are added because TabLayout selects the first tab
        // added to an empty layout, and that must not fire a reload.
        homeModuleTeamRankOneBinding.tabLayout.clearOnTabSelectedListeners()
        homeModuleTeamRankOneBinding.tabLayout.removeAllTabs()

        for (homeModuleItem in homeData.item) {
            val tab = homeModuleTeamRankOneBinding.tabLayout.newTab()
            val itemBinding = DataBindingUtil.bind<CommonTabItemBinding>(
                LayoutInflater.from(context).inflate(R.layout.common_tab_item, null, false))
            if (itemBinding != null) {
                itemBinding.titleView.text = homeModuleItem.league.codeName
                itemBinding.data = homeModuleItem
                itemBinding.clickListener = View.OnClickListener { view ->

                    selectTab(this@HomeTeamRankOneViewHolder, homeData, view)
                    return@OnClickListener

                }

                // The first league starts with the highlighted style and becomes selectedLeague;
                // indexOf gives the position of the first equal item.
                if (homeData.item.indexOf(homeModuleItem) == 0) {
                    selectedLeague = homeModuleItem.league
                    itemBinding.rootLayout.setBackgroundResource(R.drawable.bg_e11956_c_18)
                    itemBinding.titleView.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    itemBinding.rootLayout.setBackgroundResource(R.drawable.bg_f7f7f7_c_18)
                    itemBinding.titleView.setTextColor(Color.parseColor("#999999"))
                }

                HomeMatchBinder.bindTabPosition(itemBinding, homeData.item.indexOf(homeModuleItem), homeData.item.size)

                tab.setCustomView(itemBinding.root)
                // Fixes each custom tab view to 34dp, converted to pixels.
                tab.customView?.layoutParams?.height = DisplayUtils.convertDpToPx(34)
                homeModuleTeamRankOneBinding.tabLayout.addTab(tab)
            }
        }
        ApiUtil.getInstance().setTabTouchListener(homeModuleTeamRankOneBinding.tabLayout.children.toList())
        homeModuleTeamRankOneBinding.tabLayout.clearOnTabSelectedListeners()
        homeModuleTeamRankOneBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    // bind returns the binding already attached to this custom view, so the
                    // HomeModuleItem stored when the tab was built is readable here.
                    val itemBinding = DataBindingUtil.bind<CommonTabItemBinding>(it)
                    if (itemBinding != null) {
                        itemBinding.rootLayout.setBackgroundResource(R.drawable.bg_e11956_c_18)
                        itemBinding.titleView.setTextColor(Color.parseColor("#ffffff"))
                        if (itemBinding.data is HomeModuleItem) {
                            val homeModuleItem = itemBinding.data as HomeModuleItem
                            selectedLeague = homeModuleItem.league
                            // Asks the current activity to reload "<welriTia>/home_record" with
                            // tab=team and the league code, then rebuilds the list for the new
                            // league.
                            ActivityStack.getInstance().currentActivity?.refreshLayout("${welriTia}/home_record", WebEvent.REQUEST_RELOAD_URL, hashMapOf(
                                Pair("tab", "team"),
                                Pair("league", homeModuleItem.league.codeValue)
                            ))
                            bindRecordList(homeData)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val itemBinding = DataBindingUtil.bind<CommonTabItemBinding>(it)
                    if (itemBinding != null) {
                        itemBinding.rootLayout.setBackgroundResource(R.drawable.bg_f7f7f7_c_18)
                        itemBinding.titleView.setTextColor(Color.parseColor("#999999"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun selectTab(holder: HomeTeamRankOneViewHolder, homeData: HomeModule, view: View){
        val tabLayout = holder.homeModuleTeamRankOneBinding.tabLayout
        // The clicked view's tag is looked up among the module items; if it matches none, indexOf
        // gives -1, getTabAt returns null and nothing is selected.
        val index = homeData.item.indexOf(view.tag)
        val tab = tabLayout.getTabAt(index)
        tab?.select()
    }

    private fun bindRecordList(homeData: HomeModule) {
        // A new adapter replaces the old one on every call; if no league is selected or no item
        // carries its code, the adapter gets no list.
        adapter = null

        homeModuleTeamRankOneBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        homeModuleTeamRankOneBinding.recyclerView.adapter = TeamRankAdapter(context, this, welriTia).also { rankAdapter ->
            selectedLeague?.let{
                val leagueItem = homeData.item.find { homeModuleItem ->
                    homeModuleItem.league.codeValue == it.codeValue
                }
                leagueItem?.let{ homeModuleItem ->
                    val rankCount = rankCountOfSportCode(welriTia)
                    if(rankCount == -1){
                        rankAdapter.submitList(homeModuleItem.teamRankList.toMutableList())
                    }
                    else{
                        // Takes the top rankCount teams: 25 teams with a cap of 10 gives 10, and 6
                        // teams gives all 6.
                        rankAdapter.submitList(subListSafe(homeModuleItem.teamRankList, 0, rankCount).toMutableList())
                    }
                }
            }
            adapter = rankAdapter
        }
    }

    // Safe subList to prevent invalid range crash
    private fun <T> subListSafe(list: ArrayList<T>, fromIndex: Int, toIndex: Int): List<T> {
        // Clamps from to 0 and to to the list size, so a list of 6 with range 0 to 10 yields 6
        // items. If from still exceeds to, the whole list is returned rather than an empty range.
        var from = fromIndex
        var to = toIndex
        if (from < 0) from = 0
        if (to > list.size) to = list.size
        if (from > to) return list
        return list.subList(from, to)
    }

    fun bindHomeData(homeData: HomeModule, welriTiaValue: String) {
        this.homeData = homeData
        // selectedLeague is cleared so the first tab of the new data sets it, and bindRecordList
        // runs after bindLeagueTabs so that it sees that league.
        selectedLeague = null
        this.welriTia = welriTiaValue
        homeModuleTeamRankOneBinding.teamRank = homeData
        homeModuleTeamRankOneBinding.clickListener = this
        homeModuleTeamRankOneBinding.rankHeader.setLabel(welriTiaValue)
        // Applies the header label now instead of waiting for the next frame.
        homeModuleTeamRankOneBinding.rankHeader.executePendingBindings()
        bindLeagueTabs(homeData)
        bindRecordList(homeData)
    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.getInstance().currentActivity
        // Clicks are dropped while the activity has touch disabled; otherwise startTouchDelay is
        // called before the click is handled.
        if(activity != null && !activity.isTouchEnabled){
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        v?.let {
            when(it.id){
                R.id.home_module_teamrank_one_more_layout -> {
                    ActivityStack.getInstance().currentActivity?.doitScreenAction(welriTia, "home_record", false, false, JSONObject().apply {
                        put("record_tab", "team")
                        // With no selected league, JSONObject.put with a null value leaves
                        // record_league out of the payload.
                        put("record_league", selectedLeague?.codeValue)
                    }.toString())
                }
            }
        }
    }
}
