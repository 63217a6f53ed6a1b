/*
 * Shows one pager page per EventTab and keeps a reference to the most recently created view holder
 * for each of three page types. Pages are created in onCreateViewHolder, which picks the type from
 * getItemViewType and stores the holder in type0Holder, type1Holder or type2Holder. Callers then
 * push banner lists and total counts through submitItems and updateTotalCount, which reach the
 * page only through those stored holders. Until a holder of that type has been created, those
 * calls do nothing.
 */
package ui.event.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.eventtab.EventTab
import app.event.banner.EventBanner
import app.res.LayoutRes
import eventpager.EventPagerViewHolder

class EventPagerAdapter(private val context: Context, private val itemTouchListener: (Int, EventBanner) -> Unit) :
        ListAdapter<EventTab, EventPagerViewHolder>(DiffCallback()) {

    /**
     * Each field is overwritten whenever a new holder of its type is created, so it only points at
     * the most recent one.
     */
    private var type0Holder: EventPagerViewHolder? = null
    private var type1Holder: EventPagerViewHolder? = null
    private var type2Holder: EventPagerViewHolder? = null

    /**
     * Types other than 0, 1 and 2 are ignored, and a null holder skips the call through the safe
     * call.
     */
    fun updateTotalCount(type: Int, currentTotalCount: Int) {
        when (type) {
            0 -> { type0Holder?.updateEmptyState(type, currentTotalCount) }
            1 -> { type1Holder?.updateEmptyState(type, currentTotalCount) }
            2 -> { type2Holder?.updateEmptyState(type, currentTotalCount) }
        }
    }

    fun submitItems(type: Int, list: ArrayList<EventBanner>, currentTotalCount: Int) {
        when (type) {
            // The list is copied before submitting, so later changes to the caller's ArrayList do
            // not change the list the inner adapter already holds.
            0 -> { type0Holder?.eventAdapter?.submitList(list.toMutableList()) }
            1 -> { type1Holder?.eventAdapter?.submitList(list.toMutableList()) }
            2 -> { type2Holder?.eventAdapter?.submitList(list.toMutableList()) }
        }
        // Runs after every submit, even when the holder is missing and the submit was skipped.
        updateTotalCount(type, currentTotalCount)
    }


    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    class DiffCallback : DiffUtil.ItemCallback<EventTab>() {
        /**
         * Both checks use equals, so any change to a tab counts as a different item rather than an
         * in-place content update.
         */
        override fun areItemsTheSame(oldItem: EventTab, newItem: EventTab): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: EventTab, newItem: EventTab): Boolean = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventPagerViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.event_pager_item, parent, false)
                EventPagerViewHolder(view, 0, itemTouchListener).also { type0Holder = it }
            }
            1 -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.event_pager_item, parent, false)
                EventPagerViewHolder(view, 1, itemTouchListener).also { type1Holder = it }
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(LayoutRes.event_pager_item, parent, false)
                EventPagerViewHolder(view, 2, itemTouchListener).also { type2Holder = it }
            }
        }
    }

    override fun onBindViewHolder(holder: EventPagerViewHolder, position: Int) {

    }

}
