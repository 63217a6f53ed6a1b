/*
 * Binds one module name row by setting its listener, item and expanded flag on the generated data
 * binding.
 */
package ui.home.module

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeModuleSyroTecNameItemBinding
import app.model.content.HomeModuleItem
import by.kirich1409.viewbindingdelegate.viewBinding

class SyroTecViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: HomeModuleSyroTecNameItemBinding by viewBinding(HomeModuleSyroTecNameItemBinding::class.java)

    fun bind(onClickListener: View.OnClickListener, homeItemData: HomeModuleItem, isSelected: Boolean) {
        binding.clickListener = onClickListener
        binding.item = homeItemData
        binding.expanded = isSelected
        // Applies the new values now instead of on the next frame, so a recycled row never briefly
        // shows the previous item.
        binding.executePendingBindings()
    }
}
