/*
 * Lays out template native ad slots in a span grid, working out each slot's pixel size and the
 * grid's total height. Construction calls createSlotView once per item to build span-scaled
 * natural sizes in slotSizes. getAspectRatio then gives each item's ratio, either from those sizes
 * or, for dynamic-ratio templates, from slot views that are rebuilt and cached for each measured
 * size of the weakly held view group. computeSizes picks a width-driven or height-driven pass, and
 * both passes store their result in cachedSizes. measureHeight reports the total height a parent
 * should reserve.
 */
package com.naver.gfpsdk.internal.provider

import android.graphics.Rect
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewGroup
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotNativeTemplateView
import app.nas.common.DeviceInfo
import ad.core.AbstractSpanItemDecoration
import ad.core.Orientation
import ad.core.SlotLayoutType
import ad.core.SpanItemLayout
import java.lang.ref.WeakReference

/**
 * getItemSpanSize, getSpanGroup, getSpanIndex, spanCount and spanGroupCount come from the
 * SpanLayoutHelper base built from renderingOptions and items; every position passed below indexes
 * into items.
 */
class SlotGrid(
    viewGroup: ViewGroup,
    val slotsType: SlotLayoutType,
    items: List<ResolvedAdForTemplate>
) : SpanLayoutHelper<ResolvedAdForTemplate>(slotsType.renderingOptions, items) {

    /**
     * Held weakly so the grid does not keep the view group alive; once it is collected,
     * getAspectRatio cannot create slot views and falls back to slotSizes.
     */
    private val viewGroupRef: WeakReference<ViewGroup> = WeakReference(viewGroup)

    /**
     * Only the application context is kept strongly; every dp-to-pixel conversion below uses it.
     */
    private val applicationContext = viewGroup.context.applicationContext
    val horizontalSpacing = slotsType.getHorizontalSpacing(viewGroup.context)
    val verticalSpacing = slotsType.getVerticalSpacing(viewGroup.context)

    /**
     * Switches computeSizes to one fixed axis per orientation and changes how measureHeight
     * derives its height.
     */
    private val hasRatioSlots = renderingOptions is AbstractSpanItemDecoration
    /**
     * Natural size of each item multiplied by its span, e.g. a 160x90 dp slot spanning 2 becomes
     * 320x180; an item whose createSlotView returns null is recorded as 0x0.
     */
    val slotSizes = UniformSpanLayout(
        renderingOptions,
        items.mapIndexed { index: Int, item: ResolvedAdForTemplate ->
            val span = getItemSpanSize(index)
            val aspectRatio = item.createSlotView(viewGroup, index)
            if (aspectRatio != null) {
                SizeF(aspectRatio.widthInDp * span, aspectRatio.heightInDp * span)
            } else {
                SizeF(0f, 0f)
            }
        }
    )
    /**
     * Slot views keyed by position, filled lazily by getAspectRatio and emptied when the view
     * group's measured size changes; guarded by this object's monitor.
     */
    private var cachedSlots = SparseArray<SlotNativeTemplateView.AspectRatioCase>(items.size)

    /**
     * Result of the latest computeSizesForWidth or computeSizesForHeight call, null until either
     * runs.
     */
    var cachedSizes: List<SizeF>? = null
        private set
    /**
     * Measured width and height of the view group, joined by a dash, at the last dynamic ratio
     * lookup; a different value clears cachedSlots.
     */
    var sizeKey: String? = null

    /**
     * Horizontal grids map to 0 and vertical grids to 1.
     */
    val axisIndex: Int
        get() = when (spanConfig) {
            Orientation.HORIZONTAL -> 0
            Orientation.VERTICAL -> 1
        }

    /**
     * Uses the same lock that getAspectRatio holds while filling and clearing the cache, so it
     * returns null for positions never looked up and after a size change.
     */
    @Synchronized
    fun getCachedSlot(position: Int): SlotNativeTemplateView.AspectRatioCase? {
        return if (cachedSlots.indexOfKey(position) >= 0) {
            cachedSlots[position]
        } else {
            null
        }
    }

    /**
     * Horizontal grids look up slotSizes by the item's span, vertical grids by its span group;
     * dividing by the span gives the per-span amount, e.g. 300 when a 2-span lookup returns 600.
     */
    fun getSlotSize(position: Int): Float {
        val span = getItemSpanSize(position)
        val group = getSpanGroup(position)
        return when (spanConfig) {
            Orientation.HORIZONTAL -> slotSizes.getItemOffset(span)
            Orientation.VERTICAL -> slotSizes.getGroupOffset(group)
        } / span
    }

    /**
     * Returns width over height for the item. Static templates read slotSizes. Dynamic templates
     * take the slot view built for the current measured size, e.g. 320x180 yields 1.78, and fall
     * back to slotSizes when no view can be built.
     */
    @Synchronized
    fun getAspectRatio(position: Int): Float {
        if (items[position].slotNativeTemplate?.isDynamicAspectRatioCase == true) {
            val targetView = viewGroupRef.get()
            // A collected view yields the key null-null, after which no new slot views can be
            // created.
            val key = buildString { append(targetView?.measuredWidth); append('-'); append(targetView?.measuredHeight) }
            if (key != sizeKey) {
                sizeKey = key
                cachedSlots.clear()
            }

            val dimensions = if (cachedSlots.indexOfKey(position) >= 0) {
                cachedSlots[position]
            } else {
                targetView?.let {
                    val slotView = items[position].createSlotView(it, position)
                        ?: return@let null
                    cachedSlots.append(position, slotView)
                    slotView
                }
            }

            return if (dimensions != null) {
                dimensions.widthInDp.toFloat() / dimensions.heightInDp.toFloat()
            } else {
                slotSizes.getItemAspect(position)
            }
        } else {
            return slotSizes.getItemAspect(position)
        }
    }

    /**
     * Fixes one axis and subtracts the parent's padding from it. Without ratio slots, width drives
     * the layout unless maxHeight is bounded (not -1) and expectedHeight exceeds it, e.g.
     * maxHeight 400 with expectedHeight 500 fits height. With ratio slots, horizontal grids always
     * fit height and vertical grids always fit width.
     */
    fun computeSizes(parent: ViewGroup, maxWidth: Int, maxHeight: Int, expectedHeight: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        return if (!hasRatioSlots) {
            if (maxHeight == -1 || expectedHeight <= maxHeight) {
                computeSizesForWidth(maxWidth - horizontalPadding, richMediaPaddingInDp)
            } else {
                computeSizesForHeight(maxHeight - verticalPadding, richMediaPaddingInDp)
            }
        } else {
            when (spanConfig) {
                Orientation.HORIZONTAL -> {
                    val heightDp = if (maxHeight == -1) {
                        expectedHeight
                    } else {
                        maxHeight
                    }
                    computeSizesForHeight(heightDp - verticalPadding, richMediaPaddingInDp)
                }

                Orientation.VERTICAL -> {
                    computeSizesForWidth(maxWidth - horizontalPadding, richMediaPaddingInDp)
                }
            }
        }
    }

    /**
     * Returns one size per item in position order that fills totalWidth.
     */
    fun computeSizesForWidth(totalWidth: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        return when (spanConfig) {
            Orientation.HORIZONTAL -> {
                var dx = 0f
                var dy = 0f
                // Span groups sit side by side, each as wide as its stacked height times its first
                // item's ratio; dx collects the constant terms and dy the coefficient of the
                // shared per-span height.
                for (i in 0 until spanGroupCount) {
                    val index = findFirstItemOfSpanGroup(i)
                    val span = getItemSpanSize(index)
                    val aspectRatio = getAspectRatio(index)
                    val richMediaPadding = if (renderingOptions.isFullSpan(i)) {
                        val richMediaPadding = richMediaPaddingInDp.top + richMediaPaddingInDp.bottom
                        DeviceInfo.dpToPixels(applicationContext, richMediaPadding) / spanCount
                    } else {
                        0
                    }
                    dx += ((span - 1) * verticalSpacing - richMediaPadding * span) * aspectRatio
                    dy += span * aspectRatio
                }
                // Example: two single-span groups with ratios 1.5 and 0.5, horizontalSpacing 10
                // and totalWidth 410 give dx 0, dy 2 and height 200, so the items become 300x200
                // and 100x200, which plus the gap is 410.
                val height = (totalWidth - (spanGroupCount - 1) * horizontalSpacing - dx) / dy
                ArrayList<SizeF>(itemCount).apply {
                    for (item in 0 until itemCount) {
                        val span = getItemSpanSize(item)
                        val aspectRatio = getAspectRatio(item)
                        val group = getSpanGroup(item)
                        // Full-span groups give up a share of the rich media top and bottom
                        // padding from each span's height.
                        val itemHeight =
                            if (renderingOptions.isFullSpan(group)) {
                                val richMediaPadding = richMediaPaddingInDp.top + richMediaPaddingInDp.bottom
                                val richMediaHeightDp = DeviceInfo.dpToPixels(applicationContext, richMediaPadding)
                                (height * spanCount - richMediaHeightDp) / spanCount
                            } else {
                                height
                            }
                        // Despite its name this is the group's stacked height: span per-span
                        // heights plus the spacing between them; the width is that height times
                        // the ratio.
                        val itemWidth = itemHeight * span + (span - 1) * verticalSpacing
                        add(SizeF(itemWidth * aspectRatio, itemWidth))
                    }
                }
            }

            // Example: totalWidth 300, spanCount 2 and horizontalSpacing 10 split into 0, 150,
            // 300, so a one-span item is 150 - 10/2 = 145 wide, two of them plus the gap fill 300,
            // and height is width over ratio.
            Orientation.VERTICAL -> {
                ArrayList<SizeF>(itemCount).apply {
                    for (item in 0 until itemCount) {
                        val span = getItemSpanSize(item)
                        val offset = getSpanIndex(item)
                        val group = getSpanGroup(item)
                        val aspectRatio = getAspectRatio(item)
                        val richMediaPadding =
                            if (renderingOptions.isFullSpan(group)) {
                                val richMediaPadding = richMediaPaddingInDp.left + richMediaPaddingInDp.right
                                DeviceInfo.dpToPixels(applicationContext, richMediaPadding)
                            } else {
                                0
                            }
                        val slots = splitSpace(totalWidth - richMediaPadding)
                        val itemWidth = if (span == spanCount) {
                            totalWidth.toFloat()
                        } else {
                            val richMediaW = ((spanCount - 1) * horizontalSpacing).toFloat()
                            slots[offset + span] - slots[offset] - richMediaW / spanCount
                        }
                        val itemHeight = itemWidth / aspectRatio
                        add(SizeF(itemWidth, itemHeight))
                    }
                }
            }
        }.also {
            cachedSizes = it
        }
    }

    /**
     * Mirror of computeSizesForWidth that fills totalHeight instead.
     */
    fun computeSizesForHeight(totalHeight: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        return when (spanConfig) {
            // Heights come from span boundaries along the column, with full-span items taking
            // totalHeight; width is height times ratio.
            Orientation.HORIZONTAL -> {
                ArrayList<SizeF>(itemCount).apply {
                    for (item in 0 until itemCount) {
                        val offset = getSpanIndex(item)
                        val span = getItemSpanSize(item)
                        val spanGroup = getSpanGroup(item)
                        val aspectRatio = getAspectRatio(item)
                        val richMediaHeight =
                            if (renderingOptions.isFullSpan(spanGroup)) {
                                val richMediaPadding = richMediaPaddingInDp.top + richMediaPaddingInDp.bottom
                                DeviceInfo.dpToPixels(applicationContext, richMediaPadding)
                            } else {
                                0
                            }
                        val slots = splitSpace(totalHeight - richMediaHeight)
                        val itemHeightPx = if (span == spanCount) {
                            totalHeight.toFloat()
                        } else {
                            val verticalSpacingH = (verticalSpacing * (spanCount - 1)).toFloat()
                            slots[offset + span] - slots[offset] - verticalSpacingH / spanCount
                        }
                        add(SizeF(aspectRatio * itemHeightPx, itemHeightPx))
                    }
                }
            }

            // Span groups are stacked, each as tall as its width over its ratio, and the shared
            // per-span width is solved so the heights plus gaps equal totalHeight.
            Orientation.VERTICAL -> {
                // aspect ratios scaled by 1000 so that a common multiple can be taken
                val denominators = (0 until spanGroupCount).map { spanGroup ->
                    val index = findFirstItemOfSpanGroup(spanGroup)
                    val aspectRatio = getAspectRatio(index)
                    (aspectRatio * 1000).toLong()
                }
                var dx = 0L
                var dy = 0L
                val leastCommonMultiple = lcmOfAll(denominators)
                for (i in 0 until spanGroupCount) {
                    val index = findFirstItemOfSpanGroup(i)
                    val span = getItemSpanSize(index)
                    val aspectRatio = (getAspectRatio(index) * 1000).toLong()
                    // 1000 times this equals the common multiple divided by the group's ratio, the
                    // weight with which that group's height follows the unit width.
                    val lcmSpanGroupCount = leastCommonMultiple / aspectRatio
                    val richMediaPadding = if (renderingOptions.isFullSpan(i)) {
                        val richMediaPadding = richMediaPaddingInDp.left + richMediaPaddingInDp.right
                        DeviceInfo.dpToPixels(applicationContext, richMediaPadding) / spanCount
                    } else {
                        0
                    }
                    dx += ((span - 1) * horizontalSpacing - richMediaPadding * span) * (1000 * lcmSpanGroupCount)
                    dy += span * (1000 * lcmSpanGroupCount)
                }
                val richMediaH = (spanGroupCount - 1) * verticalSpacing
                // Example: ratios 2.0 and 1.0 in single-span groups, verticalSpacing 10 and
                // totalHeight 310 give common multiple 2000, dy 3000 and unitSize 300 * 2000 /
                // 3000 = 200, so items are 200x100 and 200x200, which plus the gap is 310.
                val unitSize = ((totalHeight - richMediaH) * leastCommonMultiple - dx).toFloat() / dy

                ArrayList<SizeF>(itemCount).apply {
                    for (item in 0 until itemCount) {
                        val span = getItemSpanSize(item)
                        val aspectRatio = getAspectRatio(item)
                        val group = getSpanGroup(item)
                        val itemWidth =
                            if (renderingOptions.isFullSpan(group)) {
                                val richMediaPadding = richMediaPaddingInDp.left + richMediaPaddingInDp.right
                                val richMediaWidthDp = DeviceInfo.dpToPixels(applicationContext, richMediaPadding)
                                (spanCount * unitSize - richMediaWidthDp) / spanCount
                            } else {
                                unitSize
                            }
                        val w = itemWidth * span + (span - 1) * horizontalSpacing
                        val h = w / aspectRatio
                        add(SizeF(w, h))
                    }
                }
            }
        }.also { cachedSizes = it }
    }

    /**
     * Euclid's algorithm by recursion; b must be non-zero because a % b is taken first. Example:
     * gcd(2000, 1000) is 1000.
     */
    fun gcd(a: Long, b: Long): Long {
        return if (a % b != 0L) gcd(b, a % b) else b
    }

    /**
     * Divides before multiplying, e.g. lcm(2000, 1000) = 2000 * (1000 / 1000) = 2000.
     */
    fun lcm(a: Long, b: Long): Long = a * (b / gcd(a, b))

    /**
     * first() throws on an empty list, so at least one value is required.
     */
    fun lcmOfAll(input: List<Long>): Long =
        input.drop(1).fold(input.first()) { acc, value ->
            lcm(acc, value)
        }

    /**
     * Returns spanCount + 1 whole-pixel boundaries starting at 0, span i covering splits[i] to
     * splits[i + 1]. Example: 10 with spanCount 3 gives 0, 3, 6, 10; 8 gives 0, 3, 5, 8.
     */
    fun splitSpace(totalSpace: Int): List<Int> {
        var availableSpan = totalSpace
        // keep the space even
        if (availableSpan % 2 != 0) {
            availableSpan -= 1
        }
        val splits = MutableList(spanCount + 1) { 0 }
        val spanSize = (availableSpan.toFloat() / spanCount).toInt()
        val carrySpaceEach = availableSpan % spanCount
        var totalJitter = 0
        var position = 0
        (1..spanCount).forEachIndexed { index, span ->
            totalJitter += carrySpaceEach
            // totalJitter accumulates the remainder each span; when it gets within the remainder
            // of spanCount, that span gets one extra pixel and spanCount is taken back.
            val jitter = if (totalJitter > 0 && (spanCount - totalJitter) < carrySpaceEach) {
                totalJitter -= spanCount
                spanSize + 1
            } else {
                spanSize
            }
            position += jitter
            splits[index + 1] = position
        }
        return splits
    }

    /**
     * Returns the pixel height needed for maxWidth, including the parent's vertical padding and
     * spacing between rows; horizontal grids count spanCount rows, vertical grids one per span
     * group.
     */
    fun measureHeight(parent: ViewGroup, maxWidth: Int, maxHeight: Int, richMediaPaddingInDp: Rect): Int {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val availableWidth = maxWidth - horizontalPadding
        var availableHeight = maxHeight

        val rows = when (spanConfig) {
            Orientation.HORIZONTAL -> {
                val availableSpanCount = spanCount
                // Uses the dp group spacing converted to pixels, replaced by maxHeight only when
                // maxHeight is from 1 up to below that value; -1 or 0 keeps the converted value.
                if (hasRatioSlots && renderingOptions.let { it !is SpanItemLayout || !it.fullWidth }) {
                    val includePaddingHeight = DeviceInfo.dpToPixels(applicationContext, slotSizes.getGroupSpacing())
                    availableHeight = if (availableHeight in 1 until includePaddingHeight) {
                        availableHeight
                    } else {
                        includePaddingHeight
                    }
                } else {
                    // Derived from the first item alone: availableWidth over its ratio, times
                    // spanCount when that item does not span the whole grid.
                    availableHeight = if (hasRatioSlots) {
                        val span = getItemSpanSize(0)
                        val aspectRatio = slotSizes.getItemAspect(0)
                        val slotSizeItem = (availableWidth.toFloat() / aspectRatio)
                        if (span != spanCount) {
                            slotSizeItem * spanCount
                        } else {
                            slotSizeItem
                        }.toInt()
                    } else {
                        // The per-span height is solved as in computeSizesForWidth's horizontal
                        // pass, then multiplied by spanCount.
                        var dx = 0f
                        var dy = 0f
                        for (i in 0 until spanGroupCount) {
                            val index = findFirstItemOfSpanGroup(i)
                            val span = getItemSpanSize(index)
                            val aspectRatio = getAspectRatio(index)
                            val richMediaPadding = if (renderingOptions.isFullSpan(i)) {
                                val richMediaPadding = richMediaPaddingInDp.top + richMediaPaddingInDp.bottom
                                DeviceInfo.dpToPixels(applicationContext, richMediaPadding) / spanCount
                            } else {
                                0
                            }
                            dx += ((span - 1) * verticalSpacing - richMediaPadding * span) * aspectRatio
                            dy += span * aspectRatio
                        }
                        ((availableWidth - (spanGroupCount - 1) * horizontalSpacing - dx) / dy * availableSpanCount).toInt()
                    }
                }
                availableSpanCount
            }

            Orientation.VERTICAL -> {
                // maxHeight is ignored here; each group's first-item height is truncated to whole
                // pixels before being summed.
                availableHeight = 0
                (0 until spanGroupCount).forEach { spanGroup ->
                    val index = findFirstItemOfSpanGroup(spanGroup)
                    val offset = getSpanIndex(index)
                    val span = getItemSpanSize(index)
                    val spanGroupRichMediaPadding =
                        if (renderingOptions.isFullSpan(spanGroup)) {
                            val richMediaPadding = richMediaPaddingInDp.left + richMediaPaddingInDp.right
                            DeviceInfo.dpToPixels(applicationContext, richMediaPadding)
                        } else {
                            0
                        }
                    val slots = splitSpace(availableWidth - spanGroupRichMediaPadding)
                    val itemWidth = if (span == spanCount) {
                        availableWidth.toFloat()
                    } else {
                        val richMediaW = ((spanCount - 1) * horizontalSpacing).toFloat()
                        slots[offset + span] - slots[offset] - richMediaW / spanCount
                    }
                    val aspectRatio = getAspectRatio(index)
                    availableHeight += (itemWidth / aspectRatio).toInt()
                }
                spanGroupCount
            }
        }
        // Example: three span groups totalling 600, verticalSpacing 8 and 20 px of vertical
        // padding return 600 + 20 + 16 = 636.
        return availableHeight + verticalPadding + (rows - 1) * verticalSpacing
    }
}
