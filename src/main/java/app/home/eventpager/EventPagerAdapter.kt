/*
 * Feeds an endless, wrapping event pager. With two or more items it reports Int.MAX_VALUE rows and
 * maps each position back onto the list by modulo, so scrolling never reaches an end.
 */
package app.home.eventpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.event.EventPagerViewHolder
import app.model.content.HomeModuleItem
import app.res.LayoutRes

class EventPagerAdapter(private val list: ArrayList<HomeModuleItem>, private val context: Context, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<EventPagerViewHolder>() {

    override fun onBindViewHolder(holder: EventPagerViewHolder, position: Int) {
        // With 3 items, position 7 shows list[1]. The list is never empty here, because
        // getItemCount returns 0 for an empty list.
        val index = position % list.size
        val data = list[index]
        holder.bind(data, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventPagerViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_event_pager_item, parent, false)
        return EventPagerViewHolder(view)
    }

    override fun getItemCount(): Int {
        if (list.size <= 1)
            return list.size
        return Int.MAX_VALUE
    }
}
