package app.contextmenu

import b1.d2_2

/**
 * Holds all colors of the context menu elements.
 */
data class ContextMenuColors
/**
 * All five colors must be supplied; the constructor declares no defaults.
 */
constructor(
    /**
     * Background color of the context menu.
     */
    val backgroundColor: d2_2,
    /**
     * Text color of an enabled menu item.
     */
    val textColor: d2_2,
    /**
     * Icon color of an enabled menu item.
     */
    val iconColor: d2_2,
    /**
     * Text color of a disabled menu item.
     */
    val disabledTextColor: d2_2,
    /**
     * Icon color of a disabled menu item.
     */
    val disabledIconColor: d2_2
)
