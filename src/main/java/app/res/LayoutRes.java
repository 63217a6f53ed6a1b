/*
 * Maps each layout name to a fixed int id, with one public static field per layout. Nothing here
 * computes or reads the values; callers load a field by name. Every value shares the high half
 * 0x7f0d, and the low halves rise strictly in declaration order from 0x0021 to 0x01a9, so no two
 * fields hold the same id. The fields are not final, so they are assigned when the class is first
 * initialized, and any code can reassign them afterward, changing what every later reader sees.
 */
package app.res;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    /**
     * The class has no instance state or methods, so all use goes through the class name. For
     * example, LayoutRes.alarmsetting_layer yields 0x7f0d0021, which is 2131558433 in decimal.
     */
    public static int alarmsetting_layer = 0x7f0d0021;

    public static int alarmsetting_marketingalarm_layout = 0x7f0d0022;

    public static int alarmsetting_pushalarm_layout = 0x7f0d0023;

    public static int banner_expand_item = 0x7f0d0024;

    /**
     * Values are not contiguous: banner_expand_item is 0x7f0d0024 and this field is 0x7f0d0028, a
     * step of 4. Never derive one id from another by adding an offset; reference the field itself.
     */
    public static int btn_fold_layout = 0x7f0d0028;

    public static int calendar_day_item = 0x7f0d0029;

    public static int calendar_item = 0x7f0d002a;

    public static int cheer_talk_item = 0x7f0d002b;

    public static int cheer_team_item = 0x7f0d002c;

    public static int cheertalkview = 0x7f0d002d;

    /**
     * A _layer field and a _layout field with the same stem sit next to each other, and the layout
     * id is the layer id plus one. Here cheerteamsetting_layer is 0x7f0d002e and
     * cheerteamsetting_layout is 0x7f0d002f. The same holds below for syrotec, evleza,
     * externalvideo, valrarex, login, maintenance, mypage, playersetting, search, splash,
     * teamdetail, videodetail, zalderia and web.
     */
    public static int cheerteamsetting_layer = 0x7f0d002e;

    public static int cheerteamsetting_layout = 0x7f0d002f;

    public static int cheerteamsetting_pager_item = 0x7f0d0030;

    public static int common_error_layout = 0x7f0d0036;

    public static int common_tab_item = 0x7f0d0037;

    /**
     * The four syrotec fields take the consecutive values 0x7f0d0038 through 0x7f0d003b. The three
     * evleza fields that follow continue at 0x7f0d003c.
     */
    public static int syrotec_layer = 0x7f0d0038;

    public static int syrotec_layout = 0x7f0d0039;

    public static int syrotec_list_item = 0x7f0d003a;

    public static int syrotec_select_item = 0x7f0d003b;

    public static int evleza_layer = 0x7f0d003c;

    public static int evleza_layout = 0x7f0d003d;

    public static int evleza_pager_item = 0x7f0d003e;

    /**
     * The sequence jumps here: evleza_pager_item is 0x7f0d003e and date_list_item is 0x7f0d0040.
     * The next field then jumps to 0x7f0d0051, a step of 17.
     */
    public static int date_list_item = 0x7f0d0040;

    public static int dialog_loadinglayout = 0x7f0d0051;

    public static int divider_item = 0x7f0d0052;

    public static int dummy_item = 0x7f0d0053;

    /**
     * None of these fields is final, so none is a compile-time constant. A switch with case
     * LayoutRes.error_activity_layout will not compile, so comparisons must use if/else. Code that
     * reads a field gets its value at run time, not a number fixed when that code was compiled.
     */
    public static int error_activity_layout = 0x7f0d0054;

    public static int event_item_layout = 0x7f0d0055;

    public static int event_pager_item = 0x7f0d0056;

    public static int exoplayer_controller_layout = 0x7f0d0062;

    public static int exoplayer_custom_controller = 0x7f0d0063;

    public static int exoplayer_option_popup = 0x7f0d0064;

    public static int exoplayer_option_popup_list_item = 0x7f0d0065;

    public static int externalvideo_layer = 0x7f0d0066;

    public static int externalvideo_layout = 0x7f0d0067;

    public static int valrarex_layer = 0x7f0d0068;

    public static int valrarex_layout = 0x7f0d0069;

    public static int faq_item_layout = 0x7f0d006a;

    public static int faq_pager_item = 0x7f0d006b;

    public static int footer_bottomlink_layout = 0x7f0d006c;

    public static int footer_layout = 0x7f0d006d;

    public static int footer_link_item = 0x7f0d006e;

    public static int footer_notice_item = 0x7f0d006f;

    public static int footer_notice_layout = 0x7f0d0070;

    /**
     * This field jumps from 0x7f0d0070 to 0x7f0d0087, a step of 23. The home_ and globalhome_
     * fields from here to home_videolist_layout then run unbroken up to 0x7f0d00be.
     */
    public static int globalhome_banner_item = 0x7f0d0087;

    public static int globalhome_teamsubscription_item = 0x7f0d0088;

    public static int home_globalhome_layout = 0x7f0d0089;

    public static int home_layer = 0x7f0d008a;

    public static int home_module_banner = 0x7f0d008b;

    public static int home_module_banner_expand = 0x7f0d008c;

    public static int home_module_cheer_team = 0x7f0d008d;

    public static int home_module_cheer_team_global_item = 0x7f0d008e;

    public static int home_module_cheer_team_type_item = 0x7f0d008f;

    public static int home_module_cheer_team_type_solo_item = 0x7f0d0090;

    public static int home_module_syrotec_list = 0x7f0d0091;

    public static int home_module_syrotec_list_item = 0x7f0d0092;

    public static int home_module_syrotec_name_item = 0x7f0d0093;

    public static int home_module_syrotec_photo = 0x7f0d0094;

    public static int home_module_syrotec_video = 0x7f0d0095;

    public static int home_module_event = 0x7f0d0096;

    public static int home_module_event_pager_item = 0x7f0d0097;

    public static int home_module_live = 0x7f0d0098;

    public static int home_module_live_match_item = 0x7f0d0099;

    public static int home_module_mix_one = 0x7f0d009a;

    public static int home_module_mix_three = 0x7f0d009b;

    public static int home_module_mix_two = 0x7f0d009c;

    public static int home_module_news_default = 0x7f0d009d;

    public static int home_module_news_default_one = 0x7f0d009e;

    public static int home_module_news_default_two = 0x7f0d009f;

    public static int home_module_news_one_line_item = 0x7f0d00a0;

    /**
     * The three schedule_all fields hold the consecutive values 0x7f0d00a1, 0x7f0d00a2 and
     * 0x7f0d00a3, in the order declared.
     */
    public static int home_module_schedule_all = 0x7f0d00a1;

    public static int home_module_schedule_all_match_item_holder = 0x7f0d00a2;

    public static int home_module_schedule_all_sort_item_holder = 0x7f0d00a3;

    public static int home_module_sports_gather = 0x7f0d00a4;

    public static int home_module_teamrank_one = 0x7f0d00a5;

    public static int home_module_teamrank_one_item = 0x7f0d00a6;

    public static int home_module_teamrank_one_title = 0x7f0d00a7;

    public static int home_module_video_one = 0x7f0d00a8;

    public static int home_module_video_one_item = 0x7f0d00a9;

    public static int home_module_video_two = 0x7f0d00aa;

    public static int home_news_layout = 0x7f0d00ab;

    public static int home_newupdate_layout = 0x7f0d00ac;

    public static int home_page_item = 0x7f0d00ad;

    public static int home_record_layout = 0x7f0d00ae;

    public static int home_schedule_layout = 0x7f0d00af;

    public static int home_schedule_league_recycler_item = 0x7f0d00b0;

    public static int home_schedule_monthofweek_item = 0x7f0d00b1;

    public static int home_schedule_monthofweek_recycler_item = 0x7f0d00b2;

    public static int home_schedule_native_layout = 0x7f0d00b3;

    public static int home_gartevex_hot_extend_item = 0x7f0d00b4;

    public static int home_gartevex_hot_layout = 0x7f0d00b5;

    public static int home_gartevex_hot_pager_item = 0x7f0d00b6;

    public static int home_team_info_item = 0x7f0d00b7;

    public static int home_team_layout = 0x7f0d00b8;

    public static int home_team_league_tab_item = 0x7f0d00b9;

    public static int home_team_notice_info_item = 0x7f0d00ba;

    public static int home_thumb_162_97 = 0x7f0d00bb;

    public static int home_thumb_330_185 = 0x7f0d00bc;

    public static int home_typehome_layout = 0x7f0d00bd;

    public static int home_videolist_layout = 0x7f0d00be;

    /**
     * The ids resume at 0x7f0d00c5 after home_videolist_layout's 0x7f0d00be, a step of 7. The next
     * step, to league_tab_item at 0x7f0d00cc, is 6.
     */
    public static int keyboard_popup = 0x7f0d00c5;

    public static int latestsearchwordholder = 0x7f0d00c6;

    public static int league_tab_item = 0x7f0d00cc;

    public static int login_agree_layout = 0x7f0d00cd;

    public static int login_complete_layout = 0x7f0d00ce;

    public static int login_dormantmember_layout = 0x7f0d00cf;

    public static int login_layer = 0x7f0d00d0;

    public static int login_layout = 0x7f0d00d1;

    public static int login_registernickname_layout = 0x7f0d00d2;

    /**
     * main_activity_layout starts a new run at 0x7f0d00d8 after login_registernickname_layout's
     * 0x7f0d00d2. The run continues unbroken through matchdetail_layout at 0x7f0d00de.
     */
    public static int main_activity_layout = 0x7f0d00d8;

    public static int maintab_item = 0x7f0d00d9;

    public static int maintenance_layer = 0x7f0d00da;

    public static int maintenance_layout = 0x7f0d00db;

    public static int matchdetail_channel_item = 0x7f0d00dc;

    public static int matchdetail_layer = 0x7f0d00dd;

    public static int matchdetail_layout = 0x7f0d00de;

    /**
     * The step here is from 0x7f0d00de to 0x7f0d00f3. The next two fields fill 0x7f0d00f4 and
     * 0x7f0d00f5.
     */
    public static int module_small_matchinfo_layout = 0x7f0d00f3;

    public static int more_item = 0x7f0d00f4;

    public static int more_plus_item = 0x7f0d00f5;

    /**
     * This is the first value whose low half goes past 0xff, at 0x0116. All values still fit in
     * the low 16 bits, since the largest low half in the class is 0x01a9, or 425.
     */
    public static int mypage_change_email_layout = 0x7f0d0116;

    public static int mypage_change_phone_layout = 0x7f0d0117;

    public static int mypage_changename_layout = 0x7f0d0118;

    public static int mypage_company_layout = 0x7f0d0119;

    public static int mypage_customer_layout = 0x7f0d011a;

    public static int mypage_email_layout = 0x7f0d011b;

    public static int mypage_event_layout = 0x7f0d011c;

    public static int mypage_faq_detail_layout = 0x7f0d011d;

    public static int mypage_faq_layout = 0x7f0d011e;

    /**
     * mypage_layer is 0x7f0d011f and mypage_layout is 0x7f0d0120. The plus-one pairing holds even
     * when the low half crosses a hex digit boundary.
     */
    public static int mypage_layer = 0x7f0d011f;

    public static int mypage_layout = 0x7f0d0120;

    public static int mypage_notice_detail_layout = 0x7f0d0121;

    public static int mypage_notice_layout = 0x7f0d0122;

    public static int mypage_oversea_agreement = 0x7f0d0123;

    public static int mypage_policy_layout = 0x7f0d0124;

    public static int mypage_profile_layout = 0x7f0d0125;

    public static int mypage_setting_layout = 0x7f0d0126;

    public static int mypage_settingstartpage_item = 0x7f0d0127;

    public static int mypage_settingstartpage_layout = 0x7f0d0128;

    public static int mypage_team_subscribe_item = 0x7f0d0129;

    public static int mypage_team_subscribe_none_item = 0x7f0d012a;

    public static int mypage_withdraw_confirm_layout = 0x7f0d012b;

    public static int mypage_withdraw_memo_layout = 0x7f0d012c;

    public static int mypage_withdraw_reason_layout = 0x7f0d012d;

    public static int mypageopenlicense = 0x7f0d012e;

    public static int mypagestartpagetooltippopupitem = 0x7f0d012f;

    /**
     * News ids start at 0x7f0d0134, a step of 5 from mypagestartpagetooltippopupitem's 0x7f0d012f.
     * They run unbroken to newsdetail_layer at 0x7f0d013a, then notice_item_layout skips to
     * 0x7f0d013c.
     */
    public static int news_detail_layout = 0x7f0d0134;

    public static int news_empty_item = 0x7f0d0135;

    public static int news_exceptionphoto_item = 0x7f0d0136;

    public static int news_infomation_item = 0x7f0d0137;

    public static int news_item = 0x7f0d0138;

    public static int news_sorttype_item = 0x7f0d0139;

    public static int newsdetail_layer = 0x7f0d013a;

    public static int notice_item_layout = 0x7f0d013c;

    /**
     * The value jumps from 0x7f0d013c to 0x7f0d014e. From here the ids run unbroken up to
     * popupdialog_yes_no at 0x7f0d0169.
     */
    public static int page_web_view_sample = 0x7f0d014e;

    public static int photo_bot_grid_layout = 0x7f0d014f;

    public static int photo_top_grid_layout = 0x7f0d0150;

    public static int playersetting_layer = 0x7f0d0151;

    public static int playersetting_layout = 0x7f0d0152;

    public static int poll_common_holder_item = 0x7f0d0153;

    public static int poll_layer = 0x7f0d0154;

    public static int poll_pager_item = 0x7f0d0155;

    public static int polldetail_layout = 0x7f0d0156;

    public static int polllist_layout = 0x7f0d0157;

    public static int popupcalendar = 0x7f0d0158;

    /**
     * The seventeen popupdialog_ fields fill 0x7f0d0159 through 0x7f0d0169 without a gap, since
     * 0x169 − 0x159 + 1 = 17. Their declared order matches their numeric order.
     */
    public static int popupdialog_alarmsetting = 0x7f0d0159;

    public static int popupdialog_syrotec_select = 0x7f0d015a;

    public static int popupdialog_syrotec_select_item = 0x7f0d015b;

    public static int popupdialog_datause_alert = 0x7f0d015c;

    public static int popupdialog_endbanner = 0x7f0d015d;

    public static int popupdialog_globalhome_banner = 0x7f0d015e;

    public static int popupdialog_globalhome_teamsubscription_banner = 0x7f0d015f;

    public static int popupdialog_info = 0x7f0d0160;

    public static int popupdialog_inputtext = 0x7f0d0161;

    public static int popupdialog_kakaologintype = 0x7f0d0162;

    public static int popupdialog_night_push_popup = 0x7f0d0163;

    public static int popupdialog_report_talk = 0x7f0d0164;

    public static int popupdialog_request_marketing = 0x7f0d0165;

    public static int popupdialog_restriction = 0x7f0d0166;

    public static int popupdialog_cylalia = 0x7f0d0167;

    public static int popupdialog_yes = 0x7f0d0168;

    public static int popupdialog_yes_no = 0x7f0d0169;

    public static int reagreement_layer = 0x7f0d016a;

    public static int reagreement_private_layout = 0x7f0d016b;

    public static int schedule_dateinfo_item = 0x7f0d016c;

    public static int schedule_empty_item = 0x7f0d016d;

    public static int schedule_infomation_item = 0x7f0d016e;

    public static int schedule_layer = 0x7f0d016f;

    public static int schedule_leagueinfo_item = 0x7f0d0170;

    public static int schedule_match_item = 0x7f0d0171;

    public static int scheduleall_layout = 0x7f0d0172;

    public static int search_layer = 0x7f0d0173;

    public static int search_layout = 0x7f0d0174;

    public static int search_more_news_title_item = 0x7f0d0175;

    public static int search_more_vod_title_item = 0x7f0d0176;

    public static int search_news_title_item = 0x7f0d0177;

    public static int search_video_title_item = 0x7f0d0178;

    public static int sort_tab_item = 0x7f0d017c;

    public static int splash_activity_layout = 0x7f0d017d;

    /**
     * splash_layer is 0x7f0d017e and splash_layout is 0x7f0d017f. splash_activity_layout comes
     * just before them at 0x7f0d017d, so the stem's three fields are consecutive.
     */
    public static int splash_layer = 0x7f0d017e;

    public static int splash_layout = 0x7f0d017f;

    public static int splash_permission_layout = 0x7f0d0180;

    /**
     * The run breaks twice here. sporkidataprovideinfopopupitem is 0x7f0d0182 after 0x7f0d0180,
     * and talkoptionitem is 0x7f0d0184.
     */
    public static int sporkidataprovideinfopopupitem = 0x7f0d0182;

    public static int talkoptionitem = 0x7f0d0184;

    public static int teamdetail_layer = 0x7f0d0185;

    public static int teamdetail_layout = 0x7f0d0186;

    public static int toast_view = 0x7f0d0187;

    public static int ui_webview_layout = 0x7f0d0188;

    public static int universal_gnb_ad_item = 0x7f0d0189;

    public static int universal_mid_ad_item = 0x7f0d018a;

    public static int video_item = 0x7f0d018b;

    public static int video_recommend_item = 0x7f0d018c;

    public static int video_recommend_layout_item = 0x7f0d018d;

    public static int videodetail_layer = 0x7f0d018e;

    public static int videodetail_layout = 0x7f0d018f;

    public static int videolist_empty_item = 0x7f0d0190;

    public static int videolist_sorttype_item = 0x7f0d0191;

    public static int videolist_themelist_item = 0x7f0d0192;

    /**
     * The three zalderia fields hold 0x7f0d0193 through 0x7f0d0195, with the _layer/_layout pair
     * in the last two.
     */
    public static int zalderia_item = 0x7f0d0193;

    public static int zalderia_layer = 0x7f0d0194;

    public static int zalderia_layout = 0x7f0d0195;

    /**
     * The sequence jumps from 0x7f0d0195 to 0x7f0d01a5, a step of 16. The five fields that follow
     * are consecutive.
     */
    public static int viewall_item = 0x7f0d01a5;

    public static int vod_theme_item = 0x7f0d01a6;

    public static int web_layer = 0x7f0d01a7;

    public static int web_layout = 0x7f0d01a8;

    /**
     * 0x7f0d01a9 is the largest value in the class, so all ids here lie between 0x7f0d0021 and
     * 0x7f0d01a9.
     */
    public static int webview_activity_layout = 0x7f0d01a9;
}
