/*
 * Maps each view ID name to a fixed int in Android's resource ID format. In that format the top
 * byte is the package, the next byte is the resource type and the low 16 bits index the entry.
 * Every value here shares the top half 0x7f09, and the names run in ASCII order with the values
 * rising alongside them, so no two constants are equal. The ints are the IDs that Android view
 * APIs such as findViewById and View.getId work with. The class has no state and no methods, so no
 * call order applies.
 */
package com.dorrenor.module.business;

/**
 * The class is final, holds only static constants and declares no constructor, so Java supplies a
 * public no-argument one, yet nothing needs an instance. Every field is a compile-time constant,
 * which javac copies into any class that reads it. A changed value here therefore reaches other
 * classes only once they are recompiled.
 */
public final class R$id {
    /**
     * Worked value: 0x7f090709 splits into 0x7f, 0x09 and entry 0x0709, which is 1801. As a signed
     * int it is 2131298057, and it is positive because the top byte 0x7f is below 0x80. Every ID
     * here is therefore a positive int, so ordinary < and > comparisons follow the hex order.
     */
    public static final int hw_subscript_service_count = 0x7f090709;

    /**
     * The count and its _label sit at adjacent values, 0x7f090709 and 0x7f09070a, only because the
     * names sort next to each other. Nothing in the class ties a label ID to its count ID.
     */
    public static final int hw_subscript_service_count_label = 0x7f09070a;

    public static final int hw_subscript_title = 0x7f09070b;

    public static final int hw_subscript_toll_station_count = 0x7f09070c;

    public static final int hw_subscript_toll_station_count_label = 0x7f09070d;

    public static final int ic_dialog_content = 0x7f09070e;

    /**
     * The first and second item sets each hold four IDs, at 0x70f to 0x712 and at 0x714 to 0x717.
     * Each matching member is therefore exactly 5 apart, for example first_item_checkbox
     * 0x7f090710 against second_item_checkbox 0x7f090715, because ic_dialog_imageview sorts
     * between the sets at 0x713.
     */
    public static final int ic_dialog_first_item = 0x7f09070f;

    public static final int ic_dialog_first_item_checkbox = 0x7f090710;

    public static final int ic_dialog_first_item_main_txt = 0x7f090711;

    public static final int ic_dialog_first_item_sub_txt = 0x7f090712;

    public static final int ic_dialog_imageview = 0x7f090713;

    public static final int ic_dialog_second_item = 0x7f090714;

    public static final int ic_dialog_second_item_checkbox = 0x7f090715;

    public static final int ic_dialog_second_item_main_txt = 0x7f090716;

    public static final int ic_dialog_second_item_sub_txt = 0x7f090717;

    public static final int ic_dialog_title = 0x7f090718;

    public static final int ic_event_type = 0x7f090719;

    public static final int ic_health_report_red_tip = 0x7f09071a;

    public static final int icon = 0x7f09071b;

    /**
     * Icons and their containers interleave, so icon_n = 0x7f09071c + 2*(n-1) and icon_n_container
     * = icon_n + 1. For example, icon_3 is 0x71c + 4 = 0x7f090720 and icon_3_container is
     * 0x7f090721.
     */
    public static final int icon_1 = 0x7f09071c;

    public static final int icon_1_container = 0x7f09071d;

    public static final int icon_2 = 0x7f09071e;

    public static final int icon_2_container = 0x7f09071f;

    public static final int icon_3 = 0x7f090720;

    public static final int icon_3_container = 0x7f090721;

    public static final int icon_4 = 0x7f090722;

    public static final int icon_4_container = 0x7f090723;

    public static final int icon_group = 0x7f090724;

    public static final int icon_location = 0x7f090725;

    public static final int icon_location_shadow = 0x7f090726;

    public static final int icons_container = 0x7f090727;

    /**
     * Because these are constant int fields, they can serve as case labels in a switch over a view
     * ID. The values are all distinct, so no two such labels collide.
     */
    public static final int image = 0x7f090729;

    public static final int image_button = 0x7f09072b;

    public static final int image_flash = 0x7f09072c;

    public static final int image_its_switch = 0x7f09072d;

    public static final int image_photo = 0x7f09072e;

    public static final int image_show = 0x7f09072f;

    public static final int image_switch = 0x7f090730;

    public static final int image_view = 0x7f090731;

    public static final int imageview_btn_status = 0x7f090732;

    public static final int imageview_btn_taskStatus = 0x7f090733;

    public static final int img = 0x7f090734;

    /**
     * imgToast sorts before img_cruise_camera because 'T' (0x54) comes before '_' (0x5f) in ASCII.
     * The capitalised name therefore gets the lower value, 0x7f090735 against 0x7f090736.
     */
    public static final int imgToast = 0x7f090735;

    public static final int img_cruise_camera = 0x7f090736;

    public static final int img_cruise_camera_icon = 0x7f090737;

    public static final int img_cruise_quit = 0x7f090738;

    public static final int img_cruise_satellite = 0x7f090739;

    public static final int img_cruise_setting = 0x7f09073a;

    public static final int img_cruise_speed_indicator = 0x7f09073b;

    public static final int img_full_screen_iv = 0x7f09073c;

    public static final int img_merge = 0x7f09073d;

    public static final int img_thumbnail = 0x7f09073e;

    public static final int index_bar = 0x7f09073f;

    public static final int indicatorInside = 0x7f090740;

    /**
     * "info_" sorts before "infor" since '_' (0x5f) is below 'r' (0x72). infor_imageview therefore
     * lands at 0x7f090744, after info_relativelayout at 0x7f090743.
     */
    public static final int info = 0x7f090741;

    public static final int info_container = 0x7f090742;

    public static final int info_relativelayout = 0x7f090743;

    public static final int infor_imageview = 0x7f090744;

    public static final int inner_container = 0x7f090745;

    public static final int inner_layout = 0x7f090746;

    public static final int input_container = 0x7f090747;

    public static final int internal_blue_imageview = 0x7f090748;

    public static final int interval_speed_container = 0x7f090749;

    public static final int interval_speed_view = 0x7f09074a;

    public static final int invisible = 0x7f09074b;

    public static final int ipo_bright_screen = 0x7f09074c;

    public static final int ipo_lock_screen = 0x7f09074d;

    public static final int ipo_title = 0x7f09074e;

    public static final int ipo_toolbox_container = 0x7f09074f;

    public static final int ipo_toolbox_container_mask = 0x7f090750;

    public static final int ipo_ugc_container = 0x7f090751;

    public static final int ipo_up_slide_rl = 0x7f090752;

    public static final int issue_desp_et = 0x7f090753;

    public static final int issue_desp_ll = 0x7f090754;

    public static final int issue_desp_tx = 0x7f090755;

    public static final int issue_id_ll = 0x7f090756;

    public static final int issue_id_sp = 0x7f090757;

    public static final int issue_id_tx = 0x7f090758;

    public static final int issue_tx = 0x7f090759;

    public static final int issue_type_ll = 0x7f09075a;

    public static final int issue_type_sp = 0x7f09075b;

    public static final int issue_type_tx = 0x7f09075c;

    public static final int issue_view_btn = 0x7f09075d;

    public static final int it_dialog_content = 0x7f09075e;

    public static final int it_dialog_content_message = 0x7f09075f;

    public static final int it_dialog_imageview = 0x7f090760;

    public static final int it_dialog_title = 0x7f090761;

    public static final int italic = 0x7f090762;

    /**
     * item_0 to item_6 take the consecutive values 0x7f090763 to 0x7f090769. An index computed as
     * item_0 + n lands on item_n for n from 0 to 6, but nothing in this class enforces that
     * spacing.
     */
    public static final int item_0 = 0x7f090763;

    public static final int item_1 = 0x7f090764;

    public static final int item_2 = 0x7f090765;

    public static final int item_3 = 0x7f090766;

    public static final int item_4 = 0x7f090767;

    public static final int item_5 = 0x7f090768;

    public static final int item_6 = 0x7f090769;

    public static final int item_arrow_image = 0x7f09076a;

    public static final int item_arrow_image2 = 0x7f09076b;

    public static final int item_guide = 0x7f09076d;

    public static final int item_touch_helper_previous_elevation = 0x7f09076f;

    public static final int items_container = 0x7f090770;

    public static final int its_text = 0x7f090771;

    public static final int iv = 0x7f090772;

    public static final int iv_avatar = 0x7f090774;

    public static final int iv_back = 0x7f090775;

    public static final int iv_bank_logo = 0x7f090778;

    public static final int iv_banner = 0x7f090779;

    public static final int iv_bus_network_fail_icon = 0x7f09077b;

    public static final int iv_button_icon = 0x7f09077c;

    public static final int iv_close = 0x7f09077e;

    public static final int iv_collect = 0x7f09077f;

    public static final int iv_debug_mode = 0x7f090780;

    public static final int iv_default_model = 0x7f090781;

    public static final int iv_dest_street_image = 0x7f090782;

    public static final int iv_detail_comment = 0x7f090783;

    public static final int iv_dialog_close = 0x7f090784;

    public static final int iv_empty = 0x7f090787;

    public static final int iv_event_reporter_pgc_icon = 0x7f090788;

    public static final int iv_event_reporter_ugc_icon = 0x7f090789;

    /**
     * iv_h_divider_1 and _2 sit at 0x7f09078a and 0x7f09078b, ahead of iv_health_report, because
     * '_' (0x5f) sorts before 'e' (0x65).
     */
    public static final int iv_h_divider_1 = 0x7f09078a;

    public static final int iv_h_divider_2 = 0x7f09078b;

    public static final int iv_health_report = 0x7f09078e;

    public static final int iv_icon = 0x7f09078f;

    public static final int iv_icon_red_tip = 0x7f090790;

    public static final int iv_invite_icon = 0x7f090791;

    public static final int iv_invite_icon_red_tip = 0x7f090792;

    public static final int iv_menu = 0x7f090794;

    public static final int iv_menu_icon = 0x7f090795;

    public static final int iv_menu_icon_red_tip = 0x7f090796;

    public static final int iv_message = 0x7f090797;

    public static final int iv_navigation_icon = 0x7f090798;

    public static final int iv_navigation_icon_red_tip = 0x7f090799;

    public static final int iv_preview_pic = 0x7f09079e;

    public static final int iv_right_arrow = 0x7f0907a0;

    public static final int iv_setting_icon = 0x7f0907a1;

    public static final int iv_setting_icon_red_tip = 0x7f0907a2;

    public static final int iv_simple_model = 0x7f0907a3;

    public static final int iv_sticky_top = 0x7f0907a4;

    public static final int iv_ugc_comment_useful = 0x7f0907a7;

    public static final int iv_ugc_detail_comment_user_level = 0x7f0907a8;

    public static final int iv_ugc_detail_video_cover = 0x7f0907a9;

    public static final int iv_ugc_detail_video_play_btn = 0x7f0907aa;

    public static final int iv_useful = 0x7f0907ab;

    public static final int iv_useless = 0x7f0907ac;

    /**
     * The four vertical dividers are consecutive, so iv_v_divider_n = 0x7f0907ad + (n - 1). With n
     * = 4 this gives 0x7f0907b0.
     */
    public static final int iv_v_divider_1 = 0x7f0907ad;

    public static final int iv_v_divider_2 = 0x7f0907ae;

    public static final int iv_v_divider_3 = 0x7f0907af;

    public static final int iv_v_divider_4 = 0x7f0907b0;

    public static final int iv_zoom_in = 0x7f0907b2;

    public static final int iv_zoom_out = 0x7f0907b3;

    public static final int jam_desc = 0x7f0907b4;

    public static final int jam_label = 0x7f0907b5;

    public static final int jam_mitter = 0x7f0907b6;

    public static final int kilos_container = 0x7f0907b7;

    public static final int kilos_pointer_ic = 0x7f0907b8;

    public static final int kilos_prompt = 0x7f0907b9;

    public static final int kilos_tv = 0x7f0907ba;

    public static final int label = 0x7f0907bb;

    public static final int label_divider = 0x7f0907bc;

    public static final int label_ic = 0x7f0907bd;

    /**
     * labeled follows label_ic because "label_" sorts before "labele", with '_' at 0x5f and 'e' at
     * 0x65.
     */
    public static final int labeled = 0x7f0907be;

    public static final int landscape = 0x7f0907bf;

    public static final int lane_line = 0x7f0907c0;

    public static final int largeLabel = 0x7f0907c1;

    public static final int large_move_container = 0x7f0907c2;

    /**
     * The 21 layout_cruise_ names take the consecutive values 0x7f0907c4 through 0x7f0907d8, that
     * is 0x14 + 1 entries, in ASCII order of their suffixes. For example, camera_desc (0x7c6)
     * precedes camera_icon (0x7c7).
     */
    public static final int layout_cruise_bottom = 0x7f0907c4;

    public static final int layout_cruise_camera = 0x7f0907c5;

    public static final int layout_cruise_camera_desc = 0x7f0907c6;

    public static final int layout_cruise_camera_icon = 0x7f0907c7;

    public static final int layout_cruise_camera_info = 0x7f0907c8;

    public static final int layout_cruise_distance = 0x7f0907c9;

    public static final int layout_cruise_menu_list = 0x7f0907ca;

    public static final int layout_cruise_menu_mask = 0x7f0907cb;

    public static final int layout_cruise_menu_offline_data = 0x7f0907cc;

    public static final int layout_cruise_menu_parent = 0x7f0907cd;

    public static final int layout_cruise_menu_qa = 0x7f0907ce;

    public static final int layout_cruise_menu_voice_setting = 0x7f0907cf;

    public static final int layout_cruise_road_info = 0x7f0907d0;

    public static final int layout_cruise_satellite_info = 0x7f0907d1;

    public static final int layout_cruise_setting = 0x7f0907d2;

    public static final int layout_cruise_speed = 0x7f0907d3;

    public static final int layout_cruise_speed_info = 0x7f0907d4;

    public static final int layout_cruise_speed_title = 0x7f0907d5;

    public static final int layout_cruise_top = 0x7f0907d6;

    public static final int layout_cruise_top_info = 0x7f0907d7;

    public static final int layout_cruise_top_middle_info = 0x7f0907d8;

    public static final int layout_event_address_distance = 0x7f0907da;

    public static final int layout_event_type = 0x7f0907db;

    public static final int layout_guide_voice = 0x7f0907dc;

    public static final int layout_ipo_tts_parent = 0x7f0907dd;

    public static final int layout_its_switch = 0x7f0907de;

    public static final int layout_list = 0x7f0907df;

    public static final int layout_location_shar = 0x7f0907e0;

    public static final int layout_merge = 0x7f0907e1;

    public static final int layout_orientation_change = 0x7f0907e3;

    public static final int layout_pgc_source = 0x7f0907e4;

    public static final int layout_title = 0x7f0907e5;

    public static final int layout_ugc_detail_new_comment_loading = 0x7f0907e7;

    public static final int layout_ugc_source = 0x7f0907e8;

    public static final int left = 0x7f0907e9;

    public static final int left_bottom_collection = 0x7f0907ea;

    public static final int left_button = 0x7f0907eb;

    public static final int left_container = 0x7f0907ec;

    public static final int left_content = 0x7f0907ed;

    public static final int left_ic = 0x7f0907ee;

    public static final int left_imageview = 0x7f0907ef;

    public static final int left_shadow = 0x7f0907f0;

    public static final int left_tv_bottom = 0x7f0907f1;

    public static final int left_tv_top = 0x7f0907f2;

    public static final int level_bg = 0x7f0907f3;

    public static final int level_container = 0x7f0907f4;

    public static final int level_drawable = 0x7f0907f5;

    public static final int level_tv = 0x7f0907f6;

    public static final int light = 0x7f0907f7;

    public static final int lightNavi = 0x7f0907f8;

    public static final int light_navi_bottom_btn_parent = 0x7f0907f9;

    public static final int light_navi_line = 0x7f0907fa;

    public static final int light_navi_line_vertical = 0x7f0907fb;

    public static final int light_navi_tab_dis_ll = 0x7f0907fc;

    public static final int light_tabs_bar = 0x7f0907fd;

    public static final int lin_btn = 0x7f0907fe;

    /**
     * The digits '1' (0x31) and '3' (0x33) sort before '_' (0x5f). line1 at 0x7f090800 and line3
     * at 0x7f090802 therefore precede line_cruise_bottom_1 at 0x7f090803.
     */
    public static final int line = 0x7f0907ff;

    public static final int line1 = 0x7f090800;

    public static final int line3 = 0x7f090802;

    public static final int line_cruise_bottom_1 = 0x7f090803;

    public static final int line_cruise_bottom_2 = 0x7f090804;

    public static final int line_left = 0x7f090806;

    public static final int line_left_panel = 0x7f090807;

    public static final int line_sp = 0x7f090808;

    public static final int line_tx = 0x7f090809;

    /**
     * linear comes after line_tx because "line_" sorts before "linea", with '_' at 0x5f and 'a' at
     * 0x61. This gives linear 0x7f09080a against line_tx 0x7f090809.
     */
    public static final int linear = 0x7f09080a;

    public static final int list = 0x7f09080b;

    public static final int listMode = 0x7f09080c;

    public static final int listRecyclerView = 0x7f09080d;

    public static final int listRefresh = 0x7f09080e;

    public static final int list_item = 0x7f09080f;

    public static final int list_item_divider = 0x7f090810;

    public static final int list_item_margin = 0x7f090811;

    public static final int list_view = 0x7f090812;

    public static final int ll_accelerate = 0x7f090815;

    public static final int ll_blank = 0x7f09081b;

    public static final int ll_bna_rg_go_where = 0x7f09081c;

    public static final int ll_bnav_hw = 0x7f09081d;

    public static final int ll_bnav_rg_after_meters = 0x7f09081e;

    public static final int ll_bnav_rg_along_meter = 0x7f09081f;

    public static final int ll_bnav_spedd_distance_image = 0x7f090820;

    public static final int ll_brake = 0x7f090821;

    public static final int ll_content = 0x7f09082d;

    public static final int ll_health_report = 0x7f090831;

    public static final int ll_loading_box = 0x7f090833;

    public static final int ll_menu_end = 0x7f090834;

    public static final int ll_menu_invite = 0x7f090835;

    public static final int ll_menu_left = 0x7f090836;

    public static final int ll_menu_setting = 0x7f090837;

    public static final int ll_menu_start = 0x7f090838;

    public static final int ll_off_screen_item = 0x7f09083c;

    public static final int ll_park_item = 0x7f09083f;

    public static final int ll_radio_group = 0x7f090842;

    public static final int ll_road_condition_fail_item = 0x7f090844;

    public static final int ll_route_recommend_item = 0x7f090845;

    public static final int ll_route_search_select_view = 0x7f090846;

    public static final int ll_speed = 0x7f09084a;

    public static final int ll_title = 0x7f09084b;

    public static final int ll_turn = 0x7f09084e;

    public static final int ll_unlock = 0x7f090850;

    public static final int ll_voice_close = 0x7f090851;

    public static final int ll_voice_text = 0x7f090852;

    /**
     * The ten loaction_share_usage_rule_ entries run without a break from 0x7f090853 to
     * 0x7f09085c, so rule_n = 0x7f090853 + n. For example, rule_9 is 0x7f09085c.
     */
    public static final int loaction_share_usage_rule_0 = 0x7f090853;

    public static final int loaction_share_usage_rule_1 = 0x7f090854;

    public static final int loaction_share_usage_rule_2 = 0x7f090855;

    public static final int loaction_share_usage_rule_3 = 0x7f090856;

    public static final int loaction_share_usage_rule_4 = 0x7f090857;

    public static final int loaction_share_usage_rule_5 = 0x7f090858;

    public static final int loaction_share_usage_rule_6 = 0x7f090859;

    public static final int loaction_share_usage_rule_7 = 0x7f09085a;

    public static final int loaction_share_usage_rule_8 = 0x7f09085b;

    public static final int loaction_share_usage_rule_9 = 0x7f09085c;

    public static final int load_more_load_end_view = 0x7f09085d;

    public static final int load_more_load_fail_view = 0x7f09085e;

    public static final int load_more_loading_view = 0x7f09085f;

    public static final int load_plan_result = 0x7f090860;

    public static final int load_plan_start = 0x7f090861;

    public static final int load_root = 0x7f090862;

    public static final int load_tip_container = 0x7f090863;

    public static final int loading_progress = 0x7f090864;

    public static final int loading_text = 0x7f090865;

    public static final int loading_tv = 0x7f090866;

    public static final int loading_view = 0x7f090867;

    /**
     * locProgress sorts after loading_view, since "loc" follows "loa", and before
     * local_map_textview, since 'P' (0x50) is below 'a' (0x61). That places it at 0x7f090868.
     */
    public static final int locProgress = 0x7f090868;

    public static final int local_map_textview = 0x7f090869;

    public static final int local_voice_detail_info = 0x7f09086a;

    public static final int local_voice_detail_info_show = 0x7f09086b;

    public static final int local_voice_info_car = 0x7f09086c;

    public static final int local_voice_info_earth = 0x7f09086d;

    public static final int local_voice_info_headview = 0x7f09086e;

    public static final int local_voice_info_play = 0x7f09086f;

    /**
     * localmap_new_tab_linearlayout follows every local_voice_ entry because "local_" sorts before
     * "localm".
     */
    public static final int localmap_new_tab_linearlayout = 0x7f090870;

    public static final int location_and_prefer = 0x7f090871;

    public static final int location_btn = 0x7f090872;

    public static final int location_icon = 0x7f090873;

    public static final int location_layout = 0x7f090874;

    public static final int location_progress = 0x7f090875;

    public static final int location_share_bottom_card_rl = 0x7f090876;

    public static final int location_share_creation_btn = 0x7f090877;

    public static final int location_share_creation_content = 0x7f090878;

    public static final int location_share_creation_custom_keyboard = 0x7f090879;

    public static final int location_share_creation_et = 0x7f09087a;

    public static final int location_share_creation_iv = 0x7f09087b;

    public static final int location_share_delete_or_quit = 0x7f09087c;

    public static final int location_share_destination_container = 0x7f09087d;

    public static final int location_share_destination_tv = 0x7f09087e;

    public static final int location_share_full_view_member = 0x7f09087f;

    public static final int location_share_go_to_group_setting = 0x7f090880;

    public static final int location_share_group_classified_container = 0x7f090881;

    public static final int location_share_group_code = 0x7f090882;

    public static final int location_share_group_creation_container = 0x7f090883;

    public static final int location_share_group_destination_edit = 0x7f090884;

    public static final int location_share_group_destination_go = 0x7f090885;

    public static final int location_share_group_member_container = 0x7f090886;

    public static final int location_share_group_member_expire_time = 0x7f090887;

    public static final int location_share_group_member_number = 0x7f090888;

    public static final int location_share_group_name_et = 0x7f090889;

    public static final int location_share_group_name_tv = 0x7f09088a;

    public static final int location_share_group_setting_container = 0x7f09088b;

    public static final int location_share_group_share_mask = 0x7f09088c;

    /**
     * The three head_bubble IDs, large_iv, normal_iv and rl, are consecutive at 0x7f09088d,
     * 0x7f09088e and 0x7f09088f, in ASCII order of their suffixes.
     */
    public static final int location_share_head_bubble_large_iv = 0x7f09088d;

    public static final int location_share_head_bubble_normal_iv = 0x7f09088e;

    public static final int location_share_head_bubble_rl = 0x7f09088f;

    public static final int location_share_head_location_dot_member_iv = 0x7f090890;

    public static final int location_share_head_location_dot_self_iv = 0x7f090891;

    public static final int location_share_head_name_tv = 0x7f090892;

    public static final int location_share_member_list = 0x7f090893;

    public static final int location_share_member_list_item_badge = 0x7f090894;

    public static final int location_share_member_list_item_head = 0x7f090895;

    public static final int location_share_member_list_item_name = 0x7f090896;

    public static final int location_share_my_location = 0x7f090897;

    public static final int location_share_nick_name = 0x7f090898;

    public static final int location_share_setting_list = 0x7f090899;

    public static final int location_share_setting_list_item_check = 0x7f09089a;

    public static final int location_share_setting_list_item_head = 0x7f09089b;

    public static final int location_share_setting_list_item_name = 0x7f09089c;

    public static final int location_share_show_group_list_container = 0x7f09089d;

    public static final int location_share_show_group_list_tv = 0x7f09089e;

    public static final int location_share_title_bar = 0x7f09089f;

    public static final int location_share_usage_rule = 0x7f0908a0;

    public static final int location_share_usage_rule_container = 0x7f0908a1;

    public static final int location_switcher = 0x7f0908a3;

    /**
     * long_dis_refrsh_info_tx sorts ahead of long_dist_route_cancel because, at the fourth
     * character after "long_", '_' (0x5f) comes before 't' (0x74).
     */
    public static final int long_dis_refrsh_info_tx = 0x7f0908b2;

    public static final int long_dist_route_cancel = 0x7f0908b3;

    public static final int long_dist_route_refresh = 0x7f0908b4;

    public static final int long_distance_container = 0x7f0908b5;

    public static final int long_distance_route_refresh_dialog = 0x7f0908b6;

    public static final int lottie_layer_name = 0x7f0908b7;

    public static final int lottieview = 0x7f0908b8;

    /**
     * The seven camel-case main names occupy 0x7f0908be through 0x7f0908c4. mainToolsView follows
     * mainTodayView because 'd' sorts before 'o', and mainView comes last because 'V' follows 'T'.
     */
    public static final int mainBannerView = 0x7f0908be;

    public static final int mainCardView = 0x7f0908bf;

    public static final int mainLeftView = 0x7f0908c0;

    public static final int mainMessageView = 0x7f0908c1;

    public static final int mainTodayView = 0x7f0908c2;

    public static final int mainToolsView = 0x7f0908c3;

    public static final int mainView = 0x7f0908c4;

    public static final int map_control_left_panel = 0x7f0908c6;

    public static final int map_control_panel = 0x7f0908c7;

    public static final int map_control_panel_parent = 0x7f0908c8;

    public static final int map_control_right_panel = 0x7f0908c9;

    public static final int map_left_common_panel = 0x7f0908ca;

    public static final int map_scale_level_layout = 0x7f0908cb;

    public static final int map_widget_container = 0x7f0908cc;

    public static final int maptab_divide = 0x7f0908cd;

    public static final int mapview_cover = 0x7f0908cf;

    public static final int mapview_frame = 0x7f0908d0;

    /**
     * mask_center at 0x7f0908d2 precedes masked at 0x7f0908d3, since '_' (0x5f) sorts below 'e'
     * (0x65).
     */
    public static final int mark = 0x7f0908d1;

    public static final int mask_center = 0x7f0908d2;

    public static final int masked = 0x7f0908d3;

    public static final int max_speed = 0x7f0908d4;

    public static final int max_speed_view = 0x7f0908d5;

    public static final int media_actions = 0x7f0908d6;

    public static final int memory_size = 0x7f0908d7;

    public static final int merge_view = 0x7f0908d8;

    public static final int message = 0x7f0908d9;

    public static final int message_btn_container = 0x7f0908da;

    public static final int message_collection = 0x7f0908db;

    public static final int message_label = 0x7f0908dc;

    /**
     * mid_line at 0x7f0908de precedes middle at 0x7f0908df because '_' (0x5f) is lower than 'd'
     * (0x64). Both follow mid, the shorter prefix.
     */
    public static final int mid = 0x7f0908dd;

    public static final int mid_line = 0x7f0908de;

    public static final int middle = 0x7f0908df;

    public static final int middle_content = 0x7f0908e0;

    public static final int middle_text = 0x7f0908e1;

    public static final int min = 0x7f0908e2;

    public static final int mini = 0x7f0908e3;

    public static final int mixed = 0x7f0908e4;

    public static final int module_contains = 0x7f0908e6;

    public static final int month = 0x7f0908e7;

    public static final int month_grid = 0x7f0908e8;

    /**
     * The four month_navigation_ IDs, bar, fragment_toggle, next and previous, take consecutive
     * values from 0x7f0908e9 to 0x7f0908ec.
     */
    public static final int month_navigation_bar = 0x7f0908e9;

    public static final int month_navigation_fragment_toggle = 0x7f0908ea;

    public static final int month_navigation_next = 0x7f0908eb;

    public static final int month_navigation_previous = 0x7f0908ec;

    public static final int month_title = 0x7f0908ed;

    public static final int more_btn = 0x7f0908ee;

    public static final int motor_calling_play_layout = 0x7f0908ef;

    public static final int motor_dest_arrive_content = 0x7f0908f0;

    public static final int motor_dest_arrive_finish_navi_btn = 0x7f0908f1;

    public static final int motor_edit_plate_edit_img = 0x7f0908f2;

    public static final int motor_edit_plate_img = 0x7f0908f3;

    public static final int motor_edit_plate_layout = 0x7f0908f4;

    public static final int motor_edit_plate_tips = 0x7f0908f5;

    public static final int motor_edit_plate_title_text = 0x7f0908f6;

    public static final int motor_float_setting_layout = 0x7f0908f7;

    public static final int motor_map_switch_text = 0x7f0908f8;

    public static final int motor_menu_h_split_assist_ftn_1 = 0x7f0908f9;

    public static final int motor_menu_h_split_assist_ftn_2 = 0x7f0908fa;

    public static final int motor_menu_h_split_assist_ftn_3 = 0x7f0908fb;

    /**
     * The nav entries carry suffixes 2, 4, 5 and 6 but hold the consecutive values 0x7f0908fc to
     * 0x7f0908ff. The suffix therefore does not map onto the value arithmetically; nav_4 is nav_2
     * + 1, not nav_2 + 2.
     */
    public static final int motor_menu_h_split_nav_2 = 0x7f0908fc;

    public static final int motor_menu_h_split_nav_4 = 0x7f0908fd;

    public static final int motor_menu_h_split_nav_5 = 0x7f0908fe;

    public static final int motor_menu_h_split_nav_6 = 0x7f0908ff;

    public static final int motor_menu_h_split_plate_1 = 0x7f090900;

    /**
     * show_content_1 to _4 are consecutive, so show_content_n = 0x7f090900 + n. The final one,
     * 0x7f090904, is 2131298564, the highest value in the class and still a positive int.
     */
    public static final int motor_menu_h_split_show_content_1 = 0x7f090901;

    public static final int motor_menu_h_split_show_content_2 = 0x7f090902;

    public static final int motor_menu_h_split_show_content_3 = 0x7f090903;

    public static final int motor_menu_h_split_show_content_4 = 0x7f090904;
}
