/*
 * Holds color ids as public static int fields whose values rise in declaration order. The values
 * fall in two runs, 2131099682 to 2131099732 and 2131100569 to 2131100605. They are not final, so
 * they cannot serve as switch case labels.
 */
package app.res;

public final class ColorRes {

    public static int black = 2131099682;

    public static int color_00000000 = 2131099710;

    public static int color_222222 = 2131099712;

    public static int color_5e5e5e = 2131099715;

    public static int color_707070 = 2131099716;

    public static int color_99000000 = 2131099718;

    public static int color_999999 = 2131099719;

    public static int color_b3000000 = 2131099721;

    public static int color_bbbbbb = 2131099723;

    public static int color_d7d7d7 = 2131099725;

    public static int color_e11956 = 2131099728;

    public static int color_ececec = 2131099729;

    public static int color_f7f7f7 = 2131099730;

    public static int color_fff7fa = 2131099731;

    public static int color_ffffff = 2131099732;

    /**
     * The value jumps here from 2131099732 to 2131100569, which starts the second run.
     */
    public static int purple_200 = 2131100569;

    public static int purple_500 = 2131100570;

    public static int purple_700 = 2131100571;

    public static int teal_200 = 2131100586;

    public static int teal_700 = 2131100587;

    public static int white = 2131100605;
}
