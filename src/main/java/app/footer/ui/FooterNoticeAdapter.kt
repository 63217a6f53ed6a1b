package app.footer.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FooterNoticeItemBinding
import app.notice.NoticeItem

/**
 * Pages of the footer's notice ticker: one notice per page, the notice as the page's tag so a tap
 * opens it. With more than one notice the pages repeat without end, so the ticker can keep moving
 * to the next page.
 */
class FooterNoticeAdapter(
    private val items: ArrayList<NoticeItem>,
    private val context: Context,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<FooterNoticeAdapter.NoticeViewHolder>() {

    class NoticeViewHolder(val binding: FooterNoticeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = if (items.size > 1) Int.MAX_VALUE else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder =
        NoticeViewHolder(FooterNoticeItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val item = items[position % items.size]
        holder.binding.setViewModel(item)
        holder.binding.setClickHandler(onClickListener)
        holder.binding.root.tag = item
        holder.binding.executePendingBindings()
    }
}
