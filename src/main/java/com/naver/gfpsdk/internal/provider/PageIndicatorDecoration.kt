/*
 * Lays out and decorates a RecyclerView of slots. getItemOffsets sizes each child and spaces it
 * using SlotGrid's cached sizes and span data. onDrawOver then paints one inactive dot per adapter
 * item along the bottom, and highlights the dot of the first visible item. activeIndex persists
 * between draws and changes only while scrolling is idle, so the highlight holds at the last
 * settled position during a scroll.
 */
package com.naver.gfpsdk.internal.provider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R.color as ResColor
import ad.core.DotIndicatorStyle
import ad.core.Orientation

class PageIndicatorDecoration(
    private val slotGrid: SlotGrid,
) : RecyclerView.ItemDecoration() {

    /**
     * Read once at construction; onDrawOver uses its renderingOptions on every draw.
     */
    private val indicatorProvider = slotGrid.slotsType
    private val paint = Paint()
    private var activeIndex = -1

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Cleared first, so every early return leaves zero offsets.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Without cached sizes the item gets no spacing and its layout params are untouched.
        val sizes = slotGrid.cachedSizes ?: return
        val horizontalSpacing = slotGrid.horizontalSpacing
        val verticalSpacing = slotGrid.verticalSpacing
        val orientation = slotGrid.spanConfig
        val rowCount = slotGrid.spanCount
        val columnCount = slotGrid.spanGroupCount
        val itemRow = slotGrid.getSpanIndex(position)
        val itemRowSpan = slotGrid.getItemSpanSize(position)
        val itemColumn = slotGrid.getSpanGroup(position)
        // A position past the cached sizes is sized 0×0.
        val itemSize = if (position in 0..sizes.lastIndex) {
            sizes[position]
        } else {
            SizeF(0f, 0f)
        }
        val (width, height) = itemSize.width to itemSize.height
        when (orientation) {
            Orientation.HORIZONTAL -> {
                // Splits the spacing so neighbouring gaps add up to the full spacing. With 3
                // columns and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10/10,
                // and column 2 gets 20/0.
                outRect.left = itemColumn * horizontalSpacing / columnCount
                outRect.right = (columnCount - (itemColumn + 1)) * horizontalSpacing / columnCount
                outRect.top = itemRow * verticalSpacing / rowCount
                // Spanned rows count as occupied. For example, an item at row 0 spanning 2 of 3
                // rows gets bottom = (3−2)·s/3.
                outRect.bottom = (rowCount - (itemRow + (itemRowSpan - 1) + 1)) * verticalSpacing / rowCount
            }
            Orientation.VERTICAL -> {
                // Vertical swaps the axes: the span index runs across x and the span group runs
                // down y.
                outRect.left = itemRow * horizontalSpacing / rowCount
                outRect.right = (rowCount - (itemRow + (itemRowSpan - 1) + 1)) * horizontalSpacing / rowCount
                outRect.top = itemColumn * verticalSpacing / columnCount
                outRect.bottom = (columnCount - (itemColumn + 1)) * verticalSpacing / columnCount
            }
        }
        // The cached size is written straight into the layout params; toInt drops any fraction.
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        layoutParams.height = height.toInt()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val style = indicatorProvider.renderingOptions
        if (style !is DotIndicatorStyle) return
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val context = parent.context

        val dotSize = style.dotSize(context)
        val dotSpacing = style.dotSpacing(context)
        // For 5 items, dot 10 and spacing 6, the width is 50 + 24 = 74. coerceAtLeast keeps zero
        // items from giving a negative spacing term. startX centres the row, and the dot centres
        // sit dotSize above the bottom edge.
        val indicatorsWidth = dotSize * itemCount + 0.coerceAtLeast(itemCount - 1) * dotSpacing
        val startX = (parent.width - indicatorsWidth) / 2f
        val startY = (parent.height - dotSize).toFloat()

        // draw inactive indicators
        paint.color = ContextCompat.getColor(context, ResColor.gfp__ad__recycler_view_inactive_indicator_color)
        var x = startX
        for (i in 0 until itemCount) {
            c.drawCircle(x, startY, dotSize / 2f, paint)
            x += dotSize + dotSpacing
        }

        // With any other layout manager, only the inactive dots are drawn.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        // draw active indicator
        paint.color = ContextCompat.getColor(context, ResColor.gfp__ad__recycler_view_active_indicator_color)
        if (parent.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            activeIndex = layoutManager.findFirstVisibleItemPosition()
        }
        // Uses the same step as the inactive loop, so the active dot covers the inactive dot at
        // activeIndex.
        c.drawCircle(startX + (dotSpacing + dotSize) * activeIndex, startY, dotSize / 2f, paint)
    }
}
