package app.nas.common

import android.content.Context

/**
 * URLs are tried in the order given; returns false if none can be opened.
 */
interface ClickHandler {
    /**
     * Try to open a clickthrough URL.
     *
     * @param context A context set as a parent of a new opened activity.
     * @param clickThroughs Clickthrough URL list in priority order.
     * @return True if one of the click throughs was opened successfully.
     */
    fun tryOpen(context: Context, vararg clickThroughs: String): Boolean
}
