/*
 * Holds one public static int per style name, all sharing the high half 0x7f13 and rising in
 * declaration order from 0x7f130128 to 0x7f1304cb. Being non-final, any code can reassign them.
 */
package app.res;

/**
 * Style resource ids.
 */
public final class StyleRes {
    public static int BottomPopAnim = 0x7f130128;

    public static int Theme_AppCompat_Transparent_NoActionBar = 0x7f13026e;

    public static int Theme_AppCompat_Transparent_Splash = 0x7f13026f;

    public static int Theme_Sport = 0x7f1302c8;

    public static int dialog_fullscreen = 0x7f1304c7;

    public static int popupAnimationTypeOpen = 0x7f1304c9;

    public static int popupAnimationTypeReverseSlide = 0x7f1304ca;

    public static int popupAnimationTypeSlide = 0x7f1304cb;
}
