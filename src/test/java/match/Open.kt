package match

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import start.Screen

/** Opens the link as a user tapping it, past the first start's notification prompt when one shows. */
fun open(link: String): Screen {
    val screen = Screen(link).settle(4000)
    if ("OK" in screen.texts()) screen.click("OK").settle(4000)
    return screen
}

/** The address that the shown WebView last loaded, or null when none shows. */
fun Screen.webUrl(): String? {
    fun find(v: View): WebView? = if (!v.isShown) null else v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
}
