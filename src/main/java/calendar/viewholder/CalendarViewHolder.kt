package calendar.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateListItemBinding
import calendar.CalendarDay
import l5.l_2

class CalendarViewHolder(itemView: View, private val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    private val binding: DateListItemBinding by l_2.viewBindingViewHolder(this, DateListItemBinding::class.java)

    /**
     * Sets the listener and the day again on every call. The one listener passed to the
     * constructor serves every day this holder shows.
     */
    fun bindCalendar(calendarData: CalendarDay) {
        binding.setClickListener(onClickListener)
        binding.setItem(calendarData)
    }

}
