/*
 * ListAdapter that inflates one event row per banner and lets DiffUtil match rows by seq when a
 * new list is submitted.
 */
package eventlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.event.banner.EventBanner
import app.mypage.event.EventViewHolder
import app.res.LayoutRes

/**
 * The events of one event tab (0 in progress, 1 draw, 2 ended): one row per event banner, whose
 * status label the tab's type picks.
 */
class EventPagerAdapter(
    private val viewType: Int,
    private val context: Context,
    private val itemtouch: (Int, EventBanner) -> Unit
) : ListAdapter<EventBanner, EventViewHolder>(EventDiffCallback()) {

    /**
     * The holder gets the tab's viewType from the constructor; the type argument is ignored, since
     * getItemViewType is not overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): EventViewHolder =
        EventViewHolder(LayoutInflater.from(context).inflate(LayoutRes.event_item_layout, parent, false), viewType, itemtouch)

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class EventDiffCallback : DiffUtil.ItemCallback<EventBanner>() {
        /**
         * Banners with the same seq count as one row, so a changed banner is rebound in place
         * instead of being removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: EventBanner, newItem: EventBanner): Boolean = oldItem.seq == newItem.seq

        override fun areContentsTheSame(oldItem: EventBanner, newItem: EventBanner): Boolean = oldItem == newItem
    }
}
