/*
 * Lays out a list of ad slots inside a FrameLayout, using either a RecyclerView with a
 * GridLayoutManager or a plain GridLayout, and sends each slot's viewable-impression trackers. The
 * container is chosen by whether the slot type's rendering options are an
 * AbstractSpanItemDecoration. bindSlots stores the padding and a SlotGrid, makes the matching
 * container visible, fills it and gets back an unstarted ViewObserver, which it starts only if
 * some slot still has trackers with isAvailable false. onMeasure reuses the stored SlotGrid and
 * padding to size each child before measuring. When slots become visible, onCacheEntryChanged
 * sends their pending trackers and unobserves once none are left, and reset clears this state
 * before the next bind.
 */
package com.naver.gfpsdk.internal.provider

import ad.core.AbstractSpanItemDecoration
import ad.core.DotIndicatorStyle
import ad.core.Orientation
import ad.core.SlotLayoutType
import ad.core.SpanItemLayout
import ad.core.TrackingUtils
import ad.core.ViewExtensions
import ad.mediation.AdTheme
import ad.mediation.NativeAdOptions
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ads.diagnostics.Logger
import app.nas.common.ClickHandler
import com.naver.gfpsdk.internal.NonProgressEventTracker
import visibility.ViewObserver
import visibility.VisibilityChangeListener
import com.naver.gfpsdk.internal.provider.AdRenderer.AdRendererCallback

/**
 * Subclasses supply both containers; each bind leaves exactly one of them visible.
 */
abstract class SlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Builds a concrete SlotsView for a context and an already resolved theme.
     */
    interface Factory {
        fun create(context: Context, resolvedTheme: AdTheme): SlotsView
    }

    /**
     * Set only by bindGridSlots; reset empties its list but leaves it attached to the
     * RecyclerView.
     */
    private var adapter: NativeAdSlotAdapter? = null
    /**
     * Null until bindSlots runs and again after reset; while null, onMeasure skips slot sizing and
     * measures as a plain FrameLayout.
     */
    private var slotLayout: SlotGrid? = null
    /**
     * Rich-media padding in dp from the last bind; onMeasure uses SlotLayoutType.defaultPadding
     * when this is null.
     */
    private var padding: Rect? = null
    /**
     * Holds the observer only when some slot had pending viewable trackers at bind time; reset
     * stops and clears it.
     */
    var slotsObservable: ViewObserver? = null

    abstract val recyclerView: RecyclerView
    abstract val gridLayout: GridLayout

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        // An unspecified width falls back to the screen width so slot sizes can still be derived
        // from a concrete number.
        val width = when (mode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            else -> screenWidthInPixelsCompat
        }
        // -1 marks a non-exact height; the final spec then comes from maxHeight or the incoming
        // spec.
        var height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> -1
        }
        var maxHeight = -1
        slotLayout?.apply {
            // The same test as bindSlots, so sizes go to the container that is actually visible.
            val targetView = when (renderingOptions) {
                is AbstractSpanItemDecoration -> recyclerView
                else -> gridLayout
            }
            val viewPadding = padding ?: SlotLayoutType.defaultPadding
            /**
             * maxHeight is a bounding height that slot items flow within. Unless the height is
             * exact, the measured height of this view matches this bounding height.
             */
            maxHeight = measureHeight(
                targetView,
                width,
                MeasureSpec.getSize(heightMeasureSpec),
                viewPadding
            )
            // computeSizes yields one size per child index; the children's layoutParams are
            // rewritten here so super.onMeasure measures them at those sizes.
            val sizes = computeSizes(targetView, width, height, maxHeight, viewPadding)
            val layoutManager = (targetView as? RecyclerView)?.layoutManager as? GridLayoutManager
            // Only children currently attached to the layout manager are resized, the i-th
            // attached child taking sizes[i].
            layoutManager?.let { manager ->
                (0 until manager.childCount).forEach { i ->
                    val child = manager.getChildAt(i) ?: return@forEach
                    val size = sizes[i].let { it.width to it.height }
                    with(child.layoutParams) {
                        this.width = size.first.toInt()
                        this.height = size.second.toInt()
                    }
                }
            } ?: run {
                // GridLayout path: each child takes the size at its own index, so sizes needs at
                // least as many entries as there are children.
                targetView.children.forEachIndexed { index, child ->
                    val size = sizes[index].let { it.width to it.height }
                    with(child.layoutParams) {
                        this.width = size.first.toInt()
                        this.height = size.second.toInt()
                    }
                }
            }
        }
        // E.g. a height spec of AT_MOST 800 with maxHeight 600 becomes EXACTLY 600, EXACTLY 400
        // stays 400 whatever maxHeight is, and with no slot grid a non-exact spec passes through
        // unchanged.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            when {
                height > 0 -> MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                maxHeight > 0 -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                else -> heightMeasureSpec
            }
        )
    }

    /**
     * Empties the adapter, stops the observer and forgets layout and padding; adapter, layout
     * manager and decorations stay on the RecyclerView until the next bind replaces them.
     */
    fun reset() {
        adapter?.submitList(null)
        slotsObservable?.stop()
        slotsObservable = null
        slotLayout = null
        padding = null
    }

    @Suppress("LongParameterList")
    fun bindSlots(
        slotsType: SlotLayoutType,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler,
        nativeAdOptions: NativeAdOptions,
        callback: AdRendererCallback
    ) {
        // Kept for onMeasure so measurement uses the same padding the containers receive.
        padding = nativeAdOptions.richMediaPaddingInDp
        slotLayout = SlotGrid(this, slotsType, slots)
        slotLayout?.also { slotGrid ->
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // Both containers are hidden first so that after a rebind only the one matching this
            // slot type is visible.
            recyclerView.visibility = View.GONE
            gridLayout.visibility = View.GONE
            val slotsObservable = if (slotsType.renderingOptions is AbstractSpanItemDecoration) {
                recyclerView.visibility = View.VISIBLE
                bindGridSlots(
                    slotGrid = slotGrid,
                    slots = slots,
                    clickHandler = clickHandler,
                    nativeAdOptions = nativeAdOptions,
                    callback = callback
                )

            } else {
                gridLayout.visibility = View.VISIBLE
                addSlotViews(
                    slotGrid = slotGrid, slots = slots, clickHandler = clickHandler,
                    nativeAdOptions = nativeAdOptions, callback = callback
                )
            }

            // Stops at the first slot with pending trackers; if no slot has any, the returned
            // observer is neither started nor stored.
            for (slot in slots) {
                val trackers = filterTrackers(slot) { !it.isAvailable }
                if (!trackers.isNullOrEmpty()) {
                    slotsObservable.also { it.observe() }
                    this.slotsObservable = slotsObservable
                    break
                }
            }
        }
    }

    /**
     * Returns null when the slot lacks a slot_viewable_imp asset or that asset has no trackers,
     * otherwise a new list of the trackers that match the predicate.
     */
    private fun filterTrackers(
        slot: ResolvedAdForTemplate,
        predicate: (NonProgressEventTracker) -> Boolean
    ): List<NonProgressEventTracker>? =
        slot.getDataAsset("slot_viewable_imp")
            ?.trackers
            ?.filterTo(mutableListOf()) { predicate(it) }

    @Suppress("LongParameterList")
    fun bindGridSlots(
        slotGrid: SlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler,
        nativeAdOptions: NativeAdOptions,
        callback: AdRendererCallback
    ): ViewObserver {
        val decoration = slotGrid.slotsType.renderingOptions
        (decoration as? SpanItemLayout)?.also {
            recyclerView.onFlingListener = null
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        }
        // Items scroll into the padding area rather than being clipped at it.
        recyclerView.clipToPadding = false

        /**
         * nativeAdOptions.getRichMediaPadding should be applied on padding.
         */
        val padding = nativeAdOptions.richMediaPaddingInDp
        val start = dpToPixelsInt(padding.left.toFloat())
        val top = dpToPixelsInt(padding.top.toFloat())
        val end = dpToPixelsInt(padding.right.toFloat())
        // For DotIndicatorStyle the bottom padding also reserves the indicator height, so the
        // indicator gets its own strip below the items.
        val bottom: Int =
            dpToPixelsInt(padding.bottom.toFloat()) + when (decoration) {
                is DotIndicatorStyle -> decoration.getIndicatorHeight(context)
                else -> 0
            }
        recyclerView.setPadding(
            start, top, end, bottom
        )
        // slotGrid.axisIndex is passed as the scroll orientation, and each item's span comes from
        // SlotGrid through the lookup below.
        recyclerView.layoutManager = GridLayoutManager(
            context, slotGrid.spanCount, slotGrid.axisIndex,
            false /* reverseLayout */
        )
            .apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) = slotGrid.getItemSpanSize(position)
                })
            }

        // Runs backwards so that removing an index does not shift those still to be checked; this
        // stops a rebind from stacking indicator decorations.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is PageIndicatorDecoration) {
                recyclerView.removeItemDecorationAt(i)
            }
        }
        recyclerView.addItemDecoration(PageIndicatorDecoration(slotGrid))
        /**
         * RecyclerView itself can handle scroll.
         * It should not delegate the scroll to its parents including ScrollView.
         */
        if (slotGrid.axisIndex == RecyclerView.VERTICAL) {
            recyclerView.isNestedScrollingEnabled = false
        }
        // The observer watches the RecyclerView's children and is returned unstarted; bindSlots
        // decides whether to observe.
        val slotCache = createSlotCache(slots)
        val slotsObservable = ViewObserverEntryFactory.create(recyclerView, slotCache)
        // The adapter is stored for reset, attached, given the slots, and the chain then returns
        // the observer rather than the adapter.
        return NativeAdSlotAdapter(
            clickHandler,
            nativeAdOptions,
            slotGrid,
            callback
        )
            .also { adapter = it }
            .also { recyclerView.adapter = it }
            .apply { submitList(slots) }
            .run { slotsObservable }
    }

    /**
     * Adds slot items to GridLayout.
     */
    fun addSlotViews(
        slotGrid: SlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler, nativeAdOptions: NativeAdOptions, callback: AdRendererCallback
    ): ViewObserver {
        val decoration = slotGrid.slotsType.renderingOptions
        val padding = nativeAdOptions.richMediaPaddingInDp
        val start = dpToPixelsInt(padding.left.toFloat())
        val top = dpToPixelsInt(padding.top.toFloat())
        val end = dpToPixelsInt(padding.right.toFloat())
        val bottom = dpToPixelsInt(padding.bottom.toFloat())
        // E.g. padding of 8/4/8/4 dp on a VERTICAL spanConfig without parent padding sets only the
        // top and bottom pixel values and zeroes left and right.
        when {
            decoration.applyRichMediaPaddingToParent ->
                gridLayout.setPadding(start, top, end, bottom)

            /**
             * Otherwise only the padding along the slot orientation is applied.
             */
            else -> when (slotGrid.spanConfig) {
                Orientation.VERTICAL ->
                    gridLayout.setPadding(0, top, 0, bottom)

                Orientation.HORIZONTAL ->
                    gridLayout.setPadding(start, 0, end, 0)
            }
        }

        // Old slot views are removed first, so binding again does not duplicate them.
        gridLayout.removeAllViews()
        for ((slotNum, resolvedAd) in slots.withIndex()) {
            // A slot whose template view or layout params fail to build is logged at info level
            // and skipped, and the remaining slots are still added.
            runCatching {
                val context = context
                gridLayout.addView(
                    NativeTemplateViewFactory.createTemplateView(
                        context,
                        nativeAdOptions,
                        callback,
                        resolvedAd,
                        clickHandler,
                        slotNum
                    ),
                    NativeTemplateViewFactory.createSlotLayoutParamsWithMargins(
                        context,
                        slotNum,
                        nativeAdOptions.richMediaPaddingInDp,
                        slotGrid
                    )
                )
            }.onFailure { e ->
                Logger.i(
                    "SlotsView",
                    "Can't add a view in GridLayout (Template: ${resolvedAd.slotNativeTemplate}, " +
                        "Error: ${e.message})"
                )
            }
        }
        // A fresh observer for the GridLayout is returned unstarted, as in the RecyclerView path.
        return createSlotCache(slots).let { slotCache ->
            ViewObserverEntryFactory.create(gridLayout, slotCache)
        }
    }

    /**
     * Listens to exposure state changed and tracks slot's impression event.
     */
    fun createSlotCache(resolvedAds: List<ResolvedAdForTemplate>): VisibilityObserver =
        VisibilityObserver(
            visibilityTimeMillis = 1000L,
            callback = object : VisibilityChangeListener<ViewGroupObserverEntry> {
                // Built with a 1000 ms visibility time, a 0.5 visibility ratio and one child per
                // slot; each fulfilled change is forwarded with the slot list to
                // onCacheEntryChanged.
                override fun onFulfilled(oldEntry: ViewGroupObserverEntry, newEntry: ViewGroupObserverEntry) =
                    onCacheEntryChanged(resolvedAds, this@SlotsView, oldEntry, newEntry)
            },
            visibilityRatio = 0.5,
            childViewCount = resolvedAds.size
        )

    private companion object {
        fun noOp() {}

        fun onCacheEntryChanged(
            slots: List<ResolvedAdForTemplate>,
            self: SlotsView,
            oldEntry: ViewGroupObserverEntry,
            newEntry: ViewGroupObserverEntry
        ) {
            // Visible item ids index straight into slots, so each must be below slots.size;
            // oldEntry is not consulted.
            newEntry.getVisibleItemIds()
                .forEach { slotNum ->
                    val slot = slots[slotNum]
                    val trackers = self.filterTrackers(slot) { !it.isAvailable }
                    //if it has been impression, ignore revisible
                    if (!trackers.isNullOrEmpty()) {
                        TrackingUtils.sendTrackers(trackers)
                    }
                }
            // True only when every slot that has the asset has no trackers with isAvailable false;
            // slots without the asset are skipped, and if no slot has it the result is false. E.g.
            // pending lists [] and [t] reduce to true && false = false.
            val isAllTracked = slots.mapNotNull { slot ->
                self.filterTrackers(slot) { !it.isAvailable }?.isEmpty()
            }.reduceOrNull { acc, isTracked -> acc && isTracked } ?: false

            // After everything is sent the observer is unobserved but stays in slotsObservable
            // until reset.
            if (isAllTracked) {
                self.slotsObservable?.unobserve()
            }
        }
    }

}
