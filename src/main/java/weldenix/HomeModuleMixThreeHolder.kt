/*
 * Binds one home module into a card whose footer shows the module's first item and whose list
 * shows the items after it, either folded to five rows or expanded to all. bind trims and resets
 * the holder, fills the footer, then setupRecycler creates the adapter and updateListData builds
 * listData from homeData.item according to homeData.scrollState.isEnabled. The holder is handed to
 * the header, the footer and the row adapter as click listener, so onClick flips that flag and
 * calls updateListData again to fold or expand. homeData, listData, adapter and foldButtonJob are
 * reset on every bind, because a recycled holder keeps the previous module's state.
 */
package weldenix

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R
import app.ActivityStack
import com.google.gson.Gson
import app.model.detail.ContentTypeHolder
import app.databinding.HomeModuleMixThreeBinding
import app.model.content.HomeModuleItem
import app.home4.HomeModule
import homenews.NewsOneLineAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.util.ViewUtils

class HomeModuleMixThreeHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    private val context: Context by lazy { itemView.context }

    /**
     * Index 0 of homeData.item goes to the footer, so list rows start at index 1 and every row
     * count below is size minus startIndex.
     */
    private val startIndex = 1

    /**
     * Rows currently built for the adapter; it only ever holds items from index startIndex onward.
     */
    private val listData = ArrayList<HomeModuleItem>()

    private val homeModuleMixThreeBinding: HomeModuleMixThreeBinding
            by viewBinding(HomeModuleMixThreeBinding::class.java)

    private var adapter: NewsOneLineAdapter? = null

    private var homeData: HomeModule? = null

    /**
     * Pending delayed show of the header, cancelled on rebind and on folding so an old delay
     * cannot reveal the header afterwards.
     */
    private var foldButtonJob: Job? = null

    fun bind(homeData: HomeModule) {
        // startIndex + 10 번째 이후 항목은 제거한다
        homeData.item.removeIf { homeData.item.indexOf(it) >= startIndex + 10 }

        // The thumbnail shows only when all rows fit in one chunk: with startIndex 1, six items
        // (five rows) keep it visible and seven hide it.
        if (homeData.item.size <= startIndex + 5) {
            homeModuleMixThreeBinding.thumbnail.visibility = View.VISIBLE
        } else {
            homeModuleMixThreeBinding.thumbnail.visibility = View.GONE
        }

        // Per-module state is cleared before reuse; the adapter is recreated below only when there
        // are rows to show.
        this.adapter = null

        foldButtonJob?.cancel()

        this.homeData = homeData

        listData.clear()

        homeModuleMixThreeBinding.item = homeData

        if (homeData.logoImageUrl.isNotEmpty()) {
            ViewUtils.loadImageFromCdn(homeModuleMixThreeBinding.icon, homeData.logoImageUrl, -1, null)
        }

        homeModuleMixThreeBinding.headerLayout.clickListener = this

        homeData.item
            .getOrNull(0)
            ?.let { item ->
                homeModuleMixThreeBinding.footerLayout.item = item
                homeModuleMixThreeBinding.footerLayout.clickListener = this
                ViewUtils.loadImageFromCdn(
                    homeModuleMixThreeBinding.footerLayout.thumbnail,
                    item.thumbnailImgPath,
                    R.drawable.thumbnail_loading_330_185,
                    null,
                )
                homeModuleMixThreeBinding.footerLayout.root.visibility = View.VISIBLE
            }
            ?: kotlin.run {
                homeModuleMixThreeBinding.footerLayout.root.visibility = View.GONE
            }

        // A module with only the footer item has no rows, so the list is hidden and no adapter is
        // made.
        if (homeData.item.size > startIndex) {
            homeModuleMixThreeBinding.recyclerView.visibility = View.VISIBLE
            setupRecycler(homeData)
            this.updateListData(homeData)
        } else {
            homeModuleMixThreeBinding.recyclerView.visibility = View.GONE
        }
    }

    private fun setupRecycler(homeData: HomeModule) {
        homeModuleMixThreeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is given the full row count after trimming, e.g. 11 items give 10.
        this.adapter =
            NewsOneLineAdapter(context, this, homeData.item.size - startIndex)
                .also { homeModuleMixThreeBinding.recyclerView.adapter = it }
    }

    private fun updateListData(homeData: HomeModule) {
        // Enabled means folded: the list is rebuilt from scratch with the first chunk only and the
        // header is hidden.
        if (homeData.scrollState.isEnabled) {
            foldButtonJob?.cancel()
            listData.clear()
            appendChunk(homeData)
            homeModuleMixThreeBinding.headerLayout.root.visibility = View.GONE
        } else {
            // Already expanded to every row, so nothing changes and submitList is skipped.
            if (listData.size >= homeData.item.size - startIndex) {
                return
            }

            // Coming straight from bind, the first chunk is laid down before the rest is appended.
            if (listData.size == 0) {
                this.appendChunk(homeData)
            }

            // With 11 items the chunk gives rows for indexes 1 to 5, so fromIndex is 6 and toIndex
            // is 4, the last chunk slot.
            var fromIndex = listData.size + startIndex
            val toIndex = listData.size - 1

            // data copy
            Gson()
                .fromJson(
                    Gson().toJson(listData[listData.size - 1]),
                    HomeModuleItem::class.java
                ).also {
                    // The last chunk row is replaced by a Gson round-trip copy, a new instance
                    // with the same serialized fields, so that slot no longer refers to the object
                    // inside homeData.item.
                    listData[toIndex] = it
                }

            val size = homeData.item.size
            // Appends the remaining items up to the trimmed end; continuing the 11-item example,
            // indexes 6 to 10 are added for ten rows.
            while (fromIndex < size) {
                homeData.item
                    .getOrNull(fromIndex)
                    ?.let {
                        listData.add(it)
                    }
                fromIndex++
            }

            // The header appears 50 ms later on the main thread; the job is kept so fold or rebind
            // can cancel it.
            foldButtonJob = CoroutineScope(Dispatchers.Main).launch {
                delay(50)
                homeModuleMixThreeBinding.headerLayout.root.visibility = View.VISIBLE
            }
        }

        // A copy is submitted, so later clears and appends to listData do not change the list the
        // adapter was given.
        adapter?.submitList(listData.toMutableList())
    }

    /**
     * Adds up to five rows from indexes startIndex to startIndex + 4; missing indexes are skipped,
     * so a module with three items yields two rows.
     */
    private fun appendChunk(homeData: HomeModule) {
        var i = startIndex
        val end = startIndex + 5
        while (i < end) {
            homeData.item.getOrNull(i)?.let {
                listData.add(it)
            }
            ++i
        }
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while the current activity has touch disabled; with no current
        // activity the click still proceeds.
        ActivityStack.instance.currentActivity?.also {
            if (!it.isTouchEnabled) {
                return
            }
        }

        ActivityStack.instance.currentActivity?.startTouchDelay()

        when (v?.id) {
            // The clicked view's tag carries the HomeModuleItem; a missing or different tag does
            // nothing.
            R.id.home_module_mix_three_main -> {
                (v.tag as? HomeModuleItem)?.also { item ->
                    ActivityStack.instance.currentActivity?.also {
                        it.doitContentDetail(
                            item.contentId,
                            ContentTypeHolder().apply {
                                contentsType = item.contentsType
                                vodType = item.vodType
                            }
                        )
                    }
                }
            }

            R.id.home_module_news_one_line_contents_layout -> {
                (v.tag as? HomeModuleItem)?.also { item ->
                    ActivityStack.instance.currentActivity?.also {
                        it.doitContentDetail(
                            item.contentId,
                            ContentTypeHolder().apply {
                                contentsType = item.contentsType
                                vodType = item.vodType
                            }
                        )
                    }
                    // After opening the detail, the row holding this item is rebound.
                    adapter?.notifyItemChanged(listData.indexOf(item))
                }
            }

            // Fold sets the flag and rebuilds the list down to the first chunk.
            R.id.btn_fold_layout_btn_fold -> {
                homeData
                    ?.also {
                        it.scrollState.isEnabled = true
                        this.updateListData(it)
                    }
            }

            // Expand clears the flag; updateListData returns early if all rows are already shown.
            R.id.btn_more_layout -> {
                homeData
                    ?.also {
                        it.scrollState.isEnabled = false
                        this.updateListData(it)
                    }
            }
        }
    }
}
