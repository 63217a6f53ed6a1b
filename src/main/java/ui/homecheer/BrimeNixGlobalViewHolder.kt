/*
 * Binds one home module item into a card with the item, a click listener and a background. An item
 * with teamSeq -1 gets a fixed drawable background. Any other item gets its team colour and team
 * logo.
 */
package ui.homecheer

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleBrimeNixGlobalItemBinding
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class BrimeNixGlobalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding by viewBinding(HomeModuleBrimeNixGlobalItemBinding::class.java)

    fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener) {
        binding.item = homeItemData
        binding.clickListener = onClickListener
        // In the -1 case no logo is loaded, so this method leaves teamImage as it is.
        if (homeItemData.teamSeq == -1) {
            binding.rootLayout.setBackgroundResource(DrawableRes.bg_ffffff_f0f0f0_s_1_c_8)
        } else {
            try {
                // teamColor is stored without '#', so "1A2B3C" becomes "#1A2B3C". Android's
                // Color.parseColor throws on a malformed or empty value, and the catch then falls
                // back to dark grey.
                binding.rootLayout.setBackgroundColor(Color.parseColor("#${homeItemData.teamColor}"))
            } catch (e: Exception) {
                binding.rootLayout.setBackgroundColor(Color.parseColor("#222222"))
            }

            ViewUtils.loadImageFromCdn(binding.teamImage, homeItemData.teamLogoPath, DrawableRes.load_cheer_team_default, null)
        }
        
        // Applies the new item and listener right away rather than on the next frame, so a
        // recycled card never shows its previous item.
        binding.executePendingBindings()
    }
}
