/*
 * Shows a list of template-resolved ads as RecyclerView slots. Each item's slot template supplies
 * the view type, which selects the `SlotViewType` that inflates the holder. Binding passes the
 * slot size that `SlotGrid` reports for the position. When an aspect-ratio slot is attached, it
 * takes its cached case from `SlotGrid` keyed by item id. Diffing uses plain equality for both
 * item identity and contents.
 */
package com.naver.gfpsdk.internal.provider

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.gfpsdk.internal.provider.nativead.template.slot.AspectRatioSlotView
import com.naver.gfpsdk.internal.provider.nativead.template.slot.SlotViewType
import app.nas.common.ClickHandler
import app.nas.common.Preconditions
import ad.mediation.NativeAdOptions

/**
 * A [ListAdapter] that creates and binds [NativeAdSlotViewHolder]s for a list of [ResolvedAdForTemplate]s.
 */
class NativeAdSlotAdapter(
    private val clickHandler: ClickHandler, private val nativeAdOptions: NativeAdOptions,
    private val slotGrid: SlotGrid,
    private val callback: AdRenderer.AdRendererCallback
) : ListAdapter<ResolvedAdForTemplate, NativeAdSlotViewHolder>(
    NativeAdSlotDiffCallback
) {

    // Uses the index of the first equal item in the current list as the id.
    override fun getItemId(position: Int): Long {
        val targetItem = getItem(position)
        // For example, with the list [A, B, A], position 2 yields id 0. Each call scans the whole
        // list.
        return currentList.mapIndexed { index, item ->
            if (item == targetItem) index.toLong() else NO_ITEM_ID
        }.firstOrNull { it >= 0 } ?: NO_ITEM_ID
    }

    /**
     * Returns the view type of the slot template of the [ResolvedAdForTemplate].
     */
    override fun getItemViewType(position: Int): Int {
        // An item without a slot template is rejected here rather than given a default type.
        return Preconditions.checkNotNull(getItem(position).slotNativeTemplate).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdSlotViewHolder {
        // A view type that `SlotViewType` does not recognise is rejected.
        return Preconditions.checkNotNull(SlotViewType.fromViewType(viewType))
            .createHolder(parent, nativeAdOptions, callback)
    }

    override fun onBindViewHolder(holder: NativeAdSlotViewHolder, position: Int) {
        // The slot size from the grid is passed as the holder's `forceBaseHeight`.
        holder.bind(slotGrid.getSlotSize(position), getItem(position), clickHandler)
    }

    override fun onViewAttachedToWindow(holder: NativeAdSlotViewHolder) {
        // `takeIf` keeps the static type, so the cast on the next line is needed to call
        // `updateAspectRatioCase`.
        holder.slotContainer.takeIf { it is AspectRatioSlotView }?.apply {
            this as AspectRatioSlotView<*>
            // The cache key is the item id, which is the first index of an equal item, not the
            // layout position. Duplicate items therefore share one cached case.
            val aspectRatioCase =  slotGrid.getCachedSlot(getItemId(holder.layoutPosition).toInt())
            // With no cached entry, the slot keeps the aspect ratio case it already has.
            if (aspectRatioCase != null) {
                updateAspectRatioCase(aspectRatioCase)
            }
        }

        super.onViewAttachedToWindow(holder)
    }

    companion object NativeAdSlotAdapterCompanion {
        const val NO_ITEM_ID = -1L
    }

    /** A [DiffUtil.ItemCallback] that compares [ResolvedAdForTemplate] items. */
    internal object NativeAdSlotDiffCallback : DiffUtil.ItemCallback<ResolvedAdForTemplate>() {
        /**
         * Because identity also uses equality, any changed item counts as a different item, and
         * DiffUtil treats it as a removal plus an insertion rather than an in-place change.
         */
        override fun areContentsTheSame(
            oldItem: ResolvedAdForTemplate, newItem: ResolvedAdForTemplate
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ResolvedAdForTemplate, newItem: ResolvedAdForTemplate
        ): Boolean {
            return oldItem == newItem
        }
    }
}
