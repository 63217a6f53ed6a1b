package app.player.setting

import app.player.menu.MenuType
import playertype.SettingItemType

/**
 * One row of the player's setting menu. A MAIN row names a setting (primaryText) and shows its
 * current choice (secondaryText); a SUB row is one choice of settingType, carrying its value.
 */
class MenuItem(
    var menuType: MenuType,
    val settingType: SettingItemType,
    var primaryText: String,
    var secondaryText: String = "",
    var isSelected: Boolean = false,
    val value: Any? = null,
)
