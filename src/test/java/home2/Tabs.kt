package home2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import start.Screen

/**
 * Taps the shown text (inside the view with the id name [within], when given) as a finger does:
 * the nearest clickable view that holds it (a tab, a row) gets the click.
 */
fun Screen.tap(text: String, within: String? = null): Screen {
    fun all(v: View): List<View> = if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    var v: View? = all(if (within == null) activity.window.decorView else view(within)).firstOrNull { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\"\n" + dump())
    while (v != null && !v.isClickable) v = v.parent as? View
    (v ?: throw AssertionError("\"$text\" is in nothing clickable\n" + dump())).performClick()
    return settle(3000)
}

/** Scrolls the shown list with the given id name to the given row, as a user's swipe does. */
fun Screen.scrollTo(idName: String, position: Int): Screen {
    (view(idName) as RecyclerView).scrollToPosition(position)
    return settle(1000)
}

/** The address the shown web view with the given id name has loaded. */
fun Screen.webUrl(idName: String): String = shadowOf(view(idName) as WebView).lastLoadedUrl ?: ""

/** The page that web view shows, as the server sent it (Robolectric draws no web content). */
fun Screen.webPage(idName: String): String = java.net.URL(webUrl(idName)).readText()

/** The shown web view with the given id name finishes loading its page, as on a device (Robolectric loads none). */
fun Screen.pageLoaded(idName: String): Screen {
    val web = view(idName) as WebView
    shadowOf(web).webViewClient.onPageFinished(web, webUrl(idName))
    return settle(500)
}
