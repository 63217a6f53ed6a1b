/*
 * Holds integer values keyed by name. The fields are static but not final, so any code can
 * reassign them, and every reader sees the current value rather than a copy taken at load time.
 */
package ad.mediation;

/**
 * This class has no instance state or methods; it is only read through its static fields.
 */
public final class DimenIds {
    /**
     * Each field is set once when the class initializes and stays unchanged unless some code
     * assigns it.
     */
    public static int compat_button_inset_horizontal_material=2131165299;
    public static int compat_button_inset_vertical_material=2131165300;
    public static int compat_button_padding_horizontal_material=2131165301;
    public static int compat_button_padding_vertical_material=2131165302;
    public static int compat_control_corner_material=2131165303;
    public static int compat_notification_large_icon_max_height=2131165304;
    public static int compat_notification_large_icon_max_width=2131165305;
    public static int notification_action_icon_size=2131166071;
    public static int notification_action_text_size=2131166072;
    public static int notification_big_circle_margin=2131166073;
    public static int notification_content_margin_start=2131166074;
    public static int notification_large_icon_height=2131166075;
    public static int notification_large_icon_width=2131166076;
    public static int notification_main_column_padding_top=2131166077;
    public static int notification_media_narrow_margin=2131166078;
    public static int notification_right_icon_size=2131166079;
    public static int notification_right_side_padding_top=2131166080;
    public static int notification_small_icon_background_padding=2131166081;
    public static int notification_small_icon_size_as_large=2131166082;
    public static int notification_subtext_size=2131166083;
    public static int notification_top_pad=2131166084;
    public static int notification_top_pad_large_text=2131166085;
    public static int gfp__ad__indicator_bottom_margin=2131165417;
    public static int gfp__ad__indicator_size=2131165418;
    public static int gfp__ad__space_between_indicator=2131165430;
}
