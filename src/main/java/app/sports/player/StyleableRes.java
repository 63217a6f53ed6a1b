/*
 * Pairs three int arrays with index fields into them. For example,
 * SpCustomAttrs[SpCustomAttrs_spCustomTextSize] reads entry 7, the last of eight.
 */
package app.sports.player;

public final class StyleableRes {
    /**
     * This field and SpPlayerControllerTypeAttrs stay null until the static block below assigns
     * them. Class initialization runs that block before outside code can read either field.
     */
    public static int[] OtherGamesRhombusView;
    public static int OtherGamesRhombusView_rhombusHeight = 0;
    public static int OtherGamesRhombusView_rhombusWidth = 1;
    public static int SpCustomAttrs_spCustomColor = 0;
    public static int SpCustomAttrs_spCustomMaxProgress = 1;
    public static int SpCustomAttrs_spCustomProgressBg = 2;
    public static int SpCustomAttrs_spCustomProgressSrc = 3;
    public static int SpCustomAttrs_spCustomSrc = 4;
    public static int SpCustomAttrs_spCustomSubSrc = 5;
    public static int SpCustomAttrs_spCustomText = 6;
    public static int SpCustomAttrs_spCustomTextSize = 7;
    public static int[] SpCustomAttrs = new int[]{
            2130969742,
            2130969743,
            2130969744,
            2130969745,
            2130969746,
            2130969747,
            2130969748,
            2130969749
    };
    public static int[] SpPlayerControllerTypeAttrs;
    public static int SpPlayerControllerTypeAttrs_spControllerType = 0;

    static {
        OtherGamesRhombusView = new int[]{
                2130969658,
                2130969659
        };
        SpPlayerControllerTypeAttrs = new int[]{2130969741};
    }
}
