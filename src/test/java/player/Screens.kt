package player

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import start.Screen

/** The fragments of the activity in front, nested ones included. */
fun Screen.fragments(): List<Fragment> {
    fun all(l: List<Fragment>): List<Fragment> = l.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
    return all((activity as FragmentActivity).supportFragmentManager.fragments)
}

/** Clicks the row (the parent view) of the shown text, in the dialog on top or the screen, as a tap on a list item lands on the row. */
fun Screen.clickRowOf(text: String): Screen {
    ((shown().firstOrNull { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\"\n" + dump())).parent as View).performClick()
    return settle(3000)
}

