/*
 * Computes a uniform span grid from item sizes: one span unit along the cross axis, and a length
 * for each group along the main axis. The constructor fills both, so every getter is ready once
 * the object exists. Offset getters return absolute lengths, the spacing getters turn these into
 * fractions, and getItemAspect combines them into a width-to-height ratio.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.BaseSpanItemDecoration
import ad.core.Orientation
import android.util.SizeF

/**
 * A helper class for calculating the layout of view.
 */
class UniformSpanLayout(renderingOptions: BaseSpanItemDecoration, items: List<SizeF>) :
    SpanLayoutHelper<SizeF>(renderingOptions, items), SpanSpacingProvider {

    /**
     * Holds cumulative main-axis boundaries. Entry 0 stays 0 and entry i+1 ends group i.
     */
    private val spanOffsets = MutableList(spanGroupCount + 1) { 0f }
    private var spanUnit = 0f

    /**
     * Runs after both properties above are initialized, because it is declared after them.
     */
    init {
        computeUnitSize()
        computeBoundaries()
    }

    /**
     * Returns the fraction of the total cross-axis length covered by spanSize spans; for example,
     * 2 of 4 spans gives 0.5.
     */
    override fun getItemSpacing(spanSize: Int): Float {
        return getItemOffset(spanSize) / getGroupSpacing()
    }

    override fun getGroupSpacing(): Float {
        return spanUnit * spanCount
    }

    override fun getGroupSpacing(spanGroupIndex: Int): Float {
        // Returns the fraction of the total main-axis length taken by this one group.
        return getGroupOffset(spanGroupIndex) / getItemSpacing()
    }

    override fun getItemOffset(spanSize: Int): Float {
        return spanUnit * spanSize
    }

    override fun getGroupOffset(spanGroupIndex: Int): Float {
        return (spanOffsets[spanGroupIndex + 1] - spanOffsets[spanGroupIndex])
    }

    override fun getItemSpacing(): Float {
        return (spanOffsets[spanGroupCount] - spanOffsets[0])
    }

    // The unit size of one span is derived from the item with the largest cross-axis size.
    private fun computeUnitSize() {
        // The strict comparison keeps the first item on ties. The fold starts at size 0, so if no
        // size is positive, index 0 is used.
        val (maxSize, maxIndex) = items.foldIndexed(0f to 0) { index, (size, spanIndex), item ->
            when (spanConfig) {
                Orientation.HORIZONTAL -> item.height
                Orientation.VERTICAL -> item.width
            }.let { value ->
                if (size < value) {
                    value to index
                } else {
                    size to spanIndex
                }
            }
        }

        val itemSpanSize = getItemSpanSize(maxIndex)
        // Example: horizontal heights of 40, 90 and 60, with item 1 spanning 3, give a unit of 30.
        spanUnit = maxSize / itemSpanSize
    }

    // Each span group takes the largest main-axis size of its items; offsets are the running sums.
    private fun computeBoundaries() {
        val spanMaxSize = MutableList(spanGroupCount) { 0f }

        items.forEachIndexed { index, item ->
            val spanIndex = getSpanGroup(index)
            val maxSize = spanMaxSize[spanIndex]
            val size = when (spanConfig) {
                Orientation.HORIZONTAL -> item.width
                Orientation.VERTICAL -> item.height
            }

            if (size > maxSize) {
                spanMaxSize[spanIndex] = size
            }
        }

        // Example: group maxima of 100 and 80 become offsets 0, 100 and 180.
        spanMaxSize.runningReduce { total, element -> total + element }
            .forEachIndexed { index, value -> spanOffsets[index + 1] = value }
    }

    fun getItemAspect(position: Int): Float {
        val itemSpanSize = getItemSpanSize(position)
        val spanIndex = getSpanGroup(position)
        val itemWidth = getItemOffset(itemSpanSize)
        val itemHeight = getGroupOffset(spanIndex)
        // Both branches give the real width over height. Horizontally, the span offset is the
        // item's height and the group offset is its width; vertically it is the reverse. For
        // example, 120 wide by 60 high gives 2.0.
        return when (spanConfig) {
            Orientation.HORIZONTAL -> itemHeight / itemWidth
            Orientation.VERTICAL -> itemWidth / itemHeight
        }
    }
}
