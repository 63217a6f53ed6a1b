/*
 * Lists player setting menu items in one of two row layouts, picked by the constructor flag
 * fromPopup, each bound through a data-binding MenuItem variable. All rows share one click
 * listener, copied into each binding when the row is created, so setItemClickListener must come
 * before the list is shown. setItems replaces the held list and redraws everything.
 */
package app.sports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.fenvotra.gesture.DataCallback
import app.player.binding.PlayerSettingPopupMenuItemBinding
import app.player.binding.SettingMenuItemBinding
import app.sports.player.LayoutRes
import app.player.setting.MenuItem

class PlayerSettingAdapter(private val fromPopup: Boolean = false) :
    RecyclerView.Adapter<PlayerSettingAdapter.MenuViewHolder>() {

    private var items: ArrayList<MenuItem>? = null
    private var itemClickListener: DataCallback? = null

    inner class MenuItemHolder(private val itemBinding: SettingMenuItemBinding) :
        MenuViewHolder(itemBinding.root) {

        override fun bind(menuItem: MenuItem) {
            itemBinding.setMenuItem(menuItem)
        }
    }

    inner class PopupMenuHolder(private val itemBinding: PlayerSettingPopupMenuItemBinding) :
        MenuViewHolder(itemBinding.root) {

        override fun bind(menuItem: MenuItem) {
            itemBinding.setMenuItem(menuItem)
        }
    }

    /**
     * Both holders expose bind, so onBindViewHolder need not know which layout was inflated.
     */
    abstract inner class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(menuItem: MenuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // The layout depends only on fromPopup; the viewType from getItemViewType is ignored here
        // and only keeps rows of different menu types in separate recycling pools.
        return if (fromPopup) {
            val binding: PlayerSettingPopupMenuItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutRes.view_sp_player_setting_popup_menu_item,
                parent,
                false
            )
            binding.setItemClickListener(itemClickListener)
            PopupMenuHolder(binding)
        } else {
            val binding: SettingMenuItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                LayoutRes.view_sp_player_setting_menu_item,
                parent,
                false
            )
            binding.setItemClickListener(itemClickListener)
            MenuItemHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        items?.get(position)?.let { item -> holder.bind(item) }
    }


    override fun getItemCount(): Int = items?.size ?: 0

    fun setItemClickListener(listener: DataCallback) {
        itemClickListener = listener
    }

    fun setItems(list: ArrayList<MenuItem>) {
        // Clears the previously held list in place, which also empties the caller's old list;
        // passing the same list again skips this so the new data is not wiped.
        if (items !== list) items?.clear()
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.menuType?.code ?: 0
    }
}
