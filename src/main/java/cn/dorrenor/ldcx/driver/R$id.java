/*
 * Holds the integer ids that the Android resource system pairs with named id resources of this
 * package. Every field is a static final int with a distinct literal value. The values run without
 * gaps from 0x7f090000 to 0x7f090173, one per field, in the same order as the field names sorted
 * by raw character code. The class has no methods and no mutable state, so callers only read the
 * constants and no call order applies.
 */
package cn.dorrenor.ldcx.driver;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into any class that reads it. A changed value here reaches those classes only when
 * they are compiled again. The distinct values also let the fields serve together as case labels
 * of one switch.
 */
public final class R$id {
  /**
   * Names sort by character code, so every upper-case name (ALT through TYPE_HEALTH, values
   * 0x7f090000 to 0x7f09001f) comes before any lower-case one. aboidance_reminder_info then
   * follows at 0x7f090020.
   */
  public static final int ALT = 0x7f090000;

  public static final int BLOCK = 0x7f090001;

  public static final int BOTH = 0x7f090002;

  public static final int BOTTOM = 0x7f090003;

  public static final int BOTTOM_END = 0x7f090004;

  public static final int BOTTOM_START = 0x7f090005;

  /**
   * The BaseQuickAdapter_ names follow BOTTOM_START because their second character 'a' (0x61)
   * sorts after 'O' (0x4F). That is why 0x7f090006 comes right after BOTTOM_START's 0x7f090005.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

  public static final int CTRL = 0x7f09000a;

  public static final int FUNCTION = 0x7f09000b;

  public static final int META = 0x7f09000c;

  public static final int NONE = 0x7f09000d;

  public static final int NORMAL = 0x7f09000e;

  public static final int RECYCLER_BANNER_FOOTER_ID = 0x7f09000f;

  public static final int RECYCLER_BANNER_HEADER_ID = 0x7f090010;

  public static final int RECYCLER_BANNER_ID = 0x7f090011;

  public static final int RECYCLER_BANNER_INDICATOR_POS = 0x7f090012;

  public static final int RECYCLER_LINEAR_SCROLL_POS = 0x7f090013;

  public static final int RECYCLER_VIEW_CONTAINER_ID = 0x7f090014;

  public static final int RECYCLER_VIEW_HOLDER_TAG = 0x7f090015;

  public static final int SELECT = 0x7f090016;

  public static final int SHIFT = 0x7f090017;

  public static final int SYM = 0x7f090018;

  public static final int TOP = 0x7f090019;

  public static final int TOP_END = 0x7f09001a;

  public static final int TOP_START = 0x7f09001b;

  public static final int TRIANGLE = 0x7f09001c;

  public static final int TYPE_ADDRESS = 0x7f09001d;

  public static final int TYPE_DATE = 0x7f09001e;

  public static final int TYPE_HEALTH = 0x7f09001f;

  public static final int aboidance_reminder_info = 0x7f090020;

  public static final int abroad_blue_imageview = 0x7f090021;

  public static final int abroad_map_textview = 0x7f090022;

  public static final int accessibility_action_clickable_span = 0x7f090023;

  /**
   * The numbered accessibility_custom_action_N ids follow text order, not numeric order. _0 is
   * 0x7f090024 and _1 is 0x7f090025; then _10 to _19 take 0x7f090026 to 0x7f09002f, and _2 only
   * gets 0x7f090030. Adding N to the value of _0 therefore reaches _N only for N of 0 or 1; for
   * example, _0 plus 2 gives 0x7f090026, which is _10. Each action must be looked up by its own
   * name.
   */
  public static final int accessibility_custom_action_0 = 0x7f090024;

  public static final int accessibility_custom_action_1 = 0x7f090025;

  public static final int accessibility_custom_action_10 = 0x7f090026;

  public static final int accessibility_custom_action_11 = 0x7f090027;

  public static final int accessibility_custom_action_12 = 0x7f090028;

  public static final int accessibility_custom_action_13 = 0x7f090029;

  public static final int accessibility_custom_action_14 = 0x7f09002a;

  public static final int accessibility_custom_action_15 = 0x7f09002b;

  public static final int accessibility_custom_action_16 = 0x7f09002c;

  public static final int accessibility_custom_action_17 = 0x7f09002d;

  public static final int accessibility_custom_action_18 = 0x7f09002e;

  public static final int accessibility_custom_action_19 = 0x7f09002f;

  public static final int accessibility_custom_action_2 = 0x7f090030;

  public static final int accessibility_custom_action_20 = 0x7f090031;

  public static final int accessibility_custom_action_21 = 0x7f090032;

  public static final int accessibility_custom_action_22 = 0x7f090033;

  public static final int accessibility_custom_action_23 = 0x7f090034;

  public static final int accessibility_custom_action_24 = 0x7f090035;

  public static final int accessibility_custom_action_25 = 0x7f090036;

  public static final int accessibility_custom_action_26 = 0x7f090037;

  public static final int accessibility_custom_action_27 = 0x7f090038;

  public static final int accessibility_custom_action_28 = 0x7f090039;

  public static final int accessibility_custom_action_29 = 0x7f09003a;

  /**
   * _3 sits at 0x7f09003b, right after _29 at 0x7f09003a, because "3" sorts after "29" as text.
   * _30 and _31 then take 0x7f09003c and 0x7f09003d before _4 at 0x7f09003e.
   */
  public static final int accessibility_custom_action_3 = 0x7f09003b;

  public static final int accessibility_custom_action_30 = 0x7f09003c;

  public static final int accessibility_custom_action_31 = 0x7f09003d;

  public static final int accessibility_custom_action_4 = 0x7f09003e;

  public static final int accessibility_custom_action_5 = 0x7f09003f;

  public static final int accessibility_custom_action_6 = 0x7f090040;

  public static final int accessibility_custom_action_7 = 0x7f090041;

  public static final int accessibility_custom_action_8 = 0x7f090042;

  public static final int accessibility_custom_action_9 = 0x7f090043;

  public static final int account_on_work = 0x7f090044;

  public static final int account_status = 0x7f090045;

  public static final int achievements_card_zone = 0x7f090046;

  public static final int achievements_content = 0x7f090047;

  public static final int achievements_progress_bar = 0x7f090048;

  public static final int action0 = 0x7f090049;

  public static final int action_bar = 0x7f09004a;

  public static final int action_bar_activity_content = 0x7f09004b;

  public static final int action_bar_container = 0x7f09004c;

  public static final int action_bar_root = 0x7f09004d;

  public static final int action_bar_spinner = 0x7f09004e;

  public static final int action_bar_subtitle = 0x7f09004f;

  public static final int action_bar_title = 0x7f090050;

  public static final int action_camera_to_gallery = 0x7f090051;

  public static final int action_camera_to_permissions = 0x7f090052;

  public static final int action_close = 0x7f090053;

  public static final int action_container = 0x7f090054;

  public static final int action_context_bar = 0x7f090055;

  public static final int action_divider = 0x7f090056;

  public static final int action_image = 0x7f090057;

  public static final int action_menu_divider = 0x7f090058;

  public static final int action_menu_presenter = 0x7f090059;

  public static final int action_mode_bar = 0x7f09005a;

  public static final int action_mode_bar_stub = 0x7f09005b;

  public static final int action_mode_close_button = 0x7f09005c;

  public static final int action_permissions_to_camera = 0x7f09005d;

  public static final int action_prefix = 0x7f09005e;

  public static final int action_text = 0x7f09005f;

  public static final int actions = 0x7f090060;

  /**
   * Camel-case names such as activityDate (0x7f090061) come before activity_chooser_view_content
   * (0x7f09006b) because 'D' (0x44) is lower than '_' (0x5F). The same rule puts appBarLayout
   * (0x7f090080) before app_name (0x7f090081).
   */
  public static final int activityDate = 0x7f090061;

  public static final int activityDateFinish = 0x7f090062;

  public static final int activityDesc = 0x7f090063;

  public static final int activityEmpty = 0x7f090064;

  public static final int activityOrder = 0x7f090065;

  public static final int activityProgress = 0x7f090066;

  public static final int activityProgressDesc = 0x7f090067;

  /**
   * activityTitle (0x7f090068) and activity_title (0x7f090070) are separate ids despite the
   * similar names, as are activityType (0x7f09006a) and activity_type (0x7f090071). A lookup with
   * one never finds the element registered under the other.
   */
  public static final int activityTitle = 0x7f090068;

  public static final int activityTitleContainer = 0x7f090069;

  public static final int activityType = 0x7f09006a;

  public static final int activity_chooser_view_content = 0x7f09006b;

  public static final int activity_finish = 0x7f09006c;

  public static final int activity_info = 0x7f09006d;

  public static final int activity_rule_root = 0x7f09006e;

  public static final int activity_time = 0x7f09006f;

  public static final int activity_title = 0x7f090070;

  public static final int activity_type = 0x7f090071;

  public static final int add = 0x7f090072;

  public static final int add_attach_ll = 0x7f090073;

  public static final int add_attch_btn = 0x7f090074;

  public static final int add_node_img = 0x7f090075;

  public static final int add_node_rl = 0x7f090076;

  public static final int add_node_tx = 0x7f090077;

  public static final int add_notice = 0x7f090078;

  public static final int add_to_task = 0x7f090079;

  public static final int address_info_layout = 0x7f09007a;

  public static final int alertTitle = 0x7f09007b;

  public static final int all = 0x7f09007c;

  public static final int always = 0x7f09007d;

  public static final int anchor_arrow_iv = 0x7f09007e;

  public static final int anchor_tips_tx = 0x7f09007f;

  public static final int appBarLayout = 0x7f090080;

  public static final int app_name = 0x7f090081;

  public static final int approach_city_list = 0x7f090082;

  public static final int arrive_day = 0x7f090083;

  public static final int arrive_tail = 0x7f090084;

  public static final int arrive_time = 0x7f090085;

  public static final int asr_guide_img = 0x7f090086;

  public static final int assurance_tv = 0x7f090087;

  public static final int assurance_view = 0x7f090088;

  public static final int async = 0x7f090089;

  public static final int audit_hint = 0x7f09008a;

  public static final int auto = 0x7f09008b;

  public static final int auto_nav_switch = 0x7f09008c;

  public static final int automatic = 0x7f09008d;

  public static final int average_speed = 0x7f09008e;

  public static final int average_speed_view = 0x7f09008f;

  public static final int avoid_congestion_divider = 0x7f090090;

  /**
   * back, back_arrow, back_btn, back_button and back_circle each hold their own consecutive value,
   * 0x7f090091 to 0x7f090095, so none can stand in for another.
   */
  public static final int back = 0x7f090091;

  public static final int back_arrow = 0x7f090092;

  public static final int back_btn = 0x7f090093;

  public static final int back_button = 0x7f090094;

  public static final int back_circle = 0x7f090095;

  public static final int back_container = 0x7f090096;

  public static final int back_preview_pic = 0x7f090097;

  public static final int background = 0x7f090098;

  public static final int badge = 0x7f090099;

  public static final int baidu_map_logo = 0x7f09009a;

  /**
   * banner (0x7f09009b) comes before every bannerXxx name because a name that is a prefix of
   * another sorts first. bannerViewPager ends that run at 0x7f0900a0.
   */
  public static final int banner = 0x7f09009b;

  public static final int bannerArcView = 0x7f09009c;

  public static final int bannerContainer = 0x7f09009d;

  public static final int bannerDefaultImage = 0x7f09009e;

  public static final int bannerTitle = 0x7f09009f;

  public static final int bannerViewPager = 0x7f0900a0;

  public static final int barrier = 0x7f0900a1;

  public static final int beginning = 0x7f0900a2;

  public static final int big_weather_container = 0x7f0900a3;

  public static final int big_weather_icon = 0x7f0900a4;

  public static final int bind_show_account = 0x7f0900a5;

  public static final int blank_space = 0x7f0900a6;

  public static final int blocking = 0x7f0900a7;

  public static final int bluetooth_bottom_panel_title = 0x7f0900a8;

  public static final int bluetooth_default_layout = 0x7f0900a9;

  public static final int bluetooth_default_play_checkbox = 0x7f0900aa;

  public static final int bluetooth_default_play_sub_title = 0x7f0900ab;

  public static final int bluetooth_default_play_text = 0x7f0900ac;

  public static final int bluetooth_panel_layout = 0x7f0900ad;

  public static final int bluetooth_panel_layout_bottom = 0x7f0900ae;

  public static final int bluetooth_panel_line_1 = 0x7f0900af;

  public static final int bluetooth_phone_layout = 0x7f0900b0;

  public static final int bluetooth_phone_play_checkbox = 0x7f0900b1;

  public static final int bluetooth_phone_play_sub_title = 0x7f0900b2;

  public static final int bluetooth_phone_play_text = 0x7f0900b3;

  public static final int bluetooth_speaker_layout = 0x7f0900b4;

  public static final int bluetooth_speaker_play_checkbox = 0x7f0900b5;

  public static final int bluetooth_speaker_play_sub_title = 0x7f0900b6;

  public static final int bluetooth_speaker_play_text = 0x7f0900b7;

  public static final int bnav_assist_panel_top_left_layout = 0x7f0900b8;

  public static final int bnav_car_plate_info_container = 0x7f0900b9;

  public static final int bnav_cruise_btn_its_switch = 0x7f0900ba;

  public static final int bnav_cruise_btn_location = 0x7f0900bb;

  public static final int bnav_cruise_btn_zoom_in = 0x7f0900bc;

  public static final int bnav_cruise_btn_zoom_out = 0x7f0900bd;

  public static final int bnav_cruise_location_layout = 0x7f0900be;

  public static final int bnav_cruise_location_progress = 0x7f0900bf;

  public static final int bnav_cruise_map_scale_layout = 0x7f0900c0;

  public static final int bnav_cruise_menu = 0x7f0900c1;

  public static final int bnav_cruise_menu_line1 = 0x7f0900c2;

  public static final int bnav_cruise_menu_line2 = 0x7f0900c3;

  public static final int bnav_cruise_menu_line3 = 0x7f0900c4;

  public static final int bnav_cruise_menu_tv_data = 0x7f0900c5;

  public static final int bnav_cruise_menu_tv_qa = 0x7f0900c6;

  public static final int bnav_cruise_qa_back = 0x7f0900c7;

  public static final int bnav_cruise_qa_title_bar = 0x7f0900c8;

  public static final int bnav_cruise_qa_webview = 0x7f0900c9;

  public static final int bnav_cruise_rg_btn_quit = 0x7f0900ca;

  public static final int bnav_cruise_scale_indicator = 0x7f0900cb;

  public static final int bnav_cruise_scale_title = 0x7f0900cc;

  public static final int bnav_cruise_ui_map_container = 0x7f0900cd;

  public static final int bnav_cruise_zoom_panel = 0x7f0900ce;

  public static final int bnav_declare_agree = 0x7f0900cf;

  public static final int bnav_declare_disagree = 0x7f0900d0;

  public static final int bnav_declare_scrollview = 0x7f0900d1;

  public static final int bnav_defaul_layout = 0x7f0900d2;

  public static final int bnav_divider = 0x7f0900d3;

  public static final int bnav_driving_habit_page_split_line = 0x7f0900d4;

  public static final int bnav_enlarge_bottom_shadow = 0x7f0900d5;

  public static final int bnav_extends_info_panel = 0x7f0900d6;

  public static final int bnav_extreme_weather_distance = 0x7f0900d7;

  public static final int bnav_extreme_weather_icon = 0x7f0900d8;

  public static final int bnav_extreme_weather_right_layout = 0x7f0900d9;

  public static final int bnav_extreme_weather_route_event_tv = 0x7f0900da;

  public static final int bnav_extreme_weather_route_name = 0x7f0900db;

  public static final int bnav_extreme_weather_temp = 0x7f0900dc;

  public static final int bnav_fragment_container = 0x7f0900dd;

  public static final int bnav_guide_info_rl = 0x7f0900de;

  public static final int bnav_highway_service_area_container = 0x7f0900df;

  public static final int bnav_hw_service_panel_top_dist = 0x7f0900e0;

  public static final int bnav_interval_ave_speed_circle = 0x7f0900e1;

  public static final int bnav_interval_ave_speed_tag = 0x7f0900e2;

  public static final int bnav_interval_ave_speed_value = 0x7f0900e3;

  public static final int bnav_interval_divider = 0x7f0900e4;

  public static final int bnav_interval_progress_bar = 0x7f0900e5;

  public static final int bnav_interval_standard_speed_tv = 0x7f0900e6;

  public static final int bnav_issue_view_back = 0x7f0900e7;

  public static final int bnav_issue_view_title_bar = 0x7f0900e8;

  public static final int bnav_issue_view_webview = 0x7f0900e9;

  public static final int bnav_iv_rg_cp_replan = 0x7f0900ea;

  public static final int bnav_iv_rg_cp_safe = 0x7f0900eb;

  public static final int bnav_iv_rg_road_jam = 0x7f0900ec;

  /**
   * bnav_ivel_container (0x7f0900ed) follows bnav_iv_rg_road_jam (0x7f0900ec) because, at the
   * eighth character, '_' (0x5F) sorts below 'e' (0x65).
   */
  public static final int bnav_ivel_container = 0x7f0900ed;

  public static final int bnav_lf_lock = 0x7f0900ee;

  public static final int bnav_ll_rg_quit = 0x7f0900ef;

  public static final int bnav_ll_rg_road_condition_lock = 0x7f0900f0;

  public static final int bnav_lock_img = 0x7f0900f1;

  public static final int bnav_lock_progress = 0x7f0900f2;

  public static final int bnav_lv_rg_arrive_time = 0x7f0900f3;

  public static final int bnav_lv_rg_arrive_time_lock = 0x7f0900f4;

  public static final int bnav_lv_rg_ipo_guide = 0x7f0900f5;

  public static final int bnav_lv_rg_ipo_guide_parent = 0x7f0900f6;

  public static final int bnav_lv_rg_ll_guide_bar = 0x7f0900f7;

  public static final int bnav_lv_rg_ll_ipo_guide = 0x7f0900f8;

  public static final int bnav_lv_rg_ll_lock_screen = 0x7f0900f9;

  public static final int bnav_lv_rg_ll_switch_to_navi = 0x7f0900fa;

  public static final int bnav_lv_rg_next_dis = 0x7f0900fb;

  public static final int bnav_lv_rg_next_road_name = 0x7f0900fc;

  public static final int bnav_lv_rg_next_turn = 0x7f0900fd;

  public static final int bnav_lv_rg_overspeed = 0x7f0900fe;

  public static final int bnav_lv_rg_quit = 0x7f0900ff;

  public static final int bnav_lv_rg_road_condition = 0x7f090100;

  public static final int bnav_lv_rg_road_condition_close = 0x7f090101;

  public static final int bnav_lv_rg_road_condition_lock = 0x7f090102;

  public static final int bnav_lv_rg_road_condition_parent = 0x7f090103;

  public static final int bnav_lv_rg_route_info = 0x7f090104;

  public static final int bnav_lv_rg_route_info_lock = 0x7f090105;

  public static final int bnav_lv_rg_route_info_lock_wrap = 0x7f090106;

  public static final int bnav_lv_rg_screen_control = 0x7f090107;

  public static final int bnav_lv_rg_switch_to_navi = 0x7f090108;

  public static final int bnav_lv_rg_total_dist = 0x7f090109;

  public static final int bnav_lv_rg_total_dist_lock = 0x7f09010a;

  public static final int bnav_map_switch_text = 0x7f09010b;

  public static final int bnav_mapmode_container = 0x7f09010c;

  public static final int bnav_mask_img = 0x7f09010d;

  public static final int bnav_menu_route_ll = 0x7f09010e;

  public static final int bnav_mini_layout = 0x7f09010f;

  public static final int bnav_mini_layout_root = 0x7f090110;

  public static final int bnav_navi_end_guide_1 = 0x7f090111;

  public static final int bnav_navi_end_guide_1_iv = 0x7f090112;

  public static final int bnav_navi_end_guide_2 = 0x7f090113;

  public static final int bnav_navi_end_guide_2_iv = 0x7f090114;

  public static final int bnav_navi_end_guide_viewstub_1 = 0x7f090115;

  public static final int bnav_navi_end_guide_viewstub_2 = 0x7f090116;

  public static final int bnav_nearby_search_item_iv = 0x7f090117;

  public static final int bnav_nearby_search_item_tv = 0x7f090118;

  public static final int bnav_prefer_container = 0x7f090119;

  public static final int bnav_remain_dis_container = 0x7f09011a;

  public static final int bnav_remain_dis_desc = 0x7f09011b;

  public static final int bnav_remain_dis_inner_container = 0x7f09011c;

  public static final int bnav_remain_dis_tv = 0x7f09011d;

  public static final int bnav_rg_about_reach_time = 0x7f09011e;

  public static final int bnav_rg_after_label_info = 0x7f09011f;

  public static final int bnav_rg_along_mode_layout = 0x7f090120;

  public static final int bnav_rg_along_word = 0x7f090121;

  public static final int bnav_rg_arrive_dest_park_bottom_layout = 0x7f090122;

  public static final int bnav_rg_arrive_dest_park_cancel_btn = 0x7f090123;

  public static final int bnav_rg_arrive_dest_park_cancel_btn_layout = 0x7f090124;

  public static final int bnav_rg_arrive_dest_park_confirm_btn = 0x7f090125;

  public static final int bnav_rg_arrive_dest_park_confirm_btn_layout = 0x7f090126;

  public static final int bnav_rg_arrive_dest_park_detail_ly = 0x7f090127;

  public static final int bnav_rg_arrive_dest_park_distance = 0x7f090128;

  public static final int bnav_rg_arrive_dest_park_icon = 0x7f090129;

  public static final int bnav_rg_arrive_dest_park_left_cnt = 0x7f09012a;

  public static final int bnav_rg_arrive_dest_park_main_title = 0x7f09012b;

  public static final int bnav_rg_arrive_dest_park_open_time = 0x7f09012c;

  public static final int bnav_rg_arrive_dest_park_price_desc = 0x7f09012d;

  public static final int bnav_rg_arrive_dest_park_root = 0x7f09012e;

  public static final int bnav_rg_arrive_dest_park_title_ly = 0x7f09012f;

  public static final int bnav_rg_arrive_dest_park_total_cnt = 0x7f090130;

  public static final int bnav_rg_assist_guide_panel = 0x7f090131;

  public static final int bnav_rg_assist_panel = 0x7f090132;

  /**
   * The top0, top1 and top2 progress-bar ids hold single digits only, so text order and numeric
   * order agree here. Their values, 0x7f090133 to 0x7f090135, rise with the digit.
   */
  public static final int bnav_rg_assist_top0_progressbar = 0x7f090133;

  public static final int bnav_rg_assist_top1_progressbar = 0x7f090134;

  public static final int bnav_rg_assist_top2_progressbar = 0x7f090135;

  public static final int bnav_rg_baidu_map_logo = 0x7f090136;

  public static final int bnav_rg_bluetooth_sample_level_btn = 0x7f090137;

  public static final int bnav_rg_bluetooth_sample_level_et = 0x7f090138;

  public static final int bnav_rg_bluetooth_sample_level_rl = 0x7f090139;

  public static final int bnav_rg_bluetooth_sample_level_tv = 0x7f09013a;

  public static final int bnav_rg_bluetooth_usb_guide_fix_discription_tv = 0x7f09013b;

  public static final int bnav_rg_bluetooth_usb_guide_problem_discription_tv = 0x7f09013c;

  public static final int bnav_rg_bluetooth_usb_guide_scroll = 0x7f09013d;

  public static final int bnav_rg_bluetooth_usb_guide_still_no_volum_discription_tv = 0x7f09013e;

  public static final int bnav_rg_bluetooth_usb_guide_still_no_volum_ll = 0x7f09013f;

  public static final int bnav_rg_bluetooth_usb_guide_subtitle_1 = 0x7f090140;

  public static final int bnav_rg_bluetooth_usb_guide_subtitle_2 = 0x7f090141;

  public static final int bnav_rg_bottom_btns = 0x7f090142;

  public static final int bnav_rg_bottom_content_close_view = 0x7f090143;

  public static final int bnav_rg_bottom_content_more_setting_view = 0x7f090144;

  public static final int bnav_rg_bottom_content_panel = 0x7f090145;

  public static final int bnav_rg_btn_hud = 0x7f090146;

  public static final int bnav_rg_btn_hud_back = 0x7f090147;

  public static final int bnav_rg_btn_hud_mirror = 0x7f090148;

  public static final int bnav_rg_btn_hud_mirror_back = 0x7f090149;

  public static final int bnav_rg_calc_road_version_btn = 0x7f09014a;

  public static final int bnav_rg_calc_road_version_et = 0x7f09014b;

  public static final int bnav_rg_calc_road_version_rl = 0x7f09014c;

  public static final int bnav_rg_calc_road_version_tv = 0x7f09014d;

  public static final int bnav_rg_car_speed_layout = 0x7f09014e;

  public static final int bnav_rg_close_content_panel = 0x7f09014f;

  public static final int bnav_rg_cloud_config_decrypt_btn = 0x7f090150;

  public static final int bnav_rg_cloud_config_decrypt_rl = 0x7f090151;

  public static final int bnav_rg_cloud_config_decrypt_tv = 0x7f090152;

  public static final int bnav_rg_collada_open_close = 0x7f090153;

  public static final int bnav_rg_collada_view = 0x7f090154;

  public static final int bnav_rg_collada_view_rl = 0x7f090155;

  public static final int bnav_rg_common_divider = 0x7f090156;

  /**
   * A name that is a prefix of another sorts first, so bnav_rg_common_divider at 0x7f090156 sits
   * directly before its longer variants. Those are _off_screen, _park and _road_condition_fail,
   * which follow in text order at 0x7f090157 to 0x7f090159.
   */
  public static final int bnav_rg_common_divider_off_screen = 0x7f090157;

  public static final int bnav_rg_common_divider_park = 0x7f090158;

  public static final int bnav_rg_common_divider_road_condition_fail = 0x7f090159;

  public static final int bnav_rg_common_notification_all_text_layout = 0x7f09015a;

  public static final int bnav_rg_common_notification_close_iv = 0x7f09015b;

  public static final int bnav_rg_common_notification_close_layout = 0x7f09015c;

  public static final int bnav_rg_common_notification_close_line = 0x7f09015d;

  public static final int bnav_rg_common_notification_debug_hide = 0x7f09015e;

  public static final int bnav_rg_common_notification_debug_show = 0x7f09015f;

  public static final int bnav_rg_common_notification_icon = 0x7f090160;

  public static final int bnav_rg_common_notification_layout = 0x7f090161;

  public static final int bnav_rg_common_notification_maintitle_text = 0x7f090162;

  public static final int bnav_rg_common_notification_sub_third_title_layout = 0x7f090163;

  public static final int bnav_rg_common_notification_subtitle_text = 0x7f090164;

  public static final int bnav_rg_common_notification_tips_text = 0x7f090165;

  public static final int bnav_rg_common_notification_title_text_layout = 0x7f090166;

  public static final int bnav_rg_common_window_view_rl = 0x7f090167;

  public static final int bnav_rg_consecutive_lane_ll = 0x7f090168;

  public static final int bnav_rg_content_panel = 0x7f090169;

  public static final int bnav_rg_content_panel_land = 0x7f09016a;

  public static final int bnav_rg_control_panel = 0x7f09016b;

  public static final int bnav_rg_control_panel_lb = 0x7f09016c;

  public static final int bnav_rg_control_panel_rb = 0x7f09016d;

  public static final int bnav_rg_control_panel_rt = 0x7f09016e;

  public static final int bnav_rg_control_panel_stub = 0x7f09016f;

  /**
   * Names ending in _land or _rl sort after the base name they extend. For example,
   * bnav_rg_cp_anolog_change_speed is 0x7f090170, its _land variant 0x7f090171 and its _rl variant
   * 0x7f090172.
   */
  public static final int bnav_rg_cp_anolog_change_speed = 0x7f090170;

  public static final int bnav_rg_cp_anolog_change_speed_land = 0x7f090171;

  public static final int bnav_rg_cp_anolog_change_speed_rl = 0x7f090172;

  /**
   * This is the highest value in the class. The 372 fields start at 0x7f090000 and step by one, so
   * the last equals 0x7f090000 plus 371, which is 0x7f090173.
   */
  public static final int bnav_rg_cp_anolog_control_icon_a = 0x7f090173;
}
