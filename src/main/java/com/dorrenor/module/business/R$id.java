/*
 * Supplies fixed integer identifiers for views whose names all begin with bnav_rg_, so other code
 * can look up or tell apart those views by number. Each field is a static final int set from a hex
 * literal, which makes it a compile-time constant: the Java compiler copies the number into every
 * class that reads it, and the field may serve as a case label in a switch. Field names are sorted
 * in ASCII order, and the values rise by exactly one per field in that same order, from 0x7f09016d
 * to 0x7f090290, so no two fields share a value.
 */
package com.dorrenor.module.business;

// Excerpt of a larger class. This part declares resource identifier constants
// for the navigation control panel, guide, and menu views.
public final class R$id {
    /**
     * All shown values share the upper 16 bits 0x7f09 and differ only in the low 16 bits, which
     * start here at 0x016d. Each following field is one greater, so a field's value equals
     * 0x7f09016d plus its zero-based position in this list; bnav_rg_cp_anolog_change_speed, at
     * position 3, is 0x7f090170.
     */
    public static final int bnav_rg_control_panel_rb = 0x7f09016d;
    /**
     * A class that reads this field holds its own copy of 0x7f09016e after compilation, because
     * the value is a compile-time constant. If the number here changes, such a class keeps the old
     * number until it is recompiled against the new one.
     */
    public static final int bnav_rg_control_panel_rt = 0x7f09016e;
    /**
     * Within the bnav_rg_control_panel_ stem the three names order by their next letter, r before
     * s, which is why _stub, at 0x7f09016f, closes this short run.
     */
    public static final int bnav_rg_control_panel_stub = 0x7f09016f;
    /**
     * The 64 names beginning bnav_rg_cp_ fill the contiguous block 0x7f090170 to 0x7f0901af. The
     * prefix sorts after bnav_rg_control_panel_ because 'p' follows 'o', and before bnav_rg_cur
     * because 'p' precedes 'u'.
     */
    public static final int bnav_rg_cp_anolog_change_speed = 0x7f090170;
    public static final int bnav_rg_cp_anolog_change_speed_land = 0x7f090171;
    public static final int bnav_rg_cp_anolog_change_speed_rl = 0x7f090172;
    public static final int bnav_rg_cp_anolog_control_icon_a = 0x7f090173;
    public static final int bnav_rg_cp_anolog_quit = 0x7f090174;
    public static final int bnav_rg_cp_anolog_quit_icon = 0x7f090175;
    public static final int bnav_rg_cp_anolog_rl = 0x7f090176;
    public static final int bnav_rg_cp_assist_layout = 0x7f090177;
    /**
     * A name that is a prefix of others sorts first, so the bluetooth button run reads _btn
     * 0x7f090178, _btn_iv 0x7f090179, _btn_tips 0x7f09017a, _btn_tips_title 0x7f09017b, then
     * _btn_tv 0x7f09017c, with tips before tv because 'i' precedes 'v'.
     */
    public static final int bnav_rg_cp_bluetooth_btn = 0x7f090178;
    public static final int bnav_rg_cp_bluetooth_btn_iv = 0x7f090179;
    public static final int bnav_rg_cp_bluetooth_btn_tips = 0x7f09017a;
    public static final int bnav_rg_cp_bluetooth_btn_tips_title = 0x7f09017b;
    public static final int bnav_rg_cp_bluetooth_btn_tv = 0x7f09017c;
    public static final int bnav_rg_cp_car_speed_bg = 0x7f09017d;
    /**
     * bnav_rg_cp_cur_car_speed at 0x7f09017e and bnav_rg_cur_car_speed_progress at 0x7f0901b0
     * share most of their words but differ right after bnav_rg_c, so they are 50 apart; similar
     * names give no promise of neighbouring values.
     */
    public static final int bnav_rg_cp_cur_car_speed = 0x7f09017e;
    public static final int bnav_rg_cp_cur_car_speed_rl = 0x7f09017f;
    public static final int bnav_rg_cp_cur_car_speed_tv = 0x7f090180;
    public static final int bnav_rg_cp_cur_overspeed_anim_view = 0x7f090181;
    public static final int bnav_rg_cp_fullview_mode_btn = 0x7f090182;
    public static final int bnav_rg_cp_fullview_mode_iv = 0x7f090183;
    public static final int bnav_rg_cp_fullview_mode_tv = 0x7f090184;
    public static final int bnav_rg_cp_map_switch = 0x7f090185;
    public static final int bnav_rg_cp_offline_to_online = 0x7f090186;
    public static final int bnav_rg_cp_offline_to_online_iv = 0x7f090187;
    public static final int bnav_rg_cp_offline_to_online_tv = 0x7f090188;
    public static final int bnav_rg_cp_refresh_road = 0x7f090189;
    public static final int bnav_rg_cp_refresh_road_iv = 0x7f09018a;
    public static final int bnav_rg_cp_refresh_road_tv = 0x7f09018b;
    public static final int bnav_rg_cp_replan = 0x7f09018c;
    public static final int bnav_rg_cp_roadconditionbar = 0x7f09018d;
    public static final int bnav_rg_cp_roadconditionbar_ly = 0x7f09018e;
    public static final int bnav_rg_cp_route_sort_iv = 0x7f09018f;
    public static final int bnav_rg_cp_safe = 0x7f090190;
    public static final int bnav_rg_cp_traffic_panel = 0x7f090191;
    public static final int bnav_rg_cp_traffic_panel_iv = 0x7f090192;
    public static final int bnav_rg_cp_traffic_panel_tv = 0x7f090193;
    /**
     * bnav_rg_cp_ugc_report_innavi is 0x7f090194, while bnav_rg_ic_ugc_report_iv_innavi and its
     * _tv partner sit at 0x7f090213 and 0x7f090214, since the ic prefix sorts far later. Code must
     * name each field rather than derive one value from another.
     */
    public static final int bnav_rg_cp_ugc_report_innavi = 0x7f090194;
    /**
     * The suffixes _1 and _2 here are single digits, so their ASCII order matches numeric order
     * and the values 0x7f090195 and 0x7f090196 rise with the suffix.
     */
    public static final int bnav_rg_cp_voice_divider_1 = 0x7f090195;
    public static final int bnav_rg_cp_voice_divider_2 = 0x7f090196;
    public static final int bnav_rg_cp_voice_mode_btn = 0x7f090197;
    public static final int bnav_rg_cp_voice_mode_btn_iv = 0x7f090198;
    public static final int bnav_rg_cp_voice_mode_btn_tv = 0x7f090199;
    public static final int bnav_rg_cp_voice_mode_container = 0x7f09019a;
    public static final int bnav_rg_cp_voice_mode_panel = 0x7f09019b;
    public static final int bnav_rg_cp_voice_open = 0x7f09019c;
    public static final int bnav_rg_cp_voice_open_iv = 0x7f09019d;
    public static final int bnav_rg_cp_voice_open_tv = 0x7f09019e;
    public static final int bnav_rg_cp_voice_play_warning = 0x7f09019f;
    public static final int bnav_rg_cp_voice_play_warning_iv = 0x7f0901a0;
    public static final int bnav_rg_cp_voice_play_warning_tv = 0x7f0901a1;
    public static final int bnav_rg_cp_voice_quiet = 0x7f0901a2;
    public static final int bnav_rg_cp_voice_quiet_iv = 0x7f0901a3;
    public static final int bnav_rg_cp_voice_quiet_tv = 0x7f0901a4;
    public static final int bnav_rg_cp_weather_btn = 0x7f0901a5;
    public static final int bnav_rg_cp_weather_first_tips = 0x7f0901a6;
    public static final int bnav_rg_cp_weather_first_tips_stub = 0x7f0901a7;
    public static final int bnav_rg_cp_weather_iv = 0x7f0901a8;
    public static final int bnav_rg_cp_weather_tv = 0x7f0901a9;
    public static final int bnav_rg_cp_zoom_divider = 0x7f0901aa;
    public static final int bnav_rg_cp_zoom_ll = 0x7f0901ab;
    public static final int bnav_rg_cp_zoomin = 0x7f0901ac;
    public static final int bnav_rg_cp_zoomin_iv = 0x7f0901ad;
    public static final int bnav_rg_cp_zoomout = 0x7f0901ae;
    public static final int bnav_rg_cp_zoomout_iv = 0x7f0901af;
    public static final int bnav_rg_cur_car_speed_progress = 0x7f0901b0;
    public static final int bnav_rg_cur_road_name_container = 0x7f0901b1;
    public static final int bnav_rg_cur_road_name_tv = 0x7f0901b2;
    public static final int bnav_rg_cur_road_remain_dist_tv = 0x7f0901b3;
    public static final int bnav_rg_cur_road_remain_dist_word = 0x7f0901b4;
    /**
     * bnav_rg_current_speed follows every bnav_rg_cur_ name because '_' (0x5F) sorts before 'r'
     * (0x72) in ASCII, giving it 0x7f0901b5, one past bnav_rg_cur_road_remain_dist_word at
     * 0x7f0901b4.
     */
    public static final int bnav_rg_current_speed = 0x7f0901b5;
    public static final int bnav_rg_device_status_container = 0x7f0901b6;
    public static final int bnav_rg_direction_label = 0x7f0901b7;
    public static final int bnav_rg_distance_num_text = 0x7f0901b8;
    public static final int bnav_rg_divider = 0x7f0901b9;
    /**
     * The 17 bnav_rg_enlarge_ names run from 0x7f0901ba to 0x7f0901ca without a break.
     */
    public static final int bnav_rg_enlarge_carpos_image = 0x7f0901ba;
    public static final int bnav_rg_enlarge_carpos_layout = 0x7f0901bb;
    public static final int bnav_rg_enlarge_direction_label = 0x7f0901bc;
    public static final int bnav_rg_enlarge_exit_code_turn_icon_container = 0x7f0901bd;
    public static final int bnav_rg_enlarge_high_way_exit_code = 0x7f0901be;
    public static final int bnav_rg_enlarge_image = 0x7f0901bf;
    public static final int bnav_rg_enlarge_image_mask = 0x7f0901c0;
    public static final int bnav_rg_enlarge_info = 0x7f0901c1;
    public static final int bnav_rg_enlarge_next_road = 0x7f0901c2;
    public static final int bnav_rg_enlarge_open_close = 0x7f0901c3;
    public static final int bnav_rg_enlarge_progress = 0x7f0901c4;
    public static final int bnav_rg_enlarge_remain_dist = 0x7f0901c5;
    public static final int bnav_rg_enlarge_remain_dist_unit = 0x7f0901c6;
    public static final int bnav_rg_enlarge_road_map = 0x7f0901c7;
    /**
     * A stem sorts before its longer forms, so bnav_rg_enlarge_road_map at 0x7f0901c7 precedes
     * _container at 0x7f0901c8 and _stub at 0x7f0901c9.
     */
    public static final int bnav_rg_enlarge_road_map_container = 0x7f0901c8;
    public static final int bnav_rg_enlarge_road_map_stub = 0x7f0901c9;
    public static final int bnav_rg_enlarge_turn_icon = 0x7f0901ca;
    /**
     * bnav_rg_enter_enlarge_next_road comes after all bnav_rg_enlarge_ names because the third
     * letter of its word, 't', follows 'l'. Despite the shared word it lies outside the enlarge
     * block.
     */
    public static final int bnav_rg_enter_enlarge_next_road = 0x7f0901cb;
    public static final int bnav_rg_enter_next_road = 0x7f0901cc;
    public static final int bnav_rg_expandable_close_tv = 0x7f0901cd;
    public static final int bnav_rg_expandable_debug_input = 0x7f0901ce;
    public static final int bnav_rg_expandable_debug_url = 0x7f0901cf;
    /**
     * The 19 bnav_rg_float_ names take 0x7f0901d0 to 0x7f0901e2.
     */
    public static final int bnav_rg_float_after_label_info = 0x7f0901d0;
    public static final int bnav_rg_float_after_meters_multi_tv = 0x7f0901d1;
    public static final int bnav_rg_float_after_meters_panel = 0x7f0901d2;
    public static final int bnav_rg_float_along_mode = 0x7f0901d3;
    public static final int bnav_rg_float_along_word = 0x7f0901d4;
    public static final int bnav_rg_float_control_panel = 0x7f0901d5;
    public static final int bnav_rg_float_control_panel_close = 0x7f0901d6;
    public static final int bnav_rg_float_cur_road_name_tv = 0x7f0901d7;
    public static final int bnav_rg_float_cur_road_remain_dist_tv = 0x7f0901d8;
    public static final int bnav_rg_float_cur_road_remain_dist_word = 0x7f0901d9;
    public static final int bnav_rg_float_direction = 0x7f0901da;
    public static final int bnav_rg_float_direction_mode = 0x7f0901db;
    public static final int bnav_rg_float_fuzzy_mode = 0x7f0901dc;
    public static final int bnav_rg_float_fuzzy_tv = 0x7f0901dd;
    public static final int bnav_rg_float_go_where_multi_tv = 0x7f0901de;
    public static final int bnav_rg_float_go_where_panel = 0x7f0901df;
    public static final int bnav_rg_float_ic_code = 0x7f0901e0;
    public static final int bnav_rg_float_setting_red_guide = 0x7f0901e1;
    public static final int bnav_rg_float_turn_icon = 0x7f0901e2;
    /**
     * bnav_rg_floatview_content is outside the float_ block: after float its next character 'v'
     * sorts after '_', so it lands at 0x7f0901e3, one past bnav_rg_float_turn_icon.
     */
    public static final int bnav_rg_floatview_content = 0x7f0901e3;
    public static final int bnav_rg_fullview_mode_layout = 0x7f0901e4;
    public static final int bnav_rg_fuzzy_content_text = 0x7f0901e5;
    public static final int bnav_rg_fuzzy_panel_layout = 0x7f0901e6;
    public static final int bnav_rg_guide_info_layout = 0x7f0901e7;
    /**
     * The 11 bnav_rg_hg_ names take 0x7f0901e8 to 0x7f0901f2, with the hg_mini_ forms last because
     * 'm' follows 'a', 'c' and 'd'.
     */
    public static final int bnav_rg_hg_along_icon = 0x7f0901e8;
    public static final int bnav_rg_hg_along_mode = 0x7f0901e9;
    public static final int bnav_rg_hg_along_word = 0x7f0901ea;
    public static final int bnav_rg_hg_cur_road_name_tv = 0x7f0901eb;
    public static final int bnav_rg_hg_cur_road_remain_dist_tv = 0x7f0901ec;
    public static final int bnav_rg_hg_cur_road_remain_dist_word = 0x7f0901ed;
    public static final int bnav_rg_hg_direction_mode = 0x7f0901ee;
    public static final int bnav_rg_hg_mini_along_word = 0x7f0901ef;
    public static final int bnav_rg_hg_mini_cur_road_name_tv = 0x7f0901f0;
    public static final int bnav_rg_hg_mini_cur_road_remain_dist_tv = 0x7f0901f1;
    public static final int bnav_rg_hg_mini_cur_road_remain_dist_word = 0x7f0901f2;
    /**
     * The bnav_rg_highway_ names, 0x7f0901f3 to 0x7f0901fa, follow the hg_ names because 'i' sorts
     * after 'g'. They form a block separate from the bnav_rg_hw_ names, which start at 0x7f0901fd.
     */
    public static final int bnav_rg_highway_container = 0x7f0901f3;
    public static final int bnav_rg_highway_direction_text = 0x7f0901f4;
    public static final int bnav_rg_highway_enter_next_road = 0x7f0901f5;
    public static final int bnav_rg_highway_next_road = 0x7f0901f6;
    public static final int bnav_rg_highway_panel_layout = 0x7f0901f7;
    public static final int bnav_rg_highway_remain_dist = 0x7f0901f8;
    public static final int bnav_rg_highway_remain_dist_unit = 0x7f0901f9;
    public static final int bnav_rg_highway_turn_icon = 0x7f0901fa;
    public static final int bnav_rg_hud_dialog_main = 0x7f0901fb;
    public static final int bnav_rg_hud_yaw_bar = 0x7f0901fc;
    /**
     * The 22 bnav_rg_hw_ names take 0x7f0901fd to 0x7f090212; the bnav_rg_hud_ fields sit just
     * before them because 'u' precedes 'w'.
     */
    public static final int bnav_rg_hw_after_label_info = 0x7f0901fd;
    public static final int bnav_rg_hw_after_meters_info = 0x7f0901fe;
    public static final int bnav_rg_hw_after_meters_lable = 0x7f0901ff;
    public static final int bnav_rg_hw_after_meters_multi_mini_tv = 0x7f090200;
    public static final int bnav_rg_hw_after_meters_multi_tv = 0x7f090201;
    public static final int bnav_rg_hw_after_meters_panel = 0x7f090202;
    public static final int bnav_rg_hw_along_mode_layout = 0x7f090203;
    public static final int bnav_rg_hw_direction = 0x7f090204;
    public static final int bnav_rg_hw_direction_mode_layout = 0x7f090205;
    public static final int bnav_rg_hw_direction_text = 0x7f090206;
    public static final int bnav_rg_hw_enter_word = 0x7f090207;
    public static final int bnav_rg_hw_go_label = 0x7f090208;
    public static final int bnav_rg_hw_go_to_word = 0x7f090209;
    public static final int bnav_rg_hw_go_where_multi_mini_tv = 0x7f09020a;
    public static final int bnav_rg_hw_go_where_multi_tv = 0x7f09020b;
    public static final int bnav_rg_hw_go_where_panel = 0x7f09020c;
    public static final int bnav_rg_hw_guide_info_layout = 0x7f09020d;
    public static final int bnav_rg_hw_ic_code = 0x7f09020e;
    public static final int bnav_rg_hw_ic_panel = 0x7f09020f;
    public static final int bnav_rg_hw_turn_icon = 0x7f090210;
    public static final int bnav_rg_hw_turn_icon_rl = 0x7f090211;
    public static final int bnav_rg_hw_turn_mini_icon = 0x7f090212;
    public static final int bnav_rg_ic_ugc_report_iv_innavi = 0x7f090213;
    public static final int bnav_rg_ic_ugc_report_tv_innavi = 0x7f090214;
    public static final int bnav_rg_interval_speed_container = 0x7f090215;
    public static final int bnav_rg_intervene_info = 0x7f090216;
    public static final int bnav_rg_iv_bridge_switch = 0x7f090217;
    public static final int bnav_rg_iv_main_auxiliary_switch = 0x7f090218;
    public static final int bnav_rg_iv_scenic = 0x7f090219;
    public static final int bnav_rg_lane_info_rr = 0x7f09021a;
    public static final int bnav_rg_lane_line_root_view = 0x7f09021b;
    public static final int bnav_rg_left_bottom_control_btn_layout = 0x7f09021c;
    public static final int bnav_rg_left_distance = 0x7f09021d;
    public static final int bnav_rg_left_distance_progress = 0x7f09021e;
    public static final int bnav_rg_left_panel = 0x7f09021f;
    public static final int bnav_rg_loading_bar_layout = 0x7f090220;
    public static final int bnav_rg_loading_info = 0x7f090221;
    public static final int bnav_rg_main_auxiliary_container = 0x7f090222;
    public static final int bnav_rg_main_eta_details_layout = 0x7f090223;
    public static final int bnav_rg_main_layout = 0x7f090224;
    public static final int bnav_rg_main_menu_layout = 0x7f090225;
    public static final int bnav_rg_map_content = 0x7f090226;
    public static final int bnav_rg_map_scale_layout = 0x7f090227;
    public static final int bnav_rg_mapmode_main_layout = 0x7f090228;
    /**
     * Every name from here to the end starts with bnav_rg_menu_, 104 fields spanning 0x7f090229 to
     * 0x7f090290.
     */
    public static final int bnav_rg_menu_antic_checkbox = 0x7f090229;
    public static final int bnav_rg_menu_as_bank = 0x7f09022a;
    public static final int bnav_rg_menu_as_gas_station = 0x7f09022b;
    public static final int bnav_rg_menu_as_iv_bank = 0x7f09022c;
    public static final int bnav_rg_menu_as_iv_gas_station = 0x7f09022d;
    public static final int bnav_rg_menu_as_iv_toilet = 0x7f09022e;
    public static final int bnav_rg_menu_as_toilet = 0x7f09022f;
    public static final int bnav_rg_menu_as_tv_bank = 0x7f090230;
    public static final int bnav_rg_menu_as_tv_gas_station = 0x7f090231;
    public static final int bnav_rg_menu_as_tv_toilet = 0x7f090232;
    public static final int bnav_rg_menu_avoid_tv = 0x7f090233;
    public static final int bnav_rg_menu_bluetooth_split_0 = 0x7f090234;
    public static final int bnav_rg_menu_bluetooth_split_1 = 0x7f090235;
    public static final int bnav_rg_menu_broadcast_content_select_layout = 0x7f090236;
    public static final int bnav_rg_menu_broadcast_right_iv = 0x7f090237;
    public static final int bnav_rg_menu_broadcast_selected_tv = 0x7f090238;
    public static final int bnav_rg_menu_broadcast_tips_tv = 0x7f090239;
    public static final int bnav_rg_menu_broadcast_tv = 0x7f09023a;
    public static final int bnav_rg_menu_browser_route_item = 0x7f09023b;
    public static final int bnav_rg_menu_browser_route_item_tv = 0x7f09023c;
    public static final int bnav_rg_menu_build_item_tv = 0x7f09023d;
    public static final int bnav_rg_menu_build_time_tv = 0x7f09023e;
    public static final int bnav_rg_menu_car3d_tv = 0x7f09023f;
    public static final int bnav_rg_menu_car_logo_red_guide = 0x7f090240;
    public static final int bnav_rg_menu_close_tv = 0x7f090241;
    public static final int bnav_rg_menu_commute_checkbox = 0x7f090242;
    public static final int bnav_rg_menu_commute_switch = 0x7f090243;
    public static final int bnav_rg_menu_commute_tx = 0x7f090244;
    public static final int bnav_rg_menu_container = 0x7f090245;
    public static final int bnav_rg_menu_content_panel = 0x7f090246;
    public static final int bnav_rg_menu_cuid_item_tv = 0x7f090247;
    public static final int bnav_rg_menu_detail_tv = 0x7f090248;
    public static final int bnav_rg_menu_driving_tool_checkbox = 0x7f090249;
    public static final int bnav_rg_menu_driving_tool_debug_tv = 0x7f09024a;
    /**
     * The 21 bnav_rg_menu_factory_ names take 0x7f09024b to 0x7f09025f.
     */
    public static final int bnav_rg_menu_factory_antic = 0x7f09024b;
    public static final int bnav_rg_menu_factory_build_item = 0x7f09024c;
    public static final int bnav_rg_menu_factory_category = 0x7f09024d;
    public static final int bnav_rg_menu_factory_cuid_item = 0x7f09024e;
    public static final int bnav_rg_menu_factory_debug_url = 0x7f09024f;
    public static final int bnav_rg_menu_factory_debug_url_tv = 0x7f090250;
    public static final int bnav_rg_menu_factory_driving_tool_debug = 0x7f090251;
    public static final int bnav_rg_menu_factory_driving_tool_open_rl = 0x7f090252;
    public static final int bnav_rg_menu_factory_fellow_debug = 0x7f090253;
    public static final int bnav_rg_menu_factory_fellow_select_cityid = 0x7f090254;
    public static final int bnav_rg_menu_factory_gps_debug = 0x7f090255;
    public static final int bnav_rg_menu_factory_https_layout = 0x7f090256;
    public static final int bnav_rg_menu_factory_image_switch = 0x7f090257;
    public static final int bnav_rg_menu_factory_java_log = 0x7f090258;
    public static final int bnav_rg_menu_factory_monkey = 0x7f090259;
    public static final int bnav_rg_menu_factory_native_log = 0x7f09025a;
    public static final int bnav_rg_menu_factory_notification_layout = 0x7f09025b;
    public static final int bnav_rg_menu_factory_root_switch = 0x7f09025c;
    public static final int bnav_rg_menu_factory_tts_speed_debug = 0x7f09025d;
    public static final int bnav_rg_menu_factory_tts_vocoder_debug = 0x7f09025e;
    public static final int bnav_rg_menu_factory_tts_vol_debug = 0x7f09025f;
    public static final int bnav_rg_menu_fellow_debug_checkbox = 0x7f090260;
    public static final int bnav_rg_menu_fellow_debug_tv = 0x7f090261;
    public static final int bnav_rg_menu_fellow_select_cityid_spinner = 0x7f090262;
    public static final int bnav_rg_menu_fellow_select_cityid_tv = 0x7f090263;
    public static final int bnav_rg_menu_func_panel = 0x7f090264;
    public static final int bnav_rg_menu_future_trip_checkbox = 0x7f090265;
    public static final int bnav_rg_menu_future_trip_switch = 0x7f090266;
    public static final int bnav_rg_menu_future_trip_tx = 0x7f090267;
    public static final int bnav_rg_menu_gps_checkbox = 0x7f090268;
    public static final int bnav_rg_menu_gps_debug_tv = 0x7f090269;
    /**
     * Multi-digit suffixes break numeric order: the 29 bnav_rg_menu_h_divider_ names sort as 0, 1,
     * 10 to 19, 2, 20 and so on. So _1 is 0x7f09026b, _10 is 0x7f09026c and _2 is 0x7f090276.
     * Adding a suffix to a base gives the wrong field; 0x7f09026a plus 2 is the value of _10.
     */
    public static final int bnav_rg_menu_h_divider_0 = 0x7f09026a;
    public static final int bnav_rg_menu_h_divider_1 = 0x7f09026b;
    public static final int bnav_rg_menu_h_divider_10 = 0x7f09026c;
    public static final int bnav_rg_menu_h_divider_11 = 0x7f09026d;
    public static final int bnav_rg_menu_h_divider_12 = 0x7f09026e;
    public static final int bnav_rg_menu_h_divider_13 = 0x7f09026f;
    public static final int bnav_rg_menu_h_divider_14 = 0x7f090270;
    public static final int bnav_rg_menu_h_divider_15 = 0x7f090271;
    public static final int bnav_rg_menu_h_divider_16 = 0x7f090272;
    public static final int bnav_rg_menu_h_divider_17 = 0x7f090273;
    public static final int bnav_rg_menu_h_divider_18 = 0x7f090274;
    public static final int bnav_rg_menu_h_divider_19 = 0x7f090275;
    /**
     * bnav_rg_menu_h_divider_2 follows _19 and is eleven above _1.
     */
    public static final int bnav_rg_menu_h_divider_2 = 0x7f090276;
    public static final int bnav_rg_menu_h_divider_20 = 0x7f090277;
    public static final int bnav_rg_menu_h_divider_21 = 0x7f090278;
    public static final int bnav_rg_menu_h_divider_22 = 0x7f090279;
    /**
     * Values follow list position, not suffix: _22 is 0x7f090279 and _24 is 0x7f09027a, only one
     * apart.
     */
    public static final int bnav_rg_menu_h_divider_24 = 0x7f09027a;
    public static final int bnav_rg_menu_h_divider_25 = 0x7f09027b;
    public static final int bnav_rg_menu_h_divider_26 = 0x7f09027c;
    public static final int bnav_rg_menu_h_divider_27 = 0x7f09027d;
    public static final int bnav_rg_menu_h_divider_28 = 0x7f09027e;
    public static final int bnav_rg_menu_h_divider_29 = 0x7f09027f;
    public static final int bnav_rg_menu_h_divider_3 = 0x7f090280;
    public static final int bnav_rg_menu_h_divider_4 = 0x7f090281;
    public static final int bnav_rg_menu_h_divider_5 = 0x7f090282;
    public static final int bnav_rg_menu_h_divider_6 = 0x7f090283;
    public static final int bnav_rg_menu_h_divider_7 = 0x7f090284;
    public static final int bnav_rg_menu_h_divider_8 = 0x7f090285;
    public static final int bnav_rg_menu_h_divider_9 = 0x7f090286;
    /**
     * The bnav_rg_menu_h_split_ names keep the same ordering: _1 is 0x7f090288, _10 to _14 follow
     * it, and _2 comes only at 0x7f09028e.
     */
    public static final int bnav_rg_menu_h_split_0 = 0x7f090287;
    public static final int bnav_rg_menu_h_split_1 = 0x7f090288;
    public static final int bnav_rg_menu_h_split_10 = 0x7f090289;
    public static final int bnav_rg_menu_h_split_11 = 0x7f09028a;
    public static final int bnav_rg_menu_h_split_12 = 0x7f09028b;
    public static final int bnav_rg_menu_h_split_13 = 0x7f09028c;
    public static final int bnav_rg_menu_h_split_14 = 0x7f09028d;
    public static final int bnav_rg_menu_h_split_2 = 0x7f09028e;
    public static final int bnav_rg_menu_h_split_3 = 0x7f09028f;
    /**
     * bnav_rg_menu_h_split_4 holds the largest value shown, 0x7f090290. That is 291 above the
     * first field, which matches its zero-based position of 291 in the list.
     */
    public static final int bnav_rg_menu_h_split_4 = 0x7f090290;
}
