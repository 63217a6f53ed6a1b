package content

import android.widget.TextView
import start.Screen

/** The texts shown inside the view with the given id name. */
fun Screen.textsIn(name: String): List<String> =
    shown(view(name)).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
