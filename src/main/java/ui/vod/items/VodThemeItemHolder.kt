/*
 * Holds a VOD theme row: it binds the click listener, ContentsViewModel, VodItem and lifecycle
 * owner into the row's layout, then loads the item's thumbnail into a circular image from the CDN.
 */
package ui.vod.items

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VodThemeItemBinding
import app.res.DrawableRes
import app.ui.util.ViewUtils
import gartevex.contents.ContentsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import vod.VodItem

class VodThemeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(VodThemeItemBinding::class.java)

    fun bind(
        themeData: VodItem,
        onClickListener: View.OnClickListener,
        zalveRelViewModel: ContentsViewModel,
        lifecycleOwner: LifecycleOwner,
    ) {

        binding.apply {
            setClickListener(onClickListener)
            setThemeItem(zalveRelViewModel)
            setVodItem(themeData)
            this.lifecycleOwner = lifecycleOwner
        }

        // The image is loaded outside the binding, after the variables are set, and the oval logo
        // drawable resource and null are passed as the loader's last two arguments.
        ViewUtils.loadCirCleImageFromCdn(
            binding.thumbnailImage,
            themeData.thumbnailImgPath,
            DrawableRes.bg_oval_f7f7f7_with_logo,
            null
        )
    }

}
