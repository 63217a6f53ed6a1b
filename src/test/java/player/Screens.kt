package player

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import start.Screen

/** Lets the start run and answers the first start's notification prompt when it shows. */
fun Screen.started(): Screen {
    settle(4000)
    if ("OK" in texts()) click("OK")
    return settle(4000)
}

/** The fragments of the activity in front, nested ones included. */
fun Screen.fragments(): List<Fragment> {
    fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((activity as FragmentActivity).supportFragmentManager.fragments)
}

/** Clicks the row (the parent view) of the shown text, as a tap on a list item lands on the row. */
fun Screen.clickRowOf(text: String): Screen {
    fun find(v: View): TextView? = if (!v.isShown) null else (v as? TextView)?.takeIf { it.text.toString() == text }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    ((find(activity.window.decorView) ?: throw AssertionError("no \"$text\"\n" + dump())).parent as View).performClick()
    return settle(3000)
}

