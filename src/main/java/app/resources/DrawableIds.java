/*
 * Maps 188 drawable names to int identifiers held in public static fields, so other code can read
 * an id by name, such as DrawableIds.abc_btn_check_material, instead of writing the number. The
 * fields are listed in alphabetical order of name, and their values rise strictly in that same
 * order from 0x7f08002c to 0x7f08030a. No two names therefore share a value, and a reverse lookup
 * from value to name could binary-search this order. There are no methods and no state beyond
 * these fields, so no call order matters.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance would hold nothing because every member is static and is
 * reached through the class name.
 */
public final class DrawableIds {

	/**
	 * Each field is static but not final, so its value is not a compile-time constant. Callers
	 * read it from the field at run time rather than having it inlined, it cannot serve as a case
	 * label in a switch, and an assignment anywhere would change what every later reader sees.
	 * Every value here shares the upper 16 bits 0x7f08, so only the lower 16 bits tell entries
	 * apart, and they start here at 0x002c.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 0x7f08002c;

	public static int abc_action_bar_item_background_material = 0x7f08002d;

	public static int abc_btn_borderless_material = 0x7f08002e;

	public static int abc_btn_check_material = 0x7f08002f;

	public static int abc_btn_check_material_anim = 0x7f080030;

	/**
	 * Through this first run the lower half-word goes up by one per field, so an entry's position
	 * follows from subtraction: 0x7f080031 minus 0x7f08002c gives 5, which makes this the sixth
	 * field.
	 */
	public static int abc_btn_check_to_on_mtrl_000 = 0x7f080031;

	public static int abc_btn_check_to_on_mtrl_015 = 0x7f080032;

	public static int abc_btn_colored_material = 0x7f080033;

	public static int abc_btn_default_mtrl_shape = 0x7f080034;

	public static int abc_btn_radio_material = 0x7f080035;

	public static int abc_btn_radio_material_anim = 0x7f080036;

	public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080037;

	public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080038;

	public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080039;

	public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003a;

	public static int abc_cab_background_internal_bg = 0x7f08003b;

	public static int abc_cab_background_top_material = 0x7f08003c;

	public static int abc_cab_background_top_mtrl_alpha = 0x7f08003d;

	public static int abc_control_background_material = 0x7f08003e;

	public static int abc_dialog_material_background = 0x7f08003f;

	public static int abc_edit_text_material = 0x7f080040;

	public static int abc_ic_ab_back_material = 0x7f080041;

	public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080042;

	public static int abc_ic_clear_material = 0x7f080043;

	public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080044;

	public static int abc_ic_go_search_api_material = 0x7f080045;

	public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080046;

	public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080047;

	public static int abc_ic_menu_overflow_material = 0x7f080048;

	public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080049;

	public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08004a;

	public static int abc_ic_menu_share_mtrl_alpha = 0x7f08004b;

	public static int abc_ic_search_api_material = 0x7f08004c;

	public static int abc_ic_voice_search_api_material = 0x7f08004d;

	public static int abc_item_background_holo_dark = 0x7f08004e;

	public static int abc_item_background_holo_light = 0x7f08004f;

	public static int abc_list_divider_material = 0x7f080050;

	public static int abc_list_divider_mtrl_alpha = 0x7f080051;

	public static int abc_list_focused_holo = 0x7f080052;

	public static int abc_list_longpressed_holo = 0x7f080053;

	public static int abc_list_pressed_holo_dark = 0x7f080054;

	public static int abc_list_pressed_holo_light = 0x7f080055;

	public static int abc_list_selector_background_transition_holo_dark = 0x7f080056;

	public static int abc_list_selector_background_transition_holo_light = 0x7f080057;

	public static int abc_list_selector_disabled_holo_dark = 0x7f080058;

	public static int abc_list_selector_disabled_holo_light = 0x7f080059;

	public static int abc_list_selector_holo_dark = 0x7f08005a;

	public static int abc_list_selector_holo_light = 0x7f08005b;

	public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005c;

	public static int abc_popup_background_mtrl_mult = 0x7f08005d;

	public static int abc_ratingbar_indicator_material = 0x7f08005e;

	public static int abc_ratingbar_material = 0x7f08005f;

	public static int abc_ratingbar_small_material = 0x7f080060;

	public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080061;

	public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080062;

	public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080063;

	public static int abc_scrubber_primary_mtrl_alpha = 0x7f080064;

	public static int abc_scrubber_track_mtrl_alpha = 0x7f080065;

	public static int abc_seekbar_thumb_material = 0x7f080066;

	public static int abc_seekbar_tick_mark_material = 0x7f080067;

	public static int abc_seekbar_track_material = 0x7f080068;

	public static int abc_spinner_mtrl_am_alpha = 0x7f080069;

	public static int abc_spinner_textfield_background_material = 0x7f08006a;

	public static int abc_star_black_48dp = 0x7f08006b;

	public static int abc_star_half_black_48dp = 0x7f08006c;

	public static int abc_switch_thumb_material = 0x7f08006d;

	public static int abc_switch_track_mtrl_alpha = 0x7f08006e;

	public static int abc_tab_indicator_material = 0x7f08006f;

	public static int abc_tab_indicator_mtrl_alpha = 0x7f080070;

	public static int abc_text_cursor_material = 0x7f080071;

	public static int abc_text_select_handle_left_mtrl = 0x7f080072;

	public static int abc_text_select_handle_middle_mtrl = 0x7f080073;

	public static int abc_text_select_handle_right_mtrl = 0x7f080074;

	public static int abc_textfield_activated_mtrl_alpha = 0x7f080075;

	public static int abc_textfield_default_mtrl_alpha = 0x7f080076;

	public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080077;

	public static int abc_textfield_search_default_mtrl_alpha = 0x7f080078;

	public static int abc_textfield_search_material = 0x7f080079;

	/**
	 * This value closes the unbroken run that began at 0x7f08002c. 0x7a minus 0x2c is 78, which
	 * gives 79 consecutive values across the 79 fields from the first one down to this one.
	 */
	public static int abc_vector_test = 0x7f08007a;

	/**
	 * Here the sequence jumps from 0x7a to 0x87, leaving out the 12 values 0x7b through 0x86. From
	 * this point on, a field's place in the list no longer matches its offset from the first id,
	 * so code must read the field and not compute the id from that offset.
	 */
	public static int avd_hide_password = 0x7f080087;

	public static int avd_show_password = 0x7f080088;

	/**
	 * The values jump again, from 0x88 to 0xef. Within this group of eight they climb in pairs:
	 * 0xef and 0xf0, then 0xf3 and 0xf4, then 0xf7 through 0xfa. Each step between the pairs is 3
	 * rather than 1.
	 */
	public static int btn_checkbox_checked_mtrl = 0x7f0800ef;

	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800f0;

	public static int btn_checkbox_unchecked_mtrl = 0x7f0800f3;

	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800f4;

	public static int btn_radio_off_mtrl = 0x7f0800f7;

	public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800f8;

	public static int btn_radio_on_mtrl = 0x7f0800f9;

	public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800fa;

	/**
	 * After a jump from 0xfa, these five design entries take the consecutive values 0x136 through
	 * 0x13a.
	 */
	public static int design_fab_background = 0x7f080136;

	public static int design_ic_visibility = 0x7f080137;

	public static int design_ic_visibility_off = 0x7f080138;

	public static int design_password_eye = 0x7f080139;

	public static int design_snackbar_background = 0x7f08013a;

	/**
	 * This field has 0x1dd, and the next one has 0x1e2, a step of 5. After that the values run one
	 * apart through 0x1e7, then step to 0x1eb, 0x1f2 and 0x1f7. Adjacent names in this group are
	 * therefore not always adjacent ids.
	 */
	public static int ic_arrow_back_black_24 = 0x7f0801dd;

	public static int ic_call_answer = 0x7f0801e2;

	public static int ic_call_answer_low = 0x7f0801e3;

	public static int ic_call_answer_video = 0x7f0801e4;

	public static int ic_call_answer_video_low = 0x7f0801e5;

	public static int ic_call_decline = 0x7f0801e6;

	public static int ic_call_decline_low = 0x7f0801e7;

	public static int ic_clear_black_24 = 0x7f0801eb;

	public static int ic_clock_black_24dp = 0x7f0801ec;

	public static int ic_keyboard_black_24dp = 0x7f0801ed;

	public static int ic_m3_chip_check = 0x7f0801ee;

	public static int ic_m3_chip_checked_circle = 0x7f0801ef;

	public static int ic_m3_chip_close = 0x7f0801f0;

	public static int ic_mtrl_checked_circle = 0x7f0801f2;

	public static int ic_mtrl_chip_checked_black = 0x7f0801f3;

	public static int ic_mtrl_chip_checked_circle = 0x7f0801f4;

	public static int ic_mtrl_chip_close_circle = 0x7f0801f5;

	public static int ic_search_black_24 = 0x7f0801f7;

	/**
	 * This field stands alone at 0x264. The next field has 0x26e, which is 10 higher. That starts
	 * a run of 21 consecutive values, 0x26e through 0x282, that ends at
	 * material_ic_menu_arrow_up_black_24dp.
	 */
	public static int indeterminate_static = 0x7f080264;

	public static int m3_avd_hide_password = 0x7f08026e;

	public static int m3_avd_show_password = 0x7f08026f;

	public static int m3_bottom_sheet_drag_handle = 0x7f080270;

	public static int m3_password_eye = 0x7f080271;

	public static int m3_popupmenu_background_overlay = 0x7f080272;

	public static int m3_radiobutton_ripple = 0x7f080273;

	public static int m3_selection_control_ripple = 0x7f080274;

	public static int m3_tabs_background = 0x7f080275;

	public static int m3_tabs_line_indicator = 0x7f080276;

	public static int m3_tabs_rounded_line_indicator = 0x7f080277;

	public static int m3_tabs_transparent_background = 0x7f080278;

	public static int material_cursor_drawable = 0x7f080279;

	public static int material_ic_calendar_black_24dp = 0x7f08027a;

	public static int material_ic_clear_black_24dp = 0x7f08027b;

	public static int material_ic_edit_black_24dp = 0x7f08027c;

	public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f08027d;

	public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f08027e;

	public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08027f;

	public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080280;

	public static int material_ic_menu_arrow_down_black_24dp = 0x7f080281;

	public static int material_ic_menu_arrow_up_black_24dp = 0x7f080282;

	/**
	 * This starts the longest run after the first: 37 fields with the consecutive values 0x28d
	 * through 0x2b1. Subtracting 0x28d from any of their low half-words gives that field's
	 * position within this group, for example 0x2a5 minus 0x28d is 24 for mtrl_switch_thumb.
	 */
	public static int mtrl_bottomsheet_drag_handle = 0x7f08028d;

	public static int mtrl_checkbox_button = 0x7f08028e;

	public static int mtrl_checkbox_button_checked_unchecked = 0x7f08028f;

	public static int mtrl_checkbox_button_icon = 0x7f080290;

	public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080291;

	public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080292;

	public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080293;

	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080294;

	public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080295;

	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080296;

	public static int mtrl_checkbox_button_unchecked_checked = 0x7f080297;

	public static int mtrl_dialog_background = 0x7f080298;

	public static int mtrl_dropdown_arrow = 0x7f080299;

	public static int mtrl_ic_arrow_drop_down = 0x7f08029a;

	public static int mtrl_ic_arrow_drop_up = 0x7f08029b;

	public static int mtrl_ic_cancel = 0x7f08029c;

	public static int mtrl_ic_check_mark = 0x7f08029d;

	public static int mtrl_ic_checkbox_checked = 0x7f08029e;

	public static int mtrl_ic_checkbox_unchecked = 0x7f08029f;

	public static int mtrl_ic_error = 0x7f0802a0;

	public static int mtrl_ic_indeterminate = 0x7f0802a1;

	public static int mtrl_navigation_bar_item_background = 0x7f0802a2;

	public static int mtrl_popupmenu_background = 0x7f0802a3;

	public static int mtrl_popupmenu_background_overlay = 0x7f0802a4;

	public static int mtrl_switch_thumb = 0x7f0802a5;

	public static int mtrl_switch_thumb_checked = 0x7f0802a6;

	public static int mtrl_switch_thumb_checked_pressed = 0x7f0802a7;

	public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802a8;

	public static int mtrl_switch_thumb_pressed = 0x7f0802a9;

	public static int mtrl_switch_thumb_pressed_checked = 0x7f0802aa;

	public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802ab;

	public static int mtrl_switch_thumb_unchecked = 0x7f0802ac;

	public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802ad;

	public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802ae;

	public static int mtrl_switch_track = 0x7f0802af;

	public static int mtrl_switch_track_decoration = 0x7f0802b0;

	public static int mtrl_tabs_default_indicator = 0x7f0802b1;

	/**
	 * This field stands alone at 0x2c0. The notification entries that follow fill the 13
	 * consecutive values 0x2c8 through 0x2d4, one per field, up to
	 * notify_panel_notification_icon_bg.
	 */
	public static int navigation_empty_icon = 0x7f0802c0;

	public static int notification_action_background = 0x7f0802c8;

	public static int notification_bg = 0x7f0802c9;

	public static int notification_bg_low = 0x7f0802ca;

	public static int notification_bg_low_normal = 0x7f0802cb;

	public static int notification_bg_low_pressed = 0x7f0802cc;

	public static int notification_bg_normal = 0x7f0802cd;

	public static int notification_bg_normal_pressed = 0x7f0802ce;

	public static int notification_icon_background = 0x7f0802cf;

	public static int notification_oversize_large_icon_bg = 0x7f0802d0;

	public static int notification_template_icon_bg = 0x7f0802d1;

	public static int notification_template_icon_low_bg = 0x7f0802d2;

	public static int notification_tile_bg = 0x7f0802d3;

	public static int notify_panel_notification_icon_bg = 0x7f0802d4;

	/**
	 * This value, 0x301, is 45 higher than the previous one, 0x2d4. Only the two tooltip entries
	 * come after it, at 0x309 and 0x30a.
	 */
	public static int test_level_drawable = 0x7f080301;

	public static int tooltip_frame_dark = 0x7f080309;

	/**
	 * This is the highest value in the table. All 188 lower half-words therefore lie between
	 * 0x002c and 0x030a, a range of 735 values of which these fields use 188. Any id read from
	 * another source that falls outside that range matches no name here.
	 */
	public static int tooltip_frame_light = 0x7f08030a;

}
