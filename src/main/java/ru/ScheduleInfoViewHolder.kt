/*
 * Holds one schedule info row, with its binding bound from itemView. setItemClickListener hands
 * the listener to the layout's clickHandler variable, which the layout uses for its clicks.
 */
package ru

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScheduleInfoItemBinding as ScheduleInfomationItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ScheduleInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val scheduleInfomationItemBinding: ScheduleInfomationItemBinding by viewBinding(ScheduleInfomationItemBinding::class.java
    )

    fun setItemClickListener(clickListener: View.OnClickListener) {
        scheduleInfomationItemBinding.clickHandler = clickListener
    }
}
