/*
 * Binds a HomeModule to a row holding a team section and a horizontal RecyclerView of its items.
 * bind stores the module and fills the binding variables, and for a single team it also colours
 * the row. populateItems then rebuilds the list's decoration, layout manager and adapter and
 * restores the scroll position kept in homeModule.scrollState, which scrollListener keeps
 * updating. touchListener decides during a drag whether the parent may intercept, and onClick
 * turns taps into screen actions through the current activity.
 */
package brimenix.binding

import android.graphics.Color
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import cheer.BrimeNixAdapter
import app.databinding.HomeModuleBrimeNixBinding
import app.model.content.HomeModuleItem
import app.device.util.DisplayUtils.convertDpToPx
import app.home4.HomeModule
import app.login.LoginManager
import org.json.JSONObject
import app.res.DrawableRes
import app.res.ViewIds
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class BrimeNixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
    private val binding : HomeModuleBrimeNixBinding by viewBinding(HomeModuleBrimeNixBinding::class.java)

    private var adapter : BrimeNixAdapter? = null

    /**
     * Module of the latest bind; scrollListener saves into its scrollState, so a recycled holder
     * saves into the newly bound module.
     */
    private var homeModule: HomeModule? = null
    private var welriTiaValue : String = ""

    private var downX = 0.0f
    private var downY = 0.0f

    // 가로 스크롤 위치 저장
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Every scroll callback replaces the saved layout-manager state, so the last position
            // is what populateItems restores on the next bind.
            homeModule?.scrollState?.savedState = recyclerView.layoutManager?.onSaveInstanceState()
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    // 가로 스크롤 중 부모 뷰의 터치 가로채기 제어
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        // Always returns false, so the RecyclerView keeps handling the gesture itself; this
        // listener only toggles the parent's interception and the fragment status.
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when(e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(false)
                        downX = e.x
                        downY = e.y
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                MotionEvent.ACTION_MOVE -> {
                    ActivityStack.getInstance().currentActivity?.run {
                        // Reports true once the list sits at either horizontal end, for example at
                        // the start, where canScrollHorizontally(-1) is false.
                        currentLayerFragment?.onStatusChanged((!rv.canScrollHorizontally(1) || !rv.canScrollHorizontally(-1)))
                    }
                    // Horizontal drift beyond 15dp keeps the parent out; only a drag within 15dp
                    // horizontally and beyond 30dp vertically returns it to the parent, so a
                    // diagonal drag stays with the list.
                    if (Math.abs(e.x- downX) > convertDpToPx(15)) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (Math.abs(e.y- downY) > convertDpToPx(30)) {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                else -> {
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.onStatusChanged(true)
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Runs on every rebind of this holder; position goes into badgeCount, and welriTiaValue goes
     * into binding.title, which onClick later sends on.
     */
    fun bind(homeModule: HomeModule, welriTiaValue : String, position : Int) {
        adapter = null
        this.homeModule = homeModule
        this.downX = 0.0f
        this.downY = 0.0f

        binding.clickHandler = this

        binding.brimeNixModel = homeModule
        binding.title = welriTiaValue
        binding.expanded = LoginManager.getInstance().isLoggedIn()
        binding.badgeCount = position

        binding.includedBinding.clickListener = this
        // The first item feeds both the header and the included solo row; with an empty list, this
        // bind sets neither variable.
        homeModule.item.firstOrNull()?.let {
            binding.teamModel = it
            binding.includedBinding.soloItem = it
        }

        // 응원팀이 하나일 때(GLOBAL 제외) row 데이터 셋팅
        if (!welriTiaValue.equals("global") && homeModule.item.size == 1) {
            homeModule.item.firstOrNull()?.let {
                try {
                    // teamColor is prefixed with #; any value parseColor rejects lands in the
                    // catch and gets the fixed fallback colour.
                    binding.includedBinding.root.setBackgroundColor(Color.parseColor("#"+it.teamColor))
                } catch (ex: java.lang.Exception) {
                    binding.includedBinding.root.setBackgroundColor(Color.parseColor("#222222"))
                }
                ViewUtils.loadImageFromCdn(binding.includedBinding.avatarView, it.teamLogoPath, DrawableRes.load_cheer_team_default, null)
            }
        }

        populateItems(homeModule)
        addTouchListeners()
        addScrollListeners()
        // Flushes both bindings now, so a recycled row shows this module's data in the current
        // layout pass instead of a later frame.
        binding.executePendingBindings()
        binding.includedBinding.executePendingBindings()
    }

    private fun populateItems(homeModule: HomeModule) {
        /**
         * decoration 제거
         */
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }
        /**
         * decoration(margin) 추가
         */
        binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            // Margins: the first item gets 15dp left, the last 8dp left and 15dp right, and the
            // others 8dp left. With a single item, position 0 takes the first branch, so it gets
            // no right margin.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                if (position == 0) {
                    outRect.left = convertDpToPx(15)
                    outRect.right = 0
                } else if (position == homeModule.item.size - 1) {
                    outRect.left = convertDpToPx(8)
                    outRect.right = convertDpToPx(15)
                } else {
                    outRect.left = convertDpToPx(8)
                    outRect.right = 0
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        adapter = BrimeNixAdapter(itemView.context, this)
        binding.recyclerView.adapter = adapter
        adapter?.submitList(homeModule.item.toMutableList())

        // scroll restore
        homeModule.scrollState.savedState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun addTouchListeners() {
        // Removing before adding keeps exactly one registration across repeated binds.
        binding.recyclerView.removeOnItemTouchListener(touchListener)
        binding.recyclerView.addOnItemTouchListener(touchListener)
    }

    private fun addScrollListeners() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    // 홈 모듈 응원팀셋팅 버튼 클릭
    override fun onClick(view: View?) {
        // Taps are dropped while the activity reports touch disabled; otherwise startTouchDelay is
        // called before any routing.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        view?.run {
            when(id) {
                // 응원팀셋팅 버튼 : 클릭
                ViewIds.home_module_cheer_team_none_btn_setting,
                ViewIds.home_module_cheer_team_btn_set -> {
                    // Both setting buttons open the cheer team setting screen with the bound
                    // welriTiaValue sent as JSON.
                    ActivityStack.getInstance().currentActivity?.let {
                        val singleUrl = JSONObject()
                        // binding.title holds the welriTiaValue passed to bind.
                        singleUrl.put("welriTiaValue", binding.title)
                        it.doitScreenAction("cheerteamsetting", "cheerteamsetting_cheerteamsetting", false, false, singleUrl.toString())
                    }
                }

                // Team-item taps need a HomeModuleItem in the view's tag, and other tags do
                // nothing. A teamSeq of -1 leads to the setting screen; any other value opens team
                // detail with that seq.
                ViewIds.home_module_cheer_team_type_item_more, // 팀 더보기 버튼 -> 팀상세로 이동
                ViewIds.home_module_cheer_team_type_solo_layout, // 팀상세로 이동
                ViewIds.home_module_cheer_team_type_item_root, // 팀 항목 터치 -> 팀상세로 이동
                ViewIds.home_module_cheer_team_global_item_root ->  { // 팀 항목 터치 -> 팀상세로 이동
                    (tag as? HomeModuleItem)?.let { homeItemData ->
                        if (homeItemData.teamSeq == -1) {
                            ActivityStack.getInstance().currentActivity?.let {
                                val singleUrl = JSONObject()
                                singleUrl.put("welriTiaValue", binding.title)
                                it.doitScreenAction("cheerteamsetting", "cheerteamsetting_cheerteamsetting", false, false, singleUrl.toString())
                            }
                        } else {
                            ActivityStack.getInstance().currentActivity?.let {
                                val singleUrl = JSONObject()
                                singleUrl.put("seq", homeItemData.teamSeq)
                                it.doitScreenAction("teamdetail", "teamdetail_teamdetail", false, false, singleUrl.toString())
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

}
