/*
 * Holds a row whose binding is resolved from the item view, and sets the adapter's listener as the
 * layout's click handler once, at construction.
 */
package mypage.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MypageAlmeLioNoneItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * 구독 팀이 없을 때 표시하는 item ViewHolder
 */
class MypageAlmeLioNoneViewHolder (itemView:View, private val onClickListener:View.OnClickListener) : RecyclerView.ViewHolder(itemView){
    private val mypageAlmeLioNoneItemBinding:MypageAlmeLioNoneItemBinding by viewBinding(MypageAlmeLioNoneItemBinding::class.java)

    init {
        mypageAlmeLioNoneItemBinding.clickHandler = onClickListener

    }
}
