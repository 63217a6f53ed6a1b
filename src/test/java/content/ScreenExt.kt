package content

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import start.Screen

/** The texts shown inside the view with the given id name. */
fun Screen.textsIn(name: String): List<String> {
    fun walk(v: View): List<String> = if (!v.isShown) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(view(name))
}
