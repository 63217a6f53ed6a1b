/*
 * Shows a news module as a list that folds and unfolds. bind trims the module to ten items, binds
 * its first game to a match view, rebuilds the RecyclerView, then calls updateList. When
 * scrollState.isEnabled is true, updateList shows the first five items; when it is false, it shows
 * all of them. The fold and more buttons flip that flag and call updateList again. The items list,
 * adapter, homeData and the delayed fold-button job are shared state that bind resets for each new
 * module.
 */
package ui.home.news

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleNewsDefaultOneBinding
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.news.NewsAdapter
import app.ActivityStack
import app.res.ViewIds
import app.home.match.HomeMatchBinder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import sports.game.GameInfo

class ModuleNewsDefaultOneHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val lazyContext = lazy { itemView.context }
    private val context: Context get() = lazyContext.value

    private val binding: HomeModuleNewsDefaultOneBinding by viewBinding(HomeModuleNewsDefaultOneBinding::class.java)
    /**
     * The rows currently shown; a copy is submitted each time, so later edits here never change
     * the list the adapter already holds.
     */
    private val items = ArrayList<HomeModuleItem>()
    private var adapter: NewsAdapter? = null
    private var homeData: HomeModule? = null
    /**
     * A delayed reveal of the fold button, cancelled on fold or rebind so that a stale reveal
     * can't show it.
     */
    private var foldButtonJob: Job? = null

    /**
     * Appends without clearing and stops at the end of the source, so 3 items add 3 and 8 items
     * add 5.
     */
    private fun loadInitialItems(homeData: HomeModule) {
        for (i in 0 until  5) {
            val item = homeData.item.getOrNull(i)
            item?.let {
                items.add(it)
            }
        }
    }

    private fun isBeyondLimit(homeData: HomeModule, item: HomeModuleItem): Boolean {
        // An item whose position in the module list is 10 or more counts as beyond the limit; for
        // example, the 11th item, at index 10, is removed.
        return homeData.item.indexOf(item) >= 10
    }

    private fun setupRecyclerView(homeData: HomeModule) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // After bind's trim this count is at most ten.
        adapter = NewsAdapter(context, this, homeData.item.size)
        binding.recyclerView.adapter = adapter
    }

    private fun updateList(homeData: HomeModule) {
        // Folded: start again from the first five items and hide the fold button at once.
        if (homeData.scrollState.isEnabled) {
            foldButtonJob?.cancel()
            items.clear()
            loadInitialItems(homeData)
            binding.foldMoreLayout.rootLayout.visibility = View.GONE
        } else if (items.size < homeData.item.size) {
            // items is never empty past this point, since the source is larger and non-empty, so
            // the last index below is valid.
            if (items.size == 0) {
                loadInitialItems(homeData)
            }
            val previousSize = items.size
            // 마지막 항목을 복사본으로 교체
            items[items.size.minus(1)] = Gson().fromJson(Gson().toJsonTree(items[items.size.minus(1)]), HomeModuleItem::class.java)
            // For example, with 5 of 8 shown, previousSize is 5 and indices 5 to 7 are appended.
            for (i in previousSize until  homeData.item.size) {
                val item = homeData.item.getOrNull(i)
                item?.let {
                    items.add(it)
                }
            }
            // Shows the fold button 50 ms later on the main thread; the job is kept so that
            // folding or rebinding can cancel it.
            foldButtonJob = CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                binding.foldMoreLayout.rootLayout.visibility = View.VISIBLE
            }
        } else {
            // Already unfolded with every item shown, so nothing is resubmitted.
            return
        }
        adapter?.submitList(items.toMutableList())
    }

    /**
     * The trim changes the HomeModule's own list, so everything after it, including the adapter
     * count, sees at most ten items. setupRecyclerView must run before updateList, which submits
     * through the new adapter.
     */
    fun bind(homeData: HomeModule) {
        // 무조건 10개로 가둬놈
        homeData.item.removeIf { module ->
            isBeyondLimit(homeData, module)
        }

        // Only the first game is bound; when there is none, the match view is left unchanged.
        val match = homeData.game.getOrNull(0);
        match?.let {
            HomeMatchBinder.bind(binding.homeModuleNewsDefaultOneMatch, it, this@ModuleNewsDefaultOneHolder);
        };

        adapter = null
        foldButtonJob?.cancel()
        this.homeData = homeData
        items.clear()
        binding.newsItem = homeData
        binding.foldMoreLayout.clickListener = this@ModuleNewsDefaultOneHolder
        setupRecyclerView(homeData)
        updateList(homeData)
    }

    override fun onClick(v: View?) {
        val acti = ActivityStack.getInstance().currentActivity
        // Taps are ignored while the current activity has touch disabled; otherwise
        // startTouchDelay runs before the tap is handled.
        if ( acti != null && !acti.isTouchEnabled) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        v?.let {
            when (it.id) {
                ViewIds.btn_fold_layout_btn_fold -> {
                    // The fold button sets the flag, so updateList cuts the list back to five
                    // items.
                    homeData?.let { homeData ->
                        homeData.scrollState.isEnabled = true
                        updateList(homeData)
                    }
                }

                ViewIds.btn_more_layout -> {
                    // The more button clears the flag, so updateList appends the remaining items.
                    homeData?.let { homeData ->
                        homeData.scrollState.isEnabled = false
                        updateList(homeData)
                    }
                }

                // A news row carries its HomeModuleItem as the view tag; a tap on a view with any
                // other tag does nothing.
                ViewIds.home_module_news_default_contents_layout -> {
                    (it.tag as? HomeModuleItem)?.let { item ->
                        ActivityStack.getInstance().currentActivity?.let { activity ->
                            val contentTypeHolder = ContentTypeHolder()
                            contentTypeHolder.contentsType = item.contentsType
                            contentTypeHolder.vodType = item.vodType
                            activity.doitContentDetail(item.contentId, contentTypeHolder)
                        }
                        // Refreshes the tapped row, found by its position in items.
                        adapter?.notifyItemChanged(items.indexOf(item))
                    }
                }

                // A match row carries its GameInfo as the view tag, which is passed to the current
                // activity for the detail screen.
                ViewIds.home_module_schedule_all_match_item_contents_layout -> {
                    (it.tag as? GameInfo)?.let { game ->
                        ActivityStack.getInstance().currentActivity?.let { activity ->
                            activity.doitMatchDetail(game)
                        }
                    }
                }
            }
        }
    }
}
