/*
 * Fills a home-module list row from a HomeModuleItem. The item and click listener go to the data
 * binding, and the first entry of its group list supplies the image, the HTML title and whether
 * the divider and right image show.
 */
package app.home.group

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleSyrotecListItemBinding
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class HomeModuleGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding : HomeModuleSyrotecListItemBinding by viewBinding(HomeModuleSyrotecListItemBinding::class.java)

    fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener) {
        binding.viewModel = homeItemData
        binding.clickHandler = onClickListener
        // Only the first group item is shown. With an empty list the image, title and visibilities
        // are cleared, so nothing from an earlier bind of this recycled holder stays.
        val data = homeItemData.groupItemList.firstOrNull()
        if (data != null) {
            // The loading thumbnail drawable is shown in the image view while the CDN image is
            // fetched.
            ViewUtils.loadImageFromCdn(binding.mArrowImage, data.imageUrl, DrawableRes.thumbnail_loading86_58, null)
            // Flag 0 is the legacy HTML mode, so the title's markup is rendered as styled text.
            binding.mTitleText.text = Html.fromHtml(data.htmlText, 0)

            // Only type code 2 shows the divider and right image; any other code, such as 1, sets
            // GONE so they take no space.
            binding.mBottomDivider.visibility = if (data.type.code == 2) View.VISIBLE else View.GONE
            binding.mRightImage.visibility = if (data.type.code == 2) View.VISIBLE else View.GONE
        } else {
            binding.mArrowImage.setImageDrawable(null)
            binding.mTitleText.text = ""
            binding.mBottomDivider.visibility = View.GONE
            binding.mRightImage.visibility = View.GONE
        }
        // Applies viewModel and clickHandler at once instead of on the next frame, so a recycled
        // row shows the new item before it is drawn.
        binding.executePendingBindings()
    }
}
