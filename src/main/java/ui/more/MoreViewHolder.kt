/*
 * Holds the "more" row binding, which is exposed so the adapter can wire clicks, and lets callers
 * set margins on its container.
 */
package ui.more

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val moreItemBinding by viewBinding(MoreItemBinding::class.java)


    fun setMargins(
        left: Int = 0,
        right: Int = 0,
        top: Int = 0,
        bottom: Int = 0
    ) {
        (moreItemBinding.container.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // The platform order is left, top, right, bottom, unlike this function's parameters;
            // nothing happens when the container's params are not ConstraintLayout params.
            setMargins(left, top, right, bottom)
        }
    }
}
