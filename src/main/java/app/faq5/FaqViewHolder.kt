/*
 * Binds one FAQ row by setting the FaqData as the layout's viewModel variable, and sends a tap
 * anywhere on the row to the itemtouch callback with that same item.
 */
package app.faq5

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqItemLayoutBinding
import faq.FaqData
import by.kirich1409.viewbindingdelegate.viewBinding

class FaqViewHolder(
        itemView: View, private val itemtouch: (data: FaqData) -> Unit
): RecyclerView.ViewHolder(itemView) {
    val faqItemLayoutBinding: FaqItemLayoutBinding by viewBinding(FaqItemLayoutBinding::class.java)

    fun bind(faqData: FaqData) {
        faqItemLayoutBinding.root.setOnClickListener {
            itemtouch.invoke(faqData)
        }
        faqItemLayoutBinding.viewModel = faqData
    }
}
