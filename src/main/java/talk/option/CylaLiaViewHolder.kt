/*
 * Option row holder. The click handler is attached once at construction. Each bind sets the label
 * from TalkOptionLabel and stores the option type on the container's tag, where the clicked view
 * carries it.
 */
package talk.option

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CylaLiaItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import talk.TalkOptionLabel

class CylaLiaViewHolder(itemView: View, onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {
    private val binding: CylaLiaItemBinding by viewBinding(CylaLiaItemBinding::class.java)
    fun bindOption(optionType: Int) {
        binding.labelText.setText(TalkOptionLabel.getOptionText(optionType))
        binding.container.setTag(optionType)
    }

    init {
        binding.setClickHandler(onClickListener)
    }
}
