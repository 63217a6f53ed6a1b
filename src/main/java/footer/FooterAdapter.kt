/*
 * RecyclerView adapter for the footer area that shows a list of ViewTypeHolder items as
 * bottom-link rows or notice rows. Each item's viewType picks the row layout and holder, and both
 * holders get the same click listener. Binding passes no item data to the holders; it only
 * restarts the notice rotation.
 */
package footer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import home.ui2.FooterBottomlinkViewHolder
import footer2.FooterNoticeHolder
import app.res.LayoutRes
import app.home.model.ViewTypeHolder

class FooterAdapter(
    private val items: ArrayList<ViewTypeHolder>,
    private val context: Context,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder> (){

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 1005 gives the bottom-link row; every other viewType, including unexpected ones,
        // falls back to the notice layout.
        if (viewType == 1005) {
            var view = LayoutInflater.from(context).inflate(LayoutRes.footer_bottomlink_layout, parent, false)
            return FooterBottomlinkViewHolder(view, clickListener)
        } else {
            var view = LayoutInflater.from(context).inflate(LayoutRes.footer_notice_layout, parent, false)
            return FooterNoticeHolder(view, clickListener)
        }
    }

    // 바인딩 시 공지 롤링을 다시 시작
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Bottom-link holders need nothing at bind time, so only notice holders are touched.
        if(holder is FooterNoticeHolder){
            holder.restartNoticeRotation()
        }
    }
}
