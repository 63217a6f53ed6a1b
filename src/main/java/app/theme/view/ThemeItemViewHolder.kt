/*
 * Binds one VodItem to a list row: the data and click handler go to the row's binding, and the
 * thumbnail loads from the item's image path.
 */
package app.theme.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R
import app.databinding.ZalderiaItemBinding
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import vod.VodItem

/**
 * Theme item view holder
 */
class ThemeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val themeItemViewHolder by viewBinding(ZalderiaItemBinding::class.java)

    /**
     * Runs on every bind, so a recycled row replaces its item, click handler and thumbnail each
     * time.
     */
    fun bind(themeData: VodItem, onClickListener: View.OnClickListener) {
        themeItemViewHolder.zaldeRia = themeData
        themeItemViewHolder.clickHandler = onClickListener

        themeItemViewHolder.themeThumbnail.also {
            ViewUtils.loadImageFromCdn(it, themeData.thumbnailImgPath,
                R.drawable.img_load_theme, null)
        }
    }

}
