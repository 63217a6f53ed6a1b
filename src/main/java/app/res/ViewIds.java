/*
 * Declares ViewIds, a final holder of 1697 static int fields and nothing else: no methods, no
 * instance state and no logic that reads or writes the values. The class's static initializer sets
 * each field once, when Java first initializes the class; after that a value changes only if other
 * code assigns to it, since no field is final. From top to bottom the values rise strictly, from
 * 2131361793 for ALWAYS to 2131364337 for web_layout_top_rect, so no two fields share a value.
 * Fields whose names share a prefix mostly sit in unbroken runs of consecutive values. Gaps of
 * values that no field here holds separate those runs.
 */
package app.res;

/**
 * None of the fields is final, so Java does not treat them as constant variables. Other classes
 * read each value from the field at run time instead of copying it in at compile time, a field
 * cannot serve as a case label in a switch, and an assignment from any code changes the value
 * every later reader sees. Every initializer is an integer literal and no field reads another, so
 * the textual order in which the static initializer assigns them cannot change any result. The
 * span from the lowest to the highest value holds 2545 integers, and 848 of them belong to no
 * field.
 */
public final class ViewIds {
	/**
	 * ALWAYS holds 2131361793, the lowest value in the class. The four all-uppercase names take
	 * the first four places. In code-point order every uppercase letter (0x41 to 0x5A) comes
	 * before every lowercase one, which matches these names leading the list. No field holds the
	 * six values 2131361794 to 2131361799, so NEVER is 7 above ALWAYS.
	 */
	public static int ALWAYS = 2131361793;
	/**
	 * NEVER and OVER are two apart, at 2131361800 and 2131361802; 2131361801 between them belongs
	 * to no field.
	 */
	public static int NEVER = 2131361800;
	public static int OVER = 2131361802;
	/**
	 * UNDER, at 2131361810, is 8 above OVER and ends the uppercase group. The next 64 values,
	 * 2131361811 to 2131361874, belong to no field here. That is the second widest such gap in the
	 * class, after the 70 values that follow notice_item_txt_type.
	 */
	public static int UNDER = 2131361810;
	/**
	 * The alarmsetting_ fields form one unbroken run of 59 values, 2131361875 to 2131361933, so
	 * each can be found from its place in the run. The first holds 2131361875, and a field n
	 * places below it holds 2131361875 plus n; alarmsetting_pushalarm_btn_back, 21 places down,
	 * holds 2131361896.
	 */
	public static int alarmsetting_layer_root = 2131361875;
	/**
	 * The alarmsetting_marketingalarm_ fields take 20 consecutive values, 2131361876 to
	 * 2131361895, ordered by the spelling of their suffixes. The agree_private_ fields come before
	 * the agree_title_ ones because 'p' precedes 't', and both groups come before btn_ because 'a'
	 * precedes 'b'.
	 */
	public static int alarmsetting_marketingalarm_agree_private_btn_info = 2131361876;
	public static int alarmsetting_marketingalarm_agree_private_info = 2131361877;
	public static int alarmsetting_marketingalarm_agree_private_layout = 2131361878;
	public static int alarmsetting_marketingalarm_agree_private_rect = 2131361879;
	public static int alarmsetting_marketingalarm_agree_private_title = 2131361880;
	public static int alarmsetting_marketingalarm_agree_title_layout = 2131361881;
	public static int alarmsetting_marketingalarm_agree_title_rect = 2131361882;
	public static int alarmsetting_marketingalarm_agree_title_text = 2131361883;
	public static int alarmsetting_marketingalarm_btn_agree_private = 2131361884;
	public static int alarmsetting_marketingalarm_btn_back = 2131361885;
	public static int alarmsetting_marketingalarm_btn_receive_marketing = 2131361886;
	public static int alarmsetting_marketingalarm_layout_root = 2131361887;
	public static int alarmsetting_marketingalarm_receive_marketing_btn_info = 2131361888;
	public static int alarmsetting_marketingalarm_receive_marketing_info = 2131361889;
	public static int alarmsetting_marketingalarm_receive_marketing_layout = 2131361890;
	public static int alarmsetting_marketingalarm_receive_marketing_rect = 2131361891;
	public static int alarmsetting_marketingalarm_receive_marketing_title = 2131361892;
	public static int alarmsetting_marketingalarm_title = 2131361893;
	public static int alarmsetting_marketingalarm_top_layout = 2131361894;
	public static int alarmsetting_marketingalarm_top_rect = 2131361895;
	/**
	 * The alarmsetting_pushalarm_ fields fill the 38 values from 2131361896 to 2131361933. Their
	 * eight btn_ fields come first (2131361896 to 2131361903), then the per-topic groups in suffix
	 * spelling order. Each of the match_, night_, notice_news_ and team_ groups begins with info,
	 * layout, rect and title on four consecutive values; match_, for example, takes 2131361905 to
	 * 2131361908.
	 */
	public static int alarmsetting_pushalarm_btn_back = 2131361896;
	public static int alarmsetting_pushalarm_btn_match = 2131361897;
	public static int alarmsetting_pushalarm_btn_match_description = 2131361898;
	public static int alarmsetting_pushalarm_btn_mykbo = 2131361899;
	public static int alarmsetting_pushalarm_btn_night = 2131361900;
	public static int alarmsetting_pushalarm_btn_notice_news = 2131361901;
	public static int alarmsetting_pushalarm_btn_team = 2131361902;
	public static int alarmsetting_pushalarm_btn_team_description = 2131361903;
	public static int alarmsetting_pushalarm_layout_root = 2131361904;
	public static int alarmsetting_pushalarm_match_info = 2131361905;
	public static int alarmsetting_pushalarm_match_layout = 2131361906;
	public static int alarmsetting_pushalarm_match_rect = 2131361907;
	public static int alarmsetting_pushalarm_match_title = 2131361908;
	public static int alarmsetting_pushalarm_mykbo_info = 2131361909;
	public static int alarmsetting_pushalarm_mykbo_layout = 2131361910;
	public static int alarmsetting_pushalarm_mykbo_rect = 2131361911;
	public static int alarmsetting_pushalarm_mykbo_title = 2131361912;
	public static int alarmsetting_pushalarm_news_title_layout = 2131361913;
	public static int alarmsetting_pushalarm_news_title_rect = 2131361914;
	public static int alarmsetting_pushalarm_news_title_text = 2131361915;
	public static int alarmsetting_pushalarm_night_info = 2131361916;
	public static int alarmsetting_pushalarm_night_layout = 2131361917;
	public static int alarmsetting_pushalarm_night_rect = 2131361918;
	public static int alarmsetting_pushalarm_night_title = 2131361919;
	/**
	 * The night_title_layout, night_title_rect and night_title_text fields (2131361920 to
	 * 2131361922) repeat the layout, rect and text suffixes of the news_title_ trio at 2131361913
	 * to 2131361915, 7 values lower. The two trios are not adjacent because the four-field night_
	 * group sits between them in spelling order ('e' before 'i').
	 */
	public static int alarmsetting_pushalarm_night_title_layout = 2131361920;
	public static int alarmsetting_pushalarm_night_title_rect = 2131361921;
	public static int alarmsetting_pushalarm_night_title_text = 2131361922;
	public static int alarmsetting_pushalarm_notice_news_info = 2131361923;
	public static int alarmsetting_pushalarm_notice_news_layout = 2131361924;
	public static int alarmsetting_pushalarm_notice_news_rect = 2131361925;
	public static int alarmsetting_pushalarm_notice_news_title = 2131361926;
	public static int alarmsetting_pushalarm_team_info = 2131361927;
	public static int alarmsetting_pushalarm_team_layout = 2131361928;
	public static int alarmsetting_pushalarm_team_rect = 2131361929;
	public static int alarmsetting_pushalarm_team_title = 2131361930;
	public static int alarmsetting_pushalarm_title = 2131361931;
	public static int alarmsetting_pushalarm_top_layout = 2131361932;
	public static int alarmsetting_pushalarm_top_rect = 2131361933;
	/**
	 * banner_expand_image, at 2131361960, stands alone. The 26 values below it (2131361934 to
	 * 2131361959) and the 20 above it (2131361961 to 2131361980) belong to no field.
	 */
	public static int banner_expand_image = 2131361960;
	/**
	 * btn_fold_layout_ (2131361981 to 2131361984) and btn_more_ (2131361985 to 2131361987)
	 * together fill seven consecutive values. The next two, 2131361988 and 2131361989, belong to
	 * no field before btn_viewall_ starts.
	 */
	public static int btn_fold_layout_btn_fold = 2131361981;
	public static int btn_fold_layout_fold_image = 2131361982;
	public static int btn_fold_layout_fold_txt = 2131361983;
	public static int btn_fold_layout_root = 2131361984;
	public static int btn_more_image = 2131361985;
	public static int btn_more_layout = 2131361986;
	public static int btn_more_txt = 2131361987;
	/**
	 * btn_viewall_ takes image, layout and txt on 2131361990 to 2131361992, the same suffixes in
	 * the same order as btn_more_ at 2131361985 to 2131361987, so each btn_viewall_ value is its
	 * btn_more_ partner plus 5. The four values 2131361993 to 2131361996 follow with no field.
	 */
	public static int btn_viewall_image = 2131361990;
	public static int btn_viewall_layout = 2131361991;
	public static int btn_viewall_txt = 2131361992;
	/**
	 * The 13 calendar_ fields hold 2131361997 to 2131362009 without a gap. calendar_day_item_
	 * takes six of them, 2131362000 to 2131362005, and calendar_yearMonth, the only name in the
	 * run with an uppercase letter, takes the last.
	 */
	public static int calendar_btn_next_month = 2131361997;
	public static int calendar_btn_prev_month = 2131361998;
	public static int calendar_btn_show_calendarpopup = 2131361999;
	public static int calendar_day_item_day = 2131362000;
	public static int calendar_day_item_match_count = 2131362001;
	public static int calendar_day_item_match_image = 2131362002;
	public static int calendar_day_item_match_info_layout = 2131362003;
	public static int calendar_day_item_root = 2131362004;
	public static int calendar_day_item_select = 2131362005;
	public static int calendar_item_rect = 2131362006;
	public static int calendar_item_root = 2131362007;
	public static int calendar_recycler = 2131362008;
	/**
	 * After calendar_yearMonth no field holds the 15 values 2131362010 to 2131362024; the next
	 * value in use is that of cheer_talk_gradient_bot.
	 */
	public static int calendar_yearMonth = 2131362009;
	/**
	 * cheer_talk_ (2131362025 to 2131362043), cheer_team_item_ (2131362044 to 2131362047) and
	 * cheerteamsetting_ (2131362048 to 2131362063) together form one unbroken run. cheer_team
	 * sorts ahead of brimenix because '_' (0x5F) precedes 't' (0x74).
	 */
	public static int cheer_talk_gradient_bot = 2131362025;
	public static int cheer_talk_gradient_top = 2131362026;
	/**
	 * The cheer_talk_item_ fields take eight consecutive values, 2131362027 to 2131362034, and the
	 * cheer_talk_view_ fields take the nine after them, 2131362035 to 2131362043. The two
	 * gradient_ fields come first because 'g' precedes 'i' and 'v'.
	 */
	public static int cheer_talk_item_btn_more = 2131362027;
	public static int cheer_talk_item_btn_show_msg = 2131362028;
	public static int cheer_talk_item_contents_layout = 2131362029;
	public static int cheer_talk_item_img_login = 2131362030;
	public static int cheer_talk_item_img_more = 2131362031;
	public static int cheer_talk_item_msg = 2131362032;
	public static int cheer_talk_item_root = 2131362033;
	public static int cheer_talk_item_txt_more = 2131362034;
	public static int cheer_talk_view_btn_autoupdate = 2131362035;
	public static int cheer_talk_view_btn_close = 2131362036;
	public static int cheer_talk_view_btn_refresh = 2131362037;
	public static int cheer_talk_view_btn_scroll_up = 2131362038;
	public static int cheer_talk_view_list = 2131362039;
	public static int cheer_talk_view_rect = 2131362040;
	public static int cheer_talk_view_text_input_layout = 2131362041;
	public static int cheer_talk_view_txt_count = 2131362042;
	public static int cheer_talk_view_txt_title = 2131362043;
	/**
	 * cheer_team_item_cheer_logo, at 2131362044, comes before cheer_team_item_logo, at 2131362046,
	 * since 'c' precedes 'l'; cheer_team_item_layout sits between them at 2131362045.
	 */
	public static int cheer_team_item_cheer_logo = 2131362044;
	public static int cheer_team_item_layout = 2131362045;
	public static int cheer_team_item_logo = 2131362046;
	public static int cheer_team_item_root = 2131362047;
	/**
	 * cheerteamsetting_layer_root opens its group at 2131362048. The eleven
	 * cheerteamsetting_layout_ fields follow on 2131362049 to 2131362059, with 'layer' sorting
	 * ahead of 'layout' because 'e' precedes 'o'.
	 */
	public static int cheerteamsetting_layer_root = 2131362048;
	public static int cheerteamsetting_layout_appbar = 2131362049;
	public static int cheerteamsetting_layout_coordnatorlayout = 2131362050;
	public static int cheerteamsetting_layout_pager = 2131362051;
	public static int cheerteamsetting_layout_refresh = 2131362052;
	public static int cheerteamsetting_layout_root = 2131362053;
	public static int cheerteamsetting_layout_tab = 2131362054;
	public static int cheerteamsetting_layout_top_close = 2131362055;
	public static int cheerteamsetting_layout_top_layout = 2131362056;
	public static int cheerteamsetting_layout_top_rect = 2131362057;
	public static int cheerteamsetting_layout_top_title = 2131362058;
	public static int cheerteamsetting_layout_touch = 2131362059;
	/**
	 * The four cheerteamsetting_pager_item_ fields, 2131362060 to 2131362063, close the run. The
	 * 24 values after them, 2131362064 to 2131362087, belong to no field.
	 */
	public static int cheerteamsetting_pager_item_error_layout = 2131362060;
	public static int cheerteamsetting_pager_item_fab = 2131362061;
	public static int cheerteamsetting_pager_item_list = 2131362062;
	public static int cheerteamsetting_pager_item_root = 2131362063;
	/**
	 * common_tab_item_root and common_tab_item_text hold the adjacent values 2131362088 and
	 * 2131362089. Ten values, 2131362090 to 2131362099, go unheld before
	 * contents_group_name_item_root.
	 */
	public static int common_tab_item_root = 2131362088;
	public static int common_tab_item_text = 2131362089;
	/**
	 * contents_group_name_item_ sorts ahead of syrotec_ because '_' precedes 'g'. Together
	 * with evleza_ these names run from 2131362100 to 2131362151 with no gap.
	 */
	public static int contents_group_name_item_root = 2131362100;
	public static int contents_group_name_item_text = 2131362101;
	/**
	 * The 26 syrotec_ fields take 2131362102 to 2131362127 in this order: syrotec_layer_root,
	 * eight syrotec_layout_ fields (2131362103 to 2131362110), twelve syrotec_list_item_ fields
	 * (2131362111 to 2131362122), four syrotec_select_item_ fields (2131362123 to 2131362126), and
	 * syrotec_top_layout last.
	 */
	public static int syrotec_layer_root = 2131362102;
	public static int syrotec_layout_btn_close = 2131362103;
	public static int syrotec_layout_btn_select_popup = 2131362104;
	public static int syrotec_layout_fab = 2131362105;
	public static int syrotec_layout_list = 2131362106;
	public static int syrotec_layout_root = 2131362107;
	public static int syrotec_layout_swipe_refresh = 2131362108;
	public static int syrotec_layout_title = 2131362109;
	public static int syrotec_layout_top_rect = 2131362110;
	public static int syrotec_list_item_contents_layout = 2131362111;
	public static int syrotec_list_item_count_layout = 2131362112;
	public static int syrotec_list_item_image = 2131362113;
	public static int syrotec_list_item_image_layout = 2131362114;
	public static int syrotec_list_item_more = 2131362115;
	public static int syrotec_list_item_rect = 2131362116;
	public static int syrotec_list_item_regdate_divider = 2131362117;
	public static int syrotec_list_item_txt_all = 2131362118;
	public static int syrotec_list_item_txt_playtime = 2131362119;
	public static int syrotec_list_item_txt_press_or_summary = 2131362120;
	public static int syrotec_list_item_txt_regdate = 2131362121;
	public static int syrotec_list_item_txt_title = 2131362122;
	public static int syrotec_select_item_image = 2131362123;
	public static int syrotec_select_item_rect = 2131362124;
	public static int syrotec_select_item_txt_contents_count = 2131362125;
	public static int syrotec_select_item_txt_title = 2131362126;
	public static int syrotec_top_layout = 2131362127;
	/**
	 * The 24 evleza_ fields take 2131362128 to 2131362151. The seven evleza_btn_ fields sit
	 * together at 2131362130 to 2131362136 and the seven evleza_txt_ fields at 2131362145 to
	 * 2131362151. The 18 values 2131362152 to 2131362169 follow with no field.
	 */
	public static int evleza_bot_layout = 2131362128;
	public static int evleza_bot_layout_rect = 2131362129;
	public static int evleza_btn_back = 2131362130;
	public static int evleza_btn_contents = 2131362131;
	public static int evleza_btn_like = 2131362132;
	public static int evleza_btn_next = 2131362133;
	public static int evleza_btn_prev = 2131362134;
	public static int evleza_btn_share = 2131362135;
	public static int evleza_btn_thumblist = 2131362136;
	public static int evleza_contents_layout = 2131362137;
	public static int evleza_divider_cp = 2131362138;
	public static int evleza_layer_root = 2131362139;
	public static int evleza_layout_pager = 2131362140;
	public static int evleza_layout_root = 2131362141;
	public static int evleza_pager_image = 2131362142;
	public static int evleza_top_layout = 2131362143;
	public static int evleza_top_layout_rect = 2131362144;
	public static int evleza_txt_contents_title = 2131362145;
	public static int evleza_txt_count = 2131362146;
	public static int evleza_txt_cp = 2131362147;
	public static int evleza_txt_createtime = 2131362148;
	public static int evleza_txt_like = 2131362149;
	public static int evleza_txt_share = 2131362150;
	public static int evleza_txt_title = 2131362151;
	/**
	 * date_list_ holds three consecutive values, 2131362170 to 2131362172. The next 13, 2131362173
	 * to 2131362185, belong to no field.
	 */
	public static int date_list_root = 2131362170;
	public static int date_list_txt_dayname = 2131362171;
	public static int date_list_txt_daynumber = 2131362172;
	/**
	 * dialog_loading_root and dialog_loading_swipe are adjacent at 2131362186 and 2131362187. Ten
	 * values then go unheld before divider_item at 2131362198.
	 */
	public static int dialog_loading_root = 2131362186;
	public static int dialog_loading_swipe = 2131362187;
	public static int divider_item = 2131362198;
	/**
	 * end is a bare single-word name at 2131362219. There are 20 unheld values below it
	 * (2131362199 to 2131362218) and 6 above it (2131362220 to 2131362225). By spelling it falls
	 * between divider_item and the error_ names.
	 */
	public static int end = 2131362219;
	/**
	 * error_activity_ (2131362226 to 2131362229) and the plain error_ fields (2131362230 to
	 * 2131362232) form one run of seven; error_activity_ comes first because 'a' precedes 'i' and
	 * 't'. The single value 2131362233 is unheld before event_item_.
	 */
	public static int error_activity_btn_home = 2131362226;
	public static int error_activity_error_image = 2131362227;
	public static int error_activity_text_info = 2131362228;
	public static int error_activity_text_title = 2131362229;
	public static int error_image = 2131362230;
	public static int error_txt_info = 2131362231;
	public static int error_txt_title = 2131362232;
	/**
	 * event_item_ takes five values, 2131362234 to 2131362238, and event_pager_ takes the next
	 * five, 2131362239 to 2131362243. Then 50 values, 2131362244 to 2131362293, belong to no
	 * field.
	 */
	public static int event_item_event_date = 2131362234;
	public static int event_item_event_type = 2131362235;
	public static int event_item_main_image = 2131362236;
	public static int event_item_main_title = 2131362237;
	public static int event_item_root = 2131362238;
	public static int event_pager_empty_layout = 2131362239;
	public static int event_pager_empty_text = 2131362240;
	public static int event_pager_fab = 2131362241;
	public static int event_pager_recycler = 2131362242;
	public static int event_pager_root = 2131362243;
	/**
	 * The 24 fields that start here take 2131362294 to 2131362317 without a gap. Nine share the
	 * _controller_ prefix (2131362294 to 2131362302), three the _custom_controller_ prefix
	 * (2131362303 to 2131362305) and twelve the _option_popup_ prefix (2131362306 to 2131362317).
	 */
	public static int exoplayer_controller_btn_back = 2131362294;
	public static int exoplayer_controller_btn_mute = 2131362295;
	public static int exoplayer_controller_btn_option = 2131362296;
	public static int exoplayer_controller_btn_orientation = 2131362297;
	public static int exoplayer_controller_btn_play_n_pause = 2131362298;
	public static int exoplayer_controller_rect = 2131362299;
	public static int exoplayer_controller_root = 2131362300;
	public static int exoplayer_controller_time_divider = 2131362301;
	public static int exoplayer_controller_title = 2131362302;
	public static int exoplayer_custom_controller_orientation = 2131362303;
	public static int exoplayer_custom_controller_rect = 2131362304;
	public static int exoplayer_custom_controller_seekbar_rect = 2131362305;
	public static int exoplayer_option_popup_close = 2131362306;
	public static int exoplayer_option_popup_contents = 2131362307;
	public static int exoplayer_option_popup_contents_rect = 2131362308;
	public static int exoplayer_option_popup_list = 2131362309;
	/**
	 * The six _option_popup_list_item_ fields run display, image, rect, root, title and value on
	 * 2131362310 to 2131362315, strictly by suffix spelling.
	 */
	public static int exoplayer_option_popup_list_item_display = 2131362310;
	public static int exoplayer_option_popup_list_item_image = 2131362311;
	public static int exoplayer_option_popup_list_item_rect = 2131362312;
	public static int exoplayer_option_popup_list_item_root = 2131362313;
	public static int exoplayer_option_popup_list_item_title = 2131362314;
	public static int exoplayer_option_popup_list_item_value = 2131362315;
	public static int exoplayer_option_popup_root = 2131362316;
	public static int exoplayer_option_popup_title = 2131362317;
	/**
	 * The seven externalvideo_ fields take 2131362320 to 2131362326. 2131362318 and 2131362319
	 * below them, and 2131362327 above them, belong to no field.
	 */
	public static int externalvideo_layer_root = 2131362320;
	public static int externalvideo_layout_btn_back = 2131362321;
	public static int externalvideo_layout_root = 2131362322;
	public static int externalvideo_layout_title = 2131362323;
	public static int externalvideo_layout_top_layout = 2131362324;
	public static int externalvideo_layout_top_rect = 2131362325;
	public static int externalvideo_layout_youtube_player = 2131362326;
	/**
	 * valrarex_ (2131362328 to 2131362331) and faq_ (2131362332 to 2131362340) are one unbroken run.
	 * valrarex sorts first because 'n' precedes 'q'.
	 */
	public static int valrarex_layer_root = 2131362328;
	public static int valrarex_layout_root = 2131362329;
	public static int valrarex_refresh_layout = 2131362330;
	public static int valrarex_webview_layout = 2131362331;
	/**
	 * faq_item_ takes the four values 2131362332 to 2131362335 and faq_pager_ the five values
	 * 2131362336 to 2131362340. After them, 23 values, 2131362341 to 2131362363, go unheld.
	 */
	public static int faq_item_bot_rect = 2131362332;
	public static int faq_item_contents = 2131362333;
	public static int faq_item_more = 2131362334;
	public static int faq_item_root = 2131362335;
	public static int faq_pager_empty_layout = 2131362336;
	public static int faq_pager_empty_text_first = 2131362337;
	public static int faq_pager_fab = 2131362338;
	public static int faq_pager_recycler = 2131362339;
	public static int faq_pager_root = 2131362340;
	/**
	 * The 13 footer_ fields fill 2131362364 to 2131362376 in five small groups: bottomlink_ (2),
	 * layout_ (2), link_item_ (2), notice_item_ (4, at 2131362370 to 2131362373) and
	 * notice_layout_ (3, at 2131362374 to 2131362376). The 47 values that follow, up to
	 * 2131362423, belong to no field.
	 */
	public static int footer_bottomlink_layout_root = 2131362364;
	public static int footer_bottomlink_list = 2131362365;
	public static int footer_layout_list = 2131362366;
	public static int footer_layout_root = 2131362367;
	public static int footer_link_item_btn = 2131362368;
	public static int footer_link_item_root = 2131362369;
	public static int footer_notice_item_divider = 2131362370;
	public static int footer_notice_item_notice = 2131362371;
	public static int footer_notice_item_root = 2131362372;
	public static int footer_notice_item_sportsname = 2131362373;
	public static int footer_notice_layout_pager = 2131362374;
	public static int footer_notice_layout_rect = 2131362375;
	public static int footer_notice_layout_root = 2131362376;
	/**
	 * The 14 globalhome_ fields take 2131362424 to 2131362437 without a gap. By value, the seven
	 * globalhome_banner_ fields (2131362424 to 2131362430) come before the seven
	 * globalhome_almelio_popup_ fields (2131362431 to 2131362437). In this group the values
	 * therefore follow that order rather than the alphabetical order of the names.
	 */
	public static int globalhome_banner_image = 2131362424;
	public static int globalhome_banner_image_item_offset_view = 2131362425;
	public static int globalhome_banner_image_item_scrollview = 2131362426;
	public static int globalhome_banner_image_item_text_info_layout = 2131362427;
	public static int globalhome_banner_image_item_text_info_maintitle = 2131362428;
	public static int globalhome_banner_image_item_text_info_subtitle = 2131362429;
	public static int globalhome_banner_logo = 2131362430;
	public static int globalhome_almelio_popup_image_away_logo = 2131362431;
	public static int globalhome_almelio_popup_image_home_logo = 2131362432;
	public static int globalhome_almelio_popup_img_vs = 2131362433;
	public static int globalhome_almelio_popup_right_image = 2131362434;
	public static int globalhome_almelio_popup_root = 2131362435;
	public static int globalhome_almelio_popup_text_away_name = 2131362436;
	public static int globalhome_almelio_popup_text_home_name = 2131362437;
	/**
	 * From here the home_ fields form the largest unbroken run in the class: 382 values,
	 * 2131362453 to 2131362834. home__newupdate_, with a doubled underscore, comes first because
	 * '_' (0x5F) precedes every lowercase letter, so home__ sorts ahead of home_globalhome. A
	 * 15-value gap, 2131362438 to 2131362452, lies before it.
	 */
	public static int home__newupdate_img_newupdate = 2131362453;
	public static int home__newupdate_txt_newupdate = 2131362454;
	/**
	 * home_globalhome_ holds six consecutive values, 2131362455 to 2131362460. home_layer_ holds
	 * the thirteen after them, 2131362461 to 2131362473.
	 */
	public static int home_globalhome_error_layout = 2131362455;
	public static int home_globalhome_fab = 2131362456;
	public static int home_globalhome_layout_root = 2131362457;
	public static int home_globalhome_list = 2131362458;
	public static int home_globalhome_newupdate_layout = 2131362459;
	public static int home_globalhome_refresh = 2131362460;
	public static int home_layer_appbar = 2131362461;
	public static int home_layer_coordinator = 2131362462;
	public static int home_layer_icon_btn_menu = 2131362463;
	public static int home_layer_icon_btn_search = 2131362464;
	public static int home_layer_icon_layout = 2131362465;
	public static int home_layer_icon_layout_rect = 2131362466;
	public static int home_layer_icon_logo = 2131362467;
	public static int home_layer_main_tab_divider = 2131362468;
	public static int home_layer_main_tab_layout = 2131362469;
	public static int home_layer_pager = 2131362470;
	public static int home_layer_sub_tab_divider = 2131362471;
	public static int home_layer_sub_tab_layout = 2131362472;
	public static int home_layer_tab_layout_root = 2131362473;
	/**
	 * The home_module_ fields alone take 285 consecutive values, 2131362474 to 2131362758. The
	 * three banner_expand_image_ fields here run one, three, two (2131362474, 2131362475,
	 * 2131362476), because suffixes order by spelling, not by the number they spell. Stepping by 1
	 * from the _one value therefore reaches _three, not _two.
	 */
	public static int home_module_banner_expand_image_one = 2131362474;
	public static int home_module_banner_expand_image_three = 2131362475;
	public static int home_module_banner_expand_image_two = 2131362476;
	public static int home_module_banner_expand_layout = 2131362477;
	public static int home_module_banner_expand_list = 2131362478;
	public static int home_module_banner_expand_root = 2131362479;
	public static int home_module_banner_expand_title = 2131362480;
	public static int home_module_banner_image = 2131362481;
	public static int home_module_banner_root = 2131362482;
	public static int home_module_banner_title = 2131362483;
	/**
	 * The 39 home_module_cheer_team_ fields take 2131362484 to 2131362522. Within them, the none_
	 * fields hold 2131362493 to 2131362505, the type_item_ fields 2131362508 to 2131362514 and the
	 * type_solo_ fields 2131362515 to 2131362522.
	 */
	public static int home_module_cheer_team_btn_set = 2131362484;
	public static int home_module_cheer_team_global_item_logo = 2131362485;
	public static int home_module_cheer_team_global_item_more = 2131362486;
	public static int home_module_cheer_team_global_item_name = 2131362487;
	public static int home_module_cheer_team_global_item_root = 2131362488;
	public static int home_module_cheer_team_image = 2131362489;
	public static int home_module_cheer_team_layout = 2131362490;
	public static int home_module_cheer_team_list = 2131362491;
	public static int home_module_cheer_team_lottie = 2131362492;
	public static int home_module_cheer_team_none_btn_setting = 2131362493;
	public static int home_module_cheer_team_none_layout = 2131362494;
	/**
	 * The none_logo fields alternate a name with its _image partner: logoN sits at 2131362493 plus
	 * 2N, and logoN_image one above it. For N = 3 that gives none_logo3 at 2131362499 and
	 * none_logo3_image at 2131362500.
	 */
	public static int home_module_cheer_team_none_logo1 = 2131362495;
	public static int home_module_cheer_team_none_logo1_image = 2131362496;
	public static int home_module_cheer_team_none_logo2 = 2131362497;
	public static int home_module_cheer_team_none_logo2_image = 2131362498;
	public static int home_module_cheer_team_none_logo3 = 2131362499;
	public static int home_module_cheer_team_none_logo3_image = 2131362500;
	public static int home_module_cheer_team_none_logo4 = 2131362501;
	public static int home_module_cheer_team_none_logo4_image = 2131362502;
	public static int home_module_cheer_team_none_lottie = 2131362503;
	public static int home_module_cheer_team_none_setting_image = 2131362504;
	public static int home_module_cheer_team_none_text = 2131362505;
	public static int home_module_cheer_team_root = 2131362506;
	public static int home_module_cheer_team_top_margin = 2131362507;
	public static int home_module_cheer_team_type_item_continue_win = 2131362508;
	public static int home_module_cheer_team_type_item_league = 2131362509;
	public static int home_module_cheer_team_type_item_logo = 2131362510;
	public static int home_module_cheer_team_type_item_more = 2131362511;
	public static int home_module_cheer_team_type_item_name = 2131362512;
	public static int home_module_cheer_team_type_item_ranking = 2131362513;
	public static int home_module_cheer_team_type_item_root = 2131362514;
	public static int home_module_cheer_team_type_solo_layout = 2131362515;
	/**
	 * The type_solo_league_ fields place each value next to its _divider: continue is 2131362516
	 * and continue_divider 2131362517, ranking is 2131362518 and ranking_divider 2131362519.
	 * recent follows at 2131362520 with no divider after it.
	 */
	public static int home_module_cheer_team_type_solo_league_continue = 2131362516;
	public static int home_module_cheer_team_type_solo_league_continue_divider = 2131362517;
	public static int home_module_cheer_team_type_solo_league_ranking = 2131362518;
	public static int home_module_cheer_team_type_solo_league_ranking_divider = 2131362519;
	public static int home_module_cheer_team_type_solo_league_recent = 2131362520;
	public static int home_module_cheer_team_type_solo_logo = 2131362521;
	public static int home_module_cheer_team_type_solo_team_name = 2131362522;
	/**
	 * The home_module_contents_group_ fields run from 2131362523 to 2131362557, 35 values. They
	 * divide into twelve list_item_ fields (2131362523 to 2131362534), three list_more_ and three
	 * further list_ fields (2131362535 to 2131362540), five photo_ fields (2131362541 to
	 * 2131362545) and twelve video_ fields (2131362546 to 2131362557).
	 */
	public static int home_module_contents_group_list_item_contents_group_layout = 2131362523;
	public static int home_module_contents_group_list_item_contents_group_rect = 2131362524;
	public static int home_module_contents_group_list_item_img_count = 2131362525;
	public static int home_module_contents_group_list_item_img_play = 2131362526;
	public static int home_module_contents_group_list_item_img_thumbnail = 2131362527;
	public static int home_module_contents_group_list_item_rect = 2131362528;
	public static int home_module_contents_group_list_item_root_layout = 2131362529;
	public static int home_module_contents_group_list_item_thumbnail_layout = 2131362530;
	public static int home_module_contents_group_list_item_txt_contents_title = 2131362531;
	public static int home_module_contents_group_list_item_txt_count = 2131362532;
	public static int home_module_contents_group_list_item_txt_title = 2131362533;
	public static int home_module_contents_group_list_item_view_gradient_bg = 2131362534;
	public static int home_module_contents_group_list_more_image = 2131362535;
	public static int home_module_contents_group_list_more_layout = 2131362536;
	public static int home_module_contents_group_list_more_txt = 2131362537;
	public static int home_module_contents_group_list_rect = 2131362538;
	public static int home_module_contents_group_list_recycler = 2131362539;
	public static int home_module_contents_group_list_title = 2131362540;
	public static int home_module_contents_group_photo_grid_layout = 2131362541;
	public static int home_module_contents_group_photo_group_list = 2131362542;
	public static int home_module_contents_group_photo_rect = 2131362543;
	public static int home_module_contents_group_photo_title = 2131362544;
	public static int home_module_contents_group_photo_viewall = 2131362545;
	public static int home_module_contents_group_video_group_list = 2131362546;
	public static int home_module_contents_group_video_item_depth_one = 2131362547;
	public static int home_module_contents_group_video_item_depth_one_rect = 2131362548;
	public static int home_module_contents_group_video_item_depth_two = 2131362549;
	public static int home_module_contents_group_video_item_depth_two_rect = 2131362550;
	/**
	 * The numbered video_item_ fields run four, one, three, two (2131362551 to 2131362554), the
	 * spelling order of the words. _one is 2131362552 and _two is 2131362554, so the words do not
	 * map to ascending values. The depth_ fields before them take 2131362547 to 2131362550.
	 */
	public static int home_module_contents_group_video_item_four = 2131362551;
	public static int home_module_contents_group_video_item_one = 2131362552;
	public static int home_module_contents_group_video_item_three = 2131362553;
	public static int home_module_contents_group_video_item_two = 2131362554;
	public static int home_module_contents_group_video_rect = 2131362555;
	public static int home_module_contents_group_video_title = 2131362556;
	public static int home_module_contents_group_video_viewall = 2131362557;
	/**
	 * home_module_event_ takes nine consecutive values, 2131362558 to 2131362566. Its three more_
	 * fields (image, layout, text) sit together at 2131362560 to 2131362562.
	 */
	public static int home_module_event_info_count = 2131362558;
	public static int home_module_event_list = 2131362559;
	public static int home_module_event_more_image = 2131362560;
	public static int home_module_event_more_layout = 2131362561;
	public static int home_module_event_more_text = 2131362562;
	public static int home_module_event_pager_image = 2131362563;
	public static int home_module_event_rect = 2131362564;
	public static int home_module_event_root = 2131362565;
	public static int home_module_event_title = 2131362566;
	/**
	 * The 38 home_module_live_match_item_ fields take 2131362567 to 2131362604. The five away_
	 * fields (2131362567 to 2131362571) and the five home_ fields (2131362574 to 2131362578) share
	 * suffixes in the same order. The two broadcast_ fields sort between them, so each home_ value
	 * is its away_ partner plus 7: away_score_text is 2131362569 and home_score_text is
	 * 2131362576.
	 */
	public static int home_module_live_match_item_away_icon_image = 2131362567;
	public static int home_module_live_match_item_away_penalty_score_text = 2131362568;
	public static int home_module_live_match_item_away_score_text = 2131362569;
	public static int home_module_live_match_item_away_team_color_view = 2131362570;
	public static int home_module_live_match_item_away_team_name = 2131362571;
	public static int home_module_live_match_item_broadcast_layout = 2131362572;
	public static int home_module_live_match_item_broadcast_type_text = 2131362573;
	public static int home_module_live_match_item_home_icon_image = 2131362574;
	public static int home_module_live_match_item_home_penalty_score_text = 2131362575;
	public static int home_module_live_match_item_home_score_text = 2131362576;
	public static int home_module_live_match_item_home_team_color_view = 2131362577;
	public static int home_module_live_match_item_home_team_name = 2131362578;
	public static int home_module_live_match_item_info_layout = 2131362579;
	public static int home_module_live_match_item_league_name = 2131362580;
	public static int home_module_live_match_item_matchinfo_text = 2131362581;
	public static int home_module_live_match_item_non_versus_before_or_graphic_game_image = 2131362582;
	public static int home_module_live_match_item_non_versus_before_or_graphic_title = 2131362583;
	public static int home_module_live_match_item_non_versus_layout_before_or_graphic = 2131362584;
	public static int home_module_live_match_item_non_versus_layout_playing_and_live = 2131362585;
	public static int home_module_live_match_item_non_versus_playing_and_live_game_image = 2131362586;
	public static int home_module_live_match_item_non_versus_playing_and_live_title = 2131362587;
	public static int home_module_live_match_item_rect = 2131362588;
	/**
	 * The 14 versus_graphic_ fields take 2131362589 to 2131362602. center_line, at 2131362594,
	 * separates five away_ fields from five home_ fields with matching suffixes. Here the home_
	 * partner is therefore the away_ value plus 6: away_logo is 2131362589 and home_logo is
	 * 2131362595.
	 */
	public static int home_module_live_match_item_versus_graphic_away_logo = 2131362589;
	public static int home_module_live_match_item_versus_graphic_away_penalty_score = 2131362590;
	public static int home_module_live_match_item_versus_graphic_away_score = 2131362591;
	public static int home_module_live_match_item_versus_graphic_away_team_name = 2131362592;
	public static int home_module_live_match_item_versus_graphic_away_team_name_playing_margin_view = 2131362593;
	public static int home_module_live_match_item_versus_graphic_center_line = 2131362594;
	public static int home_module_live_match_item_versus_graphic_home_logo = 2131362595;
	public static int home_module_live_match_item_versus_graphic_home_penalty_score = 2131362596;
	public static int home_module_live_match_item_versus_graphic_home_score = 2131362597;
	public static int home_module_live_match_item_versus_graphic_home_team_name = 2131362598;
	public static int home_module_live_match_item_versus_graphic_home_team_name_playing_margin_view = 2131362599;
	public static int home_module_live_match_item_versus_graphic_layout = 2131362600;
	public static int home_module_live_match_item_versus_graphic_rect = 2131362601;
	public static int home_module_live_match_item_versus_graphic_vertical_center = 2131362602;
	public static int home_module_live_match_item_versus_live_layout = 2131362603;
	public static int home_module_live_match_item_versus_rect = 2131362604;
	/**
	 * The home_module_live_ fields outside live_match_item_ (list, more, more_icon, more_text,
	 * rect, root, title) take the seven values 2131362605 to 2131362611. They close the 45-value
	 * home_module_live_ stretch that began at 2131362567.
	 */
	public static int home_module_live_match_list = 2131362605;
	public static int home_module_live_more = 2131362606;
	public static int home_module_live_more_icon = 2131362607;
	public static int home_module_live_more_text = 2131362608;
	public static int home_module_live_rect = 2131362609;
	public static int home_module_live_root = 2131362610;
	public static int home_module_live_title = 2131362611;
	/**
	 * The mix_ fields fill 2131362612 to 2131362648. mix_one_ takes 14 values (up to 2131362625),
	 * mix_three_ takes 10 (2131362626 to 2131362635) and mix_two_ takes 13 (2131362636 to
	 * 2131362648). mix_three_ precedes mix_two_ because 'h' precedes 'w'.
	 */
	public static int home_module_mix_one_bg = 2131362612;
	public static int home_module_mix_one_bg_layout = 2131362613;
	public static int home_module_mix_one_logo_image = 2131362614;
	public static int home_module_mix_one_main = 2131362615;
	public static int home_module_mix_one_main_center = 2131362616;
	public static int home_module_mix_one_match = 2131362617;
	public static int home_module_mix_one_root = 2131362618;
	public static int home_module_mix_one_small_center = 2131362619;
	public static int home_module_mix_one_small_first = 2131362620;
	public static int home_module_mix_one_small_layout = 2131362621;
	public static int home_module_mix_one_small_rect = 2131362622;
	public static int home_module_mix_one_small_sec = 2131362623;
	public static int home_module_mix_one_title = 2131362624;
	public static int home_module_mix_one_title_layout = 2131362625;
	public static int home_module_mix_three_bg_layout = 2131362626;
	public static int home_module_mix_three_fold_layout = 2131362627;
	public static int home_module_mix_three_last_offset = 2131362628;
	public static int home_module_mix_three_list = 2131362629;
	public static int home_module_mix_three_logo_image = 2131362630;
	public static int home_module_mix_three_main = 2131362631;
	public static int home_module_mix_three_main_center = 2131362632;
	public static int home_module_mix_three_root = 2131362633;
	public static int home_module_mix_three_title = 2131362634;
	public static int home_module_mix_three_title_layout = 2131362635;
	public static int home_module_mix_two_bg = 2131362636;
	public static int home_module_mix_two_bg_layout = 2131362637;
	public static int home_module_mix_two_fold_layout = 2131362638;
	public static int home_module_mix_two_list = 2131362639;
	public static int home_module_mix_two_logo_image = 2131362640;
	public static int home_module_mix_two_root = 2131362641;
	public static int home_module_mix_two_small_first = 2131362642;
	public static int home_module_mix_two_small_layout = 2131362643;
	public static int home_module_mix_two_small_layout_center = 2131362644;
	public static int home_module_mix_two_small_layout_rect = 2131362645;
	public static int home_module_mix_two_small_sec = 2131362646;
	public static int home_module_mix_two_title = 2131362647;
	public static int home_module_mix_two_title_layout = 2131362648;
	/**
	 * home_module_news_default_ takes 19 values, 2131362649 to 2131362667. It contains a one_
	 * group of five (2131362653 to 2131362657) and a two_ group of seven (2131362661 to
	 * 2131362667). The six news_one_line_ fields follow at 2131362668 to 2131362673.
	 */
	public static int home_module_news_default_contents_layout = 2131362649;
	public static int home_module_news_default_image = 2131362650;
	public static int home_module_news_default_image_layout = 2131362651;
	public static int home_module_news_default_more_layout = 2131362652;
	public static int home_module_news_default_one_fold_layout = 2131362653;
	public static int home_module_news_default_one_list = 2131362654;
	public static int home_module_news_default_one_match = 2131362655;
	public static int home_module_news_default_one_root = 2131362656;
	public static int home_module_news_default_one_title = 2131362657;
	public static int home_module_news_default_rect = 2131362658;
	public static int home_module_news_default_root = 2131362659;
	public static int home_module_news_default_title = 2131362660;
	public static int home_module_news_default_two_btn_viewall = 2131362661;
	public static int home_module_news_default_two_list = 2131362662;
	public static int home_module_news_default_two_root = 2131362663;
	public static int home_module_news_default_two_title = 2131362664;
	public static int home_module_news_default_two_viewall_image = 2131362665;
	public static int home_module_news_default_two_viewall_sports_txt = 2131362666;
	public static int home_module_news_default_two_viewall_txt = 2131362667;
	public static int home_module_news_one_line_contents_layout = 2131362668;
	public static int home_module_news_one_line_dot = 2131362669;
	public static int home_module_news_one_line_more_layout = 2131362670;
	public static int home_module_news_one_line_rect = 2131362671;
	public static int home_module_news_one_line_root = 2131362672;
	public static int home_module_news_one_line_title = 2131362673;
	/**
	 * The 37 home_module_schedule_all_ fields run from 2131362674 to 2131362710. Within
	 * day_select_, the values follow spelling, not calendar order: today 2131362676, today_divider
	 * 2131362677, tomorrow 2131362678, yesterday 2131362679 and yesterday_divider 2131362680.
	 */
	public static int home_module_schedule_all = 2131362674;
	public static int home_module_schedule_all_day_select_layout = 2131362675;
	public static int home_module_schedule_all_day_select_today = 2131362676;
	public static int home_module_schedule_all_day_select_today_divider = 2131362677;
	public static int home_module_schedule_all_day_select_tomorrow = 2131362678;
	public static int home_module_schedule_all_day_select_yesterday = 2131362679;
	public static int home_module_schedule_all_day_select_yesterday_divider = 2131362680;
	public static int home_module_schedule_all_match_item_contents_layout = 2131362681;
	public static int home_module_schedule_all_match_item_non_versus_gameinfo_layout = 2131362682;
	public static int home_module_schedule_all_match_item_non_versus_gamestatus = 2131362683;
	public static int home_module_schedule_all_match_item_non_versus_gamestatus_divider = 2131362684;
	public static int home_module_schedule_all_match_item_non_versus_title = 2131362685;
	/**
	 * The versus_away_ and versus_home_ fields here have six matching suffixes each, placed back
	 * to back, so each home_ value is its away_ partner plus 6. away_logo is 2131362686 and
	 * home_logo 2131362692; away_teamname is 2131362691 and home_teamname 2131362697.
	 */
	public static int home_module_schedule_all_match_item_versus_away_logo = 2131362686;
	public static int home_module_schedule_all_match_item_versus_away_penalty_score = 2131362687;
	public static int home_module_schedule_all_match_item_versus_away_score = 2131362688;
	public static int home_module_schedule_all_match_item_versus_away_score_layout = 2131362689;
	public static int home_module_schedule_all_match_item_versus_away_subscribe_image = 2131362690;
	public static int home_module_schedule_all_match_item_versus_away_teamname = 2131362691;
	public static int home_module_schedule_all_match_item_versus_home_logo = 2131362692;
	public static int home_module_schedule_all_match_item_versus_home_penalty_score = 2131362693;
	public static int home_module_schedule_all_match_item_versus_home_score = 2131362694;
	public static int home_module_schedule_all_match_item_versus_home_score_layout = 2131362695;
	public static int home_module_schedule_all_match_item_versus_home_subscribe_image = 2131362696;
	public static int home_module_schedule_all_match_item_versus_home_teamname = 2131362697;
	public static int home_module_schedule_all_match_item_versus_leaguename = 2131362698;
	public static int home_module_schedule_all_match_item_versus_status = 2131362699;
	public static int home_module_schedule_all_match_item_versus_status_layout = 2131362700;
	public static int home_module_schedule_all_schedule_contents_layout = 2131362701;
	public static int home_module_schedule_all_schedule_contents_match_list = 2131362702;
	public static int home_module_schedule_all_schedule_contents_sort_list = 2131362703;
	public static int home_module_schedule_all_schedule_empty_layout = 2131362704;
	public static int home_module_schedule_all_sort_item = 2131362705;
	public static int home_module_schedule_all_title = 2131362706;
	public static int home_module_schedule_all_top_layout = 2131362707;
	public static int home_module_schedule_all_view_all_image = 2131362708;
	public static int home_module_schedule_all_view_all_layout = 2131362709;
	public static int home_module_schedule_all_view_all_text = 2131362710;
	/**
	 * home_module_sports_gather_ takes 13 values, 2131362711 to 2131362723. Its small_ fields
	 * (first, layout, layout_center, layout_rect, sec) use the same suffixes in the same order as
	 * the mix_two_small_ fields at 2131362642 to 2131362646. Each sports_gather_small_ value is
	 * therefore its mix_two_small_ partner plus 76: small_first is 2131362718 against 2131362642.
	 */
	public static int home_module_sports_gather_bg = 2131362711;
	public static int home_module_sports_gather_list = 2131362712;
	public static int home_module_sports_gather_more_image = 2131362713;
	public static int home_module_sports_gather_more_layout = 2131362714;
	public static int home_module_sports_gather_more_text = 2131362715;
	public static int home_module_sports_gather_rect = 2131362716;
	public static int home_module_sports_gather_root = 2131362717;
	public static int home_module_sports_gather_small_first = 2131362718;
	public static int home_module_sports_gather_small_layout = 2131362719;
	public static int home_module_sports_gather_small_layout_center = 2131362720;
	public static int home_module_sports_gather_small_layout_rect = 2131362721;
	public static int home_module_sports_gather_small_sec = 2131362722;
	public static int home_module_sports_gather_title = 2131362723;
	/**
	 * home_module_teamrank_ holds nine values, 2131362724 to 2131362732. All of them fall under
	 * teamrank_one_ except the first, home_module_teamrank_list.
	 */
	public static int home_module_teamrank_list = 2131362724;
	public static int home_module_teamrank_one_item_title_layout = 2131362725;
	public static int home_module_teamrank_one_league_tablayout = 2131362726;
	public static int home_module_teamrank_one_more_image = 2131362727;
	public static int home_module_teamrank_one_more_layout = 2131362728;
	public static int home_module_teamrank_one_more_text = 2131362729;
	public static int home_module_teamrank_one_rect = 2131362730;
	public static int home_module_teamrank_one_root = 2131362731;
	public static int home_module_teamrank_one_title = 2131362732;
	/**
	 * home_module_video_one_ takes twelve values, 2131362733 to 2131362744, and
	 * home_module_video_two_ takes fourteen, 2131362745 to 2131362758, which ends the home_module_
	 * stretch. In video_two_ the item_ words again run four, one, one_center, three, two
	 * (2131362747 to 2131362751).
	 */
	public static int home_module_video_one_item_image = 2131362733;
	public static int home_module_video_one_item_image_layout = 2131362734;
	public static int home_module_video_one_item_root = 2131362735;
	public static int home_module_video_one_item_txt = 2131362736;
	public static int home_module_video_one_item_video_length_layout = 2131362737;
	public static int home_module_video_one_list = 2131362738;
	public static int home_module_video_one_match = 2131362739;
	public static int home_module_video_one_more_image = 2131362740;
	public static int home_module_video_one_more_layout = 2131362741;
	public static int home_module_video_one_rect = 2131362742;
	public static int home_module_video_one_root = 2131362743;
	public static int home_module_video_one_title = 2131362744;
	public static int home_module_video_two_bg = 2131362745;
	public static int home_module_video_two_btn_refresh = 2131362746;
	public static int home_module_video_two_item_four = 2131362747;
	public static int home_module_video_two_item_one = 2131362748;
	public static int home_module_video_two_item_one_center = 2131362749;
	public static int home_module_video_two_item_three = 2131362750;
	public static int home_module_video_two_item_two = 2131362751;
	public static int home_module_video_two_rect = 2131362752;
	public static int home_module_video_two_refresh_image = 2131362753;
	public static int home_module_video_two_refresh_layout = 2131362754;
	public static int home_module_video_two_refresh_txt_new = 2131362755;
	public static int home_module_video_two_refresh_txt_play = 2131362756;
	public static int home_module_video_two_root = 2131362757;
	public static int home_module_video_two_title = 2131362758;
	/**
	 * After home_module_, the home_ run continues with prefix groups in spelling order: home_news_
	 * (2131362759 to 2131362763), home_newupdate_layout, home_pager_root, home_record_ (2131362766
	 * to 2131362770) and home_schedule_ (2131362771 to 2131362783).
	 */
	public static int home_news_error_layout = 2131362759;
	public static int home_news_fab = 2131362760;
	public static int home_news_layout_root = 2131362761;
	public static int home_news_recycler = 2131362762;
	public static int home_news_refresh_layout = 2131362763;
	public static int home_newupdate_layout = 2131362764;
	public static int home_pager_root = 2131362765;
	public static int home_record_error_layout = 2131362766;
	public static int home_record_layout_root = 2131362767;
	public static int home_record_newupdate_layout = 2131362768;
	public static int home_record_refresh = 2131362769;
	public static int home_record_webview_layout = 2131362770;
	public static int home_schedule_error_layout = 2131362771;
	public static int home_schedule_fab = 2131362772;
	public static int home_schedule_layout_root = 2131362773;
	public static int home_schedule_league_recycler = 2131362774;
	public static int home_schedule_monthofweek_recycler = 2131362775;
	public static int home_schedule_monthofweek_text_non_select = 2131362776;
	/**
	 * home_schedule_native_ holds four values, 2131362777 to 2131362780, inside the home_schedule_
	 * group. Spelling places it between monthofweek_ and newupdate_layout ('na' before 'ne').
	 */
	public static int home_schedule_native_error_layout = 2131362777;
	public static int home_schedule_native_layout_root = 2131362778;
	public static int home_schedule_native_recycler = 2131362779;
	public static int home_schedule_native_refresh = 2131362780;
	public static int home_schedule_newupdate_layout = 2131362781;
	public static int home_schedule_refresh = 2131362782;
	public static int home_schedule_weblayout = 2131362783;
	/**
	 * home_gartevex_hot_ fills 14 values, 2131362784 to 2131362797. Its extend_ fields take
	 * 2131362785 to 2131362789 and its pager_ fields 2131362793 to 2131362796.
	 */
	public static int home_gartevex_hot_btn_extend = 2131362784;
	public static int home_gartevex_hot_extend_item_root = 2131362785;
	public static int home_gartevex_hot_extend_layout = 2131362786;
	public static int home_gartevex_hot_extend_list = 2131362787;
	public static int home_gartevex_hot_extend_rank = 2131362788;
	public static int home_gartevex_hot_extend_text = 2131362789;
	public static int home_gartevex_hot_image_tag = 2131362790;
	public static int home_gartevex_hot_keyword = 2131362791;
	public static int home_gartevex_hot_layout_root = 2131362792;
	public static int home_gartevex_hot_pager = 2131362793;
	public static int home_gartevex_hot_pager_item_root = 2131362794;
	public static int home_gartevex_hot_pager_rank = 2131362795;
	public static int home_gartevex_hot_pager_text = 2131362796;
	public static int home_gartevex_hot_rect = 2131362797;
	/**
	 * home_team_ holds 13 values, 2131362798 to 2131362810. Its info_ and notice_info_ trios share
	 * rect, root and title in the same order, 6 apart: info_rect is 2131362800 and
	 * notice_info_rect is 2131362806.
	 */
	public static int home_team_error_layout = 2131362798;
	public static int home_team_fab = 2131362799;
	public static int home_team_info_rect = 2131362800;
	public static int home_team_info_root = 2131362801;
	public static int home_team_info_title = 2131362802;
	public static int home_team_layout_root = 2131362803;
	public static int home_team_league_tab_layout = 2131362804;
	public static int home_team_league_tab_root = 2131362805;
	public static int home_team_notice_info_rect = 2131362806;
	public static int home_team_notice_info_root = 2131362807;
	public static int home_team_notice_info_title = 2131362808;
	public static int home_team_recycler = 2131362809;
	public static int home_team_refresh_layout = 2131362810;
	/**
	 * The home_thumb_ fields take 2131362811 to 2131362822: seven under home_thumb_162_97_ and
	 * five under home_thumb_330_185_. The digit '1' precedes '3', which puts the first of these
	 * groups lower.
	 */
	public static int home_thumb_162_97_image = 2131362811;
	public static int home_thumb_162_97_image_layout = 2131362812;
	public static int home_thumb_162_97_max_text_height = 2131362813;
	public static int home_thumb_162_97_play_image = 2131362814;
	public static int home_thumb_162_97_root = 2131362815;
	public static int home_thumb_162_97_title = 2131362816;
	public static int home_thumb_162_97_video_length_layout = 2131362817;
	public static int home_thumb_330_185_btn_play = 2131362818;
	public static int home_thumb_330_185_image = 2131362819;
	public static int home_thumb_330_185_root = 2131362820;
	public static int home_thumb_330_185_title_bg = 2131362821;
	public static int home_thumb_330_185_video_length_layout = 2131362822;
	/**
	 * home_typehome_ (2131362823 to 2131362828) and home_videolist_ (2131362829 to 2131362834)
	 * hold six values each and end the home_ run. The 51 values 2131362835 to 2131362885 follow
	 * with no field.
	 */
	public static int home_typehome_error_layout = 2131362823;
	public static int home_typehome_fab = 2131362824;
	public static int home_typehome_layout_root = 2131362825;
	public static int home_typehome_list = 2131362826;
	public static int home_typehome_newupdate_layout = 2131362827;
	public static int home_typehome_refresh = 2131362828;
	public static int home_videolist_contents_layout = 2131362829;
	public static int home_videolist_error_layout = 2131362830;
	public static int home_videolist_fab = 2131362831;
	public static int home_videolist_layout_root = 2131362832;
	public static int home_videolist_list = 2131362833;
	public static int home_videolist_refresh_layout = 2131362834;
	/**
	 * keyResizeContainer holds 2131362886 alone between two gaps: 51 unheld values below it and
	 * three, 2131362887 to 2131362889, above it.
	 */
	public static int keyResizeContainer = 2131362886;
	/**
	 * latestsearchword_holder_ holds three values, 2131362890 to 2131362892. Four values go unheld
	 * before league_tab_layout and league_tab_root at 2131362897 and 2131362898, and eleven more,
	 * 2131362899 to 2131362909, before the login_ fields.
	 */
	public static int latestsearchword_holder_btn_delete = 2131362890;
	public static int latestsearchword_holder_root = 2131362891;
	public static int latestsearchword_holder_txt = 2131362892;
	public static int league_tab_layout = 2131362897;
	public static int league_tab_root = 2131362898;
	/**
	 * The 79 login_ fields form one unbroken run, 2131362910 to 2131362988, and login_agree_ takes
	 * the first 38 of them, up to 2131362947. Then come login_complete_ (5), login_dormantmember_
	 * (7), login_layer_root, login_layout_ (14, at 2131362961 to 2131362974),
	 * login_registernickname_ (12, at 2131362975 to 2131362986) and login_top_ (2).
	 */
	public static int login_agree_age_layout = 2131362910;
	public static int login_agree_agree_all_info_txt = 2131362911;
	public static int login_agree_agree_marketing_private_layout = 2131362912;
	public static int login_agree_agree_oversea_agreement_layout = 2131362913;
	public static int login_agree_agree_private_layout = 2131362914;
	public static int login_agree_agree_receive_marketing_layout = 2131362915;
	public static int login_agree_agree_txt_title = 2131362916;
	public static int login_agree_agree_use_layout = 2131362917;
	/**
	 * The ten login_agree_btn_ fields take 2131362918 to 2131362927. Each agreement item has btn_,
	 * see_ and txt_ variants in separate stretches; private, for example, is btn_agree_private
	 * 2131362923, see_private 2131362934 and txt_private 2131362945.
	 */
	public static int login_agree_btn_age = 2131362918;
	public static int login_agree_btn_agree_all = 2131362919;
	public static int login_agree_btn_agree_all_layout = 2131362920;
	public static int login_agree_btn_agree_marketing_private = 2131362921;
	public static int login_agree_btn_agree_ok = 2131362922;
	public static int login_agree_btn_agree_private = 2131362923;
	public static int login_agree_btn_agree_receive_marketing = 2131362924;
	public static int login_agree_btn_agree_use = 2131362925;
	public static int login_agree_btn_back = 2131362926;
	public static int login_agree_btn_oversea_agreement = 2131362927;
	public static int login_agree_layout = 2131362928;
	public static int login_agree_rect = 2131362929;
	public static int login_agree_registernickname_scroll_layout = 2131362930;
	public static int login_agree_registernickname_txt_title = 2131362931;
	public static int login_agree_see_marketing_private = 2131362932;
	public static int login_agree_see_oversea_agreement = 2131362933;
	public static int login_agree_see_private = 2131362934;
	public static int login_agree_see_receive_marketing = 2131362935;
	public static int login_agree_see_use = 2131362936;
	public static int login_agree_top_layout = 2131362937;
	public static int login_agree_top_rect = 2131362938;
	public static int login_agree_top_txt_title = 2131362939;
	public static int login_agree_txt_age = 2131362940;
	public static int login_agree_txt_agree_all = 2131362941;
	public static int login_agree_txt_marketing_private = 2131362942;
	public static int login_agree_txt_nickname_check = 2131362943;
	public static int login_agree_txt_oversea_agreement = 2131362944;
	public static int login_agree_txt_private = 2131362945;
	public static int login_agree_txt_receive_marketing = 2131362946;
	public static int login_agree_txt_use = 2131362947;
	public static int login_complete_btn_start_gartevex = 2131362948;
	public static int login_complete_icon = 2131362949;
	public static int login_complete_layout = 2131362950;
	public static int login_complete_txt_sub_title = 2131362951;
	public static int login_complete_txt_title = 2131362952;
	public static int login_dormantmember_btn_home = 2131362953;
	public static int login_dormantmember_btn_layout = 2131362954;
	public static int login_dormantmember_btn_login_another_account = 2131362955;
	public static int login_dormantmember_btn_wakeup = 2131362956;
	public static int login_dormantmember_image = 2131362957;
	public static int login_dormantmember_txt_info = 2131362958;
	public static int login_dormantmember_txt_release = 2131362959;
	public static int login_layer_root = 2131362960;
	/**
	 * After btn_close, the login_layout_ btn_, img_ and txt_login_with_ fields repeat three
	 * suffixes in the same order. For each suffix the img_ value is the btn_ value plus 4 and the
	 * txt_login_with_ value is the btn_ value plus 9; for the first suffix these are 2131362962,
	 * 2131362966 and 2131362971.
	 */
	public static int login_layout_btn_close = 2131362961;
	public static int login_layout_btn_google = 2131362962;
	public static int login_layout_btn_kakao = 2131362963;
	public static int login_layout_btn_naver = 2131362964;
	public static int login_layout_image_logo = 2131362965;
	public static int login_layout_img_google = 2131362966;
	public static int login_layout_img_kakao = 2131362967;
	public static int login_layout_img_naver = 2131362968;
	public static int login_layout_rect = 2131362969;
	public static int login_layout_root = 2131362970;
	public static int login_layout_txt_login_with_google = 2131362971;
	public static int login_layout_txt_login_with_kakao = 2131362972;
	public static int login_layout_txt_login_with_naver = 2131362973;
	public static int login_layout_txt_welcome = 2131362974;
	public static int login_registernickname_btn_back = 2131362975;
	public static int login_registernickname_btn_delete_nickname = 2131362976;
	public static int login_registernickname_btn_ok = 2131362977;
	public static int login_registernickname_edittext_nickname = 2131362978;
	public static int login_registernickname_layout = 2131362979;
	public static int login_registernickname_nickname_layout = 2131362980;
	public static int login_registernickname_rect = 2131362981;
	public static int login_registernickname_scroll = 2131362982;
	public static int login_registernickname_top_layout = 2131362983;
	public static int login_registernickname_top_rect = 2131362984;
	public static int login_registernickname_txt_nickname_count = 2131362985;
	public static int login_registernickname_txt_nickname_title = 2131362986;
	public static int login_top_layout = 2131362987;
	public static int login_top_rect = 2131362988;
	/**
	 * main_activity_layout (2131362994), the four maintab_item_ fields (2131362995 to 2131362998)
	 * and the nine maintenance_ fields (2131362999 to 2131363007) fill 14 consecutive values. Five
	 * unheld values precede them and four follow.
	 */
	public static int main_activity_layout = 2131362994;
	public static int maintab_item_end_barrier = 2131362995;
	public static int maintab_item_root = 2131362996;
	public static int maintab_item_start_barrier = 2131362997;
	public static int maintab_item_text = 2131362998;
	public static int maintenance_date_divider = 2131362999;
	public static int maintenance_date_info = 2131363000;
	public static int maintenance_date_title = 2131363001;
	public static int maintenance_inspection_date = 2131363002;
	public static int maintenance_inspection_image = 2131363003;
	public static int maintenance_inspection_info = 2131363004;
	public static int maintenance_inspection_title = 2131363005;
	public static int maintenance_layer_root = 2131363006;
	public static int maintenance_layout_root = 2131363007;
	/**
	 * The 32 matchdetail_ fields take 2131363012 to 2131363043 without a gap. The
	 * broadcast_channel_ fields hold 2131363013 to 2131363017 and the channel_item_ fields
	 * 2131363019 to 2131363021. Then 29 values, 2131363044 to 2131363072, go unheld.
	 */
	public static int matchdetail_appbar_layout = 2131363012;
	public static int matchdetail_broadcast_channel_btn_fold = 2131363013;
	public static int matchdetail_broadcast_channel_layout = 2131363014;
	public static int matchdetail_broadcast_channel_list = 2131363015;
	public static int matchdetail_broadcast_channel_rect = 2131363016;
	public static int matchdetail_broadcast_channel_txt_fold_status = 2131363017;
	public static int matchdetail_btn_back = 2131363018;
	public static int matchdetail_channel_item_divider = 2131363019;
	public static int matchdetail_channel_item_root = 2131363020;
	public static int matchdetail_channel_item_text = 2131363021;
	public static int matchdetail_contents_layout = 2131363022;
	public static int matchdetail_cudo_player_controller = 2131363023;
	public static int matchdetail_cudo_playerview = 2131363024;
	public static int matchdetail_divider = 2131363025;
	public static int matchdetail_fullscreen_layout = 2131363026;
	public static int matchdetail_fullscreen_refresh_layout = 2131363027;
	public static int matchdetail_land_velvitro_layout = 2131363028;
	public static int matchdetail_layer_root = 2131363029;
	public static int matchdetail_layout_root = 2131363030;
	public static int matchdetail_location_error_layout = 2131363031;
	public static int matchdetail_player_controller_layout = 2131363032;
	public static int matchdetail_player_dim_view = 2131363033;
	public static int matchdetail_title = 2131363034;
	public static int matchdetail_toolbar = 2131363035;
	public static int matchdetail_toolbar_layout = 2131363036;
	public static int matchdetail_top_dim_view = 2131363037;
	public static int matchdetail_top_layout = 2131363038;
	public static int matchdetail_top_rect = 2131363039;
	public static int matchdetail_touch_layout = 2131363040;
	public static int matchdetail_txt_sort = 2131363041;
	public static int matchdetail_webview_refresh_layout = 2131363042;
	public static int matchdetail_webview_root = 2131363043;
	/**
	 * module_small_matchinfo_item_layout, at 2131363073, heads a run of 17 together with the 16
	 * module_teamrank_one_item_ fields, 2131363074 to 2131363089. The info_ fields order their
	 * number words five, four, one, three, two, so info_one is 2131363078, info_two 2131363080 and
	 * info_three 2131363079.
	 */
	public static int module_small_matchinfo_item_layout = 2131363073;
	public static int module_teamrank_one_item_contents_layout = 2131363074;
	public static int module_teamrank_one_item_img_logo = 2131363075;
	public static int module_teamrank_one_item_info_five = 2131363076;
	public static int module_teamrank_one_item_info_four = 2131363077;
	public static int module_teamrank_one_item_info_one = 2131363078;
	public static int module_teamrank_one_item_info_three = 2131363079;
	public static int module_teamrank_one_item_info_two = 2131363080;
	public static int module_teamrank_one_item_team_layout = 2131363081;
	public static int module_teamrank_one_item_title_five = 2131363082;
	public static int module_teamrank_one_item_title_four = 2131363083;
	public static int module_teamrank_one_item_title_one = 2131363084;
	/**
	 * title_teamrank_layout, at 2131363085, sits between title_one (2131363084) and title_three
	 * (2131363086), because 'te' sorts between 'on' and 'th'. The title_ number words are
	 * therefore not contiguous, unlike the info_ ones.
	 */
	public static int module_teamrank_one_item_title_teamrank_layout = 2131363085;
	public static int module_teamrank_one_item_title_three = 2131363086;
	public static int module_teamrank_one_item_title_two = 2131363087;
	public static int module_teamrank_one_item_txt_name = 2131363088;
	public static int module_teamrank_one_item_txt_rank = 2131363089;
	/**
	 * more_plus_layout and more_plus_root hold 2131363096 and 2131363097. Six unheld values come
	 * before them and 31, 2131363098 to 2131363128, after.
	 */
	public static int more_plus_layout = 2131363096;
	public static int more_plus_root = 2131363097;
	/**
	 * The 328 mypage_ fields form the second largest unbroken run, 2131363129 to 2131363456. They
	 * open with three ad_ fields (2131363129 to 2131363131), four bot_ fields and three btn_
	 * fields, reaching 2131363138 before the change_email_ group.
	 */
	public static int mypage_ad_gnb_banner = 2131363129;
	public static int mypage_ad_gnb_banner_viewstub = 2131363130;
	public static int mypage_ad_layout = 2131363131;
	public static int mypage_bot_layout = 2131363132;
	public static int mypage_bot_login_n_logout = 2131363133;
	public static int mypage_bot_rect = 2131363134;
	public static int mypage_bot_scroll = 2131363135;
	public static int mypage_btn_back = 2131363136;
	public static int mypage_btn_info = 2131363137;
	public static int mypage_btn_setting = 2131363138;
	/**
	 * change_email_ and change_phone_ hold nine values each, at 2131363139 to 2131363147 and
	 * 2131363148 to 2131363156. Their first seven suffixes match, so those phone values are the
	 * email value plus 9 (rect is 2131363142 and 2131363151). The last two differ by spelling:
	 * email ends with txt_email then txt_info, phone with txt_info then txt_phone_number. That
	 * makes txt_info 2131363147 against 2131363155, only 8 apart.
	 */
	public static int mypage_change_email_layout_btn_back = 2131363139;
	public static int mypage_change_email_layout_btn_update = 2131363140;
	public static int mypage_change_email_layout_img_login = 2131363141;
	public static int mypage_change_email_layout_rect = 2131363142;
	public static int mypage_change_email_layout_root = 2131363143;
	public static int mypage_change_email_layout_title = 2131363144;
	public static int mypage_change_email_layout_top_layout = 2131363145;
	public static int mypage_change_email_layout_txt_email = 2131363146;
	public static int mypage_change_email_layout_txt_info = 2131363147;
	public static int mypage_change_phone_layout_btn_back = 2131363148;
	public static int mypage_change_phone_layout_btn_update = 2131363149;
	public static int mypage_change_phone_layout_img_login = 2131363150;
	public static int mypage_change_phone_layout_rect = 2131363151;
	public static int mypage_change_phone_layout_root = 2131363152;
	public static int mypage_change_phone_layout_title = 2131363153;
	public static int mypage_change_phone_layout_top_layout = 2131363154;
	public static int mypage_change_phone_layout_txt_info = 2131363155;
	public static int mypage_change_phone_layout_txt_phone_number = 2131363156;
	/**
	 * mypage_changename_ takes 16 values, 2131363157 to 2131363172, and mypage_company_ takes the
	 * 20 after them, 2131363173 to 2131363192.
	 */
	public static int mypage_changename_btn_delete_nickname = 2131363157;
	public static int mypage_changename_btn_ok = 2131363158;
	public static int mypage_changename_edittext_nickname = 2131363159;
	public static int mypage_changename_image_divider = 2131363160;
	public static int mypage_changename_layout_back = 2131363161;
	public static int mypage_changename_layout_root = 2131363162;
	public static int mypage_changename_layout_title = 2131363163;
	public static int mypage_changename_layout_top_layout = 2131363164;
	public static int mypage_changename_layout_top_rect = 2131363165;
	public static int mypage_changename_nickname_layout = 2131363166;
	public static int mypage_changename_rect = 2131363167;
	public static int mypage_changename_txt_changeable = 2131363168;
	public static int mypage_changename_txt_info = 2131363169;
	public static int mypage_changename_txt_nickname_check = 2131363170;
	public static int mypage_changename_txt_nickname_count = 2131363171;
	public static int mypage_changename_txt_nickname_title = 2131363172;
	/**
	 * Most mypage_company_ entries pair an _info field with the _title field one above it: address
	 * is 2131363173 and 2131363174, leader 2131363180 and 2131363181, license 2131363182 and
	 * 2131363183, number 2131363187 and 2131363188. name_ has name_rect between its two, at
	 * 2131363185.
	 */
	public static int mypage_company_address_info = 2131363173;
	public static int mypage_company_address_title = 2131363174;
	public static int mypage_company_btn_back = 2131363175;
	public static int mypage_company_homepage_info = 2131363176;
	public static int mypage_company_homepage_title = 2131363177;
	public static int mypage_company_info = 2131363178;
	public static int mypage_company_layout_root = 2131363179;
	public static int mypage_company_leader_info = 2131363180;
	public static int mypage_company_leader_title = 2131363181;
	public static int mypage_company_license_info = 2131363182;
	public static int mypage_company_license_title = 2131363183;
	public static int mypage_company_name_info = 2131363184;
	public static int mypage_company_name_rect = 2131363185;
	public static int mypage_company_name_title = 2131363186;
	public static int mypage_company_number_info = 2131363187;
	public static int mypage_company_number_title = 2131363188;
	public static int mypage_company_swipe_layout = 2131363189;
	public static int mypage_company_title = 2131363190;
	public static int mypage_company_top_layout = 2131363191;
	public static int mypage_company_top_rect = 2131363192;
	public static int mypage_contents_layout = 2131363193;
	public static int mypage_contents_rect = 2131363194;
	public static int mypage_copy_right = 2131363195;
	/**
	 * mypage_customer_ takes 26 values, 2131363196 to 2131363221. Four suffixes recur as _layout
	 * and _rect pairs one apart: email at 2131363203 and 2131363204, nps at 2131363207 and
	 * 2131363208, question at 2131363209 and 2131363210, and voice at 2131363220 and 2131363221.
	 */
	public static int mypage_customer_btn = 2131363196;
	public static int mypage_customer_btn_back = 2131363197;
	public static int mypage_customer_btn_email = 2131363198;
	public static int mypage_customer_btn_nps = 2131363199;
	public static int mypage_customer_btn_question = 2131363200;
	public static int mypage_customer_btn_voice = 2131363201;
	public static int mypage_customer_center = 2131363202;
	public static int mypage_customer_email_layout = 2131363203;
	public static int mypage_customer_email_rect = 2131363204;
	public static int mypage_customer_layout = 2131363205;
	public static int mypage_customer_layout_root = 2131363206;
	public static int mypage_customer_nps_layout = 2131363207;
	public static int mypage_customer_nps_rect = 2131363208;
	public static int mypage_customer_question_layout = 2131363209;
	public static int mypage_customer_question_rect = 2131363210;
	public static int mypage_customer_rect = 2131363211;
	public static int mypage_customer_title = 2131363212;
	public static int mypage_customer_top_layout = 2131363213;
	public static int mypage_customer_top_rect = 2131363214;
	public static int mypage_customer_top_title = 2131363215;
	public static int mypage_customer_txt_email = 2131363216;
	public static int mypage_customer_txt_nps = 2131363217;
	public static int mypage_customer_txt_question = 2131363218;
	public static int mypage_customer_txt_voice = 2131363219;
	public static int mypage_customer_voice_layout = 2131363220;
	public static int mypage_customer_voice_rect = 2131363221;
	/**
	 * mypage_debug_edittext takes 2131363222, between the customer_ and email_ groups. The eleven
	 * mypage_email_ fields follow on 2131363223 to 2131363233.
	 */
	public static int mypage_debug_edittext = 2131363222;
	public static int mypage_email_allways_come = 2131363223;
	public static int mypage_email_btn_back = 2131363224;
	public static int mypage_email_btn_sendemail = 2131363225;
	public static int mypage_email_image = 2131363226;
	public static int mypage_email_layout_root = 2131363227;
	public static int mypage_email_rect = 2131363228;
	public static int mypage_email_title = 2131363229;
	public static int mypage_email_top_layout = 2131363230;
	public static int mypage_email_top_rect = 2131363231;
	public static int mypage_email_txt_help_address = 2131363232;
	public static int mypage_email_txt_info = 2131363233;
	/**
	 * mypage_event_ takes 14 values, 2131363234 to 2131363247. mypage_faq_ takes 18, 2131363248 to
	 * 2131363265: six faq_detail_ fields and twelve faq_layout_ fields.
	 */
	public static int mypage_event_btn = 2131363234;
	public static int mypage_event_btn_back = 2131363235;
	public static int mypage_event_event_title = 2131363236;
	public static int mypage_event_layout = 2131363237;
	public static int mypage_event_layout_root = 2131363238;
	public static int mypage_event_pager_divider = 2131363239;
	public static int mypage_event_rect = 2131363240;
	public static int mypage_event_recyclerview = 2131363241;
	public static int mypage_event_refresh = 2131363242;
	public static int mypage_event_tab_layout = 2131363243;
	public static int mypage_event_title = 2131363244;
	public static int mypage_event_top_layout = 2131363245;
	public static int mypage_event_top_rect = 2131363246;
	public static int mypage_event_viewpager = 2131363247;
	public static int mypage_faq_detail_btn_back = 2131363248;
	public static int mypage_faq_detail_faq_title = 2131363249;
	public static int mypage_faq_detail_root = 2131363250;
	public static int mypage_faq_detail_top_layout = 2131363251;
	public static int mypage_faq_detail_top_rect = 2131363252;
	public static int mypage_faq_detail_webview_layout = 2131363253;
	public static int mypage_faq_layout_btn_back = 2131363254;
	public static int mypage_faq_layout_btn_delete = 2131363255;
	public static int mypage_faq_layout_btn_search = 2131363256;
	public static int mypage_faq_layout_event_title = 2131363257;
	public static int mypage_faq_layout_pager = 2131363258;
	public static int mypage_faq_layout_question_layout = 2131363259;
	public static int mypage_faq_layout_refresh_layout = 2131363260;
	public static int mypage_faq_layout_root = 2131363261;
	public static int mypage_faq_layout_search_edit = 2131363262;
	public static int mypage_faq_layout_tab_layout = 2131363263;
	public static int mypage_faq_layout_top_layout = 2131363264;
	public static int mypage_faq_layout_top_rect = 2131363265;
	/**
	 * mypage_layer_root (2131363266) precedes mypage_layout_root (2131363267) because 'e' precedes
	 * 'o', the same order as every other layer/layout root pair in this class.
	 */
	public static int mypage_layer_root = 2131363266;
	public static int mypage_layout_root = 2131363267;
	/**
	 * mypage_notice_ fills 20 values, 2131363268 to 2131363287. It includes six notice_detail_
	 * fields at 2131363270 to 2131363275, whose suffixes repeat in order the six
	 * mypage_faq_detail_ suffixes at 2131363248 to 2131363253, with faq_title replaced by
	 * notice_title. Each notice_detail_ value is therefore its faq_detail_ partner plus 22.
	 */
	public static int mypage_notice_btn = 2131363268;
	public static int mypage_notice_btn_back = 2131363269;
	public static int mypage_notice_detail_btn_back = 2131363270;
	public static int mypage_notice_detail_notice_title = 2131363271;
	public static int mypage_notice_detail_root = 2131363272;
	public static int mypage_notice_detail_top_layout = 2131363273;
	public static int mypage_notice_detail_top_rect = 2131363274;
	public static int mypage_notice_detail_webview_layout = 2131363275;
	public static int mypage_notice_empty_layout = 2131363276;
	public static int mypage_notice_empty_text = 2131363277;
	public static int mypage_notice_fab = 2131363278;
	public static int mypage_notice_layout = 2131363279;
	public static int mypage_notice_layout_root = 2131363280;
	public static int mypage_notice_notice_title = 2131363281;
	public static int mypage_notice_rect = 2131363282;
	public static int mypage_notice_recyclerview = 2131363283;
	public static int mypage_notice_refresh = 2131363284;
	public static int mypage_notice_title = 2131363285;
	public static int mypage_notice_top_layout = 2131363286;
	public static int mypage_notice_top_rect = 2131363287;
	/**
	 * openlicense_ (4 values, 2131363288 to 2131363291) and oversea_agreement_ (3 values,
	 * 2131363292 to 2131363294) lead into mypage_policy_, which fills 28 values, 2131363295 to
	 * 2131363322.
	 */
	public static int mypage_openlicense_btn_back = 2131363288;
	public static int mypage_openlicense_contents_layout = 2131363289;
	public static int mypage_openlicense_top_layout = 2131363290;
	public static int mypage_openlicense_top_rect = 2131363291;
	public static int mypage_oversea_agreement_btn_back = 2131363292;
	public static int mypage_oversea_agreement_top_layout = 2131363293;
	public static int mypage_oversea_agreement_top_rect = 2131363294;
	public static int mypage_policy_btn = 2131363295;
	public static int mypage_policy_btn_back = 2131363296;
	public static int mypage_policy_btn_news_policy = 2131363297;
	public static int mypage_policy_btn_oversea_agreement = 2131363298;
	public static int mypage_policy_btn_oversea_agreement_see = 2131363299;
	public static int mypage_policy_btn_oversea_agreement_status_view = 2131363300;
	public static int mypage_policy_btn_private = 2131363301;
	public static int mypage_policy_btn_gartevex_license = 2131363302;
	public static int mypage_policy_btn_gartevex_service = 2131363303;
	public static int mypage_policy_layout = 2131363304;
	public static int mypage_policy_layout_root = 2131363305;
	/**
	 * The nine policy_oversea_agreement_ fields hold 2131363306 to 2131363314. They stand apart
	 * from the three btn_oversea_agreement fields at 2131363298 to 2131363300, which sort under
	 * btn_.
	 */
	public static int mypage_policy_oversea_agreement_btn_text_view = 2131363306;
	public static int mypage_policy_oversea_agreement_btn_view = 2131363307;
	public static int mypage_policy_oversea_agreement_button_layout = 2131363308;
	public static int mypage_policy_oversea_agreement_detailed_icon = 2131363309;
	public static int mypage_policy_oversea_agreement_detailed_icon_click_area = 2131363310;
	public static int mypage_policy_oversea_agreement_guide_rect = 2131363311;
	public static int mypage_policy_oversea_agreement_guide_view = 2131363312;
	public static int mypage_policy_oversea_agreement_rect = 2131363313;
	public static int mypage_policy_oversea_agreement_reg_time_view = 2131363314;
	public static int mypage_policy_rect = 2131363315;
	public static int mypage_policy_gartevex_license_rect = 2131363316;
	public static int mypage_policy_gartevex_news_policy_rect = 2131363317;
	public static int mypage_policy_gartevex_private_rect = 2131363318;
	public static int mypage_policy_gartevex_service_rect = 2131363319;
	public static int mypage_policy_title = 2131363320;
	public static int mypage_policy_top_layout = 2131363321;
	public static int mypage_policy_top_rect = 2131363322;
	/**
	 * mypage_poll_ (btn, layout, rect and title on 2131363323 to 2131363326) and
	 * mypage_private_policy (2131363327) come next. The 22 mypage_profile_layout_ fields follow on
	 * 2131363328 to 2131363349.
	 */
	public static int mypage_poll_btn = 2131363323;
	public static int mypage_poll_layout = 2131363324;
	public static int mypage_poll_rect = 2131363325;
	public static int mypage_poll_title = 2131363326;
	public static int mypage_private_policy = 2131363327;
	public static int mypage_profile_layout_back = 2131363328;
	public static int mypage_profile_layout_btn_change_email = 2131363329;
	public static int mypage_profile_layout_btn_change_phone = 2131363330;
	public static int mypage_profile_layout_btn_changename = 2131363331;
	public static int mypage_profile_layout_btn_withdraw = 2131363332;
	/**
	 * The profile bot_line and title pairs are one apart for email (2131363333 and 2131363334),
	 * login (2131363335 and 2131363336) and phone (2131363340 and 2131363341). name_ has
	 * name_layout between its two, giving 2131363337, 2131363338 and 2131363339.
	 */
	public static int mypage_profile_layout_email_bot_line = 2131363333;
	public static int mypage_profile_layout_email_title = 2131363334;
	public static int mypage_profile_layout_login_bot_line = 2131363335;
	public static int mypage_profile_layout_login_title = 2131363336;
	public static int mypage_profile_layout_name_bot_line = 2131363337;
	public static int mypage_profile_layout_name_layout = 2131363338;
	public static int mypage_profile_layout_name_title = 2131363339;
	public static int mypage_profile_layout_phone_bot_line = 2131363340;
	public static int mypage_profile_layout_phone_title = 2131363341;
	public static int mypage_profile_layout_rect = 2131363342;
	public static int mypage_profile_layout_root = 2131363343;
	public static int mypage_profile_layout_title = 2131363344;
	public static int mypage_profile_layout_top_layout = 2131363345;
	public static int mypage_profile_layout_top_rect = 2131363346;
	public static int mypage_profile_layout_txt_user_email = 2131363347;
	public static int mypage_profile_layout_txt_user_phone = 2131363348;
	public static int mypage_profile_layout_txt_username = 2131363349;
	public static int mypage_rect = 2131363350;
	/**
	 * mypage_setting_ fills 31 values, 2131363351 to 2131363381. The logout_, marketing_alarm_,
	 * media_auto_play_ and push_alarm_ groups each hold bot_line, layout and txt_title on three
	 * consecutive values. Each group therefore starts 3 above the previous one: 2131363353,
	 * 2131363356, 2131363359 and 2131363362.
	 */
	public static int mypage_setting_btn_back = 2131363351;
	public static int mypage_setting_layout_root = 2131363352;
	public static int mypage_setting_logout_bot_line = 2131363353;
	public static int mypage_setting_logout_layout = 2131363354;
	public static int mypage_setting_logout_txt_title = 2131363355;
	public static int mypage_setting_marketing_alarm_bot_line = 2131363356;
	public static int mypage_setting_marketing_alarm_layout = 2131363357;
	public static int mypage_setting_marketing_alarm_txt_title = 2131363358;
	public static int mypage_setting_media_auto_play_bot_line = 2131363359;
	public static int mypage_setting_media_auto_play_layout = 2131363360;
	public static int mypage_setting_media_auto_play_txt_title = 2131363361;
	public static int mypage_setting_push_alarm_bot_line = 2131363362;
	public static int mypage_setting_push_alarm_layout = 2131363363;
	public static int mypage_setting_push_alarm_txt_title = 2131363364;
	/**
	 * The nine setting_startpage_ fields, 2131363365 to 2131363373, follow push_alarm_.
	 * setting_version_ ends the group with five fields at 2131363377 to 2131363381.
	 */
	public static int mypage_setting_startpage_bot_line = 2131363365;
	public static int mypage_setting_startpage_btn_more = 2131363366;
	public static int mypage_setting_startpage_image = 2131363367;
	public static int mypage_setting_startpage_item_root = 2131363368;
	public static int mypage_setting_startpage_layout = 2131363369;
	public static int mypage_setting_startpage_name = 2131363370;
	public static int mypage_setting_startpage_pick = 2131363371;
	public static int mypage_setting_startpage_tooltip = 2131363372;
	public static int mypage_setting_startpage_txt_title = 2131363373;
	public static int mypage_setting_top_layout = 2131363374;
	public static int mypage_setting_top_rect = 2131363375;
	public static int mypage_setting_top_title = 2131363376;
	public static int mypage_setting_version_bot_line = 2131363377;
	public static int mypage_setting_version_image_more = 2131363378;
	public static int mypage_setting_version_layout = 2131363379;
	public static int mypage_setting_version_txt_title = 2131363380;
	public static int mypage_setting_version_txt_updatevalue = 2131363381;
	/**
	 * mypage_settingstartpage_ takes nine values, 2131363382 to 2131363390. 'settingstartpage'
	 * sorts after every 'setting_' name because '_' (0x5F) precedes 's'.
	 */
	public static int mypage_settingstartpage_btn_ok = 2131363382;
	public static int mypage_settingstartpage_info = 2131363383;
	public static int mypage_settingstartpage_layout_back = 2131363384;
	public static int mypage_settingstartpage_layout_rect = 2131363385;
	public static int mypage_settingstartpage_layout_root = 2131363386;
	public static int mypage_settingstartpage_layout_title = 2131363387;
	public static int mypage_settingstartpage_layout_top_layout = 2131363388;
	public static int mypage_settingstartpage_layout_top_rect = 2131363389;
	public static int mypage_settingstartpage_list = 2131363390;
	/**
	 * subscribe_ (3 values), team_subscribe_ (10 values, 2131363394 to 2131363403), tooltip_rect,
	 * top_ (3) and txt_ (2) follow in spelling order, up to 2131363409.
	 */
	public static int mypage_subscribe_rect = 2131363391;
	public static int mypage_subscribe_team = 2131363392;
	public static int mypage_subscribe_team_list = 2131363393;
	public static int mypage_team_subscribe_item_layout = 2131363394;
	public static int mypage_team_subscribe_item_logo = 2131363395;
	public static int mypage_team_subscribe_item_more = 2131363396;
	public static int mypage_team_subscribe_item_name = 2131363397;
	public static int mypage_team_subscribe_item_root = 2131363398;
	public static int mypage_team_subscribe_layout = 2131363399;
	public static int mypage_team_subscribe_none_image = 2131363400;
	public static int mypage_team_subscribe_none_layout = 2131363401;
	public static int mypage_team_subscribe_none_root = 2131363402;
	public static int mypage_team_subscribe_none_text = 2131363403;
	public static int mypage_tooltip_rect = 2131363404;
	public static int mypage_top_layout = 2131363405;
	public static int mypage_top_rect = 2131363406;
	public static int mypage_top_title = 2131363407;
	public static int mypage_txt_info = 2131363408;
	public static int mypage_txt_sub_info = 2131363409;
	/**
	 * The mypage_withdraw_ fields close the mypage_ run. confirm_ takes 19 values (2131363410 to
	 * 2131363428), layout_root one (2131363429), memo_ ten (2131363430 to 2131363439) and reason_
	 * seventeen (2131363440 to 2131363456).
	 */
	public static int mypage_withdraw_confirm_btn_back = 2131363410;
	public static int mypage_withdraw_confirm_btn_cancel = 2131363411;
	public static int mypage_withdraw_confirm_btn_withdraw = 2131363412;
	public static int mypage_withdraw_confirm_info_title = 2131363413;
	/**
	 * The numbered withdraw_confirm_info_ fields follow their digit. txt_N is 2131363413 plus N,
	 * and dot_N is 2131363418 plus N, five above its txt_ partner; txt_1 is 2131363414 and dot_1
	 * is 2131363419.
	 */
	public static int mypage_withdraw_confirm_info_txt_1 = 2131363414;
	public static int mypage_withdraw_confirm_info_txt_2 = 2131363415;
	public static int mypage_withdraw_confirm_info_txt_3 = 2131363416;
	public static int mypage_withdraw_confirm_info_txt_4 = 2131363417;
	public static int mypage_withdraw_confirm_info_txt_5 = 2131363418;
	public static int mypage_withdraw_confirm_info_txt_dot_1 = 2131363419;
	public static int mypage_withdraw_confirm_info_txt_dot_2 = 2131363420;
	public static int mypage_withdraw_confirm_info_txt_dot_3 = 2131363421;
	public static int mypage_withdraw_confirm_info_txt_dot_4 = 2131363422;
	public static int mypage_withdraw_confirm_info_txt_dot_5 = 2131363423;
	public static int mypage_withdraw_confirm_layout_root = 2131363424;
	public static int mypage_withdraw_confirm_rect = 2131363425;
	public static int mypage_withdraw_confirm_scroll_rect = 2131363426;
	public static int mypage_withdraw_confirm_top_layout = 2131363427;
	public static int mypage_withdraw_confirm_top_rect = 2131363428;
	public static int mypage_withdraw_layout_root = 2131363429;
	public static int mypage_withdraw_memo_back = 2131363430;
	public static int mypage_withdraw_memo_edit = 2131363431;
	public static int mypage_withdraw_memo_edit_layout = 2131363432;
	public static int mypage_withdraw_memo_next = 2131363433;
	public static int mypage_withdraw_memo_rect = 2131363434;
	public static int mypage_withdraw_memo_root = 2131363435;
	public static int mypage_withdraw_memo_scroll = 2131363436;
	public static int mypage_withdraw_memo_top_layout = 2131363437;
	public static int mypage_withdraw_memo_top_rect = 2131363438;
	public static int mypage_withdraw_memo_txt_info = 2131363439;
	public static int mypage_withdraw_reason_and_so_on_title = 2131363440;
	/**
	 * Each withdraw reason has a btn_ field and a _title field, placed apart by spelling.
	 * and_so_on has btn 2131363441 and title 2131363440, contents_too_low has btn 2131363443 and
	 * title 2131363448, and need_new_account has btn 2131363444 and title 2131363449.
	 */
	public static int mypage_withdraw_reason_btn_and_so_on = 2131363441;
	public static int mypage_withdraw_reason_btn_back = 2131363442;
	public static int mypage_withdraw_reason_btn_contents_too_low = 2131363443;
	public static int mypage_withdraw_reason_btn_need_new_account = 2131363444;
	public static int mypage_withdraw_reason_btn_next = 2131363445;
	public static int mypage_withdraw_reason_btn_not_comfortable = 2131363446;
	public static int mypage_withdraw_reason_btn_not_use = 2131363447;
	public static int mypage_withdraw_reason_contents_too_low_title = 2131363448;
	public static int mypage_withdraw_reason_need_new_account_title = 2131363449;
	public static int mypage_withdraw_reason_not_comfortable_title = 2131363450;
	public static int mypage_withdraw_reason_not_use_title = 2131363451;
	public static int mypage_withdraw_reason_rect = 2131363452;
	public static int mypage_withdraw_reason_scroll = 2131363453;
	public static int mypage_withdraw_reason_top_layout = 2131363454;
	public static int mypage_withdraw_reason_top_rect = 2131363455;
	public static int mypage_withdraw_reason_username = 2131363456;
	/**
	 * The 37 news_ fields take 2131363469 to 2131363505, after 12 unheld values. news_detail_
	 * holds the first twelve, 2131363469 to 2131363480.
	 */
	public static int news_detail_btn_back = 2131363469;
	public static int news_detail_divider = 2131363470;
	public static int news_detail_layer_root = 2131363471;
	public static int news_detail_refresh = 2131363472;
	public static int news_detail_root = 2131363473;
	public static int news_detail_title = 2131363474;
	public static int news_detail_top_dim_view = 2131363475;
	public static int news_detail_top_layout = 2131363476;
	public static int news_detail_top_rect = 2131363477;
	public static int news_detail_touch_layout = 2131363478;
	public static int news_detail_txt_sort = 2131363479;
	public static int news_detail_webview_layout = 2131363480;
	public static int news_empty_text = 2131363481;
	public static int news_exceptionphoto_btn = 2131363482;
	public static int news_exceptionphoto_image_btn = 2131363483;
	public static int news_exceptionphoto_rect = 2131363484;
	public static int news_infomation_image = 2131363485;
	public static int news_infomation_rect = 2131363486;
	public static int news_infomation_text = 2131363487;
	/**
	 * news_item_ takes thirteen values, 2131363488 to 2131363500, and news_sorttype_ takes five,
	 * 2131363501 to 2131363505. The two news_exceptionphoto_ buttons and their rect sit earlier,
	 * at 2131363482 to 2131363484.
	 */
	public static int news_item_comment_count = 2131363488;
	public static int news_item_comment_image = 2131363489;
	public static int news_item_contents = 2131363490;
	public static int news_item_date = 2131363491;
	public static int news_item_date_divider = 2131363492;
	public static int news_item_image = 2131363493;
	public static int news_item_image_layout = 2131363494;
	public static int news_item_more_layout = 2131363495;
	public static int news_item_press_divider = 2131363496;
	public static int news_item_press_name = 2131363497;
	public static int news_item_ranking = 2131363498;
	public static int news_item_rect = 2131363499;
	public static int news_item_root = 2131363500;
	public static int news_sorttype_btn_latest = 2131363501;
	public static int news_sorttype_btn_mostview = 2131363502;
	public static int news_sorttype_divider = 2131363503;
	public static int news_sorttype_photo_exception = 2131363504;
	public static int news_sorttype_rect = 2131363505;
	/**
	 * notice_item_ holds six values, 2131363514 to 2131363519. The 70 values after it, 2131363520
	 * to 2131363589, belong to no field; this is the widest such gap in the class.
	 */
	public static int notice_item_bot_rect = 2131363514;
	public static int notice_item_more = 2131363515;
	public static int notice_item_root = 2131363516;
	public static int notice_item_txt_content = 2131363517;
	public static int notice_item_txt_date = 2131363518;
	public static int notice_item_txt_type = 2131363519;
	/**
	 * photo_bot_grid_ takes twelve values, 2131363590 to 2131363601, and photo_top_grid_ takes
	 * fifteen, 2131363602 to 2131363616. Their guide_ and image_ fields line up 12 apart:
	 * photo_bot_grid_guide_2 is 2131363592 and photo_top_grid_guide_2 is 2131363604. image_N is
	 * 2131363593 plus N in the bot grid and 2131363605 plus N in the top grid.
	 */
	public static int photo_bot_grid_contents_layout = 2131363590;
	public static int photo_bot_grid_guide_1 = 2131363591;
	public static int photo_bot_grid_guide_2 = 2131363592;
	public static int photo_bot_grid_guide_3 = 2131363593;
	public static int photo_bot_grid_image_1 = 2131363594;
	public static int photo_bot_grid_image_2 = 2131363595;
	public static int photo_bot_grid_image_3 = 2131363596;
	public static int photo_bot_grid_image_4 = 2131363597;
	public static int photo_bot_grid_image_5 = 2131363598;
	public static int photo_bot_grid_image_6 = 2131363599;
	public static int photo_bot_grid_more_layout = 2131363600;
	public static int photo_bot_grid_rect = 2131363601;
	public static int photo_top_grid_contents_layout = 2131363602;
	public static int photo_top_grid_guide_1 = 2131363603;
	public static int photo_top_grid_guide_2 = 2131363604;
	public static int photo_top_grid_guide_3 = 2131363605;
	public static int photo_top_grid_image_1 = 2131363606;
	public static int photo_top_grid_image_2 = 2131363607;
	public static int photo_top_grid_image_3 = 2131363608;
	public static int photo_top_grid_image_4 = 2131363609;
	public static int photo_top_grid_image_5 = 2131363610;
	public static int photo_top_grid_image_6 = 2131363611;
	/**
	 * photo_top_grid_layout_1, layout_1_bg and layout_1_title (2131363612 to 2131363614) have no
	 * bot-grid counterpart, so from there on the 12-value offset between the grids no longer
	 * holds. The two more_layout fields are 2131363600 and 2131363615, 15 apart.
	 */
	public static int photo_top_grid_layout_1 = 2131363612;
	public static int photo_top_grid_layout_1_bg = 2131363613;
	public static int photo_top_grid_layout_1_title = 2131363614;
	public static int photo_top_grid_more_layout = 2131363615;
	public static int photo_top_grid_rect = 2131363616;
	/**
	 * playersetting_ (10 values, 2131363620 to 2131363629) and poll_ (38 values, 2131363630 to
	 * 2131363667) form one unbroken run of 48. Three unheld values lie before it and one,
	 * 2131363668, after it.
	 */
	public static int playersetting_layer_root = 2131363620;
	public static int playersetting_playersetting_layout_back = 2131363621;
	public static int playersetting_playersetting_layout_root = 2131363622;
	public static int playersetting_playersetting_layout_title = 2131363623;
	public static int playersetting_playersetting_layout_top_layout = 2131363624;
	public static int playersetting_playersetting_layout_top_layout_bot_line = 2131363625;
	public static int playersetting_playersetting_layout_top_layout_btn_toggle = 2131363626;
	public static int playersetting_playersetting_layout_top_layout_txt_description = 2131363627;
	public static int playersetting_playersetting_layout_top_layout_txt_title = 2131363628;
	public static int playersetting_playersetting_layout_top_rect = 2131363629;
	/**
	 * poll_common_holder_item_ takes fourteen values, 2131363630 to 2131363643. Then come
	 * poll_detail_ with eight (2131363644 to 2131363651), poll_layer_root with one, poll_list_
	 * with nine (2131363653 to 2131363661) and poll_pager_ with six (2131363662 to 2131363667).
	 */
	public static int poll_common_holder_item_bottom_rect = 2131363630;
	public static int poll_common_holder_item_content_date = 2131363631;
	public static int poll_common_holder_item_content_image = 2131363632;
	public static int poll_common_holder_item_content_layout = 2131363633;
	public static int poll_common_holder_item_content_participant = 2131363634;
	public static int poll_common_holder_item_content_rect = 2131363635;
	public static int poll_common_holder_item_content_title = 2131363636;
	public static int poll_common_holder_item_first_index_margin = 2131363637;
	public static int poll_common_holder_item_more_image = 2131363638;
	public static int poll_common_holder_item_more_layout = 2131363639;
	public static int poll_common_holder_item_more_txt = 2131363640;
	public static int poll_common_holder_item_rect = 2131363641;
	public static int poll_common_holder_item_root = 2131363642;
	public static int poll_common_holder_item_title_layout = 2131363643;
	public static int poll_detail_btn_back = 2131363644;
	public static int poll_detail_layout_root = 2131363645;
	public static int poll_detail_swipe_refresh_layout = 2131363646;
	public static int poll_detail_top_dim_view = 2131363647;
	public static int poll_detail_top_layout = 2131363648;
	public static int poll_detail_top_rect = 2131363649;
	public static int poll_detail_top_title = 2131363650;
	public static int poll_detail_webview_container = 2131363651;
	public static int poll_layer_root = 2131363652;
	public static int poll_list_btn_back = 2131363653;
	public static int poll_list_layout_root = 2131363654;
	public static int poll_list_pager_divider = 2131363655;
	public static int poll_list_refresh = 2131363656;
	public static int poll_list_tab_layout = 2131363657;
	public static int poll_list_title = 2131363658;
	public static int poll_list_top_layout = 2131363659;
	public static int poll_list_top_rect = 2131363660;
	public static int poll_list_viewpager = 2131363661;
	public static int poll_pager_content_layout = 2131363662;
	public static int poll_pager_empty_layout = 2131363663;
	public static int poll_pager_empty_text = 2131363664;
	public static int poll_pager_fab = 2131363665;
	public static int poll_pager_recycler = 2131363666;
	public static int poll_pager_root = 2131363667;
	/**
	 * From here to popupglobalbanner_viewpager, the popup names fill 174 consecutive values,
	 * 2131363669 to 2131363842. popup_ with an underscore sorts ahead of popupcalendar_ and the
	 * other joined forms because '_' precedes every lowercase letter.
	 */
	public static int popup_alarmsetting_btn_cancel = 2131363669;
	public static int popup_alarmsetting_btn_setting = 2131363670;
	public static int popup_alarmsetting_main_layout = 2131363671;
	public static int popup_alarmsetting_msg = 2131363672;
	public static int popup_alarmsetting_rect = 2131363673;
	public static int popup_alarmsetting_title = 2131363674;
	/**
	 * popup_alarmsetting_ and popup_night_push_ share six suffixes in the same order on
	 * back-to-back values. Each night_push_ value is therefore its alarmsetting_ partner plus 6;
	 * btn_setting, for example, is 2131363670 and 2131363676.
	 */
	public static int popup_night_push_btn_cancel = 2131363675;
	public static int popup_night_push_btn_setting = 2131363676;
	public static int popup_night_push_main_layout = 2131363677;
	public static int popup_night_push_msg = 2131363678;
	public static int popup_night_push_rect = 2131363679;
	public static int popup_night_push_title = 2131363680;
	public static int popup_sporkidataprovide_bubble_point = 2131363681;
	public static int popup_sporkidataprovide_close = 2131363682;
	public static int popup_sporkidataprovide_layout = 2131363683;
	public static int popup_sporkidataprovide_msg = 2131363684;
	/**
	 * popupcalendar_ fills 18 values, 2131363685 to 2131363702. The seven weekday txt_ fields
	 * order by spelling: friday first at 2131363695, sunday at 2131363698 and wednesday last at
	 * 2131363701. No fixed step from one weekday's value reaches the next weekday's.
	 */
	public static int popupcalendar_btn_back = 2131363685;
	public static int popupcalendar_btn_next_month = 2131363686;
	public static int popupcalendar_btn_prev_month = 2131363687;
	public static int popupcalendar_btn_today = 2131363688;
	public static int popupcalendar_calendar_scroll = 2131363689;
	public static int popupcalendar_calendar_scroll_layout = 2131363690;
	public static int popupcalendar_calendarview = 2131363691;
	public static int popupcalendar_date_layout = 2131363692;
	public static int popupcalendar_top_layout = 2131363693;
	public static int popupcalendar_top_rect = 2131363694;
	public static int popupcalendar_txt_friday = 2131363695;
	public static int popupcalendar_txt_monday = 2131363696;
	public static int popupcalendar_txt_saturday = 2131363697;
	public static int popupcalendar_txt_sunday = 2131363698;
	public static int popupcalendar_txt_thursday = 2131363699;
	public static int popupcalendar_txt_tuesday = 2131363700;
	public static int popupcalendar_txt_wednesday = 2131363701;
	public static int popupcalendar_txt_year_month = 2131363702;
	/**
	 * The popupdialog_ names fill 121 values, 2131363703 to 2131363823. The first ten, 2131363703
	 * to 2131363712, carry the syrotec_select_ prefix, and the four datause_alert_ fields follow
	 * at 2131363713 to 2131363716.
	 */
	public static int popupdialog_syrotec_select_close = 2131363703;
	public static int popupdialog_syrotec_select_item_img_count = 2131363704;
	public static int popupdialog_syrotec_select_item_rect = 2131363705;
	public static int popupdialog_syrotec_select_item_root = 2131363706;
	public static int popupdialog_syrotec_select_item_txt_count = 2131363707;
	public static int popupdialog_syrotec_select_item_txt_title = 2131363708;
	public static int popupdialog_syrotec_select_layout = 2131363709;
	public static int popupdialog_syrotec_select_list = 2131363710;
	public static int popupdialog_syrotec_select_rect = 2131363711;
	public static int popupdialog_syrotec_select_swiperefreshlayout = 2131363712;
	public static int popupdialog_datause_alert_btn_do_not_ask_again = 2131363713;
	public static int popupdialog_datause_alert_btn_ok = 2131363714;
	public static int popupdialog_datause_alert_main_layout = 2131363715;
	public static int popupdialog_datause_alert_txt_contents = 2131363716;
	/**
	 * The fifteen endbanner_ fields take 2131363717 to 2131363731. Four ad_ container, layout,
	 * view and template fields lead them at 2131363717 to 2131363720.
	 */
	public static int popupdialog_endbanner_adpopcorn_ad_container = 2131363717;
	public static int popupdialog_endbanner_adpopcorn_ad_layout = 2131363718;
	public static int popupdialog_endbanner_adpopcorn_ad_nam_view = 2131363719;
	public static int popupdialog_endbanner_adpopcorn_ad_template = 2131363720;
	public static int popupdialog_endbanner_btn_negative = 2131363721;
	public static int popupdialog_endbanner_btn_positive = 2131363722;
	public static int popupdialog_endbanner_google_admanager_layout = 2131363723;
	public static int popupdialog_endbanner_main_layout = 2131363724;
	public static int popupdialog_endbanner_gartevex_banner_listview = 2131363725;
	public static int popupdialog_endbanner_gartevex_banner_width_guide_line = 2131363726;
	public static int popupdialog_endbanner_ssp_banner_image = 2131363727;
	public static int popupdialog_endbanner_ssp_banner_scrollview = 2131363728;
	public static int popupdialog_endbanner_ssp_logo_image = 2131363729;
	public static int popupdialog_endbanner_title = 2131363730;
	public static int popupdialog_endbanner_web_view = 2131363731;
	/**
	 * popupdialog_info_ takes seven values, 2131363732 to 2131363738, and popupdialog_inputtext_
	 * takes seven more, 2131363739 to 2131363745. The next prefix group takes six, 2131363746 to
	 * 2131363751.
	 */
	public static int popupdialog_info_btn_layout = 2131363732;
	public static int popupdialog_info_btn_ok = 2131363733;
	public static int popupdialog_info_image_contents = 2131363734;
	public static int popupdialog_info_main_layout = 2131363735;
	public static int popupdialog_info_rect = 2131363736;
	public static int popupdialog_info_title = 2131363737;
	public static int popupdialog_info_txt_contents = 2131363738;
	public static int popupdialog_inputtext = 2131363739;
	public static int popupdialog_inputtext_layout = 2131363740;
	public static int popupdialog_inputtext_layout_fullscreen_margin = 2131363741;
	public static int popupdialog_inputtext_ok = 2131363742;
	public static int popupdialog_inputtext_ok_dark = 2131363743;
	public static int popupdialog_inputtext_root_layout = 2131363744;
	public static int popupdialog_inputtext_touch_view = 2131363745;
	public static int popupdialog_kakaologin_btn_close = 2131363746;
	public static int popupdialog_kakaologin_btn_login_with_kakaotalk = 2131363747;
	public static int popupdialog_kakaologin_btn_login_with_kakaoweb = 2131363748;
	public static int popupdialog_kakaologin_image_login_with_kakaotalk = 2131363749;
	public static int popupdialog_kakaologin_image_login_with_kakaoweb = 2131363750;
	public static int popupdialog_kakaologin_rect = 2131363751;
	/**
	 * popupdialog_report_talk_ takes 19 values, 2131363752 to 2131363770. Each reason's _layout
	 * field is followed by its _select_image field one above: abuse_ at 2131363752 and 2131363753,
	 * privacy_ at 2131363761 and 2131363762, unpleasant_ at 2131363769 and 2131363770.
	 */
	public static int popupdialog_report_talk_abuse_layout = 2131363752;
	public static int popupdialog_report_talk_abuse_select_image = 2131363753;
	public static int popupdialog_report_talk_btn_cancel = 2131363754;
	public static int popupdialog_report_talk_btn_report = 2131363755;
	public static int popupdialog_report_talk_illegal_layout = 2131363756;
	public static int popupdialog_report_talk_illegal_select_image = 2131363757;
	public static int popupdialog_report_talk_main_layout = 2131363758;
	public static int popupdialog_report_talk_porno_layout = 2131363759;
	public static int popupdialog_report_talk_porno_select_image = 2131363760;
	public static int popupdialog_report_talk_privacy_layout = 2131363761;
	public static int popupdialog_report_talk_privacy_select_image = 2131363762;
	public static int popupdialog_report_talk_rect = 2131363763;
	public static int popupdialog_report_talk_root_layout = 2131363764;
	public static int popupdialog_report_talk_scroll = 2131363765;
	public static int popupdialog_report_talk_spamming_layout = 2131363766;
	public static int popupdialog_report_talk_spamming_select_image = 2131363767;
	public static int popupdialog_report_talk_title = 2131363768;
	public static int popupdialog_report_talk_unpleasant_layout = 2131363769;
	public static int popupdialog_report_talk_unpleasant_select_image = 2131363770;
	/**
	 * popupdialog_request_marketing_ takes 22 values, 2131363771 to 2131363792. The agree_all_,
	 * private_ and receive_ groups each hold arrow, image, layout and txt on four consecutive
	 * values, starting at 2131363771, 2131363779 and 2131363783.
	 */
	public static int popupdialog_request_marketing_agree_all_arrow = 2131363771;
	public static int popupdialog_request_marketing_agree_all_image = 2131363772;
	public static int popupdialog_request_marketing_agree_all_layout = 2131363773;
	public static int popupdialog_request_marketing_agree_all_txt = 2131363774;
	public static int popupdialog_request_marketing_btn_negative = 2131363775;
	public static int popupdialog_request_marketing_btn_positive = 2131363776;
	public static int popupdialog_request_marketing_lottie = 2131363777;
	public static int popupdialog_request_marketing_main_layout = 2131363778;
	public static int popupdialog_request_marketing_private_arrow = 2131363779;
	public static int popupdialog_request_marketing_private_image = 2131363780;
	public static int popupdialog_request_marketing_private_layout = 2131363781;
	public static int popupdialog_request_marketing_private_txt = 2131363782;
	public static int popupdialog_request_marketing_receive_arrow = 2131363783;
	public static int popupdialog_request_marketing_receive_image = 2131363784;
	public static int popupdialog_request_marketing_receive_layout = 2131363785;
	public static int popupdialog_request_marketing_receive_txt = 2131363786;
	public static int popupdialog_request_marketing_rect = 2131363787;
	public static int popupdialog_request_marketing_refresh = 2131363788;
	public static int popupdialog_request_marketing_root_layout = 2131363789;
	public static int popupdialog_request_marketing_scrollview = 2131363790;
	public static int popupdialog_request_marketing_title = 2131363791;
	public static int popupdialog_request_marketing_txt_info = 2131363792;
	/**
	 * popupdialog_restriction_ fills twelve values, 2131363793 to 2131363804. Its range_ and
	 * reason_ pairs put _info one below _title: 2131363797 and 2131363798, then 2131363799 and
	 * 2131363800.
	 */
	public static int popupdialog_restriction_btn_ok = 2131363793;
	public static int popupdialog_restriction_info = 2131363794;
	public static int popupdialog_restriction_info_layout = 2131363795;
	public static int popupdialog_restriction_main_layout = 2131363796;
	public static int popupdialog_restriction_range_info = 2131363797;
	public static int popupdialog_restriction_range_title = 2131363798;
	public static int popupdialog_restriction_reason_info = 2131363799;
	public static int popupdialog_restriction_reason_title = 2131363800;
	public static int popupdialog_restriction_rect = 2131363801;
	public static int popupdialog_restriction_scroll = 2131363802;
	public static int popupdialog_restriction_title = 2131363803;
	public static int popupdialog_restriction_txt_cs = 2131363804;
	/**
	 * popupdialog_cylalia_ holds seven values, 2131363805 to 2131363811, followed by the yes_ and
	 * yes_no_ fields up to 2131363823.
	 */
	public static int popupdialog_cylalia_btn_close = 2131363805;
	public static int popupdialog_cylalia_contents_layout = 2131363806;
	public static int popupdialog_cylalia_list_option = 2131363807;
	public static int popupdialog_cylalia_main_layout = 2131363808;
	public static int popupdialog_cylalia_rect = 2131363809;
	public static int popupdialog_cylalia_root_layout = 2131363810;
	public static int popupdialog_cylalia_txt_contents = 2131363811;
	/**
	 * popupdialog_yes_ and popupdialog_yes_no_ interleave. yes_btn_ok and yes_main_layout take
	 * 2131363812 and 2131363813, the six yes_no_ fields take 2131363814 to 2131363819, and
	 * yes_rect through yes_txt_contents take 2131363820 to 2131363823, since 'no' sorts between
	 * 'main' and 'rect'.
	 */
	public static int popupdialog_yes_btn_ok = 2131363812;
	public static int popupdialog_yes_main_layout = 2131363813;
	public static int popupdialog_yes_no_btn_negative = 2131363814;
	public static int popupdialog_yes_no_btn_positive = 2131363815;
	public static int popupdialog_yes_no_main_layout = 2131363816;
	public static int popupdialog_yes_no_root_layout = 2131363817;
	public static int popupdialog_yes_no_title = 2131363818;
	public static int popupdialog_yes_no_txt_contents = 2131363819;
	public static int popupdialog_yes_rect = 2131363820;
	public static int popupdialog_yes_subtitle = 2131363821;
	public static int popupdialog_yes_title = 2131363822;
	public static int popupdialog_yes_txt_contents = 2131363823;
	/**
	 * popupglobal_team_subscription_banner_ takes nine values, 2131363824 to 2131363832, and
	 * popupglobalbanner_ takes ten, 2131363833 to 2131363842; the underscore form comes first
	 * because '_' precedes 'b'. Twelve values, 2131363843 to 2131363854, follow with no field.
	 */
	public static int popupglobal_team_subscription_banner_btn_close_one_day = 2131363824;
	public static int popupglobal_team_subscription_banner_btn_layout = 2131363825;
	public static int popupglobal_team_subscription_banner_btn_ok = 2131363826;
	public static int popupglobal_team_subscription_banner_contents_layout = 2131363827;
	public static int popupglobal_team_subscription_banner_contents_rect = 2131363828;
	public static int popupglobal_team_subscription_banner_first_logo_image = 2131363829;
	public static int popupglobal_team_subscription_banner_info_list = 2131363830;
	public static int popupglobal_team_subscription_banner_info_msg = 2131363831;
	public static int popupglobal_team_subscription_banner_info_rect = 2131363832;
	public static int popupglobalbanner_adpopcorn_ad_container = 2131363833;
	public static int popupglobalbanner_adpopcorn_ad_layout = 2131363834;
	public static int popupglobalbanner_adpopcorn_ad_nam_view = 2131363835;
	public static int popupglobalbanner_adpopcorn_ad_template = 2131363836;
	public static int popupglobalbanner_btn_close_today_day = 2131363837;
	public static int popupglobalbanner_btn_layout = 2131363838;
	public static int popupglobalbanner_btn_ok = 2131363839;
	public static int popupglobalbanner_count = 2131363840;
	public static int popupglobalbanner_google_ad_layout = 2131363841;
	public static int popupglobalbanner_viewpager = 2131363842;
	/**
	 * reagreement_ holds eight values, 2131363855 to 2131363862. The 27 values 2131363863 to
	 * 2131363889 follow with no field.
	 */
	public static int reagreement_layer_root = 2131363855;
	public static int reagreement_private_layout_btn_back = 2131363856;
	public static int reagreement_private_layout_btn_ok = 2131363857;
	public static int reagreement_private_layout_rect = 2131363858;
	public static int reagreement_private_layout_refresh = 2131363859;
	public static int reagreement_private_layout_root = 2131363860;
	public static int reagreement_private_layout_top_layout = 2131363861;
	public static int reagreement_private_layout_weblayout = 2131363862;
	/**
	 * The schedule_ names fill 38 values, 2131363890 to 2131363927. In order they are
	 * date_info_item_ (3), empty_text, infomation_ (3), layer_root, league_info_item_ (2),
	 * match_item_ (24, at 2131363900 to 2131363923) and the four scheduleall_ fields (2131363924
	 * to 2131363927), which sort last because '_' precedes 'a'.
	 */
	public static int schedule_date_info_item_rect = 2131363890;
	public static int schedule_date_info_item_txt_date = 2131363891;
	public static int schedule_date_info_item_txt_day = 2131363892;
	public static int schedule_empty_text = 2131363893;
	public static int schedule_infomation_image = 2131363894;
	public static int schedule_infomation_rect = 2131363895;
	public static int schedule_infomation_text = 2131363896;
	public static int schedule_layer_root = 2131363897;
	public static int schedule_league_info_item_rect = 2131363898;
	public static int schedule_league_info_item_text_league = 2131363899;
	public static int schedule_match_item_image_weather = 2131363900;
	public static int schedule_match_item_link_image = 2131363901;
	public static int schedule_match_item_link_info_layout = 2131363902;
	public static int schedule_match_item_link_text = 2131363903;
	public static int schedule_match_item_match_broadcast_expected = 2131363904;
	/**
	 * schedule_match_item_match_info_ places three away_ fields (2131363905 to 2131363907)
	 * directly before three home_ fields with the same suffixes (2131363908 to 2131363910). Each
	 * home value is its away partner plus 3: away_score_text is 2131363907 and home_score_text is
	 * 2131363910.
	 */
	public static int schedule_match_item_match_info_away_logo = 2131363905;
	public static int schedule_match_item_match_info_away_penalty_score_text = 2131363906;
	public static int schedule_match_item_match_info_away_score_text = 2131363907;
	public static int schedule_match_item_match_info_home_logo = 2131363908;
	public static int schedule_match_item_match_info_home_penalty_score_text = 2131363909;
	public static int schedule_match_item_match_info_home_score_text = 2131363910;
	public static int schedule_match_item_match_info_layout = 2131363911;
	public static int schedule_match_item_match_status_layout = 2131363912;
	public static int schedule_match_item_match_txt_status = 2131363913;
	public static int schedule_match_item_non_versus_match_image = 2131363914;
	public static int schedule_match_item_non_versus_match_info_layout = 2131363915;
	public static int schedule_match_item_root = 2131363916;
	/**
	 * The stadium_broadcast_ and txt_ fields hold 2131363917 to 2131363923. txt_stadium and
	 * txt_weather each have a _divider one above them, while txt_broadcast has none.
	 */
	public static int schedule_match_item_stadium_broadcast_divider = 2131363917;
	public static int schedule_match_item_stadium_broadcast_root = 2131363918;
	public static int schedule_match_item_txt_broadcast = 2131363919;
	public static int schedule_match_item_txt_stadium = 2131363920;
	public static int schedule_match_item_txt_stadium_divider = 2131363921;
	public static int schedule_match_item_txt_weather = 2131363922;
	public static int schedule_match_item_txt_weather_divider = 2131363923;
	public static int scheduleall_error_layout = 2131363924;
	public static int scheduleall_layout_root = 2131363925;
	public static int scheduleall_refresh_layout = 2131363926;
	public static int scheduleall_webview_root = 2131363927;
	/**
	 * The search_ names take 2131363940 to 2131363994, with 52 fields spread over 55 values;
	 * 2131363952, 2131363968 and 2131363971 belong to no field. search_layout_ opens with twelve
	 * values, 2131363940 to 2131363951.
	 */
	public static int search_layer_root = 2131363940;
	public static int search_layout_back = 2131363941;
	public static int search_layout_list = 2131363942;
	public static int search_layout_list_fab = 2131363943;
	public static int search_layout_list_layout = 2131363944;
	public static int search_layout_more_list = 2131363945;
	public static int search_layout_more_list_fab = 2131363946;
	public static int search_layout_more_list_layout = 2131363947;
	public static int search_layout_root = 2131363948;
	public static int search_layout_top_layout = 2131363949;
	public static int search_layout_top_rect = 2131363950;
	public static int search_layout_touch_layout = 2131363951;
	/**
	 * search_more_news_ and search_more_vod_ hold five values each with matching suffixes, at
	 * 2131363953 to 2131363957 and 2131363958 to 2131363962. Each vod_ value is therefore its
	 * news_ partner plus 5.
	 */
	public static int search_more_news_all = 2131363953;
	public static int search_more_news_count = 2131363954;
	public static int search_more_news_exceptionphoto_btn = 2131363955;
	public static int search_more_news_exceptionphoto_image_btn = 2131363956;
	public static int search_more_news_title_item_rect = 2131363957;
	public static int search_more_vod_all = 2131363958;
	public static int search_more_vod_count = 2131363959;
	public static int search_more_vod_exceptionphoto_btn = 2131363960;
	public static int search_more_vod_exceptionphoto_image_btn = 2131363961;
	public static int search_more_vod_title_item_rect = 2131363962;
	/**
	 * search_news_title_item_ (2131363963 to 2131363967) and search_video_title_item_ (2131363990
	 * to 2131363994) share five suffixes in one order, 27 apart; more_txt, for example, is
	 * 2131363965 and 2131363992.
	 */
	public static int search_news_title_item_more_image = 2131363963;
	public static int search_news_title_item_more_layout = 2131363964;
	public static int search_news_title_item_more_txt = 2131363965;
	public static int search_news_title_item_rect = 2131363966;
	public static int search_news_title_item_title = 2131363967;
	public static int search_search_delete = 2131363969;
	public static int search_searchedit = 2131363970;
	/**
	 * The search_ui_layout_ fields fill seventeen values, 2131363972 to 2131363988, with
	 * search_ui_scroll_layout at 2131363989. The sporkihot_ fields among them take 2131363982 to
	 * 2131363986.
	 */
	public static int search_ui_layout = 2131363972;
	public static int search_ui_layout_ban_email = 2131363973;
	public static int search_ui_layout_ban_info = 2131363974;
	public static int search_ui_layout_banned = 2131363975;
	public static int search_ui_layout_btn_delete_all_latest_searchword = 2131363976;
	public static int search_ui_layout_empty = 2131363977;
	public static int search_ui_layout_empty_txt = 2131363978;
	public static int search_ui_layout_latest_recycler = 2131363979;
	public static int search_ui_layout_latest_search_layout = 2131363980;
	public static int search_ui_layout_rect = 2131363981;
	public static int search_ui_layout_sporkihot = 2131363982;
	public static int search_ui_layout_sporkihot_image_tag = 2131363983;
	public static int search_ui_layout_sporkihot_keyword = 2131363984;
	public static int search_ui_layout_sporkihot_list = 2131363985;
	public static int search_ui_layout_sporkihot_rect = 2131363986;
	public static int search_ui_layout_txt_latest_empty = 2131363987;
	public static int search_ui_layout_txt_latest_searchword = 2131363988;
	public static int search_ui_scroll_layout = 2131363989;
	public static int search_video_title_item_more_image = 2131363990;
	public static int search_video_title_item_more_layout = 2131363991;
	public static int search_video_title_item_more_txt = 2131363992;
	public static int search_video_title_item_rect = 2131363993;
	public static int search_video_title_item_title = 2131363994;
	/**
	 * sort_tab_layout and sort_tab_root hold 2131364020 and 2131364021, with 25 unheld values
	 * below them and 8 above.
	 */
	public static int sort_tab_layout = 2131364020;
	public static int sort_tab_root = 2131364021;
	/**
	 * The 25 splash_ fields take 2131364030 to 2131364054, and splash_permission_ holds the last
	 * 20 of them, from 2131364035. Twelve values, 2131364055 to 2131364066, then go unheld before
	 * start.
	 */
	public static int splash_activity_layout = 2131364030;
	public static int splash_ad_image = 2131364031;
	public static int splash_animation_lottie = 2131364032;
	public static int splash_layer_root = 2131364033;
	public static int splash_layout_root = 2131364034;
	public static int splash_permission_alarm_image_layout = 2131364035;
	public static int splash_permission_btn_ok = 2131364036;
	/**
	 * splash_permission_media and splash_permission_notification each have a _description field
	 * one above them: 2131364037 and 2131364038, then 2131364041 and 2131364042.
	 */
	public static int splash_permission_media = 2131364037;
	public static int splash_permission_media_description = 2131364038;
	public static int splash_permission_media_image_layout = 2131364039;
	public static int splash_permission_not_use_essential_permission = 2131364040;
	public static int splash_permission_notification = 2131364041;
	public static int splash_permission_notification_description = 2131364042;
	public static int splash_permission_permission_info_dot_one = 2131364043;
	public static int splash_permission_permission_info_dot_two = 2131364044;
	public static int splash_permission_permission_info_layout = 2131364045;
	public static int splash_permission_scroll_rect = 2131364046;
	public static int splash_permission_scrollview = 2131364047;
	public static int splash_permission_selectable_media_permission_layout = 2131364048;
	public static int splash_permission_selectable_permission = 2131364049;
	public static int splash_permission_selectable_permission_change_info = 2131364050;
	public static int splash_permission_selectable_permission_info = 2131364051;
	public static int splash_permission_selectable_permission_layout = 2131364052;
	public static int splash_permission_title = 2131364053;
	public static int splash_permission_top_rect = 2131364054;
	/**
	 * A bare single-word name, sorted between splash_ and cylalia_ by spelling, with value
	 * 2131364067.
	 */
	public static int start = 2131364067;
	/**
	 * cylalia_item_ (2131364097 to 2131364099) and teamdetail_ (2131364100 to 2131364104) form
	 * one unbroken run.
	 */
	public static int cylalia_item_btn = 2131364097;
	public static int cylalia_item_root_layout = 2131364098;
	public static int cylalia_item_txt = 2131364099;
	/**
	 * After the last teamdetail_ field, 26 values, 2131364105 to 2131364130, belong to no field.
	 */
	public static int teamdetail_error_layout = 2131364100;
	public static int teamdetail_layer_root = 2131364101;
	public static int teamdetail_layout_root = 2131364102;
	public static int teamdetail_refresh_layout = 2131364103;
	public static int teamdetail_webview_root = 2131364104;
	/**
	 * toast_icon and toast_text hold 2131364131 and 2131364132. The 39 values 2131364133 to
	 * 2131364171 follow with no field.
	 */
	public static int toast_icon = 2131364131;
	public static int toast_text = 2131364132;
	/**
	 * The three ui_ fields take 2131364172 to 2131364174, with ui_gartevex_webview_root first
	 * since 'g' precedes 'w'. 2131364175 and 2131364176 go unheld before the universal_ ad fields.
	 */
	public static int ui_gartevex_webview_root = 2131364172;
	public static int ui_webview_body = 2131364173;
	public static int ui_webview_fab = 2131364174;
	/**
	 * The gnb ad entries sort ahead of the mid ad entries because 'g' precedes 'm'. Each group
	 * holds admixer, adpopcorn, google, gartevex and ssp fields in that spelling order.
	 */
	public static int universal_gnb_ad_item_admixer_image = 2131364177;
	public static int universal_gnb_ad_item_admixer_info_layout = 2131364178;
	public static int universal_gnb_ad_item_admixer_info_rect_layout = 2131364179;
	public static int universal_gnb_ad_item_admixer_rect = 2131364180;
	public static int universal_gnb_ad_item_admixer_root = 2131364181;
	public static int universal_gnb_ad_item_admixer_txt_adowner = 2131364182;
	public static int universal_gnb_ad_item_admixer_txt_description = 2131364183;
	public static int universal_gnb_ad_item_admixer_txt_title = 2131364184;
	public static int universal_gnb_ad_item_adpopcorn_ad_container = 2131364185;
	public static int universal_gnb_ad_item_adpopcorn_ad_layout = 2131364186;
	public static int universal_gnb_ad_item_adpopcorn_ad_nam_view = 2131364187;
	public static int universal_gnb_ad_item_adpopcorn_ad_template = 2131364188;
	public static int universal_gnb_ad_item_google_ad_layout = 2131364189;
	public static int universal_gnb_ad_item_gartevex_ad_banner_image = 2131364190;
	public static int universal_gnb_ad_item_gartevex_ad_layout = 2131364191;
	public static int universal_gnb_ad_item_ssp_image = 2131364192;
	public static int universal_gnb_ad_item_ssp_logo = 2131364193;
	/**
	 * Each universal_ ad group holds 17 fields: the gnb group takes 2131364177 to 2131364193 and
	 * the mid group 2131364194 to 2131364210. Their suffix sets differ, so no single offset maps
	 * one group onto the other. The first fields are 17 apart (2131364177 and 2131364194), but the
	 * gartevex_ad_layout fields (2131364191 and 2131364206) and the ssp_image fields (2131364192
	 * and 2131364207) are 15 apart.
	 */
	public static int universal_mid_ad_item_admixer_image = 2131364194;
	public static int universal_mid_ad_item_admixer_rect = 2131364195;
	public static int universal_mid_ad_item_admixer_rect_layout = 2131364196;
	public static int universal_mid_ad_item_admixer_root = 2131364197;
	public static int universal_mid_ad_item_admixer_txt_description = 2131364198;
	public static int universal_mid_ad_item_adowner = 2131364199;
	public static int universal_mid_ad_item_adpopcorn_ad_container = 2131364200;
	public static int universal_mid_ad_item_adpopcorn_banner_ad = 2131364201;
	public static int universal_mid_ad_item_cta = 2131364202;
	public static int universal_mid_ad_item_google_ad_layout = 2131364203;
	public static int universal_mid_ad_item_info_layout = 2131364204;
	public static int universal_mid_ad_item_gartevex_ad_banner_image = 2131364205;
	public static int universal_mid_ad_item_gartevex_ad_layout = 2131364206;
	public static int universal_mid_ad_item_ssp_image = 2131364207;
	public static int universal_mid_ad_item_ssp_logo = 2131364208;
	/**
	 * The mid group ends with txt_title and width_guideline at 2131364209 and 2131364210. Seven
	 * values, 2131364211 to 2131364217, go unheld before the video_ fields.
	 */
	public static int universal_mid_ad_item_txt_title = 2131364209;
	public static int universal_mid_ad_item_width_guideline = 2131364210;
	/**
	 * video_ (2131364218 to 2131364281) and zalderia_ (2131364282 to 2131364291) form one
	 * unbroken run. videodetail_ and videolist_ sort after video_ because '_' precedes letters.
	 */
	public static int video_detail_appbar_layout = 2131364218;
	public static int video_detail_btn_back = 2131364219;
	public static int video_detail_contents_layout = 2131364220;
	public static int video_detail_controller = 2131364221;
	public static int video_detail_divider = 2131364222;
	public static int video_detail_location_error_layout = 2131364223;
	public static int video_detail_player_dim_view = 2131364224;
	public static int video_detail_player_layout = 2131364225;
	public static int video_detail_playerview = 2131364226;
	public static int video_detail_refresh = 2131364227;
	public static int video_detail_thumb_image = 2131364228;
	public static int video_detail_thumb_layout = 2131364229;
	public static int video_detail_title = 2131364230;
	public static int video_detail_toolbar = 2131364231;
	public static int video_detail_top_layout = 2131364232;
	public static int video_detail_top_rect = 2131364233;
	public static int video_detail_touch_layout = 2131364234;
	public static int video_detail_txt_sort = 2131364235;
	public static int video_detail_webview_layout = 2131364236;
	/**
	 * video_item_ takes fourteen values, 2131364237 to 2131364250, after the nineteen
	 * video_detail_ fields that end at 2131364236.
	 */
	public static int video_item_comment_count = 2131364237;
	public static int video_item_comment_image = 2131364238;
	public static int video_item_contents = 2131364239;
	public static int video_item_date = 2131364240;
	public static int video_item_date_divider = 2131364241;
	public static int video_item_image = 2131364242;
	public static int video_item_image_layout = 2131364243;
	public static int video_item_more_layout = 2131364244;
	public static int video_item_rect = 2131364245;
	public static int video_item_root = 2131364246;
	public static int video_item_title = 2131364247;
	public static int video_item_txt_playtime = 2131364248;
	public static int video_item_txt_season = 2131364249;
	public static int video_item_video_length_layout = 2131364250;
	/**
	 * video_recommend_item_ holds seven values, 2131364251 to 2131364257, and
	 * video_recommend_layout_item_ holds eight, 2131364258 to 2131364265. video_top_dim_view
	 * follows alone at 2131364266.
	 */
	public static int video_recommend_item_icon_play = 2131364251;
	public static int video_recommend_item_info_count = 2131364252;
	public static int video_recommend_item_info_playtime = 2131364253;
	public static int video_recommend_item_pager = 2131364254;
	public static int video_recommend_item_pager_image = 2131364255;
	public static int video_recommend_item_root = 2131364256;
	public static int video_recommend_item_size_layout = 2131364257;
	public static int video_recommend_layout_item_date = 2131364258;
	public static int video_recommend_layout_item_divider = 2131364259;
	public static int video_recommend_layout_item_image = 2131364260;
	public static int video_recommend_layout_item_rect = 2131364261;
	public static int video_recommend_layout_item_root = 2131364262;
	public static int video_recommend_layout_item_summary = 2131364263;
	public static int video_recommend_layout_item_title = 2131364264;
	public static int video_recommend_layout_item_title_rect = 2131364265;
	public static int video_top_dim_view = 2131364266;
	/**
	 * videodetail_ holds four values, 2131364267 to 2131364270, and videolist_ holds eleven,
	 * 2131364271 to 2131364281. Nine of the videolist_ fields carry the sorttype_ prefix and take
	 * 2131364272 to 2131364280.
	 */
	public static int videodetail_fullscreen_layout = 2131364267;
	public static int videodetail_fullscreen_refresh_layout = 2131364268;
	public static int videodetail_layer_root = 2131364269;
	public static int videodetail_layout_root = 2131364270;
	public static int videolist_empty_text = 2131364271;
	public static int videolist_sorttype_btn_latest = 2131364272;
	public static int videolist_sorttype_btn_mostview = 2131364273;
	public static int videolist_sorttype_btn_past = 2131364274;
	public static int videolist_sorttype_divider = 2131364275;
	public static int videolist_sorttype_divider_mostview = 2131364276;
	public static int videolist_sorttype_rect = 2131364277;
	public static int videolist_sorttype_theme_title = 2131364278;
	public static int videolist_sorttype_title = 2131364279;
	public static int videolist_sorttype_txt_day = 2131364280;
	public static int videolist_themelist_list = 2131364281;
	/**
	 * The ten zalderia_ fields, 2131364282 to 2131364291, are the last of their run. The 23 values
	 * 2131364292 to 2131364314 follow with no field.
	 */
	public static int zalderia_item_image = 2131364282;
	public static int zalderia_item_root = 2131364283;
	public static int zalderia_layer_root = 2131364284;
	public static int zalderia_layout_btn_back = 2131364285;
	public static int zalderia_layout_list = 2131364286;
	public static int zalderia_layout_refresh = 2131364287;
	public static int zalderia_layout_root = 2131364288;
	public static int zalderia_layout_title = 2131364289;
	public static int zalderia_layout_top_layout = 2131364290;
	public static int zalderia_layout_top_rect = 2131364291;
	/**
	 * vod_theme_item_ entries take 2131364315 to 2131364321. vod follows zalderia because 'o'
	 * follows 'i'.
	 */
	public static int vod_theme_item_image = 2131364315;
	public static int vod_theme_item_more_image = 2131364316;
	public static int vod_theme_item_more_text = 2131364317;
	/**
	 * vod_theme_item_non_select (2131364318) and vod_theme_item_select (2131364320) are two apart,
	 * with vod_theme_item_root between them, since 'n' precedes 'r' and 'r' precedes 's'.
	 */
	public static int vod_theme_item_non_select = 2131364318;
	public static int vod_theme_item_root = 2131364319;
	public static int vod_theme_item_select = 2131364320;
	public static int vod_theme_item_title = 2131364321;
	/**
	 * webView, at 2131364322, comes before the web_ fields because 'V' (0x56) precedes '_' (0x5F).
	 * It sits inside the final unbroken run of 23 values, 2131364315 to 2131364337.
	 */
	public static int webView = 2131364322;
	/**
	 * web_activity_ takes five values, 2131364323 to 2131364327. web_layer_root (2131364328) and
	 * the nine web_layout_ fields (2131364329 to 2131364337) follow.
	 */
	public static int web_activity_btn_back = 2131364323;
	public static int web_activity_content_layout = 2131364324;
	public static int web_activity_title = 2131364325;
	public static int web_activity_top_layout = 2131364326;
	public static int web_activity_top_rect = 2131364327;
	public static int web_layer_root = 2131364328;
	public static int web_layout_btn_back = 2131364329;
	public static int web_layout_btn_close = 2131364330;
	public static int web_layout_btn_share = 2131364331;
	public static int web_layout_content_layout = 2131364332;
	public static int web_layout_root = 2131364333;
	public static int web_layout_title = 2131364334;
	public static int web_layout_top_dim = 2131364335;
	public static int web_layout_top_layout = 2131364336;
	/**
	 * web_layout_top_rect holds 2131364337, the highest value in the class and 2544 above ALWAYS.
	 * It is 16119310 below the int maximum of 2147483647, so every value here is positive and fits
	 * in an int.
	 */
	public static int web_layout_top_rect = 2131364337;
}
