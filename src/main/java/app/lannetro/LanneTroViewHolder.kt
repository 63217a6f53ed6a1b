/*
 * Fills one ranked word row: the rank goes in the title, the word goes in the subtitle, and the
 * shared click handler is handed to the binding.
 */
package app.lannetro

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SportLanneTroItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class LanneTroViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(SportLanneTroItemBinding::class.java)

    fun bind(
        index: Int,
        str: String,
        onClickListener: View.OnClickListener
    ) {
        binding.titleText.text = index.toString()
        binding.subtitleText.text = str
        // Tagging the root with the word lets the shared listener tell which word was tapped from
        // the clicked view alone.
        binding.root.tag = str
        binding.setClickHandler(onClickListener)
    }

}
