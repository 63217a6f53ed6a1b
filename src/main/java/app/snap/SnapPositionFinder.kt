/*
 * Reports the adapter position of the view a SnapHelper would currently snap to, or -1 when there
 * is no layout manager or no snap view.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPositionFinder {

    fun findSnapPosition(recyclerView: RecyclerView, snapHelper: SnapHelper): Int {
        val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager ?: return -1
        val snapView: View = snapHelper.findSnapView(layoutManager) ?: return -1
        return layoutManager.getPosition(snapView)
    }

}
