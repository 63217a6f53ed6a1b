/*
 * Shows FAQ pages as a RecyclerView ListAdapter of FaqGroup items, where each page holder has its
 * own inner adapter. onBindViewHolder fills nothing; page contents arrive later through
 * submitPage, which looks up the holder now bound to the page index in items. When no holder
 * matches, checkEmptyPage retries only the empty-state update after a short delay. The view type
 * of each page comes from its group, and the diff compares groups with equals.
 */
package app.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.faq3.FaqPagerViewHolder
import app.res.LayoutRes
import app.faq2.FaqGroup
import faq.FaqData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FaqPagerAdapter(
    private val context: Context,
    private val itemtouch: (item: FaqData) -> Unit
) : ListAdapter<FaqGroup, FaqPagerViewHolder>(
    FaqDiffCallback()
) {
    /**
     * Holders are stored in creation order and never removed. submitPage and checkEmptyPage look
     * up the holder currently bound to the page index.
     */
    private val items: ArrayList<FaqPagerViewHolder> = arrayListOf()

    /**
     * Linear scan that returns the first holder whose adapterPosition equals position; a holder
     * that is not bound reports -1, so it never matches a real index.
     */
    private fun holderAt(position: Int): FaqPagerViewHolder? =
        items.firstOrNull { it.adapterPosition == position }

    fun submitPage(index: Int, list: ArrayList<FaqData>, currentTotalCount: Int) {
        val holder = holderAt(index)
        if (holder != null) {

            // toMutableList makes a new list instance for the inner ListAdapter, and the empty
            // state is updated only in the commit callback, after the diff has been applied.
            holder.adapter.submitList(list.toMutableList()) {
                holder.updateEmptyState(currentTotalCount)
            }

        } else {
            // With no holder at this index the list is not stored anywhere; only the empty state
            // is checked again later.
            checkEmptyPage(index, currentTotalCount)
        }
    }


    fun checkEmptyPage(position: Int, currentTotalCount: Int) {
        // Runs on the main thread after 10 ms. The holder is looked up again because it may
        // still not exist.
        CoroutineScope(Dispatchers.Main).launch {
            delay(10L)
            holderAt(position)?.updateEmptyState(currentTotalCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqPagerViewHolder {
        val view = LayoutInflater
            .from(context)
            .inflate(
                LayoutRes.faq_pager_item,
                parent,
                false
            )
        // Every new holder gets the same itemtouch callback and is kept in items for later
        // lookups.
        return FaqPagerViewHolder(view, itemtouch).apply {

            items.add(this)
        }

    }

    override fun onBindViewHolder(holder: FaqPagerViewHolder, position: Int) {
        // Page contents are supplied through submitPage
    }


    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder inflates the same layout whatever this value is.
        return currentList[position].viewType
    }

    class FaqDiffCallback : DiffUtil.ItemCallback<FaqGroup>() {
        override fun areItemsTheSame(
            oldItem: FaqGroup,
            newItem: FaqGroup
        ): Boolean {
            // Both checks rely on equals, so a group whose contents changed counts as a different
            // item, and DiffUtil treats it as a removal and an insertion.
            return when {
                oldItem.equals(newItem) -> true
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: FaqGroup,
            newItem: FaqGroup
        ): Boolean {
            return when {
                oldItem.equals(newItem) -> true
                else -> false
            }
        }

    }
}
