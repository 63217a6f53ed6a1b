/*
 * Holds the menu state as one open section, where NONE means the main list, plus a private copy of
 * the settings. On a click, callers call open or choose and then read title and items to redraw.
 * choose writes settingData and returns to the main list.
 */
package settingmenu

import android.content.Context
import app.player.menu.MenuType
import app.player.setting.MenuItem
import app.resolution2.ResolutionOption
import com.fensatra.gartevex.R
import app.sports.player.StringRes
import playerdata.PlayerSettingData
import playertype.ControllerType
import playertype.SettingItemType
import playertype.VideoRatio

/**
 * The rows of the player's setting menu and the settings they change, shared by the landscape
 * menu and the portrait popup. The main list has quality, speed (VOD only) and ratio; opening one
 * lists its choices, and picking a choice stores it in settingData.
 */
internal class SettingMenuModel(
    private val context: Context,
    private val controllerType: ControllerType,
    private val qualityList: List<ResolutionOption>?,
    settingData: PlayerSettingData?,
) {
    /**
     * A new PlayerSettingData built from the given fields. Choices are written here, not into the
     * object passed in. A null argument gives all-null settings.
     */
    val settingData = PlayerSettingData(settingData?.resolution, settingData?.speed, settingData?.ratio)
    var openType = SettingItemType.NONE
        private set

    private val speeds: List<String> = context.resources.getStringArray(R.array.sp_setting_menu_speed).toList()
    private val ratios: List<String> = context.resources.getStringArray(R.array.sp_setting_menu_ratio).toList()

    fun title(): String = when (openType) {
        SettingItemType.QUALITY -> context.getString(StringRes.player_setting_quality)
        SettingItemType.SPEED -> context.getString(StringRes.player_setting_speed)
        SettingItemType.RATIO -> context.getString(StringRes.player_setting_ratio)
        else -> context.getString(StringRes.player_setting_title)
    }

    fun items(): ArrayList<MenuItem> = when (openType) {
        SettingItemType.NONE -> mainItems()
        else -> choices(openType)
    }

    fun open(type: SettingItemType) {
        openType = type
    }

    /** Stores the choice a SUB row stands for; returns its setting type. */
    fun choose(item: MenuItem): SettingItemType {
        when (item.settingType) {
            // as? turns a value of the wrong type into null. For quality, null shows as auto.
            SettingItemType.QUALITY -> settingData.resolution = item.value as? ResolutionOption
            SettingItemType.SPEED -> settingData.speed = item.value as? Float
            SettingItemType.RATIO -> settingData.ratio = item.value as? VideoRatio
            else -> {}
        }
        openType = SettingItemType.NONE
        return item.settingType
    }

    private fun mainItems(): ArrayList<MenuItem> {
        val list = arrayListOf(
            MenuItem(MenuType.MAIN, SettingItemType.QUALITY, context.getString(StringRes.player_setting_quality), qualityLabel())
        )
        if (controllerType == ControllerType.VOD) {
            // An unset speed shows as 1.0 and an unset ratio as RATIO_16_9. These are the same
            // defaults that choices uses to mark the selected row, so label and mark agree.
            list.add(MenuItem(MenuType.MAIN, SettingItemType.SPEED, context.getString(StringRes.player_setting_speed), speedLabel(settingData.speed ?: 1f)))
        }
        list.add(MenuItem(MenuType.MAIN, SettingItemType.RATIO, context.getString(StringRes.player_setting_ratio), ratioLabel(settingData.ratio ?: VideoRatio.RATIO_16_9)))
        return list
    }

    private fun choices(type: SettingItemType): ArrayList<MenuItem> = when (type) {
        SettingItemType.QUALITY -> ArrayList((qualityList ?: emptyList()).map {
            val current = settingData.resolution
            // With no resolution chosen, the option whose width is -1 is marked. Otherwise an
            // option must match both width and height; a stored 1280x720 marks only the 1280x720
            // option.
            val selected = if (current == null) it.width == -1 else current.width == it.width && current.height == it.height
            MenuItem(MenuType.SUB, type, it.displayString, isSelected = selected, value = it)
        })
        SettingItemType.SPEED -> ArrayList(speeds.map {
            // Each entry of sp_setting_menu_speed goes through toFloat, so every entry must parse
            // as a number.
            val speed = it.toFloat()
            MenuItem(MenuType.SUB, type, speedLabel(speed), isSelected = speed == (settingData.speed ?: 1f), value = speed)
        })
        SettingItemType.RATIO -> ArrayList(VideoRatio.values().map {
            MenuItem(MenuType.SUB, type, ratioLabel(it), isSelected = it == (settingData.ratio ?: VideoRatio.RATIO_16_9), value = it)
        })
        else -> ArrayList()
    }

    private fun qualityLabel(): String =
        settingData.resolution?.displayString ?: context.getString(StringRes.player_setting_quaility_auto)

    private fun speedLabel(speed: Float): String = context.getString(StringRes.player_setting_speed_suffix, speed.toString())

    /**
     * Labels come from sp_setting_menu_ratio by enum ordinal, so the second VideoRatio takes the
     * second string. A missing entry falls back to the enum name.
     */
    private fun ratioLabel(ratio: VideoRatio): String = ratios.getOrNull(ratio.ordinal) ?: ratio.name
}
