/*
 * Binds a home sports module that shows its first item in a header view, its second in a footer
 * view, and any items after that in a nested list. bind resets the holder's state, fills the two
 * preview views with CDN thumbnails, copies the remaining items into extraItems, and then builds a
 * new NewsListAdapter for them. One click listener serves the preview views, the list rows and the
 * more button, and it reads the clicked item from the view's tag.
 */
package home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.HomeModuleSportsGatherBinding
import app.home.news2.NewsListAdapter
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.res.DrawableRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import home.helper.HomeModuleHelper
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeSportsGatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) , View.OnClickListener{

    private fun contextOf(itemView: View): Context = itemView.context // 컨텍스트 가져오는 함수
    private val context by lazy{ contextOf(itemView)}
    private val binding: HomeModuleSportsGatherBinding by viewBinding(HomeModuleSportsGatherBinding::class.java) //바인딩 초기화


    /**
     * Items at index 0 and 1 go to the preview views, and only the rest reach the list.
     */
    private val maxPreviewCount = 2
    /**
     * Holds the items from index maxPreviewCount onward; list positions match the indices here,
     * and onClick relies on that.
     */
    private val extraItems = ArrayList<HomeModuleItem>()
    private var adapter: NewsListAdapter? = null

    /**
     * Runs after addExtraItems and replaces the adapter on each bind. The count passed is the
     * number of items beyond the preview, so 5 items give 3. The list is submitted as a copy, so
     * clearing extraItems on the next bind does not change the adapter's list.
     */
    private fun setupGatherList(homeData: HomeModule){

        binding.sportsList.layoutManager = LinearLayoutManager(context)
        adapter = NewsListAdapter(context, this, homeData.item.size - maxPreviewCount, canShowPlayBtn = true)
        binding.sportsList.adapter = adapter
        adapter?.submitList(extraItems.toMutableList())

    }

    private fun addExtraItems(homeData: HomeModule){
        // With two or fewer items, the list is hidden and extraItems stays empty; with 5 items,
        // indices 2 to 4 are added.
        if (homeData.item.size <= maxPreviewCount){
            binding.sportsList.visibility = View.GONE
        } else {
            binding.sportsList.visibility = View.VISIBLE
            extraItems.addAll(homeData.item.subList(maxPreviewCount, homeData.item.size))
        }
    }

    fun bind (homeData: HomeModule){

        // Holders are recycled, so state from the previous module is dropped first; without this
        // clear, extraItems would pile up items across binds.
        adapter = null
        extraItems.clear()

        binding.sportsItem = homeData
        binding.clickListener = this

        // getOrNull leaves the view without an item and skips the image load when the module has
        // no item at that index.
        binding.sportsHeaderView.item = homeData.item.getOrNull(0)
        binding.sportsHeaderView.item?.let { item ->
            ViewUtils.loadImageFromCdn(binding.sportsHeaderView.thumbnail, item.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
        }
        binding.sportsHeaderView.clickListener = this

        binding.sportsFooterView.item = homeData.item.getOrNull(1)
        binding.sportsFooterView.item?.let { item ->
            ViewUtils.loadImageFromCdn(binding.sportsFooterView.thumbnail, item.thumbnailImgPath, DrawableRes.thumbnail_loading_162_97, null)
        }
        binding.sportsFooterView.clickListener = this


        addExtraItems(homeData)
        setupGatherList(homeData)
    }

    override fun onClick(v: View?) {
        // Taps are dropped while the current activity has touch disabled; otherwise its touch
        // delay starts before the click is handled.
        if (ActivityStack.getInstance().getCurrentActivity() != null &&
            !ActivityStack.getInstance().getCurrentActivity()!!.isTouchEnabled()
        ) {
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        when(v?.id){
            ViewIds.home_module_sports_gather_small_first ->{
                // Each view carries its item in its tag; a missing tag or one of another type ends
                // the click with no action.
                if(v.tag == null || v.tag !is HomeModuleItem) return
                val item = v.tag as HomeModuleItem
                ActivityStack.getInstance().getCurrentActivity()?.doitContentDetail(item.seq, ContentTypeHolder().apply {
                    contentsType = item.contentsType
                    vodType = item.vodType
                })

                val sportsHeaderSubtitle = binding.sportsHeaderView.titleText
                sportsHeaderSubtitle.let {
                    HomeModuleHelper.homemodulechecknewstextcolor(it, item)
                }
            }
            ViewIds.home_module_sports_gather_small_sec ->{
                if(v.tag == null || v.tag !is HomeModuleItem) return
                val item = v.tag as HomeModuleItem
                ActivityStack.getInstance().getCurrentActivity()?.doitContentDetail(item.seq, ContentTypeHolder().apply {
                    contentsType = item.contentsType
                    vodType = item.vodType
                })
                val sportsFooterSubtitle = binding.sportsFooterView.titleText
                sportsFooterSubtitle.let {
                    HomeModuleHelper.homemodulechecknewstextcolor(it, item)
                }
            }
            ViewIds.home_module_news_default_contents_layout ->{
                if(v.tag == null || v.tag !is HomeModuleItem) return
                val item = v.tag as HomeModuleItem
                ActivityStack.getInstance().getCurrentActivity()?.doitContentDetail(item.seq,ContentTypeHolder().apply {
                    contentsType = item.contentsType
                    vodType = item.vodType
                })
                // Rebinds the clicked row, found by its position in extraItems.
                adapter?.notifyItemChanged(extraItems.indexOf(item))
            }
            ViewIds.home_module_sports_gather_more_layout ->{
                // The more button's tag holds the whole module, whose welriTiaValue is passed as
                // the screen action along with "home_home".
                if(v.tag == null || v.tag !is HomeModule) return
                val item = v.tag as HomeModule
                ActivityStack.getInstance().getCurrentActivity()?.doitScreenAction(item.welriTiaValue,"home_home",false)
            }
        }
    }
}
