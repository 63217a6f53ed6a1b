/*
 * Lists the string resource ids for the ted_image_picker texts as static, non-final ints that
 * callers read at run time.
 */
package app.resources2;

public final class StringRes {

    /**
     * All fourteen ids are consecutive with no gaps, from 2131887121 for
     * ted_image_picker_album_all up to 2131887134 for ted_image_picker_video.
     */
    public static int ted_image_picker_album_all = 2131887121;

    public static int ted_image_picker_cancel = 2131887122;

    public static int ted_image_picker_done = 2131887123;

    public static int ted_image_picker_empty = 2131887124;

    public static int ted_image_picker_grant_full_access_photo_video_fmt = 2131887125;

    public static int ted_image_picker_image = 2131887126;

    public static int ted_image_picker_image_video = 2131887127;

    public static int ted_image_picker_manage = 2131887128;

    public static int ted_image_picker_max_count = 2131887129;

    public static int ted_image_picker_min_count = 2131887130;

    public static int ted_image_picker_partial_access_notice_fmt = 2131887131;

    public static int ted_image_picker_select_more_photo_video_fmt = 2131887132;

    public static int ted_image_picker_title = 2131887133;

    public static int ted_image_picker_video = 2131887134;

}
