/*
 * Binds one start-page setting row: it hands the click listener and two strings to the data-bound
 * layout, then loads the row icon from the given URL.
 */
package app.mypage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MypageSettingstartpageItemBinding
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class StartPageViewHolder(itemView: View, private val onClickListener: View.OnClickListener) :
    RecyclerView.ViewHolder(itemView) {
    private val binding: MypageSettingstartpageItemBinding by viewBinding()

    fun bind(url: String, codeValue: String, selectCodeValue: String) {
        binding.clickListener = onClickListener
        // codeValue becomes the subtitle and selectCodeValue the title, the reverse of what the
        // parameter order suggests.
        binding.subtitle = codeValue
        binding.title = selectCodeValue
        ViewUtils.loadImageFromCdn(binding.icon, url, -1, null)
    }

}
