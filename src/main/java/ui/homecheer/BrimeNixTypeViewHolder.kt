/*
 * Binds one home module item into a card that is always tinted with its team colour and shows its
 * team logo. Unlike the global card, there is no teamSeq special case, and the colour goes on the
 * binding root.
 */
package ui.homecheer

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BrimeNixTypeItemBinding as HomeModuleBrimeNixTypeItemBinding
import app.model.content.HomeModuleItem
import app.res.DrawableRes
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class BrimeNixTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val binding by viewBinding(HomeModuleBrimeNixTypeItemBinding::class.java)

    fun bind(homeItemData: HomeModuleItem, onClickListener: View.OnClickListener) {
        binding.item = homeItemData
        binding.clickListener = onClickListener
        
        try {
            // "#" plus the stored hex, for example "FF0000" becomes "#FF0000". Any parse failure
            // leaves the card dark grey instead of crashing the bind.
            binding.root.setBackgroundColor(Color.parseColor("#${homeItemData.teamColor}"))
        } catch (e: Exception) {
            binding.root.setBackgroundColor(Color.parseColor("#222222"))
        }
        
        ViewUtils.loadImageFromCdn(binding.teamImage, homeItemData.teamLogoPath, DrawableRes.load_cheer_team_default, null)
        
        // Forces the binding to update now, so recycled rows don't briefly show stale data.
        binding.executePendingBindings()
    }
}
