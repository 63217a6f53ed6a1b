/*
 * Wraps a SettingMenuModel in a FrameLayout. Adapter clicks go to onItemClicked, which either
 * opens a section or lets the model store a choice and passes the type and settings to the event
 * callback. refresh then redraws the title and rows from the model. New quality options or
 * settings replace the model rather than editing it.
 */
package settingmenu

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.fenvotra.gesture.DataCallback
import app.player.binding.SettingMenuBinding
import app.player.menu.MenuType
import app.player.setting.MenuItem
import app.resolution2.ResolutionOption
import app.sports.adapter.PlayerSettingAdapter
import app.sports.player.LayoutRes
import playerdata.PlayerSettingData
import playertype.ControllerType
import playertype.SettingItemType

/**
 * The player's setting menu in landscape: a panel on the end side of the player. A main row opens
 * its choices; a choice is stored and reported through the event callback, then the main list
 * shows again.
 */
class LandSettingMenu(context: Context, private val controllerType: ControllerType) : FrameLayout(context) {

    /**
     * Nullable so that release can drop it. Every later use goes through ?., so refresh does not
     * touch the binding after release.
     */
    private var binding: SettingMenuBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.view_sp_player_setting_menu, this, true)
    private val adapter = PlayerSettingAdapter(false)
    private var eventCallback: ((SettingItemType, PlayerSettingData?) -> Unit)? = null
    private var qualityList: List<ResolutionOption>? = null
    private var model = SettingMenuModel(context, controllerType, null, null)

    init {
        binding?.setFromPopup(false)
        binding?.menuList?.layoutManager = LinearLayoutManager(context)
        binding?.menuList?.adapter = adapter
        adapter.setItemClickListener(DataCallback { data -> (data as? MenuItem)?.let { onItemClicked(it) } })
        refresh()
    }

    fun setEventCallback(callback: ((type: SettingItemType, qualityData: PlayerSettingData?) -> Unit)?) {
        eventCallback = callback
    }

    fun setPlayerQualityList(list: List<ResolutionOption>?) {
        qualityList = list
        // Carries over the settings already chosen. The new model starts on the main list, because
        // its openType begins at NONE.
        model = SettingMenuModel(context, controllerType, list, model.settingData)
        refresh()
    }

    fun setPlayerSettingData(data: PlayerSettingData?) {
        // Keeps the last quality list given, so a later settings update does not lose the options.
        // Any open section closes.
        model = SettingMenuModel(context, controllerType, qualityList, data)
        refresh()
    }

    fun getPlayerSettingData(): PlayerSettingData = model.settingData

    /**
     * Reports showing only while the view is attached and VISIBLE. A detached menu counts as
     * hidden even if its visibility is VISIBLE.
     */
    fun isShowing(): Boolean = isAttachedToWindow && visibility == VISIBLE

    fun release() {
        eventCallback = null
        binding?.menuList?.adapter = null
        binding?.unbind()
        binding = null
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
        binding?.setTitle(model.title())
        binding?.executePendingBindings()
        adapter.setItems(model.items())
    }
}
