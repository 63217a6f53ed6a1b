/*
 * Holds six font ids as public static int fields with consecutive values, 2131296256 through
 * 2131296261, in declaration order.
 */
package app.res;

public final class FontRes {

    public static int notosans_bold = 2131296256;

    public static int notosans_bolditalic = 2131296257;

    public static int notosans_italic = 2131296258;

    public static int notosans_light = 2131296259;

    public static int notosans_medium = 2131296260;

    public static int notosans_regular = 2131296261;
}
