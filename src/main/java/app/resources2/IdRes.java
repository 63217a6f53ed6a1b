/*
 * Names the view ids that layout lookups resolve, as one static non-final int per view; since the
 * fields are not final, their values stay out of callers' compiled code and a switch cannot use
 * them as case labels.
 */
package app.resources2;

public final class IdRes {

    public static int drawer_layout = 2131362207;

    public static int fast_scroller = 2131362341;

    public static int iv_clear = 2131362866;

    public static int iv_image = 2131362868;

    public static int iv_media = 2131362871;

    public static int iv_scroller_bg = 2131362880;

    public static int iv_scroller_indicator = 2131362881;

    public static int layout_content = 2131362894;

    /**
     * layout_selected_album_drop_down here (2131362895) and
     * layout_ted_image_picker_partial_access_manage (2131362896) share names with fields in
     * LayoutRes (2131558601 and 2131558603), but they hold different ids and cannot stand in for
     * them.
     */
    public static int layout_selected_album_drop_down = 2131362895;

    public static int layout_ted_image_picker_partial_access_manage = 2131362896;

    /**
     * The four rv_ ids are consecutive, 2131363880 to 2131363883, with rv_album_drop_down directly
     * after rv_album.
     */
    public static int rv_album = 2131363880;

    public static int rv_album_drop_down = 2131363881;

    public static int rv_media = 2131363882;

    public static int rv_selected_media = 2131363883;

    public static int toolbar = 2131364134;

    public static int tv_bubble = 2131364153;

    public static int tv_cancel = 2131364154;

    public static int tv_count = 2131364156;

    public static int tv_grant_full_access_photo_video = 2131364160;

    public static int tv_name = 2131364163;

    public static int tv_partial_access_manage = 2131364165;

    public static int tv_partial_access_notice = 2131364166;

    public static int tv_select_more_photo_video = 2131364168;

    public static int view_bottom = 2131364292;

    public static int view_bubble = 2131364293;

    public static int view_done_bottom = 2131364295;

    public static int view_done_top = 2131364296;

    public static int view_image = 2131364301;

    public static int view_scroller = 2131364303;

    public static int view_selected_album = 2131364304;

    public static int view_selected_album_drop_down = 2131364305;

    public static int view_selected_media = 2131364306;

    public static int view_zoom_out = 2131364312;

}
