/*
 * Binds one footer notice row by passing the NoticeItem and the click handler to its generated
 * binding. Each bind replaces both.
 */
package app.notice2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterNoticeItemBinding
import app.notice.NoticeItem
import by.kirich1409.viewbindingdelegate.viewBinding

class FooterNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(FooterNoticeItemBinding::class.java)

    fun bind(noticeData: NoticeItem, onClickListener: View.OnClickListener) {
        binding.setViewModel(noticeData)
        binding.setClickHandler(onClickListener)
    }
}
