/*
 * Works out, for every item, the span column it starts at and the row group it falls in. It uses
 * the per-item span sizes and the span count from the decoration options. The constructor needs a
 * non-empty list and fills three sparse arrays once. The get methods read those cached values, the
 * compute methods recompute from item 0 on each call, and the find methods scan the cached arrays
 * by item index. spanGroupCount is the last item's group plus one, because group numbers never
 * decrease along the list.
 */
package com.naver.gfpsdk.internal.provider

import android.util.SparseIntArray
import app.nas.common.Preconditions
import ad.core.BaseSpanItemDecoration
import ad.core.Orientation

/**
 * spanSize 를 사용하여 아이템의 span 위치를 계산한다.
 *
 * @param <T> List 아이템 모델
 */
abstract class SpanLayoutHelper<T>(internal val renderingOptions: BaseSpanItemDecoration, val items: List<T>) {
    private val itemSpanIndex = SparseIntArray()  // key: 아이템 index, value: span index
    private val itemSpanGroup = SparseIntArray()  // key: 아이템 index, value: span 그룹 index
    private val groupSizes = SparseIntArray()     // key: span 그룹 index, value: 속해 있는 아이템 개수

    val itemCount: Int
    internal val spanConfig: Orientation
    internal val spanCount: Int
    internal val spanGroupCount: Int // spanGroup 전체 개수

    init {
        this.spanConfig = renderingOptions.orientation
        this.spanCount = renderingOptions.spanCount

        this.itemCount = items.size

        // An empty list fails here, before spanGroupCount reads the last index.
        Preconditions.checkCollectionNotEmpty(items, "items")

        // Both compute calls rescan from item 0, so the work in this loop grows quickly with the
        // list length.
        for (i in items.indices) {
            val spanIndex = computeSpanIndex(i)
            val spanGroupIndex = computeSpanGroup(i)

            itemSpanIndex.put(i, spanIndex)
            itemSpanGroup.put(i, spanGroupIndex)
            groupSizes.put(spanGroupIndex, groupSizes.get(spanGroupIndex, 0) + 1)
        }

        this.spanGroupCount = itemSpanGroup[items.size - 1] + 1
    }

    fun getSpanConfig() = spanConfig

    fun getRenderingOptions() = renderingOptions

    fun getSpanCount(): Int {
        return spanCount
    }

    fun getSpanGroupCount(): Int {
        return spanGroupCount
    }

    /**
     * Returns -1 for a position outside the list.
     */
    fun getSpanGroup(position: Int): Int {
        return itemSpanGroup.get(position, -1)
    }

    /**
     * Group is the number of items in 1..position that start a new row (span index 0); e.g.
     * spanCount 3 and sizes 1,2,1 put item 2 at index 0, so group 1. Each call counts from item 0.
     */
    fun computeSpanGroup(position: Int): Int {
        return (1..position).count { computeSpanIndex(it) == 0 }
    }

    fun getSpanIndex(position: Int): Int {
        return itemSpanIndex.get(position, -1)
    }

    /**
     * A full-width item returns 0 at once. Otherwise the sizes of earlier items are summed: the
     * sum wraps to 0 when a row fills exactly, and restarts at the overflowing item's size when a
     * row spills. The item starts at that sum if it fits, or else at 0. For spanCount 3 and sizes
     * 2,2,1, item 1 spills, so the sum becomes 2 and item 2 gets index 2.
     */
    fun computeSpanIndex(position: Int): Int {
        val spanSize: Int = renderingOptions.getItemSpanSize(position)

        if (spanSize == renderingOptions.spanCount) return 0

        var sum = 0
        for (i in 0 until position) {
            val size: Int = renderingOptions.getItemSpanSize(i)

            sum += size
            if (sum == renderingOptions.spanCount) {
                sum = 0
            } else if (sum > renderingOptions.spanCount) {
                sum = size
            }
        }

        return if (sum + spanSize <= renderingOptions.spanCount) sum else 0
    }

    fun getItemSpanSize(i: Int): Int {
        return renderingOptions.getItemSpanSize(i)
    }

    /**
     * Returns the lowest item index whose cached span index equals spanIndex, or -1 if there is
     * none.
     */
    fun findItemBySpanIndex(spanIndex: Int): Int {
        for (i in 0 until itemSpanIndex.size()) {
            if (itemSpanIndex[i] == spanIndex) {
                return i
            }
        }

        return -1
    }

    /**
     * Keys run from 0 to n-1, so the loop counter is the item index. The first item in the group
     * is returned, or -1 if the group has no items.
     */
    fun findFirstItemOfSpanGroup(spanGroupIndex: Int): Int {
        val size = itemSpanGroup.size()

        if (size >= 0) {
            var i = 0
            while (itemSpanGroup.get(i) != spanGroupIndex) {
                i += 1
                if (i == size) return -1
            }
            return i
        }

        return -1
    }

    /**
     * Returns 0 for a group that has no entry.
     */
    fun getSpanGroupSize(group: Int): Int {
        return groupSizes.get(group)
    }

    /**
     * Scans backward from the last item, so the first match is the group's last item.
     */
    fun findLastItemOfSpanGroup(spanGroup: Int): Int {
        val size = itemSpanGroup.size()
        for (i in size - 1 downTo 0) {
            if (itemSpanGroup.get(i) == spanGroup) {
                return i
            }
        }

        return -1
    }
}
