/*
 * Holds a fixed table of 292 int constants, each bound to one name, with no methods and no state
 * beyond them. The values start at 0x7f090291 and rise by exactly one per line through 0x7f0903b4,
 * while the names run in ASCII sort order, so the numeric order and the alphabetical order match.
 * Every field is a compile-time constant, so other classes copy the number into their own code
 * when they are compiled instead of reading this class at run time, and they can use these
 * constants as switch case labels. Nothing needs to be called or set up before a value is read.
 */
package com.dorrenor.ordermodule;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static and is
 * reached through the class name, as in R$id.bnav_rg_menu_layout.
 */
public final class R$id {
    /**
     * First and lowest value. 0x7f090291 is 2131296913 in decimal: 0x7f000000 (2130706432) plus
     * 0x90000 (589824) plus 0x291 (657). Every value in the table lies below Integer.MAX_VALUE
     * (0x7fffffff), so all of them are positive and the hex literals need no L suffix or cast.
     */
    public static final int bnav_rg_menu_h_split_5 = 0x7f090291;
    public static final int bnav_rg_menu_h_split_6 = 0x7f090292;
    public static final int bnav_rg_menu_h_split_7 = 0x7f090293;
    public static final int bnav_rg_menu_h_split_8 = 0x7f090294;
    public static final int bnav_rg_menu_h_split_9 = 0x7f090295;
    /**
     * Names are compared character by character in ASCII, where the underscore (0x5F) sorts before
     * every lower-case letter. bnav_rg_menu_h_split_9 first differs from this name at the
     * character after "h", and '_' is less than 'i', so it takes 0x7f090295 and this field takes
     * the next value, 0x7f090296.
     */
    public static final int bnav_rg_menu_highway_tv = 0x7f090296;
    public static final int bnav_rg_menu_hud_tv = 0x7f090297;
    public static final int bnav_rg_menu_image_log_checkbox = 0x7f090298;
    public static final int bnav_rg_menu_image_log_tx = 0x7f090299;
    public static final int bnav_rg_menu_java_https_checkbox = 0x7f09029a;
    public static final int bnav_rg_menu_java_https_tv = 0x7f09029b;
    public static final int bnav_rg_menu_java_log_checkbox = 0x7f09029c;
    public static final int bnav_rg_menu_java_log_tv = 0x7f09029d;
    public static final int bnav_rg_menu_java_notification_checkbox = 0x7f09029e;
    public static final int bnav_rg_menu_java_notification_tv = 0x7f09029f;
    /**
     * The values cross the hex digit boundary with no gap: 0x7f09029f on the line above plus one
     * is 0x7f0902a0 here. The low three hex digits therefore act as a plain counter from 0x291 to
     * 0x3b4, and subtracting 0x7f090291 from any value gives its position. For example, 0x2a0 -
     * 0x291 = 15 marks this as the sixteenth field.
     */
    public static final int bnav_rg_menu_layout = 0x7f0902a0;
    /**
     * Names that share a prefix sit on adjacent values. bnav_rg_menu_leak_checkbox, _switch and
     * _tx take 0x7f0902a1 to 0x7f0902a3 only because "checkbox" < "switch" < "tx" in sort order.
     * Inserting a name between them in that order would require shifting every value below it to
     * keep the one-step run.
     */
    public static final int bnav_rg_menu_leak_checkbox = 0x7f0902a1;
    public static final int bnav_rg_menu_leak_switch = 0x7f0902a2;
    public static final int bnav_rg_menu_leak_tx = 0x7f0902a3;
    public static final int bnav_rg_menu_mock_vdr_checkbox = 0x7f0902a4;
    public static final int bnav_rg_menu_mock_vdr_switch = 0x7f0902a5;
    public static final int bnav_rg_menu_mock_vdr_tx = 0x7f0902a6;
    public static final int bnav_rg_menu_monkey_checkbox = 0x7f0902a7;
    public static final int bnav_rg_menu_monkey_tv = 0x7f0902a8;
    public static final int bnav_rg_menu_more_menu_red_guide = 0x7f0902a9;
    public static final int bnav_rg_menu_more_scroll = 0x7f0902aa;
    public static final int bnav_rg_menu_more_setting_container = 0x7f0902ab;
    public static final int bnav_rg_menu_more_setting_tv = 0x7f0902ac;
    /**
     * The values are pairwise distinct, so any group of them can serve as case labels in one
     * switch. If two constants used in the same switch held equal values, that switch would fail
     * to compile, so a duplicated value would show up at every such switch.
     */
    public static final int bnav_rg_menu_multiple_btn = 0x7f0902ad;
    public static final int bnav_rg_menu_native_log_checkbox = 0x7f0902ae;
    public static final int bnav_rg_menu_native_log_tv = 0x7f0902af;
    public static final int bnav_rg_menu_nav_voice_layout = 0x7f0902b0;
    public static final int bnav_rg_menu_nav_voice_tips_tv = 0x7f0902b1;
    public static final int bnav_rg_menu_nav_voice_tv = 0x7f0902b2;
    public static final int bnav_rg_menu_new_road_btn = 0x7f0902b3;
    public static final int bnav_rg_menu_no_charge_tv = 0x7f0902b4;
    public static final int bnav_rg_menu_no_highway_tv = 0x7f0902b5;
    public static final int bnav_rg_menu_north2d_tv = 0x7f0902b6;
    public static final int bnav_rg_menu_panel = 0x7f0902b7;
    /**
     * Names that differ only in a middle segment are not adjacent. This field and
     * bnav_rg_performstat_user_test_checkbox are 0x7f0902b8 and 0x7f090333, which are 123 apart
     * (0x7b). The ordering follows the whole string from its first character, and the two names
     * part ways where "menu_" and "performstat" begin.
     */
    public static final int bnav_rg_menu_performstat_user_test = 0x7f0902b8;
    public static final int bnav_rg_menu_performstat_user_test_tv = 0x7f0902b9;
    public static final int bnav_rg_menu_prefer_avoid_layout = 0x7f0902ba;
    public static final int bnav_rg_menu_prefer_category = 0x7f0902bb;
    public static final int bnav_rg_menu_prefer_highway_layout = 0x7f0902bc;
    public static final int bnav_rg_menu_prefer_no_charge_layout = 0x7f0902bd;
    public static final int bnav_rg_menu_prefer_no_highway_layout = 0x7f0902be;
    public static final int bnav_rg_menu_prefer_view = 0x7f0902bf;
    public static final int bnav_rg_menu_pull_list_rl = 0x7f0902c0;
    public static final int bnav_rg_menu_quiet_tv = 0x7f0902c1;
    /**
     * The spelling decides the order here. bnav_rg_menu_real_road_condition_tv and
     * bnav_rg_menu_real_roadcondition_checkbox first differ after "real_road", and '_' (0x5F) is
     * below 'c' (0x63). So the _tv name takes 0x7f0902c2 and the _checkbox name takes 0x7f0902c3,
     * even though "checkbox" sorts before "tv".
     */
    public static final int bnav_rg_menu_real_road_condition_tv = 0x7f0902c2;
    public static final int bnav_rg_menu_real_roadcondition_checkbox = 0x7f0902c3;
    public static final int bnav_rg_menu_reset_route = 0x7f0902c4;
    public static final int bnav_rg_menu_reset_route_tv = 0x7f0902c5;
    public static final int bnav_rg_menu_road_line_sp = 0x7f0902c6;
    public static final int bnav_rg_menu_root_screen_checkbox = 0x7f0902c7;
    public static final int bnav_rg_menu_root_screen_tx = 0x7f0902c8;
    public static final int bnav_rg_menu_route_added_item = 0x7f0902c9;
    public static final int bnav_rg_menu_route_added_item_tv = 0x7f0902ca;
    public static final int bnav_rg_menu_route_bad_item = 0x7f0902cb;
    public static final int bnav_rg_menu_route_bad_item_tv = 0x7f0902cc;
    public static final int bnav_rg_menu_route_block_item = 0x7f0902cd;
    public static final int bnav_rg_menu_route_block_item_tv = 0x7f0902ce;
    public static final int bnav_rg_menu_route_category = 0x7f0902cf;
    /**
     * A name that is a prefix of other names comes first. bnav_rg_menu_route_search (0x7f0902d0)
     * precedes bnav_rg_menu_route_search_category (0x7f0902d1), and the group runs through
     * bnav_rg_menu_route_search_title (0x7f0902d6), seven consecutive values in all.
     */
    public static final int bnav_rg_menu_route_search = 0x7f0902d0;
    public static final int bnav_rg_menu_route_search_category = 0x7f0902d1;
    public static final int bnav_rg_menu_route_search_head_view = 0x7f0902d2;
    public static final int bnav_rg_menu_route_search_inner_panel = 0x7f0902d3;
    public static final int bnav_rg_menu_route_search_more_arrow_iv = 0x7f0902d4;
    public static final int bnav_rg_menu_route_search_more_tv = 0x7f0902d5;
    public static final int bnav_rg_menu_route_search_title = 0x7f0902d6;
    public static final int bnav_rg_menu_rp_prefer_panel = 0x7f0902d7;
    public static final int bnav_rg_menu_rp_prefer_view_category = 0x7f0902d8;
    public static final int bnav_rg_menu_rp_prefer_view_tv = 0x7f0902d9;
    public static final int bnav_rg_menu_rp_voice_panel = 0x7f0902da;
    public static final int bnav_rg_menu_scroll = 0x7f0902db;
    public static final int bnav_rg_menu_set_category = 0x7f0902dc;
    public static final int bnav_rg_menu_simple_tv = 0x7f0902dd;
    public static final int bnav_rg_menu_single_driving_btn = 0x7f0902de;
    public static final int bnav_rg_menu_start_driving_btn = 0x7f0902df;
    public static final int bnav_rg_menu_stop_driving_btn = 0x7f0902e0;
    public static final int bnav_rg_menu_task_list_sp = 0x7f0902e1;
    public static final int bnav_rg_menu_trafic_flag_error_item = 0x7f0902e2;
    public static final int bnav_rg_menu_trafic_flag_error_item_tv = 0x7f0902e3;
    public static final int bnav_rg_menu_trans_top = 0x7f0902e4;
    public static final int bnav_rg_menu_tts_speed_debug_down_iv = 0x7f0902e5;
    public static final int bnav_rg_menu_tts_speed_debug_reset_btn = 0x7f0902e6;
    public static final int bnav_rg_menu_tts_speed_debug_tv = 0x7f0902e7;
    public static final int bnav_rg_menu_tts_speed_debug_up_iv = 0x7f0902e8;
    public static final int bnav_rg_menu_tts_speed_num_debug_tv = 0x7f0902e9;
    public static final int bnav_rg_menu_tts_vocoder_checkbox = 0x7f0902ea;
    public static final int bnav_rg_menu_tts_vocoder_debug_tv = 0x7f0902eb;
    public static final int bnav_rg_menu_tts_vol_debug_down_iv = 0x7f0902ec;
    public static final int bnav_rg_menu_tts_vol_debug_reset_btn = 0x7f0902ed;
    public static final int bnav_rg_menu_tts_vol_debug_tv = 0x7f0902ee;
    public static final int bnav_rg_menu_tts_vol_debug_up_iv = 0x7f0902ef;
    /**
     * This is the 96th field, and 0x7f090291 + 95 = 0x7f090291 + 0x5f = 0x7f0902f0, which matches
     * the literal. Any entry can be checked against its position the same way.
     */
    public static final int bnav_rg_menu_tts_vol_num_debug_tv = 0x7f0902f0;
    public static final int bnav_rg_menu_ugc_close = 0x7f0902f1;
    public static final int bnav_rg_menu_ugc_func_panel = 0x7f0902f2;
    public static final int bnav_rg_menu_vdr_checkbox = 0x7f0902f3;
    public static final int bnav_rg_menu_vdr_gps_checkbox = 0x7f0902f4;
    public static final int bnav_rg_menu_vdr_gps_switch = 0x7f0902f5;
    public static final int bnav_rg_menu_vdr_gps_tx = 0x7f0902f6;
    public static final int bnav_rg_menu_vdr_switch = 0x7f0902f7;
    public static final int bnav_rg_menu_vdr_tx = 0x7f0902f8;
    public static final int bnav_rg_menu_view = 0x7f0902f9;
    public static final int bnav_rg_menu_view_car3d = 0x7f0902fa;
    public static final int bnav_rg_menu_view_category = 0x7f0902fb;
    public static final int bnav_rg_menu_view_hud = 0x7f0902fc;
    public static final int bnav_rg_menu_view_north2d = 0x7f0902fd;
    public static final int bnav_rg_menu_view_panel = 0x7f0902fe;
    public static final int bnav_rg_menu_view_tv = 0x7f0902ff;
    /**
     * The higher hex digits roll over here: 0x7f0902ff plus one is 0x7f090300, the same one-step
     * increase. In decimal that is 2131297024 (2131296256 + 0x300, which is 768).
     */
    public static final int bnav_rg_menu_vmsr_switch_checkbox = 0x7f090300;
    public static final int bnav_rg_menu_vmsr_switch_ly = 0x7f090301;
    public static final int bnav_rg_menu_vmsr_switch_tv = 0x7f090302;
    public static final int bnav_rg_menu_vmsr_verify_checkbox = 0x7f090303;
    public static final int bnav_rg_menu_vmsr_verify_ly = 0x7f090304;
    public static final int bnav_rg_menu_vmsr_verify_tv = 0x7f090305;
    public static final int bnav_rg_menu_voice_detail_layout = 0x7f090306;
    public static final int bnav_rg_menu_voice_main_arrow_iv = 0x7f090307;
    public static final int bnav_rg_menu_voice_main_layout = 0x7f090308;
    public static final int bnav_rg_menu_voice_main_tv = 0x7f090309;
    public static final int bnav_rg_menu_voice_quiet_layout = 0x7f09030a;
    public static final int bnav_rg_menu_voice_red_guide = 0x7f09030b;
    public static final int bnav_rg_menu_voice_simple_layout = 0x7f09030c;
    public static final int bnav_rg_menu_voice_view = 0x7f09030d;
    public static final int bnav_rg_menu_voice_view_category = 0x7f09030e;
    public static final int bnav_rg_menu_voice_view_tv = 0x7f09030f;
    /**
     * The bnav_rg_more_ names follow all bnav_rg_menu_ names because "menu" and "more" first
     * differ at their second letter, and 'e' sorts before 'o'. The last menu entry,
     * bnav_rg_menu_voice_view_tv, holds 0x7f09030f, and this one holds 0x7f090310.
     */
    public static final int bnav_rg_more_setting_default_mode_text = 0x7f090310;
    public static final int bnav_rg_more_setting_guide_mode_layout = 0x7f090311;
    public static final int bnav_rg_more_setting_simple_mode_text = 0x7f090312;
    public static final int bnav_rg_naving_safety_iv = 0x7f090313;
    public static final int bnav_rg_nearby_search_filter_container = 0x7f090314;
    public static final int bnav_rg_nearby_search_stub = 0x7f090315;
    public static final int bnav_rg_next_deriction_indicator = 0x7f090316;
    public static final int bnav_rg_next_road = 0x7f090317;
    public static final int bnav_rg_next_turn_image = 0x7f090318;
    public static final int bnav_rg_next_turn_layout = 0x7f090319;
    public static final int bnav_rg_next_turn_text = 0x7f09031a;
    public static final int bnav_rg_notification_container = 0x7f09031b;
    public static final int bnav_rg_notification_debug_layout = 0x7f09031c;
    public static final int bnav_rg_notification_debug_layout_stub = 0x7f09031d;
    public static final int bnav_rg_notification_layout = 0x7f09031e;
    public static final int bnav_rg_notification_panel = 0x7f09031f;
    public static final int bnav_rg_notification_trans_top = 0x7f090320;
    public static final int bnav_rg_off_screen_container = 0x7f090321;
    public static final int bnav_rg_open_vdr_location_tips = 0x7f090322;
    public static final int bnav_rg_operable_notification_btn_layout = 0x7f090323;
    public static final int bnav_rg_operable_notification_cancel_btn_layout = 0x7f090324;
    public static final int bnav_rg_operable_notification_cancel_text = 0x7f090325;
    public static final int bnav_rg_operable_notification_confirm_btn_layout = 0x7f090326;
    public static final int bnav_rg_operable_notification_confirm_text = 0x7f090327;
    public static final int bnav_rg_operable_notification_debug_hide = 0x7f090328;
    public static final int bnav_rg_operable_notification_debug_show = 0x7f090329;
    public static final int bnav_rg_operable_notification_icon = 0x7f09032a;
    public static final int bnav_rg_operable_notification_layout = 0x7f09032b;
    public static final int bnav_rg_operable_notification_maintitle_label = 0x7f09032c;
    public static final int bnav_rg_operable_notification_maintitle_text = 0x7f09032d;
    public static final int bnav_rg_operable_notification_subtitle_text = 0x7f09032e;
    public static final int bnav_rg_operable_notification_title_layout = 0x7f09032f;
    public static final int bnav_rg_operable_notification_title_text_layout = 0x7f090330;
    public static final int bnav_rg_park_container = 0x7f090331;
    public static final int bnav_rg_part_trans_bground = 0x7f090332;
    public static final int bnav_rg_performstat_user_test_checkbox = 0x7f090333;
    public static final int bnav_rg_power_saver_setting_red_guide = 0x7f090334;
    /**
     * Short segments also sort letter by letter. bnav_rg_power_saver_setting_red_guide
     * (0x7f090334) precedes this bnav_rg_pp_ group because 'o' < 'p' at the second letter.
     * bnav_rg_progress_cycle (0x7f09033d) follows the group because 'p' < 'r'.
     */
    public static final int bnav_rg_pp_addr = 0x7f090335;
    public static final int bnav_rg_pp_layout = 0x7f090336;
    public static final int bnav_rg_pp_layout_stub = 0x7f090337;
    public static final int bnav_rg_pp_main_text = 0x7f090338;
    public static final int bnav_rg_pp_name = 0x7f090339;
    public static final int bnav_rg_pp_panel = 0x7f09033a;
    public static final int bnav_rg_pp_point = 0x7f09033b;
    public static final int bnav_rg_pp_set_to_via = 0x7f09033c;
    public static final int bnav_rg_progress_cycle = 0x7f09033d;
    public static final int bnav_rg_remain_dist = 0x7f09033e;
    public static final int bnav_rg_remain_dist_unit = 0x7f09033f;
    public static final int bnav_rg_right_panel = 0x7f090340;
    public static final int bnav_rg_rl_bridge_switch = 0x7f090341;
    public static final int bnav_rg_rl_main_auxiliary_switch = 0x7f090342;
    public static final int bnav_rg_rl_scenic_broadcast = 0x7f090343;
    public static final int bnav_rg_road_name_layout = 0x7f090344;
    public static final int bnav_rg_road_name_tv = 0x7f090345;
    public static final int bnav_rg_route_search_container = 0x7f090346;
    public static final int bnav_rg_route_search_panel = 0x7f090347;
    public static final int bnav_rg_route_sort_container = 0x7f090348;
    public static final int bnav_rg_route_sort_panel = 0x7f090349;
    public static final int bnav_rg_route_sort_trans_top = 0x7f09034a;
    /**
     * Every bnav_rg_routeguide_ entry comes after every bnav_rg_route_ entry, because "route_" and
     * "routeg" differ at the underscore, which sorts before 'g'. So bnav_rg_route_sort_trans_top
     * takes 0x7f09034a and the first routeguide name takes 0x7f09034b.
     */
    public static final int bnav_rg_routeguide_version_btn = 0x7f09034b;
    public static final int bnav_rg_routeguide_version_et = 0x7f09034c;
    public static final int bnav_rg_routeguide_version_rl = 0x7f09034d;
    public static final int bnav_rg_routeguide_version_tv = 0x7f09034e;
    public static final int bnav_rg_scale_indicator = 0x7f09034f;
    public static final int bnav_rg_scale_title = 0x7f090350;
    public static final int bnav_rg_scenic_setting_red_guide = 0x7f090351;
    public static final int bnav_rg_service_area_panel = 0x7f090352;
    public static final int bnav_rg_service_area_subscribed_icon = 0x7f090353;
    public static final int bnav_rg_service_area_subscribed_num = 0x7f090354;
    public static final int bnav_rg_sg_after_label_info = 0x7f090355;
    public static final int bnav_rg_sg_after_meters_info = 0x7f090356;
    public static final int bnav_rg_sg_along_icon = 0x7f090357;
    public static final int bnav_rg_sg_along_road = 0x7f090358;
    public static final int bnav_rg_sg_along_word = 0x7f090359;
    public static final int bnav_rg_sg_arrive_time = 0x7f09035a;
    public static final int bnav_rg_sg_battery_icon = 0x7f09035b;
    public static final int bnav_rg_sg_battery_panel = 0x7f09035c;
    public static final int bnav_rg_sg_battery_percent = 0x7f09035d;
    public static final int bnav_rg_sg_cur_road_name_tv = 0x7f09035e;
    public static final int bnav_rg_sg_cur_road_remain_dist_tv = 0x7f09035f;
    public static final int bnav_rg_sg_cur_road_remain_dist_word = 0x7f090360;
    public static final int bnav_rg_sg_current_time = 0x7f090361;
    public static final int bnav_rg_sg_drive_word = 0x7f090362;
    public static final int bnav_rg_sg_go_where_info = 0x7f090363;
    public static final int bnav_rg_sg_info_text_layout = 0x7f090364;
    public static final int bnav_rg_sg_link_info = 0x7f090365;
    public static final int bnav_rg_sg_location_info = 0x7f090366;
    public static final int bnav_rg_sg_next_text = 0x7f090367;
    public static final int bnav_rg_sg_next_turn_icon = 0x7f090368;
    public static final int bnav_rg_sg_satelite_icon = 0x7f090369;
    public static final int bnav_rg_sg_satelite_num = 0x7f09036a;
    public static final int bnav_rg_sg_satelite_panel = 0x7f09036b;
    /**
     * bnav_rg_sg_satelite_panel (0x7f09036b) precedes this field because the two segments first
     * differ at their sixth letter, 'i' against 'l', and 'i' sorts first. That single letter
     * splits the satelite and satellite names into two separate runs.
     */
    public static final int bnav_rg_sg_satellite_info = 0x7f09036c;
    public static final int bnav_rg_sg_satellite_info_other = 0x7f09036d;
    public static final int bnav_rg_sg_total_dist = 0x7f09036e;
    public static final int bnav_rg_sg_turn_icon = 0x7f09036f;
    public static final int bnav_rg_sg_volume_icon = 0x7f090370;
    public static final int bnav_rg_simple_guide_info_layout = 0x7f090371;
    public static final int bnav_rg_simple_info_layout = 0x7f090372;
    public static final int bnav_rg_simple_mode_guide_stub = 0x7f090373;
    public static final int bnav_rg_simple_mode_highway_view_stub = 0x7f090374;
    /**
     * bnav_rg_simple_mode_highway_view_stub sorts ahead of this name because after "simple_mode"
     * one has '_' and the other has 'l'. bnav_rg_simpleguide_inner_progress comes later still,
     * since "simple_" sorts before "simpleg". The values 0x7f090374, 0x7f090375 and 0x7f090377
     * follow that order.
     */
    public static final int bnav_rg_simple_model_guide_panel = 0x7f090375;
    public static final int bnav_rg_simple_model_highway_view = 0x7f090376;
    public static final int bnav_rg_simpleguide_inner_progress = 0x7f090377;
    public static final int bnav_rg_simpleguide_open = 0x7f090378;
    public static final int bnav_rg_street_icon = 0x7f090379;
    public static final int bnav_rg_street_layout = 0x7f09037a;
    public static final int bnav_rg_toolbox_arrive_time = 0x7f09037b;
    /**
     * A change to any constant reaches other classes only when they are recompiled, because the
     * number was copied into each of them at compile time. A class compiled earlier keeps the old
     * number, and no error at run time reports the mismatch.
     */
    public static final int bnav_rg_toolbox_bottom_bar_container = 0x7f09037c;
    public static final int bnav_rg_toolbox_car3d_mode = 0x7f09037d;
    public static final int bnav_rg_toolbox_cat_plate_setting = 0x7f09037e;
    public static final int bnav_rg_toolbox_cell_tv = 0x7f09037f;
    public static final int bnav_rg_toolbox_clear_poi_tv = 0x7f090380;
    public static final int bnav_rg_toolbox_close_iv = 0x7f090381;
    public static final int bnav_rg_toolbox_close_ll = 0x7f090382;
    public static final int bnav_rg_toolbox_close_tv = 0x7f090383;
    public static final int bnav_rg_toolbox_continue_nav = 0x7f090384;
    public static final int bnav_rg_toolbox_convoy = 0x7f090385;
    public static final int bnav_rg_toolbox_convoy_time_layout = 0x7f090386;
    public static final int bnav_rg_toolbox_divider = 0x7f090387;
    public static final int bnav_rg_toolbox_divider_h1 = 0x7f090388;
    public static final int bnav_rg_toolbox_divider_h2 = 0x7f090389;
    public static final int bnav_rg_toolbox_guide_voice = 0x7f09038a;
    public static final int bnav_rg_toolbox_loading_no_progress = 0x7f09038b;
    public static final int bnav_rg_toolbox_location_share = 0x7f09038c;
    public static final int bnav_rg_toolbox_new_tag_v = 0x7f09038d;
    public static final int bnav_rg_toolbox_open_close_divider = 0x7f09038e;
    public static final int bnav_rg_toolbox_open_close_iv = 0x7f09038f;
    public static final int bnav_rg_toolbox_open_close_ry = 0x7f090390;
    public static final int bnav_rg_toolbox_open_close_tv = 0x7f090391;
    public static final int bnav_rg_toolbox_open_more_option = 0x7f090392;
    public static final int bnav_rg_toolbox_orientation_change = 0x7f090393;
    public static final int bnav_rg_toolbox_panel_container = 0x7f090394;
    public static final int bnav_rg_toolbox_quit_divider = 0x7f090395;
    public static final int bnav_rg_toolbox_quit_iv = 0x7f090396;
    public static final int bnav_rg_toolbox_quit_ly = 0x7f090397;
    public static final int bnav_rg_toolbox_quit_tv = 0x7f090398;
    public static final int bnav_rg_toolbox_remain_dist = 0x7f090399;
    public static final int bnav_rg_toolbox_remain_time = 0x7f09039a;
    public static final int bnav_rg_toolbox_remain_time_and_dist = 0x7f09039b;
    public static final int bnav_rg_toolbox_remain_time_and_dist_content = 0x7f09039c;
    public static final int bnav_rg_toolbox_resume_switch_layout = 0x7f09039d;
    public static final int bnav_rg_toolbox_resume_switch_line_divider = 0x7f09039e;
    public static final int bnav_rg_toolbox_resume_tv = 0x7f09039f;
    /**
     * bnav_rg_toolbox_route_sort (0x7f0903a0) precedes bnav_rg_toolbox_rp_watting because 'o'
     * sorts before 'p' at the second letter of the segment. The four rp_watting names then run
     * from 0x7f0903a1 to 0x7f0903a4, with the bare name first.
     */
    public static final int bnav_rg_toolbox_route_sort = 0x7f0903a0;
    public static final int bnav_rg_toolbox_rp_watting = 0x7f0903a1;
    public static final int bnav_rg_toolbox_rp_watting_cancle = 0x7f0903a2;
    public static final int bnav_rg_toolbox_rp_watting_progress = 0x7f0903a3;
    public static final int bnav_rg_toolbox_rp_watting_tv = 0x7f0903a4;
    public static final int bnav_rg_toolbox_scroollview = 0x7f0903a5;
    public static final int bnav_rg_toolbox_settings = 0x7f0903a6;
    public static final int bnav_rg_toolbox_settings_container = 0x7f0903a7;
    public static final int bnav_rg_toolbox_settings_layout = 0x7f0903a8;
    public static final int bnav_rg_toolbox_switch_route_tv = 0x7f0903a9;
    public static final int bnav_rg_toolbox_text_tag = 0x7f0903aa;
    public static final int bnav_rg_toolbox_time_and_dist_ly = 0x7f0903ab;
    public static final int bnav_rg_toolbox_toolbar = 0x7f0903ac;
    public static final int bnav_rg_toolbox_traffic_light_count = 0x7f0903ad;
    public static final int bnav_rg_toolbox_via_arrive_title = 0x7f0903ae;
    public static final int bnav_rg_toolbox_via_remain_time_and_dist = 0x7f0903af;
    public static final int bnav_rg_toolbox_via_time_and_dist_ly = 0x7f0903b0;
    public static final int bnav_rg_toolbox_via_traffic_light_count = 0x7f0903b1;
    /**
     * The bnav_rg_toolbox_ group ends at 0x7f0903b1, and bnav_rg_top_panel follows at 0x7f0903b2,
     * because "too" sorts before "top" at the third letter ('o' < 'p').
     */
    public static final int bnav_rg_top_panel = 0x7f0903b2;
    public static final int bnav_rg_top_status_panel = 0x7f0903b3;
    /**
     * Last and highest value. 0x7f0903b4 is 2131297204 in decimal (2131296256 + 948), and it sits
     * 0x3b4 - 0x291 = 0x123 = 291 steps above the first field. Counting the first field, that
     * gives the 292 constants in the table.
     */
    public static final int bnav_rg_touch_container = 0x7f0903b4;
}
