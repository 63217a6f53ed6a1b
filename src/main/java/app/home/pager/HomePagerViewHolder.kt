/*
 * Fills one page of the home pager with its content layer, reusing layers cached by key in the
 * home layer so a tab's view survives rebinding. bind derives a layout key from the tab's
 * position, then fetches or creates the layer and attaches it to the page container. When that key
 * is the view model's current page, bind passes the current-layout role to that layer.
 * createLayout maps a layout name to a concrete layer class.
 */
package app.home.pager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomePageItemBinding
import app.home.layer.HomeLayer
import home.HomeItem
import app.hometeam.HomeTeamLayer
import app.homeschedule.HomeScheduleLayout
import app.homeschedule.HomeScheduleView
import app.zalverel.ZalveRelLayer
import app.viewmodel.LayoutKeyHelper
import app.userdata.LeagueRepository
import by.kirich1409.viewbindingdelegate.viewBinding
import home.news.HomeNewsLayer
import valtavo.ValtaVoLayout
import ralmezo.RalmeZoLayout
import layer.BaseLayerView
import ui.homerecord.HomeRecordLayout

class HomePagerViewHolder(itemView: View, private val homeLayer: HomeLayer) : RecyclerView.ViewHolder(itemView) {
    private val binding: HomePageItemBinding by viewBinding(HomePageItemBinding::class.java)

    fun bind(homeTabListData: HomeItem, forceResume: Boolean = false) {
        // The container only ever holds the one layer added below, so content left from a recycled
        // holder is dropped first.
        binding.container.removeAllViews()

        val layoutKeyHelper: LayoutKeyHelper = homeLayer.getHomeViewModel()
        // The key is fed by the item's position in the repository's tab list, not the adapter
        // position, so the same tab maps to the same cached layer.
        val index: Int = LeagueRepository.getInstance().getTabs().indexOf(homeTabListData)
        val layoutKey: String = layoutKeyHelper.makeLayoutKey(index)

        val currentLayer = homeLayer.layoutsByKey[layoutKey]
        // A cached layer may still sit in another page's container, and an Android view can have
        // only one parent. That whole parent is emptied before the addView call below.
        val targetLayer = if (currentLayer != null) {
            // 이미 존재하는 경우 부모 체크 후 처리
            if (currentLayer.parent != null && currentLayer.parent is ViewGroup) {
                (currentLayer.parent as ViewGroup).removeAllViews()
            }
            currentLayer
        } else {
            // 새로 생성하는 경우
            val (_, layoutName) = homeLayer.getHomeViewModel().splitLayoutKey(layoutKey)
            // Only a created layer is cached. An unknown name yields null, so nothing is added and
            // the next bind tries again.
            createLayout(layoutName)?.also {
                it.layoutKey = layoutKey
                homeLayer.layoutsByKey[layoutKey] = it
            }
        }

        targetLayer?.let { layer ->
            homeTabListData.layoutKey = layer.layoutKey
            binding.container.addView(layer)
            // Only the page matching the view model's page key becomes current. If the previous
            // current layer is a different layer, it gets onResumeLayer. This layer is built when
            // not yet built, or again when forceResume is set, then gets onPauseLayer.
            if(homeLayer.getHomeViewModel().getPageKey() == layer.layoutKey) {
                homeLayer.currentLayout?.let {
                    if(it.layoutKey != layer.layoutKey) {
                        it.onResumeLayer()
                    }
                }

                if (layer.initUiComplete == false || forceResume) {
                    layer.buildLayout()
                    layer.onPauseLayer()
                }
                homeLayer.currentLayout = layer
            }
        }
    }

    private fun createLayout(layoutName: String): BaseLayerView? {
        val layout = when (layoutName) {
            "global" -> {
                ValtaVoLayout(homeLayer)
            }
            "home_schedule" -> {
                HomeScheduleLayout(homeLayer)
            }
            "home_schedule_native" -> {
                HomeScheduleView(homeLayer)
            }
            "home_record" -> {
                HomeRecordLayout(homeLayer)
            }
            "home_videolist" -> {
                ZalveRelLayer(homeLayer)
            }
            "home_home" -> {
                RalmeZoLayout(homeLayer)
            }
            "home_news" -> {
                HomeNewsLayer(homeLayer)
            }
            "home_team" -> {
                HomeTeamLayer(homeLayer)
            }
            else -> null
        }?.apply {
            // The name that chose the class is kept on the layer.
            this.layoutName = layoutName
        }
        System.gc()
        return layout
    }
}
