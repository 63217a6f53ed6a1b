package com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The app's pull-to-refresh container: the library layout in the app's accent colour. */
class GartevexSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeColors(Color.parseColor("#1F5FD1"))
    }

    /** With no content beside its spinner (its first child) there is nothing to pull down, so it takes no drag. */
    override fun canChildScrollUp(): Boolean = childCount < 2 || super.canChildScrollUp()
}
