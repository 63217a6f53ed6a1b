package app.viewmodel

import androidx.lifecycle.ViewModel
import app.userdata.LeagueRepository

/**
 * The home layer's page state. A page key names a main tab and the layout shown in it,
 * "code/layoutName" (for example "soccer/home_news", "global/global", the keys the web pages refresh by); the selected key is the page
 * on screen. It also keeps the sub tab code waiting to be selected and the main tab row's scroll.
 */
class LayoutKeyHelper : ViewModel() {
    private var pageKey = ""
    private var subTabCode = ""
    private var scrollX = 0

    val selectedKey: String
        get() = pageKey

    fun getPageKey(): String = pageKey

    fun setPageKey(key: String) {
        pageKey = key
    }

    fun getSubTabCode(): String = subTabCode

    fun setSubTabCode(code: String) {
        subTabCode = code
    }

    fun getScrollX(): Int = scrollX

    fun setScrollX(x: Int) {
        scrollX = x
    }

    /** Index of the main tab with this code, 0 when there is none. */
    fun getPageIndex(code: String): Int =
        LeagueRepository.getInstance().homeItems.indexOfFirst { it.getCode() == code }.coerceAtLeast(0)

    /**
     * The key of the main tab at [index] showing [layoutName] (a layout name or a sub tab code).
     * Without one, the tab's stored layout, else its first sub tab's, else its own layout is used.
     */
    fun makeLayoutKey(index: Int, layoutName: String = ""): String {
        val item = LeagueRepository.getInstance().homeItems.getOrNull(index) ?: return ""
        val subItems = item.getSortList()
        val layout = when {
            layoutName.isNotEmpty() ->
                subItems.find { it.getCode() == layoutName || it.getLayerId() == layoutName }?.getLayerId() ?: layoutName
            item.getLayoutKey().isNotEmpty() -> splitLayoutKey(item.getLayoutKey())[1]
            subItems.isNotEmpty() -> subItems[0].getLayerId().ifEmpty { subItems[0].getCode() }
            else -> item.getLayoutName()
        }
        return item.getCode() + SEPARATOR + layout
    }

    /** [code, layoutName] of a key; a key without a layout gives an empty layout name. */
    fun splitLayoutKey(key: String): List<String> {
        val parts = key.split(SEPARATOR, limit = 2)
        return listOf(parts[0], parts.getOrElse(1) { "" })
    }

    fun reset() {
        pageKey = ""
        subTabCode = ""
        scrollX = 0
    }

    override fun toString(): String = "LayoutKeyHelper(pageKey=$pageKey, subTabCode=$subTabCode)"

    companion object {
        const val SEPARATOR = "/"
    }
}
