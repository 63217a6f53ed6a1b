package home

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import content.textsIn
import start.Screen

/** Scrolls the shown list with the given id name to its end, a screen at a time, and returns every text it showed. */
fun Screen.scrollTexts(listId: String): Set<String> {
    val seen = LinkedHashSet(textsIn(listId))
    repeat(30) {
        val list = view(listId) as RecyclerView
        if (!list.canScrollVertically(1)) return seen
        list.scrollBy(0, list.height)
        settle(300)
        seen += textsIn(listId)
    }
    return seen
}

/** Swipes the shown pager with the given id name one page on, as a finger drags it leftwards. */
fun Screen.swipe(pagerId: String): Screen {
    val pager = view(pagerId) as ViewPager2
    pager.beginFakeDrag()
    repeat(10) { pager.fakeDragBy(-pager.width / 10f) }
    pager.endFakeDrag()
    return settle(1500)
}

/** Pulls the shown refresh layout with the given id name down, as a finger does: it starts refreshing and tells its listener. */
fun Screen.pull(id: String): Screen {
    val layout = view(id) as SwipeRefreshLayout
    val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    layout.isRefreshing = true
    (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    return settle(1500)
}

/**
 * Scrolls the shown list with the id name [listId] that holds rows (a sport's tabs each keep one of that name) a little
 * at a time until a view with the id name [id] shows, then brings its top to the top of the list's part on screen, as
 * a user's swipe does before a finger taps it.
 */
fun Screen.scrollToView(listId: String, id: String): Screen {
    val listViewId = view(listId).id
    val list = shown().filterIsInstance<RecyclerView>().first { it.id == listViewId && it.childCount > 0 }
    repeat(40) {
        runCatching { view(id) }.getOrNull()?.let { v ->
            val top = Rect().also { list.getGlobalVisibleRect(it) }.top
            list.scrollBy(0, IntArray(2).also { v.getLocationOnScreen(it) }[1] - top)
            return settle(300)
        }
        list.scrollBy(0, 300)
        settle(300)
    }
    return this
}
