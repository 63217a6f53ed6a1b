/*
 * Builds a row of league tabs from the view model's cachedBanners and keeps the tab styling and
 * the view model's message in step with the selection. The constructor runs populateTabs before
 * setupTabLayout, so tabs are added and the initial league code is published before any selection
 * listener exists. Later taps go through onTabClick, which selects the matching tab and lets the
 * listener restyle it and publish its codeValue.
 */
package ui.hometeam

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.databinding.CommonTabItemBinding
import app.databinding.HomeTeamLeagueTabItemBinding
import app.res.DrawableRes
import app.res.LayoutRes
import app.home.match.HomeMatchBinder
import app.device.util.DisplayUtils.convertDpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.banner2.BannerViewModel
import com.google.android.material.tabs.TabLayout
import sports.code.WelriTia

class HomeTeamLeagueTabViewHolder(itemView: View, private val homeTeamViewModel: BannerViewModel) : RecyclerView.ViewHolder(itemView) {

  private val homeTeamLeagueTabItemBinding by viewBinding(HomeTeamLeagueTabItemBinding::class.java)

  private val context by lazy {
    itemView.context
  }

  init {
    populateTabs()
    setupTabLayout()
  }

  private fun setupTabLayout() {
    // Clearing first leaves this listener as the only one on the layout.
    homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.clearOnTabSelectedListeners()
    homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        // bind returns the binding already attached to the custom view inflated in populateTabs,
        // so data is the league stored there.
        tab?.customView?.let { DataBindingUtil.bind<CommonTabItemBinding>(it) }?.run {
          rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
          titleView.setTextColor(Color.parseColor("#999999"))
        }
      }

      override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let { DataBindingUtil.bind<CommonTabItemBinding>(it) }?.run {
          rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
          titleView.setTextColor(Color.parseColor("#ffffff"))

          // Publish the tab's code only when a different one is currently set
          (data as? WelriTia)?.let {
            // When message is still null, nothing is published.
            homeTeamViewModel.message.value?.let { value ->
              if (value != it.codeValue) homeTeamViewModel.message.value = it.codeValue
            }
          }
        }
      }
    })
  }

  private fun populateTabs() {
    // Existing tabs are removed so that a repeat call does not duplicate them.
    homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.removeAllTabs()
    homeTeamViewModel.cachedBanners.forEach { league ->
      val tab = homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.newTab()
      DataBindingUtil.bind<CommonTabItemBinding>(LayoutInflater.from(context).inflate(LayoutRes.common_tab_item, null, false))?.run {
        titleView.text = league.codeName
        data = league
        setClickListener { onTabClick(it) }

        // The tab whose code equals getLeagueCode() gets the selected style, and its code is
        // written to message directly rather than through the listener.
        if (league.codeValue == homeTeamViewModel.getLeagueCode()) {
          rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
          titleView.setTextColor(Color.parseColor("#ffffff"))
          homeTeamViewModel.message.value = league.codeValue
        } else {
          rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
          titleView.setTextColor(Color.parseColor("#999999"))
        }

        // Passes this tab's index and the total count; indexOf returns the first match, so equal
        // leagues would share an index.
        HomeMatchBinder.bindPosition(this, homeTeamViewModel.cachedBanners.indexOf(league), homeTeamViewModel.cachedBanners.size)

        tab.customView = root
        // The 34dp height applies only if the custom view already has layout params; otherwise the
        // ?. call skips it.
        tab.customView?.layoutParams?.height = convertDpToPx(34)
        homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.addTab(tab)
      }
    }
    ApiUtil.getInstance().setTabTouchListener(homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.children.toList())
  }

  private fun onTabClick(view: View) {
    // If view.tag is not in cachedBanners, indexOf gives -1, getTabAt returns null and nothing is
    // selected.
    homeTeamLeagueTabItemBinding.homeTeamLeagueTabLayout.getTabAt(homeTeamViewModel.cachedBanners.indexOf(view.tag))?.select()
  }
}
