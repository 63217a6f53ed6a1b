/*
 * Row holder for a calendar date list. The click listener given at construction is reapplied on
 * every bind, and then the CalendarDay is handed to the generated binding.
 */
package calendar.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateListItemBinding
import calendar.CalendarDay
import by.kirich1409.viewbindingdelegate.viewBinding

class CalendarViewHolder(itemView: View, private val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    private val binding: DateListItemBinding by viewBinding(DateListItemBinding::class.java)

    fun bindCalendar(calendarData: CalendarDay) {
        binding.setClickListener(onClickListener)
        binding.setItem(calendarData)
    }

}
