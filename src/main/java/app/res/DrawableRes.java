/*
 * Maps each drawable name to an int id held in a public static field, with values rising strictly
 * in declaration order from 2131230857 to 2131231501. The class has no methods or instance state:
 * callers read a field and pass the int on. Because the fields are not final, they are not
 * compile-time constants. They cannot be switch case labels or annotation arguments, and each read
 * fetches the field's current value once the class is initialised on first use.
 */
package app.res;

/**
 * The class is final and has only static members, so it cannot be extended and an instance would
 * carry nothing.
 */
public final class DrawableRes {

    /**
     * The lowest id here, 2131230857, is above every value in ColorRes (highest 2131100605). The
     * highest id here is below every value in FontRes (lowest 2131296256). So no value in this
     * class repeats one in the other three classes.
     */
    public static int badge_14_my = 2131230857;

    public static int badge_16_live = 2131230858;

    public static int badge_vs = 2131230859;

    public static int banner_tab_selected = 2131230860;

    public static int banner_tab_unselected = 2131230861;

    public static int bg_00000000_to_000000_d_270 = 2131230862;

    public static int bg_00222222_to_000000_d_270 = 2131230863;

    public static int bg_00222222_to_222222_d_0 = 2131230864;

    public static int bg_00c300_c_8 = 2131230865;

    public static int bg_222222_333333_s_1_c_8 = 2131230866;

    public static int bg_222222_c_10 = 2131230867;

    public static int bg_222222_c_4 = 2131230868;

    public static int bg_222222_to_00222222_d_270 = 2131230869;

    public static int bg_222222_to_00222222_d_90 = 2131230870;

    public static int bg_2f2f2f_c_13 = 2131230871;

    public static int bg_333333_333333_s_1_c_8 = 2131230872;

    public static int bg_3c3e49_c_2 = 2131230873;

    public static int bg_40222222_c_18 = 2131230874;

    public static int bg_4e4e4e_c_13 = 2131230875;

    public static int bg_80000000_c_4 = 2131230876;

    public static int bg_999999_c_16 = 2131230877;

    /**
     * Values ascend but are not contiguous: 2131230877 is followed by 2131230879. An id cannot be
     * derived by adding an offset to a neighbouring field.
     */
    public static int bg_bbbbbb_c_4 = 2131230879;

    public static int bg_contents_arrow_l = 2131230880;

    public static int bg_contents_arrow_r = 2131230881;

    public static int bg_e11956 = 2131230882;

    public static int bg_e11956_c_16 = 2131230883;

    public static int bg_e11956_c_18 = 2131230884;

    public static int bg_e11956_c_2 = 2131230885;

    public static int bg_e11956_c_8 = 2131230886;

    public static int bg_e11956_s_10 = 2131230887;

    public static int bg_e11956_s_ffffff_c_3 = 2131230888;

    public static int bg_e11956_to_ff62ac_c_18 = 2131230889;

    public static int bg_e11965_c_4 = 2131230890;

    public static int bg_e6222222_c_10 = 2131230891;

    public static int bg_ececec = 2131230892;

    public static int bg_ececec_c_16 = 2131230893;

    public static int bg_ececec_c_8 = 2131230894;

    public static int bg_f0f0f0_c_24 = 2131230895;

    public static int bg_f0f0f0_s_f7f7f7_c_18 = 2131230896;

    public static int bg_f3f4f6 = 2131230897;

    public static int bg_f3f4f6_c_4 = 2131230898;

    public static int bg_f7f7f7_c_18 = 2131230899;

    public static int bg_f7f7f7_c_6 = 2131230900;

    public static int bg_f7f7f7_c_8 = 2131230901;

    public static int bg_f7f7f7_f0f0f0_s_1_c_8 = 2131230902;

    public static int bg_f9e000_c_8 = 2131230903;

    public static int bg_fdf3f6_c_18 = 2131230904;

    public static int bg_fff7fa_s_f7f7f7_c_8 = 2131230905;

    public static int bg_ffffff_c_10 = 2131230906;

    public static int bg_ffffff_c_12 = 2131230907;

    public static int bg_ffffff_c_16 = 2131230908;

    public static int bg_ffffff_c_16_bottom = 2131230909;

    public static int bg_ffffff_c_16_top = 2131230910;

    public static int bg_ffffff_c_18 = 2131230911;

    public static int bg_ffffff_c_20_20_0_0 = 2131230912;

    public static int bg_ffffff_c_24 = 2131230913;

    public static int bg_ffffff_c_8 = 2131230914;

    public static int bg_ffffff_d7d7d7_s_1_c_4 = 2131230915;

    public static int bg_ffffff_e11956_s_1_c_8 = 2131230916;

    public static int bg_ffffff_f08caa_s_1_c_8 = 2131230917;

    public static int bg_ffffff_f0f0f0_s_1_c_12 = 2131230918;

    public static int bg_ffffff_f0f0f0_s_1_c_16 = 2131230919;

    public static int bg_ffffff_f0f0f0_s_1_c_8 = 2131230920;

    public static int bg_ffffff_ffd7e2_s_1_c_8 = 2131230921;

    public static int bg_ffffff_s_408aec_c_8 = 2131230922;

    public static int bg_ffffff_s_e11956_c_4 = 2131230923;

    public static int bg_ffffff_s_e11956_c_8 = 2131230924;

    public static int bg_ffffff_s_ececec_c_21 = 2131230925;

    public static int bg_ffffff_s_ececec_c_8 = 2131230926;

    public static int bg_ffffff_s_f0f0f0_c_22 = 2131230927;

    public static int bg_ffffff_s_f6bacb_c_4 = 2131230928;

    public static int bg_ffffff_s_f7f7f7_c_20 = 2131230929;

    public static int bg_ffffff_s_f7f7f7_c_8 = 2131230930;

    public static int bg_live_module_match_item_loading = 2131230931;

    /**
     * Another gap: the value goes from 2131230931 straight to 2131230934.
     */
    public static int bg_oval_333333 = 2131230934;

    public static int bg_oval_444444 = 2131230935;

    public static int bg_oval_5e5e5e = 2131230936;

    public static int bg_oval_80000000 = 2131230937;

    public static int bg_oval_b3e11956_s_e11956_2 = 2131230938;

    public static int bg_oval_d7d7d7 = 2131230939;

    public static int bg_oval_e11956 = 2131230940;

    public static int bg_oval_f7f7f7 = 2131230941;

    public static int bg_oval_f7f7f7_with_logo = 2131230942;

    public static int bg_oval_ffffff = 2131230943;

    public static int bg_oval_trans_c_e11956_2 = 2131230944;

    public static int bg_oval_trans_c_f7f7f7_1 = 2131230945;

    public static int bg_oval_trans_s_f0f0f0_1 = 2131230946;

    public static int bg_re_triangle_ffffff = 2131230947;

    public static int bg_rect_f7f7f7_logo_long = 2131230948;

    public static int bg_rect_f7f7f7_logo_short = 2131230949;

    public static int bg_s_669fa3ab_1_c_10 = 2131230950;

    /**
     * The value skips from 2131230950 to 2131230954 here.
     */
    public static int bg_trans_s_ececec_c_8 = 2131230954;

    public static int blur_vod_banner = 2131230955;

    public static int btn_check_off_18_px = 2131230957;

    public static int btn_check_on_18_px = 2131230958;

    public static int btn_checkbox_off_18_px = 2131230961;

    public static int btn_checkbox_on_18_px = 2131230962;

    public static int btn_login_kakao_close = 2131230966;

    public static int button_auto_update_active = 2131230971;

    public static int button_auto_update_deactive = 2131230972;

    public static int cheer_talk_scroll_up = 2131230978;

    /**
     * A wide jump, from 2131230978 to 2131231035, so the fields above and below are far apart in
     * value despite being adjacent here.
     */
    public static int edittext_cursor_color = 2131231035;

    public static int elements_btn_check_selected = 2131231036;

    public static int elements_btn_toggle_switch_off = 2131231037;

    public static int elements_btn_toggle_switch_on = 2131231038;

    public static int elements_ic_calendar_pre_white = 2131231039;

    public static int elements_ic_full_screen_off = 2131231040;

    public static int elements_ic_full_screen_on = 2131231041;

    public static int elements_ic_mute = 2131231042;

    public static int elements_ic_player_back = 2131231043;

    public static int elements_ic_player_menu = 2131231044;

    public static int elements_ic_video_hd = 2131231045;

    public static int elements_ic_video_speed = 2131231046;

    public static int elements_ic_volume = 2131231047;

    public static int elements_icon_ic_matchlist_win = 2131231048;

    public static int elements_video_btn_pause_40 = 2131231049;

    public static int elements_video_btn_play_40 = 2131231050;

    /**
     * The value jumps from 2131231050 to 2131231133 at this field.
     */
    public static int fab_image = 2131231133;

    public static int globalhome_banner_loading = 2131231190;

    public static int home_event_tab_selected = 2131231193;

    public static int home_event_tab_unselected = 2131231194;

    public static int icon24_like_black = 2131231225;

    public static int icon24_like_red900 = 2131231226;

    public static int icon24_poll_black = 2131231227;

    public static int icon24_share_black = 2131231228;

    public static int icon_16_announcement = 2131231229;

    public static int icon_16_chevron_down_black = 2131231230;

    public static int icon_16_chevron_down_gray_900 = 2131231231;

    public static int icon_16_chevron_right_black = 2131231232;

    public static int icon_16_chevron_right_gray_700 = 2131231233;

    public static int icon_16_chevron_right_gray_900 = 2131231234;

    public static int icon_16_chevron_right_white = 2131231235;

    public static int icon_16_chevron_up_black = 2131231236;

    public static int icon_16_chevron_up_gray_900 = 2131231237;

    public static int icon_16_clock = 2131231238;

    public static int icon_16_closed_gray_900 = 2131231239;

    public static int icon_16_cloud = 2131231240;

    public static int icon_16_comment_black = 2131231241;

    public static int icon_16_comment_gray_700 = 2131231242;

    /**
     * Order here follows the numeric value, not the alphabet: this field (2131231244) sits between
     * icon_16_comment_gray_700 and icon_16_delete_gray_500. Keeping the ascending order means
     * placing a new field by its value.
     */
    public static int icon_16_syrotec_none = 2131231244;

    public static int icon_16_syrotec_select = 2131231245;

    public static int icon_16_delete_gray_500 = 2131231246;

    public static int icon_16_dust = 2131231248;

    public static int icon_16_fog = 2131231249;

    public static int icon_16_grouping = 2131231250;

    public static int icon_16_info_gray_700 = 2131231251;

    public static int icon_16_lab = 2131231252;

    public static int icon_16_leaderboard = 2131231253;

    public static int icon_16_many_cloud = 2131231255;

    public static int icon_16_mic = 2131231256;

    public static int icon_16_ox = 2131231257;

    public static int icon_16_play = 2131231258;

    public static int icon_16_play_black = 2131231259;

    public static int icon_16_power = 2131231260;

    public static int icon_16_rain = 2131231261;

    public static int icon_16_record = 2131231262;

    public static int icon_16_reset = 2131231263;

    public static int icon_16_snow = 2131231264;

    public static int icon_16_sun = 2131231266;

    public static int icon_24_alarm = 2131231267;

    public static int icon_24_announcement = 2131231268;

    public static int icon_24_back = 2131231270;

    public static int icon_24_calender = 2131231273;

    public static int icon_24_chevron_left_black = 2131231274;

    public static int icon_24_chevron_left_gray_500 = 2131231275;

    public static int icon_24_chevron_right_black = 2131231276;

    public static int icon_24_chevron_right_gray_500 = 2131231277;

    public static int icon_24_chevron_right_gray_900 = 2131231278;

    public static int icon_24_closed = 2131231279;

    public static int icon_24_closed_white = 2131231280;

    public static int icon_24_cs = 2131231281;

    public static int icon_24_email = 2131231282;

    public static int icon_24_event = 2131231283;

    public static int icon_24_hamburger = 2131231284;

    public static int icon_24_pause = 2131231287;

    public static int icon_24_photo = 2131231288;

    public static int icon_24_play = 2131231289;

    public static int icon_24_plus_gray = 2131231290;

    public static int icon_24_policy = 2131231291;

    public static int icon_24_q_a = 2131231292;

    public static int icon_24_recommend = 2131231293;

    public static int icon_24_search_black = 2131231295;

    public static int icon_24_search_gray_500 = 2131231296;

    public static int icon_24_search_red = 2131231297;

    public static int icon_24_setting = 2131231298;

    public static int icon_24_thumblist = 2131231299;

    public static int icon_24_voc = 2131231301;

    public static int icon_audio_close = 2131231316;

    public static int icon_audio_largeicon = 2131231317;

    public static int icon_audio_pause = 2131231318;

    public static int icon_audio_play = 2131231319;

    public static int icon_closed_gray900 = 2131231321;

    public static int icon_empty = 2131231322;

    public static int icon_login_kakao = 2131231323;

    public static int icon_login_kakao_another = 2131231324;

    public static int img_da_nodata = 2131231325;

    public static int img_load_gnb = 2131231326;

    public static int img_load_logo_long = 2131231327;

    public static int img_load_logo_short = 2131231328;

    public static int img_load_theme = 2131231329;

    public static int img_load_vod_banner = 2131231330;

    public static int img_vs = 2131231331;

    public static int league_unregistered = 2131231333;

    public static int live_module_logo = 2131231336;

    public static int load_cheer_team_default = 2131231337;

    public static int logo_ixi_ai = 2131231339;

    /**
     * The same value ordering puts this field after logo_ixi_ai, since 2131231340 follows
     * 2131231339.
     */
    public static int logo_gartevex = 2131231340;

    public static int logo_unregistered = 2131231341;

    public static int moono_e_mail = 2131231372;

    /**
     * The value jumps from 2131231372 to 2131231411 between these two fields.
     */
    public static int mypage_setting_startpage_tooltip = 2131231411;

    public static int news_round_rank = 2131231425;

    public static int nodata_completed = 2131231427;

    public static int nodata_inspection = 2131231428;

    public static int nodata_none = 2131231429;

    public static int nodata_re_login = 2131231430;

    public static int noti_icon = 2131231431;

    public static int poll_module_title_image = 2131231448;

    public static int radio_24_normal = 2131231449;

    public static int radio_24_selected = 2131231450;

    public static int refresh_blur = 2131231452;

    public static int selector_banner_tab = 2131231455;

    public static int selector_btn_back = 2131231456;

    public static int selector_btn_close = 2131231457;

    public static int selector_capsule = 2131231458;

    public static int selector_capsule_dark = 2131231459;

    public static int selector_common_btn = 2131231461;

    public static int selector_common_rect = 2131231462;

    public static int selector_elements_btn_toggle_switch = 2131231463;

    public static int selector_home_event_tab = 2131231464;

    public static int selector_loginlayout_btn_loginwith_google = 2131231465;

    public static int selector_loginlayout_btn_loginwith_kakao = 2131231466;

    public static int selector_loginlayout_btn_loginwith_naver = 2131231467;

    public static int selector_mypage_btn_setting = 2131231468;

    public static int selector_popupdialog_btn_negative = 2131231469;

    public static int selector_popupdialog_btn_positive = 2131231470;

    public static int selector_toggle_box = 2131231471;

    public static int sns_icon_apple = 2131231472;

    public static int sns_icon_gmail = 2131231473;

    public static int sns_icon_naver = 2131231474;

    /**
     * This field sits among the sns_ and tag_ fields because its value, 2131231481, falls between
     * 2131231474 and 2131231482.
     */
    public static int gartevex_live = 2131231481;

    public static int tag_badge_re_login = 2131231482;

    public static int tag_live = 2131231483;

    public static int tag_me = 2131231484;

    public static int tag_now = 2131231485;

    public static int tag_team_badge = 2131231486;

    public static int team_pattern = 2131231488;

    public static int thumbnail_loading86_58 = 2131231490;

    public static int thumbnail_loading_108_72 = 2131231491;

    public static int thumbnail_loading_125_82 = 2131231492;

    public static int thumbnail_loading_150_90 = 2131231493;

    public static int thumbnail_loading_162_97 = 2131231494;

    public static int thumbnail_loading_330_185 = 2131231495;

    public static int thumbnail_loading_big = 2131231496;

    public static int txtcolor_capsule = 2131231499;

    public static int txtcolor_capsule_dark = 2131231500;

    /**
     * Highest id in this class. From 2131230857 to 2131231501 there are 645 possible values, but
     * only 256 fields are declared, because of the gaps.
     */
    public static int txtcolor_common_btn = 2131231501;
}
