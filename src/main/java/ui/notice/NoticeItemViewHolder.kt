package ui.notice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NoticeItemLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/** A notice row (notice_item_layout); the adapter binds its notice and click. */
class NoticeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding by viewBinding(NoticeItemLayoutBinding::class.java)
}
