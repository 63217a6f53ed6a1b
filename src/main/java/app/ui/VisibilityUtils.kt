package app.ui

import android.view.View

/** Boolean 값을 View.VISIBLE 또는 View.GONE 으로 변환합니다 */
fun convertBooleanToVisibility(visible: Boolean): Int {
    // False maps to GONE, not INVISIBLE, freeing the layout space.
    return if (visible) View.VISIBLE else View.GONE
}
