/*
 * Renders a mixed module whose first two items fill fixed top slots and whose later items go into
 * a nested list that can be folded or expanded. bind resets the holder's shared state (items,
 * adapter, homeData, pending button job), fills the slots, then creates the adapter before
 * refreshItems submits to it. The fold and more buttons flip homeData.scrollState and call
 * refreshItems again: the folded state shows four list items, and the expanded state shows every
 * remaining one.
 */
package ui.homemix

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.HomeModuleMixTwoBinding
import app.home.news2.NewsListAdapter
import app.home4.HomeModule
import app.model.content.HomeModuleItem
import app.model.detail.ContentTypeHolder
import app.res.DrawableRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import com.google.gson.Gson
import home.helper.HomeModuleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import by.kirich1409.viewbindingdelegate.viewBinding

class MixTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
	
	// 지연 초기화 설정
	private val contextLazy: Context by lazy { getItemContext(itemView) }
	private val context: Context get() = contextLazy
	
	private val binding by viewBinding(HomeModuleMixTwoBinding::class.java)
	/**
	 * Index 0 and 1 go to firstItem and secondItem, so the nested list starts at index 2.
	 */
	private val startIndex = 2
	private val items = ArrayList<HomeModuleItem>()
	private var adapter: NewsListAdapter? = null
	private var homeData: HomeModule? = null
	private var foldButtonJob: Job? = null
	
	/**
	 * Mutates the caller's list: only indices below startIndex + 10 (12) survive, so at most 10
	 * items can reach the nested list.
	 */
	fun bind(homeData: HomeModule) {
		// 유효한 범위를 벗어난 아이템 제거
		homeData.item.removeIf { isBeyondInitialRange(homeData, this, it) }
		
		// 데이터 설정
		this.homeData = homeData
		// The holder is recycled, so state from the previous module is cleared. Cancelling the job
		// stops a delayed fold-button reveal from firing for the new data.
		adapter = null
		foldButtonJob?.cancel()
		items.clear()
		binding.homeModule = homeData
		
		// 로고 이미지 설정
		if (homeData.logoImageUrl.isNotEmpty()) {
			ViewUtils.loadImageFromCdn(binding.logoImage, homeData.logoImageUrl, -1, null)
		}
		
		// 리스너 설정
		binding.foldLayout.setClickListener(this)
		
		// 첫 번째 아이템 설정
		homeData.item.getOrNull(0)?.let { item ->
			binding.firstItem.container.visibility = View.VISIBLE
			binding.firstItem.item = item
			binding.firstItem.clickListener = this
			ViewUtils.loadImageFromCdn(
				binding.firstItem.thumbnail,
				item.thumbnailImgPath,
				DrawableRes.thumbnail_loading_162_97,
				null
			)
		} ?: let { binding.firstItem.container.visibility = View.GONE }
		
		// 두 번째 아이템 설정
		homeData.item.getOrNull(1)?.let { item ->
			binding.secondItem.container.visibility = View.VISIBLE
			binding.secondItem.item = item
			binding.secondItem.clickListener = this
			ViewUtils.loadImageFromCdn(
				binding.secondItem.thumbnail,
				item.thumbnailImgPath,
				DrawableRes.thumbnail_loading_162_97,
				null
			)
		} ?: let { binding.secondItem.container.visibility = View.GONE }
		
		// 아이템 목록 설정
		if (homeData.item.size > startIndex) {
			binding.recyclerView.visibility = View.VISIBLE
			// Must run before refreshItems, which submits only when adapter is non-null.
			setupAdapter(homeData)
			refreshItems(homeData)
		} else {
			binding.recyclerView.visibility = View.GONE
		}
	}
	
	// 표시 범위를 벗어난 아이템인지 확인
	private fun isBeyondInitialRange(homeData: HomeModule, holder: MixTwoViewHolder, item: HomeModuleItem): Boolean {
		return homeData.item.indexOf(item) >= (holder.startIndex + 10)
	}
	
	private fun getItemContext(itemView: View): Context = itemView.context
	
	// 어댑터 설정
	private fun setupAdapter(homeData: HomeModule) {
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		// The third argument is the number of list items, for example 12 items minus startIndex
		// gives 10.
		adapter = NewsListAdapter(
			context,
			this,
			homeData.item.size - startIndex,
			true
		).also { binding.recyclerView.adapter = it }
	}
	
	// 아이템 목록 갱신
	private fun refreshItems(homeData: HomeModule) {
		when {
			// An enabled scroll state means folded: the list is reset to the first four list items
			// and the fold button is hidden.
			homeData.scrollState.isEnabled -> {
				foldButtonJob?.cancel()
				items.clear()
				addInitialItems(homeData)
				binding.foldLayout.rootLayout.visibility = View.GONE
			}
			// Already fully expanded, so it returns without resubmitting.
			items.size >= homeData.item.size - startIndex -> return
			else -> {
				// Expanding from empty first seeds the four initial items. The last entry is then
				// replaced by a Gson round-trip copy, so items no longer holds the same instance
				// as homeData.item at that position.
				if (items.size == 0) addInitialItems(homeData)
				
				// 마지막 아이템을 복사본으로 교체
				items[items.size - 1] = Gson().fromJson(
					Gson().toJson(items[items.size - 1]),
					HomeModuleItem::class.java
				)
				
				// 새 아이템 추가
				for (i in (startIndex + items.size)..<homeData.item.size) {
					// Continues after what is already shown: with 4 items it adds indices 6 up to
					// the end.
					homeData.item.getOrNull(i)?.let { items.add(it) }
				}
				
				// 버튼 표시 지연 처리
				foldButtonJob = CoroutineScope(Dispatchers.Main).launch {
					// Shows the fold button 50 ms later. The job is kept so that a rebind or a
					// fold can cancel it.
					delay(50)
					binding.foldLayout.rootLayout.visibility = View.VISIBLE
				}
			}
		}
		
		// 어댑터 업데이트
		adapter?.submitList(items.toMutableList())
	}
	
	// 초기 아이템 추가 로직
	private fun addInitialItems(homeData: HomeModule) {
		// Indices 2 to 5. getOrNull skips missing ones, so a 4-item module adds only indices 2 and
		// 3.
		for (i in startIndex until (startIndex + 4)) {
			homeData.item.getOrNull(i)?.let { items.add(it) }
		}
	}
	
	override fun onClick(v: View?) {
		val currentActivity = ActivityStack.instance.currentActivity
		// Taps are ignored while the activity has touch disabled, and each accepted tap calls
		// startTouchDelay before it is routed.
		if (currentActivity?.isTouchEnabled == false) return
		ActivityStack.instance.currentActivity?.startTouchDelay()
		
		v?.let { view ->
			when (view.id) {
				// A list-row tap carries its item in the view tag. After the detail screen opens,
				// that row is rebound.
				ViewIds.home_module_news_default_contents_layout -> {
					(view.tag as? HomeModuleItem)?.let { item ->
						ActivityStack.instance.currentActivity?.doitContentDetail(
							item.contentId,
							ContentTypeHolder().apply {
								contentsType = item.contentsType
								vodType = item.vodType
							}
						)
						adapter?.notifyItemChanged(items.indexOf(item))
					}
				}
				ViewIds.home_module_mix_two_small_sec -> {
					(view.tag as? HomeModuleItem)?.let { item ->
						ActivityStack.instance.currentActivity?.doitContentDetail(
							item.contentId,
							ContentTypeHolder().apply {
								contentsType = item.contentsType
								vodType = item.vodType
							}
						)
						// Top-slot taps recolour that slot's title through the helper instead of
						// notifying the adapter.
						HomeModuleHelper.homemodulechecknewstextcolor(
							binding.secondItem.titleText,
							item
						)
					}
				}
				ViewIds.home_module_mix_two_small_first -> {
					(view.tag as? HomeModuleItem)?.let { item ->
						ActivityStack.instance.currentActivity?.doitContentDetail(
							item.contentId,
							ContentTypeHolder().apply {
								contentsType = item.contentsType
								vodType = item.vodType
							}
						)
						HomeModuleHelper.homemodulechecknewstextcolor(
							binding.firstItem.titleText,
							item
						)
					}
				}
				// Fold sets isEnabled to true (collapse) and more sets it to false (expand), and
				// both then refresh the list.
				ViewIds.btn_fold_layout_btn_fold,
				ViewIds.btn_more_layout -> {
					homeData?.let { data ->
						data.scrollState.isEnabled = view.id == ViewIds.btn_fold_layout_btn_fold
						refreshItems(data)
					}
				}
			}
		}
	}
}
