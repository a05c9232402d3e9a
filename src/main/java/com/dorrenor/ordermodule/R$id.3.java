/*
 * Declares integer identifier constants, one per name, whose values rise strictly as the names go
 * in ASCII order; other code reads them as compile-time constants and never writes them.
 */
package com.dorrenor.ordermodule;

/**
 * The class is final and holds only static fields, so code uses it only through its constants.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Those classes keep the old number until they are themselves recompiled.
 */
public final class R$id {
  /**
   * The values climb from 0x7f090931 here to 0x7f090a8e on the last field. The step is usually one
   * but not always: move_layout is 0x7f090949 and the next field is 0x7f09094b. No caller may
   * derive one id from another by adding an offset.
   */
  public static final int motor_setting_check_item_explain = 0x7f090931;
  /**
   * Each value differs from every other field's value. An equality test against any one constant
   * therefore matches only that constant, whatever view or key it is compared with.
   */
  public static final int motor_setting_check_item_title = 0x7f090932;
  public static final int motor_setting_edit_plate = 0x7f090933;
  public static final int motor_setting_plate_container = 0x7f090934;
  public static final int motor_setting_select_item_explain = 0x7f090935;
  public static final int motor_setting_select_item_image = 0x7f090936;
  public static final int motor_setting_select_item_right_arrow = 0x7f090937;
  public static final int motor_setting_select_item_select_tip = 0x7f090938;
  public static final int motor_setting_select_item_selected_tip = 0x7f090939;
  public static final int motor_setting_select_item_title = 0x7f09093a;
  public static final int motor_setting_switch_item_explain = 0x7f09093b;
  public static final int motor_setting_switch_item_image = 0x7f09093c;
  public static final int motor_setting_switch_item_title = 0x7f09093d;
  public static final int motor_show_enlarged_item = 0x7f09093e;
  public static final int motor_star_voice_layout = 0x7f09093f;
  /**
   * These five constants share a prefix and differ only in the suffix 0 to 4. Their values run
   * 0x7f090940 to 0x7f090944 in step with the suffix, so suffix 3 gives 0x7f090943. An index
   * lookup that holds the five constants in an array keeps working if the numbers change; one that
   * computes 0x7f090940 + i does not.
   */
  public static final int motor_text_radio_button_0 = 0x7f090940;
  public static final int motor_text_radio_button_1 = 0x7f090941;
  public static final int motor_text_radio_button_2 = 0x7f090942;
  public static final int motor_text_radio_button_3 = 0x7f090943;
  public static final int motor_text_radio_button_4 = 0x7f090944;
  public static final int motor_title_bar = 0x7f090945;
  public static final int motor_to_pro_guide = 0x7f090946;
  public static final int motor_view_overview_selector_rg = 0x7f090947;
  /**
   * move_container (0x7f090948) and move_layout (0x7f090949) are adjacent only because no other
   * name sorts between them. Adding a name between them would shift every later value.
   */
  public static final int move_container = 0x7f090948;
  public static final int move_layout = 0x7f090949;
  /**
   * The mtrl_ constants form one contiguous run of values from 0x7f09094b to 0x7f09095f. The run
   * holds together only because the names sort next to each other.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09094b;
  public static final int mtrl_calendar_days_of_week = 0x7f09094c;
  public static final int mtrl_calendar_frame = 0x7f09094d;
  public static final int mtrl_calendar_main_pane = 0x7f09094e;
  public static final int mtrl_calendar_months = 0x7f09094f;
  public static final int mtrl_calendar_selection_frame = 0x7f090950;
  public static final int mtrl_calendar_text_input_frame = 0x7f090951;
  public static final int mtrl_calendar_year_selector_frame = 0x7f090952;
  public static final int mtrl_card_checked_layer_id = 0x7f090953;
  public static final int mtrl_child_content_container = 0x7f090954;
  /**
   * Any of these ints can serve as a key for View.setTag(int, Object). Android rejects keys whose
   * top byte is below 2, and every value here has top byte 0x7f, so the call is accepted.
   */
  public static final int mtrl_internal_children_alpha_tag = 0x7f090955;
  public static final int mtrl_motion_snapshot_view = 0x7f090956;
  public static final int mtrl_picker_fullscreen = 0x7f090957;
  public static final int mtrl_picker_header = 0x7f090958;
  public static final int mtrl_picker_header_selection_text = 0x7f090959;
  public static final int mtrl_picker_header_title_and_selection = 0x7f09095a;
  public static final int mtrl_picker_header_toggle = 0x7f09095b;
  public static final int mtrl_picker_text_input_date = 0x7f09095c;
  public static final int mtrl_picker_text_input_range_end = 0x7f09095d;
  public static final int mtrl_picker_text_input_range_start = 0x7f09095e;
  public static final int mtrl_picker_title_text = 0x7f09095f;
  public static final int multi_yellow_view_container = 0x7f090960;
  public static final int multi_yellow_view_stub = 0x7f090961;
  /**
   * Single-word names such as multiply, none, normal, off, on and option live in the same int
   * space as the longer names around them. They are distinguished only by value, for example
   * 0x7f090962 here.
   */
  public static final int multiply = 0x7f090962;
  public static final int national_contentview = 0x7f090963;
  public static final int national_route_light_nav = 0x7f090964;
  public static final int national_route_pro_nav = 0x7f090965;
  public static final int national_to_ligh = 0x7f090966;
  public static final int national_to_pro = 0x7f090967;
  public static final int nav_3d_logo_cb = 0x7f090969;
  public static final int nav_3d_logo_tips_tv = 0x7f09096a;
  public static final int nav_3d_logo_tv = 0x7f09096b;
  public static final int nav_additional_right_tv = 0x7f09096c;
  public static final int nav_bluetooth_choice_tv = 0x7f09096d;
  public static final int nav_calling_play_checkbox = 0x7f09096e;
  public static final int nav_calling_play_layout = 0x7f09096f;
  public static final int nav_calling_play_tips = 0x7f090970;
  public static final int nav_calling_play_title = 0x7f090971;
  public static final int nav_car_plate_tips_tv = 0x7f090972;
  public static final int nav_common_use_tv = 0x7f090973;
  /**
   * View.findViewById returns the first view in the hierarchy whose id equals the given int. If
   * two views share one of these ids, the one returned depends on hierarchy order, not on which
   * constant was meant.
   */
  public static final int nav_controller_view_tag = 0x7f090974;
  /**
   * Because these are constant ints, a switch over a checked id can use nav_day_mode_rb,
   * nav_default_mode_rb, nav_night_mode_auto_rb and nav_night_mode_rb as case labels. The compiler
   * rejects duplicate case labels, and none can arise because all four values differ (0x7f090975,
   * 0x7f090977, 0x7f09099a, 0x7f09099b).
   */
  public static final int nav_day_mode_rb = 0x7f090975;
  public static final int nav_day_night_mode_tv = 0x7f090976;
  public static final int nav_default_mode_rb = 0x7f090977;
  /**
   * The four nav_diy_voice_ constants take consecutive values 0x7f090978 to 0x7f09097b in name
   * order: custom, detail, simple, standard. That order is alphabetical and carries no ranking.
   */
  public static final int nav_diy_voice_custom_rb = 0x7f090978;
  public static final int nav_diy_voice_detail_rb = 0x7f090979;
  public static final int nav_diy_voice_simple_rb = 0x7f09097a;
  public static final int nav_diy_voice_standard_rb = 0x7f09097b;
  public static final int nav_during_tv = 0x7f09097c;
  public static final int nav_float_setting_cb = 0x7f09097d;
  public static final int nav_float_setting_layout = 0x7f09097e;
  public static final int nav_float_setting_tips_tv = 0x7f09097f;
  public static final int nav_float_setting_tv = 0x7f090980;
  public static final int nav_graph = 0x7f090981;
  /**
   * nav_guide_angle_follow_rb and nav_guide_angle_hud_rb are adjacent at 0x7f090982 and
   * 0x7f090983. nav_guide_angle_text_tv sorts between hud and true_north, so true_north lands on
   * 0x7f090985 rather than 0x7f090984.
   */
  public static final int nav_guide_angle_follow_rb = 0x7f090982;
  public static final int nav_guide_angle_hud_rb = 0x7f090983;
  public static final int nav_guide_angle_text_tv = 0x7f090984;
  public static final int nav_guide_angle_true_north_rb = 0x7f090985;
  public static final int nav_guide_info_distance = 0x7f090986;
  public static final int nav_guide_info_layout = 0x7f090987;
  public static final int nav_guide_info_ll = 0x7f090988;
  public static final int nav_host_fragment_container = 0x7f090989;
  public static final int nav_hud_gps_status = 0x7f09098a;
  public static final int nav_hud_ui = 0x7f09098b;
  /**
   * The nav_license_plates_limit_ names take five consecutive values, 0x7f09098c to 0x7f090990, in
   * name order. The suffixes condition_cb, layout, link_tv, tips_tv and title_tv sort in that
   * sequence.
   */
  public static final int nav_license_plates_limit_condition_cb = 0x7f09098c;
  public static final int nav_license_plates_limit_layout = 0x7f09098d;
  public static final int nav_license_plates_limit_link_tv = 0x7f09098e;
  public static final int nav_license_plates_limit_tips_tv = 0x7f09098f;
  public static final int nav_license_plates_limit_title_tv = 0x7f090990;
  public static final int nav_limit_tips_tv = 0x7f090991;
  public static final int nav_logo_right_iv = 0x7f090992;
  public static final int nav_logo_selected_tv = 0x7f090993;
  public static final int nav_logo_tips_tv = 0x7f090994;
  public static final int nav_logo_tv = 0x7f090995;
  /**
   * nav_music_volume_lower_rb and nav_music_volume_stop_rb differ by one (0x7f090996 and
   * 0x7f090997). A two-way switch over a checked id can test either constant directly.
   */
  public static final int nav_music_volume_lower_rb = 0x7f090996;
  public static final int nav_music_volume_stop_rb = 0x7f090997;
  public static final int nav_music_volume_tv = 0x7f090998;
  public static final int nav_nearby_search_title_rl = 0x7f090999;
  public static final int nav_night_mode_auto_rb = 0x7f09099a;
  public static final int nav_night_mode_rb = 0x7f09099b;
  public static final int nav_offline_data_setting_layout = 0x7f09099c;
  public static final int nav_overview_road_condition_rb = 0x7f09099d;
  public static final int nav_overview_text_tv = 0x7f09099e;
  public static final int nav_overview_thumbnail_rb = 0x7f09099f;
  /**
   * Several settings reuse one four-suffix pattern in the same order: _cb, _layout, _tips_tv and
   * _tv, as in nav_park_ at 0x7f0909a0 to 0x7f0909a3. The same order repeats for real_enlarge,
   * rp_netmode (select_layout in place of layout), scale, scenic_setting, show_car_logo_to_end and
   * wifi_update. nav_power_saver_setting_ adds _mark, which sorts between _layout and _tips_tv.
   */
  public static final int nav_park_cb = 0x7f0909a0;
  public static final int nav_park_layout = 0x7f0909a1;
  public static final int nav_park_tips_tv = 0x7f0909a2;
  public static final int nav_park_tv = 0x7f0909a3;
  public static final int nav_power_saver_setting_cb = 0x7f0909a4;
  public static final int nav_power_saver_setting_layout = 0x7f0909a5;
  public static final int nav_power_saver_setting_mark = 0x7f0909a6;
  public static final int nav_power_saver_setting_tips_tv = 0x7f0909a7;
  public static final int nav_power_saver_setting_tv = 0x7f0909a8;
  public static final int nav_real_enlarge_cb = 0x7f0909a9;
  public static final int nav_real_enlarge_layout = 0x7f0909aa;
  public static final int nav_real_enlarge_tips_tv = 0x7f0909ab;
  public static final int nav_real_enlarge_tv = 0x7f0909ac;
  public static final int nav_rg_broadcast_content_guide = 0x7f0909ad;
  public static final int nav_rp_netmode_cb = 0x7f0909ae;
  public static final int nav_rp_netmode_select_layout = 0x7f0909af;
  public static final int nav_rp_netmode_tips_tv = 0x7f0909b0;
  public static final int nav_rp_netmode_tv = 0x7f0909b1;
  public static final int nav_scale_cb = 0x7f0909b2;
  public static final int nav_scale_layout = 0x7f0909b3;
  public static final int nav_scale_tips_tv = 0x7f0909b4;
  public static final int nav_scale_tv = 0x7f0909b5;
  public static final int nav_scenic_setting_cb = 0x7f0909b6;
  public static final int nav_scenic_setting_layout = 0x7f0909b7;
  public static final int nav_scenic_setting_tips_tv = 0x7f0909b8;
  public static final int nav_scenic_setting_tv = 0x7f0909b9;
  public static final int nav_show_car_logo_to_end_cb = 0x7f0909ba;
  public static final int nav_show_car_logo_to_end_layout = 0x7f0909bb;
  public static final int nav_show_car_logo_to_end_tips_tv = 0x7f0909bc;
  public static final int nav_show_car_logo_to_end_tv = 0x7f0909bd;
  /**
   * nav_simple_guide_mode_selector_rg (0x7f0909be) sorts before nav_simple_mode_rb (0x7f0909bf)
   * because "g" precedes "m". Name order alone fixes their values.
   */
  public static final int nav_simple_guide_mode_selector_rg = 0x7f0909be;
  public static final int nav_simple_mode_rb = 0x7f0909bf;
  public static final int nav_view_3d_car_logo_select_layout = 0x7f0909c0;
  public static final int nav_view_bluetooth_usb_guide_panel = 0x7f0909c1;
  public static final int nav_view_car_logo_select_layout = 0x7f0909c2;
  public static final int nav_view_guide_angle_selector_rg = 0x7f0909c3;
  public static final int nav_view_menu_more_setting_panel = 0x7f0909c4;
  public static final int nav_view_music_volume_selector_rg = 0x7f0909c5;
  public static final int nav_view_night_mode_selector_rg = 0x7f0909c6;
  public static final int nav_view_overview_selector_rg = 0x7f0909c7;
  public static final int nav_view_voice_selector_rg = 0x7f0909c8;
  public static final int nav_voice_arrow_iv = 0x7f0909c9;
  public static final int nav_voice_language_text_tv = 0x7f0909ca;
  /**
   * The nav_voice_ radio constants mute_rb, play_rb and warning_rb are not adjacent. Other
   * nav_voice_ names sort between them, giving 0x7f0909cb, 0x7f0909cc and 0x7f0909d0.
   */
  public static final int nav_voice_mute_rb = 0x7f0909cb;
  public static final int nav_voice_play_rb = 0x7f0909cc;
  public static final int nav_voice_switch_layout = 0x7f0909cd;
  public static final int nav_voice_text_tv = 0x7f0909ce;
  public static final int nav_voice_user_guide_recycle = 0x7f0909cf;
  public static final int nav_voice_warning_rb = 0x7f0909d0;
  public static final int nav_wifi_update_cb = 0x7f0909d1;
  public static final int nav_wifi_update_select_layout = 0x7f0909d2;
  public static final int nav_wifi_update_tips_tv = 0x7f0909d3;
  public static final int nav_wifi_update_tv = 0x7f0909d4;
  public static final int nav_zoom_panel = 0x7f0909d5;
  /**
   * navi_ names sort after every nav_ name because "i" follows "_" in ASCII. That is why this
   * block starts at 0x7f0909d6, right after nav_zoom_panel at 0x7f0909d5.
   */
  public static final int navi_dialog_root = 0x7f0909d6;
  public static final int navi_guodao_rl = 0x7f0909d7;
  public static final int navi_hud_gps_hint = 0x7f0909d8;
  public static final int navi_hud_loading = 0x7f0909d9;
  public static final int navi_result_root_view = 0x7f0909da;
  public static final int navi_result_ugc_report_container = 0x7f0909db;
  public static final int navi_rg_card_container = 0x7f0909dc;
  public static final int navi_rg_default_volume_describe_tv = 0x7f0909dd;
  public static final int navi_rg_first_enter_guide = 0x7f0909de;
  public static final int navi_rg_highway_subscript_layout = 0x7f0909df;
  public static final int navi_rg_highway_subscript_stub = 0x7f0909e0;
  /**
   * navi_rg_ll_volume, navi_rg_pg_volume and navi_rg_rl_volume are spread across 0x7f0909e1,
   * 0x7f0909e3 and 0x7f0909e5. The split_line names sort between them.
   */
  public static final int navi_rg_ll_volume = 0x7f0909e1;
  public static final int navi_rg_pg_default_volume_split_line = 0x7f0909e2;
  public static final int navi_rg_pg_volume = 0x7f0909e3;
  public static final int navi_rg_pg_volume_split_line = 0x7f0909e4;
  public static final int navi_rg_rl_volume = 0x7f0909e5;
  public static final int navi_rg_safety_guide = 0x7f0909e6;
  public static final int navi_rg_volume_describe_tv = 0x7f0909e7;
  public static final int navi_set_arrow = 0x7f0909e8;
  public static final int navigation_header_container = 0x7f0909e9;
  /**
   * The nearby_ constants run from 0x7f0909ea to 0x7f0909f1 without a gap.
   * nearby_nearby_select_search sorts first because "n" precedes "s".
   */
  public static final int nearby_nearby_select_search = 0x7f0909ea;
  public static final int nearby_search_clear = 0x7f0909eb;
  public static final int nearby_search_filter_container = 0x7f0909ec;
  public static final int nearby_search_filter_root_view = 0x7f0909ed;
  public static final int nearby_search_gridview = 0x7f0909ee;
  public static final int nearby_search_half_screen_view_container = 0x7f0909ef;
  public static final int nearby_search_panel_container = 0x7f0909f0;
  public static final int nearby_search_panel_outter_container = 0x7f0909f1;
  public static final int net_voice_detail_info = 0x7f0909f2;
  public static final int network_cancle_tv = 0x7f0909f3;
  public static final int networking_content = 0x7f0909f4;
  /**
   * new_issue_btn is 0x7f0909f6 and next_btn is 0x7f0909f7. The step from network_cancle_tv and
   * networking_content to these is not one, another place where values skip.
   */
  public static final int new_issue_btn = 0x7f0909f6;
  public static final int next_btn = 0x7f0909f7;
  public static final int no_comments_prompt = 0x7f0909f9;
  public static final int no_electronic_eye_default_content = 0x7f0909fa;
  public static final int no_more_comments = 0x7f0909fb;
  public static final int no_more_comments_container = 0x7f0909fc;
  public static final int none = 0x7f0909fd;
  public static final int normal = 0x7f0909fe;
  /**
   * The notification_ and notify_ names take consecutive values 0x7f0909ff to 0x7f090a04. notify_
   * sorts after notification_ because "y" follows "i".
   */
  public static final int notification_background = 0x7f0909ff;
  public static final int notification_container = 0x7f090a00;
  public static final int notification_main_column = 0x7f090a01;
  public static final int notification_main_column_container = 0x7f090a02;
  public static final int notification_panel = 0x7f090a03;
  public static final int notify_banner_container = 0x7f090a04;
  public static final int nsdk_additional_right_container = 0x7f090a05;
  /**
   * nsdk_base_view_parger_convertView_tag keeps its mixed case exactly as written; names are case
   * sensitive. An uppercase letter sorts before every lowercase one in ASCII, which affects where
   * mixed-case names land.
   */
  public static final int nsdk_base_view_parger_convertView_tag = 0x7f090a06;
  public static final int nsdk_bluetooth_connection_setting_container = 0x7f090a07;
  public static final int nsdk_btn_navresult_favorite = 0x7f090a08;
  public static final int nsdk_btn_navresult_share = 0x7f090a09;
  public static final int nsdk_common_setting_container = 0x7f090a0a;
  public static final int nsdk_continue_navi_btn = 0x7f090a0b;
  public static final int nsdk_divider = 0x7f090a0c;
  public static final int nsdk_diy_speak_music_auto_change_img = 0x7f090a0d;
  /**
   * nsdk_drawable_rg_menu_car3d and nsdk_drawable_rg_menu_north2d hold ids (0x7f090a0e,
   * 0x7f090a0f) like every field in the class. Whatever the names suggest, the values are plain
   * ints in the same space as the view ids.
   */
  public static final int nsdk_drawable_rg_menu_car3d = 0x7f090a0e;
  public static final int nsdk_drawable_rg_menu_north2d = 0x7f090a0f;
  public static final int nsdk_driving_habit_back_img = 0x7f090a10;
  public static final int nsdk_driving_habit_container = 0x7f090a11;
  public static final int nsdk_driving_habit_item_point = 0x7f090a12;
  public static final int nsdk_driving_habit_item_select = 0x7f090a13;
  public static final int nsdk_driving_habit_item_summary_tv = 0x7f090a14;
  public static final int nsdk_driving_habit_item_title_summary_tv = 0x7f090a15;
  public static final int nsdk_driving_habit_item_title_tv = 0x7f090a16;
  public static final int nsdk_driving_habit_item_tv = 0x7f090a17;
  public static final int nsdk_driving_habit_item_underline = 0x7f090a18;
  public static final int nsdk_driving_habit_more_scroll = 0x7f090a19;
  public static final int nsdk_driving_habit_parent_view = 0x7f090a1a;
  public static final int nsdk_driving_habit_select_enter = 0x7f090a1b;
  public static final int nsdk_driving_habit_status_bar = 0x7f090a1c;
  public static final int nsdk_driving_habit_sub_title_bar = 0x7f090a1d;
  public static final int nsdk_driving_habit_title = 0x7f090a1e;
  public static final int nsdk_driving_habit_title_underline = 0x7f090a1f;
  public static final int nsdk_empty_view = 0x7f090a20;
  public static final int nsdk_finish_navi_btn = 0x7f090a21;
  public static final int nsdk_fl_route_backway = 0x7f090a22;
  public static final int nsdk_fl_route_fake_nav = 0x7f090a23;
  public static final int nsdk_i_know_btn = 0x7f090a24;
  public static final int nsdk_layout_rg_busi_banner_area = 0x7f090a25;
  public static final int nsdk_layout_rg_busi_banner_content = 0x7f090a26;
  public static final int nsdk_layout_rg_busi_banner_image = 0x7f090a27;
  public static final int nsdk_layout_rg_busi_banner_tips = 0x7f090a28;
  public static final int nsdk_layout_rg_busi_logo_area = 0x7f090a29;
  public static final int nsdk_layout_rg_busi_logo_image = 0x7f090a2a;
  public static final int nsdk_layout_rg_busi_logo_text = 0x7f090a2b;
  public static final int nsdk_layout_rg_business_activity_layout = 0x7f090a2c;
  public static final int nsdk_layout_rg_mapmode_main_sub_fuzzy_guide_panel = 0x7f090a2d;
  public static final int nsdk_layout_rg_mapmode_main_sub_fuzzy_guide_stub = 0x7f090a2e;
  /**
   * The nsdk_main_view_ group occupies 0x7f090a2f to 0x7f090a32. radio_group sorts before
   * radio_to_download and radio_to_square because "g" precedes "t".
   */
  public static final int nsdk_main_view_radio_group = 0x7f090a2f;
  public static final int nsdk_main_view_radio_to_download = 0x7f090a30;
  public static final int nsdk_main_view_radio_to_square = 0x7f090a31;
  public static final int nsdk_main_view_to_record_layout = 0x7f090a32;
  public static final int nsdk_navi_display_content_container = 0x7f090a33;
  public static final int nsdk_navi_voice_container = 0x7f090a34;
  public static final int nsdk_nearby_park_btn = 0x7f090a35;
  public static final int nsdk_ptr_gridview = 0x7f090a36;
  public static final int nsdk_ptr_scrollview = 0x7f090a37;
  public static final int nsdk_ptr_webview = 0x7f090a38;
  public static final int nsdk_remember_prefer_bubble = 0x7f090a39;
  public static final int nsdk_remember_route_prefer_item = 0x7f090a3a;
  public static final int nsdk_remember_route_prefer_sub = 0x7f090a3b;
  public static final int nsdk_remember_route_prefer_switch = 0x7f090a3c;
  public static final int nsdk_remember_route_prefer_title = 0x7f090a3d;
  /**
   * The nsdk_rg_asr_ names take eleven consecutive values, 0x7f090a3e to 0x7f090a48.
   * nsdk_rg_asr_btn sorts before nsdk_rg_asr_btn_record because a shorter prefix sorts first.
   */
  public static final int nsdk_rg_asr_btn = 0x7f090a3e;
  public static final int nsdk_rg_asr_btn_record = 0x7f090a3f;
  public static final int nsdk_rg_asr_btn_record_process = 0x7f090a40;
  public static final int nsdk_rg_asr_content = 0x7f090a41;
  public static final int nsdk_rg_asr_record_panel = 0x7f090a42;
  public static final int nsdk_rg_asr_repeat_tip = 0x7f090a43;
  public static final int nsdk_rg_asr_tips_content = 0x7f090a44;
  public static final int nsdk_rg_asr_tips_title = 0x7f090a45;
  public static final int nsdk_rg_asr_title = 0x7f090a46;
  public static final int nsdk_rg_asr_wave_speak = 0x7f090a47;
  public static final int nsdk_rg_asr_wave_stable = 0x7f090a48;
  public static final int nsdk_rg_hud_locate_tip = 0x7f090a49;
  public static final int nsdk_rg_off_screen_cancel = 0x7f090a4a;
  public static final int nsdk_rg_off_screen_enter_tx = 0x7f090a4b;
  public static final int nsdk_rg_off_screen_tip_tx = 0x7f090a4c;
  public static final int nsdk_route_prefer_back_img = 0x7f090a4d;
  public static final int nsdk_route_prefer_container = 0x7f090a4e;
  public static final int nsdk_route_prefer_img = 0x7f090a4f;
  public static final int nsdk_route_prefer_status_bar = 0x7f090a50;
  public static final int nsdk_route_prefer_title = 0x7f090a51;
  public static final int nsdk_route_sort_bottom_view = 0x7f090a52;
  public static final int nsdk_route_sort_default_tips_layout = 0x7f090a53;
  public static final int nsdk_route_sort_gv = 0x7f090a54;
  /**
   * nsdk_route_sort_h1, h2 and h3 rise with their digit: 0x7f090a55, 0x7f090a56, 0x7f090a57. A
   * caller mapping 1..3 to these should list the three constants rather than add the digit to a
   * base.
   */
  public static final int nsdk_route_sort_h1 = 0x7f090a55;
  public static final int nsdk_route_sort_h2 = 0x7f090a56;
  public static final int nsdk_route_sort_h3 = 0x7f090a57;
  public static final int nsdk_route_sort_item_divider_bottom = 0x7f090a58;
  public static final int nsdk_route_sort_item_divider_vertical = 0x7f090a59;
  public static final int nsdk_route_sort_item_layout = 0x7f090a5a;
  public static final int nsdk_route_sort_item_tv = 0x7f090a5b;
  public static final int nsdk_route_sort_panel_layout = 0x7f090a5c;
  public static final int nsdk_route_sort_select_prefer_sub_title = 0x7f090a5d;
  public static final int nsdk_route_sort_select_prefer_title = 0x7f090a5e;
  public static final int nsdk_route_sort_title_tv = 0x7f090a5f;
  public static final int nsdk_title_layout = 0x7f090a60;
  public static final int nsdk_top_empty_view = 0x7f090a61;
  /**
   * nsdk_travel_detail_Layout ends in an uppercase L. A lookup by the string name must match that
   * case exactly.
   */
  public static final int nsdk_travel_detail_Layout = 0x7f090a62;
  public static final int nsdk_ugc_report_sounds_lefttime = 0x7f090a63;
  public static final int nsdk_ugc_report_sounds_record_process = 0x7f090a64;
  public static final int nsdk_ugc_report_sounds_start_iview = 0x7f090a65;
  public static final int nsdk_ugc_report_sounds_startorstop_tview = 0x7f090a66;
  public static final int nsdk_ugc_report_sounds_title = 0x7f090a67;
  public static final int nsdk_voice_item_loading_button = 0x7f090a68;
  public static final int nsdk_voice_item_setting_btn = 0x7f090a69;
  public static final int nsdk_voice_item_setting_title = 0x7f090a6a;
  public static final int nsdk_voice_record_login = 0x7f090a6b;
  public static final int nsdk_voice_record_no_sign_in_layout = 0x7f090a6c;
  public static final int nsdk_voice_record_no_voice_layout = 0x7f090a6d;
  public static final int nsdk_voice_tip_public_btn = 0x7f090a6e;
  /**
   * nsdk_voice_tip_publich_close, _recycle and _title (0x7f090a6f to 0x7f090a71) sort before the
   * nsdk_voice_tip_publish_ names because "c" precedes "s". They are exact identifiers, used as
   * written.
   */
  public static final int nsdk_voice_tip_publich_close = 0x7f090a6f;
  public static final int nsdk_voice_tip_publich_recycle = 0x7f090a70;
  public static final int nsdk_voice_tip_publich_title = 0x7f090a71;
  public static final int nsdk_voice_tip_publish_item_img = 0x7f090a72;
  public static final int nsdk_voice_tip_publish_item_text = 0x7f090a73;
  public static final int nsdk_voice_tip_publish_subtitle = 0x7f090a74;
  public static final int nsdk_voice_user_guide_loading = 0x7f090a75;
  /**
   * numIndicator and numIndicatorInside sort before num_img because uppercase "I" (0x49) precedes
   * "_" (0x5f). That gives 0x7f090a76, 0x7f090a77 and then 0x7f090a78.
   */
  public static final int numIndicator = 0x7f090a76;
  public static final int numIndicatorInside = 0x7f090a77;
  public static final int num_img = 0x7f090a78;
  /**
   * off (0x7f090a79) and on (0x7f090a84) are far apart because the offline_, oil_ and other names
   * sort between them. Code that tests state by id must compare against each constant, not against
   * a range.
   */
  public static final int off = 0x7f090a79;
  public static final int offline_bottom_line = 0x7f090a7a;
  public static final int offline_city_name = 0x7f090a7b;
  public static final int offline_city_point = 0x7f090a7c;
  public static final int offline_contentview = 0x7f090a7d;
  public static final int offline_data_download = 0x7f090a7e;
  public static final int offline_data_undownload = 0x7f090a7f;
  public static final int offline_download_full_screen_view_container = 0x7f090a80;
  public static final int offline_map_total_size = 0x7f090a81;
  public static final int offline_top_line = 0x7f090a82;
  public static final int oil_money = 0x7f090a83;
  public static final int on = 0x7f090a84;
  public static final int open_the_door = 0x7f090a86;
  public static final int open_the_door_for_me = 0x7f090a87;
  public static final int option = 0x7f090a88;
  /**
   * options1 to options3 take consecutive values 0x7f090a89 to 0x7f090a8b in step with their
   * digit. The following optionspicker sorts after them because every digit precedes "p".
   */
  public static final int options1 = 0x7f090a89;
  public static final int options2 = 0x7f090a8a;
  public static final int options3 = 0x7f090a8b;
  public static final int optionspicker = 0x7f090a8c;
  /**
   * orderAddressEnd (0x7f090a8d) sorts before orderAddressStart (0x7f090a8e) because "E" precedes
   * "S". It is the last value here, the upper end of the strictly rising sequence.
   */
  public static final int orderAddressEnd = 0x7f090a8d;
  public static final int orderAddressStart = 0x7f090a8e;
}
