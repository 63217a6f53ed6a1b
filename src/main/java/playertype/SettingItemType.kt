package playertype

/** Player setting menu items. */
enum class SettingItemType {
    NONE, QUALITY, SPEED, RATIO
}
