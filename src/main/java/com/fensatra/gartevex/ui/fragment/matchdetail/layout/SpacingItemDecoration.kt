package com.fensatra.gartevex.ui.fragment.matchdetail.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.util.DisplayUtils

/**
 * RecyclerView.ItemDecoration that adds 4dp left spacing to every item but the first,
 * and 20dp right spacing after the last item.
 */
class SpacingItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
    /**
     * Position 0 always gets zero spacing, so a one-item list gets no 20dp right spacing. When
     * there is no adapter, itemCount is -1 and no position matches the last-item branch.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: -1

        if (position == 0) {
            // First item has no spacing
            outRect.left = 0
            outRect.right = 0
        } else if (position == itemCount - 1) {
            // Last item gets 4dp left and 20dp right spacing
            outRect.left = DisplayUtils.convertDpToPx(4)
            outRect.right = DisplayUtils.convertDpToPx(20)
        } else {
            // Middle items get 4dp left spacing
            outRect.left = DisplayUtils.convertDpToPx(4)
            outRect.right = 0
        }
    }
}
