/*
 * Shows a sort bar of three options with codes 1 to 3 and keeps it in step with a shared
 * ContentsViewModel. On construction it builds custom tab views styled from the view model's
 * selectedIndex. It then installs a listener that restyles tabs on selection and writes the chosen
 * code into the view model's leagueId. Taps on a tab view and calls to selectListType both go
 * through TabLayout selection, so both end in that listener.
 */
package app.home.sorttab

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.home.match.HomeMatchBinder
import app.databinding.CommonTabItemBinding
import app.databinding.SortTabItemBinding
import app.res.DrawableRes
import app.res.LayoutRes
import app.typedata.TypeData
import app.device.util.DisplayUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.fensatra.gartevex.application.GartevexApplication
import gartevex.contents.ContentsViewModel

class SortTabViewHolder(itemView: View, private val zalveRelViewModel: ContentsViewModel) : RecyclerView.ViewHolder(itemView) {
    private val context: Context by lazy { itemView.context }

    private val binding: SortTabItemBinding by viewBinding(SortTabItemBinding::class.java)

    /**
     * Tab order matches code order: the tab at index i has code i + 1. buildTabs relies on this
     * when it turns the one-based selectedIndex into a tab index.
     */
    private val tabs = ArrayList<TypeData>().apply {
        add(TypeData().apply {
            code = 1
            name = GartevexApplication.getInstance().getStringResourceByName("home_videolist_sorttab_all")
        })

        add(TypeData().apply {
            code = 2
            name = GartevexApplication.getInstance().getStringResourceByName("home_videolist_sorttab_date")
        })

        add(TypeData().apply {
            code = 3
            name = GartevexApplication.getInstance().getStringResourceByName("home_videolist_sorttab_theme")
        })
    }

    /**
     * buildTabs runs before the listener exists, so its initial selection does not write to the
     * view model. That is why buildTabs styles tabs by hand.
     */
    init {
        buildTabs()
        setupTabListener()
    }

    private fun setupTabListener() {
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let {

                    tab.customView?.let { view ->
                        DataBindingUtil.bind<CommonTabItemBinding>(view)?.let {
                            // 선택된 상태 배경과 색상 설정
                            it.rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
                            it.titleView.setTextColor(Color.parseColor("#ffffff"))

                            // 탭의 태그를 받아서 처리
                            it.rootLayout.tag?.let {
                                if(it is TypeData) {

                                    // The code is written only when it differs from the current
                                    // value. A tab selected through selectListType finds the value
                                    // already set.
                                    if(zalveRelViewModel.leagueId?.value != it.code) {
                                        zalveRelViewModel.leagueId?.value = it.code
                                    }
                                }
                            }
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 1. 탭과 커스텀 뷰 null 체크
                tab?.let {
                    it.customView?.let { view ->
                        // 2. onTabSelected와 동일한 방식으로 ViewBinding 사용
                        DataBindingUtil.bind<CommonTabItemBinding>(view)?.let { binding ->
                            // 3. Unselected 상태 스타일 적용
                            binding.rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
                            binding.titleView.setTextColor(Color.parseColor("#999999"))
                        }
                    }
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun buildTabs() {

        binding.tabLayout.removeAllTabs()

        for (item in tabs) {
            val tab = binding.tabLayout.newTab()
            val tabBinding = DataBindingUtil.bind<CommonTabItemBinding>(
                LayoutInflater.from(context).inflate(LayoutRes.common_tab_item, null, false))
            // selectedIndex is one-based, with -1 meaning unset. For example, 3 styles index 2 as
            // selected, while -1 falls back to index 0.
            val currentIndex = if(zalveRelViewModel.selectedIndex != -1)
                zalveRelViewModel.selectedIndex-1
                else 0

            tabBinding?.let {
                it.titleView.text = item.name
                it.clickListener = View.OnClickListener { view -> onTabClick(view) }
                it.data = item

                if(tabs.indexOf(item) == currentIndex) {
                    // 선택 상태 배경과 색상 설정
                    it.rootLayout.setBackgroundResource(DrawableRes.bg_e11956_c_18)
                    it.titleView.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    // 미선택 상태 배경과 색상 설정
                    it.rootLayout.setBackgroundResource(DrawableRes.bg_f7f7f7_c_18)
                    it.titleView.setTextColor(Color.parseColor("#999999"))
                }

                // The shared tab binder also gets this tab's position and the total tab count.
                HomeMatchBinder.bindTab(it, tabs.indexOf(item), tabs.size)

                tab.customView = it.root
                tab.customView?.layoutParams?.height = DisplayUtils.convertDpToPx(34)
                binding.tabLayout.addTab(tab)
            }
        }

        // getTabAt returns null outside the tab range. An unset selectedIndex of -1 gives index
        // -2, so nothing is selected here.
        binding.tabLayout.getTabAt(zalveRelViewModel.selectedIndex-1)?.select()

        // The touch listener helper gets the tab layout's direct child views once every tab has
        // been added.
        ApiUtil.getInstance().setTabTouchListener(binding.tabLayout.children.toList())

    }

    private fun onTabClick(view: View) {
        // The clicked view's tag is looked up in tabs to find the tab index. A tag not in the list
        // gives -1, getTabAt returns null, and nothing is selected.
        val tab = binding.tabLayout.getTabAt(tabs.indexOf(view.tag))
        tab?.select()
    }

    fun selectListType(listType: Int) {

        // The view model is updated before selection, so the listener's equality check skips a
        // second write. A code with no matching tab still changes the view model but leaves the
        // tab bar as it is.
        zalveRelViewModel.leagueId?.let {
            it.value = listType
        }

        // Selects the tab whose tagged TypeData has a code equal to listType; for example, 2
        // selects index 1. Selecting the tab that is already selected only triggers the empty
        // onTabReselected.
        for(idx in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(idx)?.let { tab ->
                tab.customView?.let { view ->
                    DataBindingUtil.bind<CommonTabItemBinding>(view)?.let { tabView ->
                        if(tabView.rootLayout.tag is TypeData) {
                            val data = tabView.rootLayout.tag as TypeData
                            if(data.code == listType) {
                                binding.tabLayout.getTabAt(idx)?.select()
                            }
                        }
                    }
                }
            }
        }
    }
}
