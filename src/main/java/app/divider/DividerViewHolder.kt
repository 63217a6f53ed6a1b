/*
 * Styles a divider row in a list by setting its height and background color each time it is bound.
 */
package app.divider

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DividerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(DividerItemBinding::class.java)
    /**
     * height is assigned to the layout params in pixels. bgColor must be a color string that
     * Color.parseColor accepts, and it throws on an unknown format.
     */
    fun setHeightAndBackground(height:Int, bgColor:String) {
        binding.divider.layoutParams?.let {
            it.height = height
        }
        binding.divider.setBackgroundColor(Color.parseColor(bgColor))
    }

}
