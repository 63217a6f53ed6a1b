/*
 * Builds one SettingMenuModel from the constructor arguments and redraws from it after each click,
 * the same way LandSettingMenu does. The close button and cancelling the dialog both end in
 * settingMenuPopupClose.
 */
package settingmenu

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenvotra.gesture.DataCallback
import app.player.binding.SettingMenuBinding
import app.player.menu.MenuType
import app.player.setting.MenuItem
import app.resolution2.ResolutionOption
import app.sports.adapter.PlayerSettingAdapter
import app.sports.player.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import playerdata.PlayerSettingData
import playertype.ControllerType
import playertype.SettingItemType

/**
 * The player's setting menu in portrait: a bottom sheet over the screen. It works like
 * LandSettingMenu; closing it reports NONE with the settings chosen so far.
 */
class SettingMenuPopup(
    context: Context,
    controllerType: ControllerType,
    qualityList: List<ResolutionOption>?,
    settingData: PlayerSettingData?,
    private var eventCallback: ((type: SettingItemType, qualityData: PlayerSettingData?) -> Unit)?,
) : BottomSheetDialog(context) {

    private val model = SettingMenuModel(context, controllerType, qualityList, settingData)
    private val adapter = PlayerSettingAdapter(true)
    /**
     * Inflated without a parent, then handed to setContentView in init.
     */
    private val binding: SettingMenuBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.view_sp_player_setting_menu, null, false)

    init {
        binding.setFromPopup(true)
        binding.menuList.layoutManager = LinearLayoutManager(context)
        binding.menuList.adapter = adapter
        adapter.setItemClickListener(DataCallback { data -> (data as? MenuItem)?.let { onItemClicked(it) } })
        setContentView(binding.getRoot())
        // If the layout has no such view, ?. skips the listener, and only cancelling goes through
        // settingMenuPopupClose.
        binding.getRoot().findViewById<android.view.View>(app.sports.player.ViewIdRes.fl_close_btn)?.setOnClickListener { settingMenuPopupClose() }
        setOnCancelListener { settingMenuPopupClose() }
        refresh()
    }

    /** Closes the popup; the controller gets NONE with the current settings. */
    fun settingMenuPopupClose() {
        // The callback is taken and cleared before dismiss. A second call then finds null and
        // reports nothing, so NONE goes out at most once.
        val callback = eventCallback
        eventCallback = null
        dismiss()
        // settingMenuPopupClose runs this call after dismiss. It passes the popup's own settings
        // copy, which holds every choice made while the popup was open.
        callback?.invoke(SettingItemType.NONE, model.settingData)
    }

    private fun onItemClicked(item: MenuItem) {
        if (item.menuType == MenuType.MAIN) {
            model.open(item.settingType)
        } else {
            val type = model.choose(item)
            eventCallback?.invoke(type, model.settingData)
        }
        refresh()
    }

    private fun refresh() {
        binding.setTitle(model.title())
        binding.executePendingBindings()
        adapter.setItems(model.items())
    }
}
