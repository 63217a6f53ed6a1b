package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.userdata.LeagueRepository

/**
 * The home layer's page state: the key of the page shown ("tabCode/layoutName", e.g.
 * "global/global" or "soccer/home_news"), the chosen sub-tab and the main tab strip's scroll.
 * Kept in the saved state so a recreated layer comes back to the same page.
 */
class LayoutKeyHelper(private val handle: SavedStateHandle) : ViewModel() {

    fun getPageKey(): String = handle.get<String>(KEY_PAGE) ?: ""

    fun setPageKey(pageKey: String) {
        handle[KEY_PAGE] = pageKey
    }

    fun getSubTabCode(): String = handle.get<String>(KEY_SUB_TAB) ?: ""

    fun setSubTabCode(subTabCode: String) {
        handle[KEY_SUB_TAB] = subTabCode
    }

    fun getScrollX(): Int = handle.get<Int>(KEY_SCROLL_X) ?: 0

    fun setScrollX(scrollX: Int) {
        handle[KEY_SCROLL_X] = scrollX
    }

    fun reset() {
        setPageKey("")
        setSubTabCode("")
        setScrollX(0)
    }

    /** Index of the home tab with this code; 0 (the first tab) when there is none. */
    fun getPageIndex(code: String): Int {
        val index = LeagueRepository.getInstance().homeItems.indexOfFirst { it.getCode() == code }
        return if (index < 0) 0 else index
    }

    /**
     * The key of the tab at index with the given layout; without one, the layout the tab last
     * showed, else its own layout ("global" for the global tab, "home_home" for a sport).
     */
    fun makeLayoutKey(index: Int, layoutName: String? = null): String {
        val item = LeagueRepository.getInstance().homeItems.getOrNull(index) ?: return ""
        val layout = when {
            !layoutName.isNullOrEmpty() -> layoutName
            item.getLayoutKey().isNotEmpty() -> splitLayoutKey(item.getLayoutKey())[1]
            item.getLayoutName().isNotEmpty() -> item.getLayoutName()
            item.getCode() == "global" -> "global"
            else -> "home_home"
        }
        return item.getCode() + SEPARATOR + layout
    }

    /** [tabCode, layoutName]; a key without a layout gives an empty layout name. */
    fun splitLayoutKey(layoutKey: String): List<String> {
        val parts = layoutKey.split(SEPARATOR, limit = 2)
        return listOf(parts[0], parts.getOrElse(1) { "" })
    }

    companion object {
        private const val SEPARATOR = "/"
        private const val KEY_PAGE = "home_page_key"
        private const val KEY_SUB_TAB = "home_sub_tab_code"
        private const val KEY_SCROLL_X = "home_tab_scroll_x"
    }
}
