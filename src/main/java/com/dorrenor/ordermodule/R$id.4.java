/*
 * Maps a fixed set of names to int identifiers, one public static final field per name, with no
 * methods and no instance state. Two kinds of field sit side by side. Fields declared with an
 * initializer are compile-time constants. The rest are declared blank and get their values only in
 * the static initializer at the bottom of the class. Callers read the fields by name, so there is
 * no call order to keep, but the first read of a blank field runs that static block once and fixes
 * every blank value. Values climb in the same character order as the names, with uppercase before
 * underscore before lowercase, from body at 2131297320 up to zoom at 2131300197.
 */
package com.dorrenor.ordermodule;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated,
 * and every member is a static int read directly through the class name.
 */
public final class R$id {
    /**
     * Kept private and empty so that no instance can be made; the static initializer, not this
     * constructor, assigns the blank fields.
     */
    private R$id() {
    }

    /**
     * Fields from here through tv_total_fee, plus verifyNumber further down, are blank finals with
     * no initializer, so they are not constant expressions. Javac cannot fold them into calling
     * code, and a switch case label cannot use them. Each read goes to this class at run time,
     * which first triggers its static initialization. Java requires the static block to assign
     * each one exactly once, so adding a blank field here without a matching assignment there
     * fails to compile.
     */
    public static final int body;
    public static final int btn_slide_view;
    public static final int divider;
    /**
     * The four ed_ fee fields take 2131297739, 2131297741, 2131297744 and 2131297745. The values
     * 2131297740, 2131297742 and 2131297743 between them belong to no field in this class, so
     * neighbouring names need not have consecutive numbers.
     */
    public static final int ed_bridge_fee;
    public static final int ed_highway_fee;
    public static final int ed_other_fee;
    public static final int ed_parking_fee;
    public static final int emptyText;
    public static final int fragment_holder;
    public static final int gps_point;
    public static final int group_amount_detail;
    public static final int header;
    public static final int item_check;
    public static final int item_reason;
    public static final int iv_back;
    public static final int iv_call;
    public static final int iv_options;
    public static final int iv_phone;
    public static final int ll_contact_customer_service;
    public static final int ll_copy_order_no;
    public static final int ll_negative;
    public static final int ll_order_report;
    public static final int ll_positive;
    /**
     * mCancelOrder sorts before mapView because uppercase C precedes lowercase a in character
     * order. Their values, 2131298489 and 2131298501, follow the same order.
     */
    public static final int mCancelOrder;
    public static final int mReboundLayout;
    public static final int mRecyclerView;
    public static final int mSubmitBtn;
    public static final int mapView;
    /**
     * mapview and mapView differ only in the case of one letter, yet they are separate fields with
     * separate values, 2131298510 and 2131298501. Using one where the other is expected gives a
     * different identifier.
     */
    public static final int mapview;
    public static final int orderAddressEnd;
    public static final int orderAddressStart;
    public static final int orderDate;
    public static final int orderRecyclerView;
    public static final int orderRefresh;
    public static final int orderStatus;
    public static final int orderTag;
    public static final int orderTime;
    public static final int progressBar;
    /**
     * recyclerView, mRecyclerView and orderRecyclerView are three distinct identifiers,
     * 2131299054, 2131298492 and 2131298961. Code must use the exact name it needs, since a
     * similar-looking name yields another number.
     */
    public static final int recyclerView;
    public static final int rl_header_nav;
    public static final int rl_header_no_nav;
    public static final int rl_passenger_info;
    public static final int rl_start_nav;
    public static final int toolbar;
    public static final int tv_car_type;
    public static final int tv_content;
    public static final int tv_continue;
    public static final int tv_destination;
    public static final int tv_detail;
    public static final int tv_distance_km;
    public static final int tv_drive_status;
    public static final int tv_end_address;
    public static final int tv_ending_point_address;
    public static final int tv_fare_amount;
    public static final int tv_fare_detail_amount;
    public static final int tv_fare_detail_name;
    public static final int tv_fare_name;
    public static final int tv_from_poi;
    public static final int tv_itinerary_estimation_info;
    public static final int tv_map_tips;
    public static final int tv_negative;
    public static final int tv_order_amount;
    public static final int tv_order_date_time;
    public static final int tv_order_id;
    public static final int tv_order_status;
    public static final int tv_phone;
    public static final int tv_phone_num;
    public static final int tv_positive;
    public static final int tv_start_address;
    public static final int tv_start_the_trip_after_seconds;
    public static final int tv_starting_point_address;
    public static final int tv_stop;
    public static final int tv_tips;
    public static final int tv_title;
    public static final int tv_to_poi;
    public static final int tv_total_fee;
    /**
     * From here on, each field carries its value in its declaration, which makes it a compile-time
     * constant. Javac copies the number into any class that reads it, so such a read does not
     * start this class's static initialization. A changed value reaches those readers only after
     * they are recompiled. Unlike the blank fields above, these may serve as switch case labels.
     * The run opens at 2131299907, well above tv_total_fee at 2131299770.
     */
    public static final int ugc_report_navi_sub_show_iview2 = 2131299907;
    public static final int ugc_report_navi_sub_show_iview3 = 2131299908;
    public static final int ugc_report_navi_sub_show_layout1 = 2131299909;
    public static final int ugc_report_navi_sub_show_layout2 = 2131299910;
    public static final int ugc_report_navi_sub_show_layout3 = 2131299911;
    public static final int ugc_report_navi_sub_show_tview1 = 2131299912;
    public static final int ugc_report_navi_sub_show_tview2 = 2131299913;
    public static final int ugc_report_navi_sub_show_tview3 = 2131299914;
    public static final int ugc_report_navi_title = 2131299915;
    public static final int ugc_report_operationalAct_banner = 2131299916;
    public static final int ugc_report_operationalAct_banner_tips = 2131299917;
    public static final int ugc_report_operationalAct_layout = 2131299918;
    public static final int ugc_report_panel_title = 2131299919;
    public static final int ugc_report_photo_capture_imageview = 2131299920;
    public static final int ugc_report_photo_capture_tview = 2131299921;
    public static final int ugc_report_photo_delete_imageview = 2131299922;
    public static final int ugc_report_photo_show_imageview = 2131299923;
    public static final int ugc_report_photo_show_layout = 2131299924;
    public static final int ugc_report_popup_header_container = 2131299925;
    public static final int ugc_report_popup_icon = 2131299926;
    public static final int ugc_report_position_change_tview = 2131299927;
    public static final int ugc_report_position_decri_tview = 2131299928;
    public static final int ugc_report_position_imageview = 2131299929;
    public static final int ugc_report_position_layout = 2131299930;
    public static final int ugc_report_position_report_grideview = 2131299931;
    public static final int ugc_report_position_report_layout = 2131299932;
    public static final int ugc_report_rc_event = 2131299933;
    public static final int ugc_report_reported_button = 2131299934;
    public static final int ugc_report_show_event_counts = 2131299935;
    public static final int ugc_report_slevel_icon = 2131299936;
    public static final int ugc_report_slevel_title = 2131299937;
    public static final int ugc_report_software_direction_container_layout = 2131299938;
    public static final int ugc_report_software_direction_imageview = 2131299939;
    public static final int ugc_report_software_direction_layout = 2131299940;
    public static final int ugc_report_software_direction_right_textview = 2131299941;
    public static final int ugc_report_software_direction_textview = 2131299942;
    public static final int ugc_report_sounds_imageview = 2131299943;
    public static final int ugc_report_sounds_timesum_tview = 2131299944;
    public static final int ugc_report_sub_descri_etext = 2131299945;
    public static final int ugc_report_sub_descri_etext_container = 2131299946;
    public static final int ugc_report_sub_item_content = 2131299947;
    public static final int ugc_report_sub_road_name_etext = 2131299948;
    public static final int ugc_report_sub_road_pay_edit_container = 2131299949;
    public static final int ugc_report_sub_road_pay_etext = 2131299950;
    public static final int ugc_report_subback_imageview = 2131299951;
    public static final int ugc_report_subback_layout = 2131299952;
    public static final int ugc_report_subtitle_textview = 2131299953;
    public static final int ugc_report_subtype_show_layout = 2131299954;
    public static final int ugc_sub_detail_falg_tv = 2131299955;
    public static final int ugc_sub_fade_layer = 2131299956;
    public static final int ugc_sub_info_description = 2131299957;
    public static final int ugc_sub_info_fill_content_et = 2131299958;
    public static final int ugc_sub_info_fill_content_tv = 2131299959;
    public static final int ugc_sub_info_fill_photo_iv = 2131299960;
    public static final int ugc_sub_info_fill_sounds_iv = 2131299961;
    public static final int ugc_sub_info_road_pay_fill_photo_iv = 2131299962;
    public static final int ugc_sub_input_and_photo = 2131299963;
    public static final int ugc_sub_lane_tv = 2131299964;
    public static final int ugc_sub_main_content_layout = 2131299965;
    public static final int ugc_sub_map_container_layer = 2131299966;
    public static final int ugc_sub_photo_road_pay_show_delete_iv = 2131299967;
    public static final int ugc_sub_photo_road_pay_show_iv = 2131299968;
    public static final int ugc_sub_photo_road_pay_show_layout = 2131299969;
    public static final int ugc_sub_photo_show_delete_iv = 2131299970;
    public static final int ugc_sub_photo_show_iv = 2131299971;
    public static final int ugc_sub_photo_show_layout = 2131299972;
    public static final int ugc_sub_photo_show_play_video_iv = 2131299973;
    public static final int ugc_sub_report_content_text = 2131299974;
    public static final int ugc_sub_report_select_icon = 2131299975;
    public static final int ugc_sub_scroll_layout = 2131299976;
    public static final int ugc_sub_select_position_info_tv = 2131299977;
    public static final int ugc_sub_sounds_content_tv = 2131299978;
    public static final int ugc_sub_title_change_position_layout = 2131299979;
    public static final int ugc_sub_title_iv = 2131299980;
    public static final int ugc_sub_title_layout = 2131299981;
    public static final int ugc_sub_title_position_info_tv = 2131299982;
    public static final int ugc_sub_title_position_select_iv = 2131299983;
    public static final int ugc_sub_title_result_info_tips_tv = 2131299984;
    public static final int ugc_sub_title_type_tv = 2131299985;
    public static final int ugc_sub_upload_btn = 2131299986;
    public static final int ugc_verify_event_address = 2131299987;
    public static final int unchecked = 2131299988;
    public static final int undefined = 2131299989;
    public static final int uniform = 2131299990;
    public static final int unlabeled = 2131299991;
    public static final int up = 2131299992;
    public static final int upload_material_btn = 2131299993;
    public static final int upload_material_tx = 2131299994;
    public static final int upload_result_tx = 2131299995;
    public static final int upload_succes_result_tx = 2131299996;
    /**
     * Values step by one from unchecked at 2131299988 up to upload_succes_result_tx at 2131299996,
     * then jump to 2131299998 here. No field in this class holds 2131299997.
     */
    public static final int useful_container = 2131299998;
    public static final int user_cur_milea_ll = 2131299999;
    public static final int user_current_milea_tips_tv = 2131300000;
    public static final int user_current_milea_tv = 2131300001;
    public static final int user_guide_empty_top = 2131300002;
    public static final int user_guide_stub = 2131300003;
    public static final int user_header = 2131300004;
    /**
     * The run jumps from user_header at 2131300004 to 2131300007, leaving 2131300005 and
     * 2131300006 without a field in this class.
     */
    public static final int user_right_upgrade_tips_ll = 2131300007;
    public static final int user_right_upgrade_tips_tv = 2131300008;
    public static final int v_pull_up = 2131300009;
    /**
     * verifyNumber is the only blank field outside the block at the top. Its value, 2131300011, is
     * set in the static block and still fits the ascending order between v_pull_up at 2131300009
     * and vertical at 2131300012; 2131300010 is unused here. Because it is not a constant, reading
     * it triggers static initialization, while its neighbours are copied into callers at compile
     * time.
     */
    public static final int verifyNumber;
    public static final int vertical = 2131300012;
    public static final int vertical_list_view = 2131300013;
    public static final int vertical_mid_line = 2131300014;
    public static final int video = 2131300015;
    public static final int video_btn = 2131300016;
    public static final int video_container = 2131300017;
    public static final int video_defination_switch = 2131300018;
    public static final int video_definity_ll = 2131300019;
    public static final int video_loading_failed = 2131300020;
    public static final int video_preview = 2131300021;
    public static final int video_record_layout = 2131300022;
    /**
     * viewPager at 2131300023 and view_pager at 2131300031 are distinct fields. Uppercase P sorts
     * before the underscore, which is why viewPager comes first both by name and by value.
     */
    public static final int viewPager = 2131300023;
    public static final int view_avoid_congestion = 2131300024;
    public static final int view_detail_comment = 2131300025;
    public static final int view_divider = 2131300026;
    public static final int view_divider_vertical = 2131300027;
    public static final int view_finder = 2131300028;
    public static final int view_line = 2131300029;
    public static final int view_offset_helper = 2131300030;
    public static final int view_pager = 2131300031;
    public static final int view_tag_first = 2131300032;
    public static final int view_tag_sec = 2131300033;
    public static final int view_tag_thd = 2131300034;
    public static final int view_useful = 2131300035;
    public static final int view_useless = 2131300036;
    public static final int visible = 2131300037;
    public static final int visible_removing_fragment_view_tag = 2131300038;
    public static final int vmsr_debug_list = 2131300039;
    /**
     * voic_banner_subtitle at 2131300040 and voice_banner_title at 2131300049 are separate names.
     * The shorter prefix sorts first because an underscore precedes the letter e.
     */
    public static final int voic_banner_subtitle = 2131300040;
    public static final int voice_add_close_iv = 2131300041;
    public static final int voice_add_head_iv = 2131300042;
    public static final int voice_add_line_view = 2131300043;
    public static final int voice_aid = 2131300044;
    public static final int voice_aidResponse = 2131300045;
    public static final int voice_banner_img = 2131300046;
    public static final int voice_banner_indicator_all = 2131300047;
    public static final int voice_banner_indicator_cur = 2131300048;
    public static final int voice_banner_title = 2131300049;
    public static final int voice_banner_video = 2131300050;
    public static final int voice_btn_area = 2131300051;
    public static final int voice_category_title = 2131300052;
    public static final int voice_detail_divider = 2131300053;
    public static final int voice_detail_edit = 2131300054;
    public static final int voice_detail_head_view = 2131300055;
    public static final int voice_detail_name = 2131300056;
    public static final int voice_detail_progress_bar = 2131300057;
    public static final int voice_detail_size = 2131300058;
    public static final int voice_detail_tag = 2131300059;
    public static final int voice_detail_title_bar = 2131300060;
    public static final int voice_detail_webview = 2131300061;
    public static final int voice_down_button = 2131300062;
    public static final int voice_downcnt = 2131300063;
    public static final int voice_download_btn_bg = 2131300064;
    public static final int voice_download_btn_edging = 2131300065;
    public static final int voice_download_btn_icon = 2131300066;
    public static final int voice_download_btn_progress = 2131300067;
    public static final int voice_download_btn_shader = 2131300068;
    public static final int voice_download_btn_text = 2131300069;
    public static final int voice_download_recycleview = 2131300070;
    public static final int voice_event_item_viewpager = 2131300071;
    public static final int voice_event_main_imageview = 2131300072;
    public static final int voice_head_view = 2131300073;
    public static final int voice_item_download_audition = 2131300074;
    public static final int voice_item_download_icon = 2131300075;
    public static final int voice_item_download_more = 2131300076;
    public static final int voice_item_download_status = 2131300077;
    public static final int voice_item_download_subtitle = 2131300078;
    public static final int voice_item_download_tag = 2131300079;
    public static final int voice_item_download_title = 2131300080;
    public static final int voice_item_download_title_area = 2131300081;
    public static final int voice_item_loading_img = 2131300082;
    public static final int voice_item_loading_text = 2131300083;
    public static final int voice_item_recommend_audition = 2131300084;
    public static final int voice_item_recommend_audition_click = 2131300085;
    public static final int voice_item_recommend_author_img = 2131300086;
    public static final int voice_item_recommend_author_vip = 2131300087;
    public static final int voice_item_recommend_cover = 2131300088;
    public static final int voice_item_recommend_status = 2131300089;
    public static final int voice_item_recommend_subtitle = 2131300090;
    public static final int voice_item_recommend_tag = 2131300091;
    public static final int voice_item_recommend_tipArea = 2131300092;
    public static final int voice_item_recommend_title = 2131300093;
    public static final int voice_main_category_1 = 2131300094;
    public static final int voice_main_category_2 = 2131300095;
    public static final int voice_main_enter_square_btn = 2131300096;
    public static final int voice_main_my_voice_list = 2131300097;
    public static final int voice_main_title_bar = 2131300098;
    public static final int voice_main_view_back = 2131300099;
    public static final int voice_main_view_help = 2131300100;
    public static final int voice_main_view_loading = 2131300101;
    public static final int voice_main_view_scrollview = 2131300102;
    public static final int voice_main_view_tabLayout = 2131300103;
    public static final int voice_main_view_temp_top = 2131300104;
    public static final int voice_main_view_temp_top_title_bar = 2131300105;
    public static final int voice_main_view_topLayout = 2131300106;
    public static final int voice_main_view_top_pager = 2131300107;
    public static final int voice_main_view_viewpager = 2131300108;
    public static final int voice_me_fragment_viewpager = 2131300109;
    public static final int voice_me_record_loading = 2131300110;
    public static final int voice_me_record_recycleView = 2131300111;
    public static final int voice_percent = 2131300112;
    public static final int voice_progress = 2131300113;
    public static final int voice_progress_bar = 2131300114;
    public static final int voice_setting_recycleview = 2131300115;
    public static final int voice_shared_view_title_bar = 2131300116;
    public static final int voice_size = 2131300117;
    public static final int voice_square = 2131300118;
    public static final int voice_square_clickable_false_layout = 2131300119;
    public static final int voice_square_loading_fail_image = 2131300120;
    public static final int voice_square_loading_fail_layout = 2131300121;
    public static final int voice_square_loading_fail_text = 2131300122;
    public static final int voice_square_loading_success_layout = 2131300123;
    public static final int voice_square_loadingview = 2131300124;
    public static final int voice_square_progress_bar = 2131300125;
    public static final int voice_square_recycleview = 2131300126;
    public static final int voice_square_title_bar = 2131300127;
    public static final int voice_square_webview = 2131300128;
    public static final int voice_star_view_fragment_content = 2131300129;
    public static final int voice_star_view_top_title_bar = 2131300130;
    public static final int voice_tip_dialog_close = 2131300131;
    public static final int voice_tip_dialog_content = 2131300132;
    public static final int voice_tip_dialog_icon = 2131300133;
    public static final int voice_tip_dialog_item_img = 2131300134;
    public static final int voice_tip_dialog_item_name = 2131300135;
    public static final int voice_tip_dialog_item_sub_title = 2131300136;
    public static final int voice_tip_dialog_name = 2131300137;
    public static final int voice_title = 2131300138;
    public static final int voice_use_button = 2131300139;
    public static final int voice_used_text = 2131300140;
    public static final int voice_user_fragment_scrollview = 2131300141;
    public static final int voice_user_me_record_audition = 2131300142;
    public static final int voice_user_me_record_download_button = 2131300143;
    public static final int voice_user_me_record_icon = 2131300144;
    public static final int voice_user_me_record_icon_shader = 2131300145;
    public static final int voice_user_me_record_layout = 2131300146;
    public static final int voice_user_me_record_more = 2131300147;
    public static final int voice_user_me_record_subtitle = 2131300148;
    public static final int voice_user_me_record_title = 2131300149;
    public static final int voice_user_tip_layout = 2131300150;
    public static final int voice_user_viewpager = 2131300151;
    public static final int voice_video_title_bar = 2131300152;
    public static final int voice_webview = 2131300153;
    public static final int volume_blue_title = 2131300154;
    public static final int vw_content_anim = 2131300155;
    public static final int vw_head = 2131300156;
    public static final int walk_navi_container = 2131300157;
    public static final int walk_navi_tv = 2131300158;
    public static final int watch_touch = 2131300159;
    public static final int weather_describe = 2131300160;
    public static final int web_view_root = 2131300161;
    public static final int webview = 2131300162;
    public static final int webview_container = 2131300163;
    public static final int webview_progressbar = 2131300164;
    public static final int wheelContainer = 2131300165;
    /**
     * will_arrive sits at 2131300167, right after wheelContainer at 2131300165, so 2131300166 has
     * no field here.
     */
    public static final int will_arrive = 2131300167;
    /**
     * withinBounds jumps to 2131300172, leaving 2131300168 through 2131300171 without a field in
     * this class.
     */
    public static final int withinBounds = 2131300172;
    public static final int wrap = 2131300173;
    public static final int wrap_content = 2131300174;
    public static final int xd_voice_always_container = 2131300175;
    public static final int xd_voice_btn = 2131300176;
    public static final int xd_voice_btn_tips = 2131300177;
    public static final int year = 2131300178;
    public static final int yellow_banner_container = 2131300179;
    public static final int yellow_banner_container_bak = 2131300180;
    public static final int yellow_banner_container_car_result = 2131300181;
    public static final int yellow_banner_content = 2131300182;
    public static final int yellow_banner_half_screen_view_container = 2131300183;
    public static final int yellow_banner_red_tool = 2131300184;
    public static final int yellow_tips_close = 2131300185;
    public static final int yellow_tips_close_iv = 2131300186;
    public static final int yellow_tips_container = 2131300187;
    public static final int yellow_tips_content = 2131300188;
    public static final int yellow_tips_describe = 2131300189;
    public static final int yellow_tips_iv = 2131300190;
    public static final int yellow_tips_permit_limit_btn = 2131300191;
    public static final int yellow_tips_sub_title = 2131300192;
    public static final int yellow_tips_title = 2131300193;
    public static final int yellow_tips_tv = 2131300194;
    public static final int ylw_tip = 2131300195;
    public static final int zero_corner_chip = 2131300196;
    /**
     * zoom holds the highest value in the class, 2131300197, while body, assigned in the static
     * block, holds the lowest, 2131297320.
     */
    public static final int zoom = 2131300197;

    static {
        // Runs once, when the class is initialized, for example on the first read of a blank field
        // such as body or verifyNumber. Each assignment gives one blank final declared above its
        // only value. Every right-hand side is a literal and none reads another field, so the
        // order of these lines does not affect the results.
        body = 2131297320;
        btn_slide_view = 2131297371;
        // The spacing between neighbouring names is uneven: btn_slide_view is 2131297371 and
        // divider is 2131297720, so 348 values lie between them with no field in this class.
        divider = 2131297720;
        ed_bridge_fee = 2131297739;
        ed_highway_fee = 2131297741;
        ed_other_fee = 2131297744;
        ed_parking_fee = 2131297745;
        emptyText = 2131297760;
        fragment_holder = 2131297907;
        gps_point = 2131297989;
        group_amount_detail = 2131297996;
        header = 2131298011;
        item_check = 2131298156;
        item_reason = 2131298158;
        iv_back = 2131298165;
        iv_call = 2131298173;
        iv_options = 2131298203;
        iv_phone = 2131298204;
        ll_contact_customer_service = 2131298348;
        ll_copy_order_no = 2131298350;
        ll_negative = 2131298363;
        ll_order_report = 2131298365;
        ll_positive = 2131298369;
        mCancelOrder = 2131298489;
        mReboundLayout = 2131298491;
        mRecyclerView = 2131298492;
        mSubmitBtn = 2131298493;
        mapView = 2131298501;
        mapview = 2131298510;
        orderAddressEnd = 2131298957;
        orderAddressStart = 2131298958;
        orderDate = 2131298960;
        orderRecyclerView = 2131298961;
        orderRefresh = 2131298962;
        orderStatus = 2131298963;
        orderTag = 2131298964;
        orderTime = 2131298965;
        progressBar = 2131299024;
        recyclerView = 2131299054;
        rl_header_nav = 2131299120;
        rl_header_no_nav = 2131299121;
        rl_passenger_info = 2131299125;
        rl_start_nav = 2131299126;
        toolbar = 2131299461;
        tv_car_type = 2131299629;
        tv_content = 2131299637;
        tv_continue = 2131299638;
        tv_destination = 2131299644;
        tv_detail = 2131299645;
        tv_distance_km = 2131299648;
        tv_drive_status = 2131299649;
        tv_end_address = 2131299651;
        tv_ending_point_address = 2131299653;
        tv_fare_amount = 2131299664;
        tv_fare_detail_amount = 2131299665;
        tv_fare_detail_name = 2131299666;
        tv_fare_name = 2131299667;
        tv_from_poi = 2131299668;
        tv_itinerary_estimation_info = 2131299684;
        tv_map_tips = 2131299688;
        tv_negative = 2131299705;
        tv_order_amount = 2131299710;
        tv_order_date_time = 2131299712;
        tv_order_id = 2131299713;
        tv_order_status = 2131299714;
        tv_phone = 2131299722;
        tv_phone_num = 2131299723;
        tv_positive = 2131299726;
        tv_start_address = 2131299740;
        tv_start_the_trip_after_seconds = 2131299741;
        tv_starting_point_address = 2131299742;
        tv_stop = 2131299750;
        tv_tips = 2131299760;
        tv_title = 2131299761;
        tv_to_poi = 2131299762;
        // tv_total_fee, at 2131299770, ends the alphabetical run of blank fields. The next
        // declared value, 2131299907 for ugc_report_navi_sub_show_iview2, begins the constant
        // fields.
        tv_total_fee = 2131299770;
        // verifyNumber is assigned last even though it is declared among the v names. Its position
        // in this block changes neither its value nor that of any other field.
        verifyNumber = 2131300011;
    }
}
