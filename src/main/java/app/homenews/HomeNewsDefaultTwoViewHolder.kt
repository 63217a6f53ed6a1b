/*
 * Binds one home module to a row with a subtitle header and a vertical list of its news items.
 * bind resets the adapter, stores the module and sets the data-binding variables. It then fills
 * the header and builds a fresh HomeNewsAdapter over the items. The header matches the first
 * item's welriTiaValue against codes in LeagueRepository.homeItems. The holder handles clicks for
 * its own layout and every list row, opening content detail or a screen action.
 */
package app.homenews

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.home.news.HomeNewsAdapter
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.userdata.LeagueRepository
import app.res.ViewIds
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.HomeModuleNewsDefaultTwoBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import sports.game.GameInfo

class HomeNewsDefaultTwoViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val binding: HomeModuleNewsDefaultTwoBinding by viewBinding(HomeModuleNewsDefaultTwoBinding::class.java
    )

    private val context: Context by lazy { resolveContext(itemView) }

    private var adapter: HomeNewsAdapter? = null
    private var homeData: HomeModule? = null

    private fun resolveContext(itemView: View): Context {
        return itemView.context
    }

    private fun bindContents(homeData: HomeModule) {
        val layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.layoutManager = layoutManager

        // A new adapter is built on each bind, sized by the item count, and gets a copy of the
        // module's items.
        adapter = HomeNewsAdapter(context, this@HomeNewsDefaultTwoViewHolder, homeData.item.size)
        binding.mRecyclerView.adapter = adapter
        if (adapter != null) {
            adapter?.submitList(homeData.item.toMutableList())
        }
    }

    private fun bindTeamHeader(homeData: HomeModule) {
        // Cleared first so a recycled holder drops the previous module's header when no code
        // matches or the module has no items.
        binding.mContentLayout.tag = null
        binding.mSubtitleText.text = ""
        val gameInfo: GameInfo? = homeData.item.getOrNull(0)
        if (gameInfo != null) {
            val leagueRepository = LeagueRepository.instance
            for (item in leagueRepository.homeItems) {
                // The first entry whose code equals the game's welriTiaValue wins. Its code goes
                // to the layout tag, and the subtitle becomes its name, a space, the "news" string
                // resource and a trailing space.
                if (item.code == gameInfo.welriTiaValue) {
                    binding.mContentLayout.tag = item.code
                    binding.mSubtitleText.text = item.name + " " + GartevexApplication.instance.getStringResourceByName(
                        "news"
                    ) + " "
                    break
                }
            }
        }
    }

    fun bind(homeData: HomeModule) {
        // Drops the previous adapter reference; bindContents replaces it below.
        adapter = null
        this.homeData = homeData

        binding.viewModel = homeData
        binding.clickHandler = this@HomeNewsDefaultTwoViewHolder

        bindTeamHeader(homeData)
        bindContents(homeData)
    }

    override fun onClick(v: View?) {
        val currentActivity = ActivityStack.instance.currentActivity
        if (currentActivity != null && currentActivity.isTouchEnabled() == false) return

        ActivityStack.instance.currentActivity?.startTouchDelay()

        if (v != null) {
            when (v.id) {
                ViewIds.home_module_news_default_contents_layout -> {
                    val tag = v.tag
                    // Opens detail only for a HomeModuleItem tag and only after bind has stored a
                    // module; the row to refresh is found by equality in that module's list.
                    if (tag != null && tag is HomeModuleItem) {
                        homeData?.let {
                            ActivityStack.instance.currentActivity?.let { activity ->
                                activity.doitContentDetail(tag.id, ContentTypeHolder().apply {
                                    this.contentsType = tag.contentsType
                                    this.vodType = tag.vodType
                                })
                            }
                            adapter?.notifyItemChanged(it.item.indexOf(tag))
                        }
                    }
                }
                ViewIds.home_module_news_default_two_btn_viewall -> {
                    val tag = v.tag
                    // The view-all button carries its target as a String tag, passed to
                    // doitScreenAction with "home_news" and false.
                    if (tag != null && tag is String) {
                        ActivityStack.instance.currentActivity?.let { activity ->
                            activity.doitScreenAction(tag, "home_news", false)
                        }
                    }
                }
            }
        }
    }
}
