package home2

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import start.Screen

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
