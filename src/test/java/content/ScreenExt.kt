package content

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import start.Screen

/** The address that the shown WebView last loaded, or null when none shows. */
fun Screen.webUrl(): String? {
    fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
}

/** Lets the linked layer open, answering the first start's notification prompt when it shows (only the JVM's first start asks). */
fun Screen.opened(): Screen {
    settle(4000)
    if ("OK" in texts()) click("OK")
    return settle(4000)
}

/** The texts shown inside the view with the given id name. */
fun Screen.textsIn(name: String): List<String> {
    fun walk(v: View): List<String> = if (!v.isShown) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(view(name))
}
