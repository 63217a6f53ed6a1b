/*
 * Adapter for a pager of polls. Each page is a PollPagerViewHolder inflated from poll_pager_item
 * and given the requestPollList callback, which takes an Int, an optional RequestResultCallback
 * and an optional Poll.
 */
package app.poll3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.poll4.PollPagerViewHolder
import app.res.LayoutRes
import app.ui2.RequestResultCallback
import poll.Poll

class PollPagerAdapter(
        private val context: Context,
        private val requestPollList: (Int, RequestResultCallback?, Poll?) -> Unit
) : ListAdapter<Poll, PollPagerViewHolder>(
        PollDiffCallback()
) {
        /**
         * Items are matched with equals, but contents count as the same only for the identical
         * instance, so a Poll that is equal but newly created is treated as changed.
         */
        class PollDiffCallback : DiffUtil.ItemCallback<Poll>() {
                override fun areItemsTheSame(oldItem: Poll, newItem: Poll): Boolean = oldItem == newItem

                override fun areContentsTheSame(oldItem: Poll, newItem: Poll): Boolean = oldItem === newItem
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): PollPagerViewHolder {
                return PollPagerViewHolder(
                        LayoutInflater.from(context).inflate(LayoutRes.poll_pager_item, parent, false),
                        requestPollList
                )
        }

        override fun onBindViewHolder(
                holder: PollPagerViewHolder,
                position: Int
        ) {
        }
}
