/*
 * RecyclerView adapter that shows a list of CalendarDay values, inflating date_list_item rows
 * whose CalendarViewHolder gets the shared click listener.
 */
package app.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R
import calendar.viewholder.CalendarViewHolder
import calendar.CalendarDay

internal class CalendarDateAdapter(
        private val context: Context,
        private val onClickListener: View.OnClickListener,
        private val calendarDateList: ArrayList<CalendarDay>
) : RecyclerView.Adapter<CalendarViewHolder>() {

    init {
        // Stable IDs let RecyclerView track views by ID instead of by position alone; the IDs come
        // from getItemId below.
        this.setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bindCalendar(calendarDateList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.date_list_item, parent, false)
        return CalendarViewHolder(view, onClickListener)
    }

    override fun getItemCount(): Int {
        // The caller's list is read directly, so changes to it show only after the adapter is
        // notified.
        return calendarDateList.size
    }

    override fun getItemId(position: Int): Long {
        // The ID is the position itself, so the day at position 3 always reports ID 3, whatever
        // day is stored there.
        return position.toLong();
    }
}
