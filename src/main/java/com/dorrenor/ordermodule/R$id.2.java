/*
 * Holds a flat table of named int identifiers for package com.dorrenor.ordermodule: one public
 * static final int per name, with no methods and no mutable state. Every value is a hexadecimal
 * literal whose top sixteen bits are 0x7f11, so entries differ only in their low sixteen bits,
 * which run from 0x0743 to 0x0930. Fields appear in case-sensitive ASCII order of their names, and
 * their values rise strictly in that same order, so no two fields share a value. Each field is a
 * constant variable, so other classes copy its number in at compile time instead of reading this
 * class at run time.
 */
package com.dorrenor.ordermodule;

/**
 * Declared final so it cannot be subclassed, but it declares no constructor, so Java supplies an
 * implicit public no-argument one. An instance would hold nothing, because every member is static
 * and is reached as R$id.someName. There is no static initializer block and every field is set
 * from a literal, so loading the class runs no custom code.
 */
public final class R$id {
  /**
   * 0x7f110743 is 2131822403 in decimal, which is what a debugger or Integer.toString shows for
   * this field. It is below 0x80000000, as is every value here, so each is a positive int and
   * prints without a minus sign. These are primitive ints, so comparing one with an id obtained at
   * run time uses ==.
   */
  public static final int info_relativelayout = 0x7f110743;
  public static final int infor_imageview = 0x7f110744;
  public static final int inner_container = 0x7f110745;
  public static final int inner_layout = 0x7f110746;
  public static final int input_container = 0x7f110747;
  public static final int internal_blue_imageview = 0x7f110748;
  public static final int interval_speed_container = 0x7f110749;
  public static final int interval_speed_view = 0x7f11074a;
  /**
   * javac inlines a constant variable like this one into every class that reads it. Editing the
   * literal here therefore changes nothing for callers that are already compiled until they are
   * rebuilt: a caller built against 0x7f11074b keeps that number even if this line later holds
   * another.
   */
  public static final int invisible = 0x7f11074b;
  public static final int ipo_bright_screen = 0x7f11074c;
  public static final int ipo_lock_screen = 0x7f11074d;
  public static final int ipo_title = 0x7f11074e;
  public static final int ipo_toolbox_container = 0x7f11074f;
  public static final int ipo_toolbox_container_mask = 0x7f110750;
  public static final int ipo_ugc_container = 0x7f110751;
  public static final int ipo_up_slide_rl = 0x7f110752;
  /**
   * Because these fields are compile-time constants, issue_desp_et and its neighbours can serve as
   * case labels in a switch over an int. Labels within one switch must differ, and that holds for
   * any mix of fields here because the values rise strictly; for example, issue_desp_et is
   * 0x7f110753 and issue_desp_ll is 0x7f110754.
   */
  public static final int issue_desp_et = 0x7f110753;
  public static final int issue_desp_ll = 0x7f110754;
  public static final int issue_desp_tx = 0x7f110755;
  public static final int issue_id_ll = 0x7f110756;
  public static final int issue_id_sp = 0x7f110757;
  public static final int issue_id_tx = 0x7f110758;
  public static final int issue_tx = 0x7f110759;
  public static final int issue_type_ll = 0x7f11075a;
  public static final int issue_type_sp = 0x7f11075b;
  public static final int issue_type_tx = 0x7f11075c;
  public static final int issue_view_btn = 0x7f11075d;
  public static final int it_dialog_content = 0x7f11075e;
  public static final int it_dialog_content_message = 0x7f11075f;
  public static final int it_dialog_imageview = 0x7f110760;
  /**
   * By the Java language rules, reading it_dialog_title or any other field here does not trigger
   * initialization of R$id, because constant variables are exempt. The read compiles to the
   * literal itself.
   */
  public static final int it_dialog_title = 0x7f110761;
  public static final int italic = 0x7f110762;
  /**
   * item_0 through item_6 take the consecutive values 0x7f110763 to 0x7f110769, so today item_0 +
   * 3 equals item_3. Nothing in the class binds the fields together, though, so any code that
   * relies on that arithmetic depends on the run staying unbroken and in order.
   */
  public static final int item_0 = 0x7f110763;
  public static final int item_1 = 0x7f110764;
  public static final int item_2 = 0x7f110765;
  public static final int item_3 = 0x7f110766;
  public static final int item_4 = 0x7f110767;
  public static final int item_5 = 0x7f110768;
  public static final int item_6 = 0x7f110769;
  public static final int item_arrow_image = 0x7f11076a;
  public static final int item_arrow_image2 = 0x7f11076b;
  public static final int item_check = 0x7f11076c;
  public static final int item_guide = 0x7f11076d;
  public static final int item_reason = 0x7f11076e;
  public static final int item_touch_helper_previous_elevation = 0x7f11076f;
  public static final int items_container = 0x7f110770;
  public static final int its_text = 0x7f110771;
  /**
   * The values are not contiguous across the class: iv is 0x7f110772 and the next field,
   * iv_avatar, is 0x7f110774, a step of 2. A field's value therefore cannot be computed from its
   * position in the list.
   */
  public static final int iv = 0x7f110772;
  public static final int iv_avatar = 0x7f110774;
  public static final int iv_back = 0x7f110775;
  public static final int iv_bank_logo = 0x7f110778;
  public static final int iv_bar = 0x7f11077a;
  public static final int iv_bus_network_fail_icon = 0x7f11077b;
  public static final int iv_button_icon = 0x7f11077c;
  public static final int iv_call = 0x7f11077d;
  public static final int iv_close = 0x7f11077e;
  public static final int iv_collect = 0x7f11077f;
  public static final int iv_debug_mode = 0x7f110780;
  public static final int iv_default_model = 0x7f110781;
  public static final int iv_dest_street_image = 0x7f110782;
  public static final int iv_detail_comment = 0x7f110783;
  public static final int iv_dialog_close = 0x7f110784;
  /**
   * A constant expression such as iv_empty can be used as an annotation element value or in
   * another constant expression, which a field without a literal initializer could not be.
   */
  public static final int iv_empty = 0x7f110787;
  public static final int iv_event_reporter_pgc_icon = 0x7f110788;
  public static final int iv_event_reporter_ugc_icon = 0x7f110789;
  public static final int iv_h_divider_1 = 0x7f11078a;
  public static final int iv_h_divider_2 = 0x7f11078b;
  public static final int iv_header_img = 0x7f11078d;
  public static final int iv_icon = 0x7f11078f;
  public static final int iv_menu = 0x7f110794;
  public static final int iv_menu_icon = 0x7f110795;
  public static final int iv_menu_icon_red_tip = 0x7f110796;
  public static final int iv_navigation_icon = 0x7f110798;
  public static final int iv_navigation_icon_red_tip = 0x7f110799;
  public static final int iv_options = 0x7f11079b;
  public static final int iv_phone = 0x7f11079c;
  public static final int iv_preview_pic = 0x7f11079e;
  public static final int iv_simple_model = 0x7f1107a3;
  public static final int iv_time_clock = 0x7f1107a5;
  public static final int iv_ugc_comment_useful = 0x7f1107a7;
  public static final int iv_ugc_detail_comment_user_level = 0x7f1107a8;
  public static final int iv_ugc_detail_video_cover = 0x7f1107a9;
  public static final int iv_ugc_detail_video_play_btn = 0x7f1107aa;
  public static final int iv_useful = 0x7f1107ab;
  public static final int iv_useless = 0x7f1107ac;
  public static final int iv_v_divider_1 = 0x7f1107ad;
  public static final int iv_v_divider_2 = 0x7f1107ae;
  public static final int iv_v_divider_3 = 0x7f1107af;
  public static final int iv_v_divider_4 = 0x7f1107b0;
  public static final int iv_zoom_in = 0x7f1107b2;
  public static final int iv_zoom_out = 0x7f1107b3;
  public static final int jam_desc = 0x7f1107b4;
  public static final int jam_label = 0x7f1107b5;
  public static final int jam_mitter = 0x7f1107b6;
  public static final int kilos_container = 0x7f1107b7;
  public static final int kilos_pointer_ic = 0x7f1107b8;
  public static final int kilos_prompt = 0x7f1107b9;
  public static final int kilos_tv = 0x7f1107ba;
  public static final int label = 0x7f1107bb;
  public static final int label_divider = 0x7f1107bc;
  public static final int label_ic = 0x7f1107bd;
  public static final int labeled = 0x7f1107be;
  public static final int landscape = 0x7f1107bf;
  public static final int lane_line = 0x7f1107c0;
  /**
   * largeLabel sorts before large_move_container because ordering is by raw character code: 'L' is
   * 76 and '_' is 95. Its value, 0x7f1107c1, is accordingly one below large_move_container's
   * 0x7f1107c2.
   */
  public static final int largeLabel = 0x7f1107c1;
  public static final int large_move_container = 0x7f1107c2;
  /**
   * layout_cruise_bottom through layout_cruise_top_middle_info form an unbroken run of 21 fields,
   * 0x7f1107c4 to 0x7f1107d8. The check: 0x7d8 - 0x7c4 = 20, plus one for the first field, gives
   * 21, which matches the count of declarations.
   */
  public static final int layout_cruise_bottom = 0x7f1107c4;
  public static final int layout_cruise_camera = 0x7f1107c5;
  public static final int layout_cruise_camera_desc = 0x7f1107c6;
  public static final int layout_cruise_camera_icon = 0x7f1107c7;
  public static final int layout_cruise_camera_info = 0x7f1107c8;
  public static final int layout_cruise_distance = 0x7f1107c9;
  public static final int layout_cruise_menu_list = 0x7f1107ca;
  public static final int layout_cruise_menu_mask = 0x7f1107cb;
  public static final int layout_cruise_menu_offline_data = 0x7f1107cc;
  public static final int layout_cruise_menu_parent = 0x7f1107cd;
  public static final int layout_cruise_menu_qa = 0x7f1107ce;
  public static final int layout_cruise_menu_voice_setting = 0x7f1107cf;
  public static final int layout_cruise_road_info = 0x7f1107d0;
  public static final int layout_cruise_satellite_info = 0x7f1107d1;
  public static final int layout_cruise_setting = 0x7f1107d2;
  public static final int layout_cruise_speed = 0x7f1107d3;
  public static final int layout_cruise_speed_info = 0x7f1107d4;
  public static final int layout_cruise_speed_title = 0x7f1107d5;
  public static final int layout_cruise_top = 0x7f1107d6;
  public static final int layout_cruise_top_info = 0x7f1107d7;
  public static final int layout_cruise_top_middle_info = 0x7f1107d8;
  public static final int layout_event_address_distance = 0x7f1107da;
  public static final int layout_event_type = 0x7f1107db;
  public static final int layout_guide_voice = 0x7f1107dc;
  public static final int layout_ipo_tts_parent = 0x7f1107dd;
  public static final int layout_its_switch = 0x7f1107de;
  public static final int layout_list = 0x7f1107df;
  public static final int layout_location_shar = 0x7f1107e0;
  public static final int layout_merge = 0x7f1107e1;
  public static final int layout_orientation_change = 0x7f1107e3;
  public static final int layout_pgc_source = 0x7f1107e4;
  public static final int layout_title = 0x7f1107e5;
  public static final int layout_ugc_detail_new_comment_loading = 0x7f1107e7;
  public static final int layout_ugc_source = 0x7f1107e8;
  public static final int left = 0x7f1107e9;
  public static final int left_bottom_collection = 0x7f1107ea;
  public static final int left_button = 0x7f1107eb;
  public static final int left_container = 0x7f1107ec;
  public static final int left_content = 0x7f1107ed;
  public static final int left_ic = 0x7f1107ee;
  public static final int left_imageview = 0x7f1107ef;
  public static final int left_shadow = 0x7f1107f0;
  public static final int left_tv_bottom = 0x7f1107f1;
  public static final int left_tv_top = 0x7f1107f2;
  public static final int level_bg = 0x7f1107f3;
  public static final int level_container = 0x7f1107f4;
  public static final int level_drawable = 0x7f1107f5;
  public static final int level_tv = 0x7f1107f6;
  public static final int light = 0x7f1107f7;
  /**
   * lightNavi (0x7f1107f8) and light_navi_line (0x7f1107fa) are separate identifiers with
   * different values. Java names are case- and underscore-sensitive, so neither can be used in
   * place of the other.
   */
  public static final int lightNavi = 0x7f1107f8;
  public static final int light_navi_bottom_btn_parent = 0x7f1107f9;
  public static final int light_navi_line = 0x7f1107fa;
  public static final int light_navi_line_vertical = 0x7f1107fb;
  public static final int light_navi_tab_dis_ll = 0x7f1107fc;
  public static final int light_tabs_bar = 0x7f1107fd;
  public static final int lin_btn = 0x7f1107fe;
  public static final int line = 0x7f1107ff;
  /**
   * line1 is 0x7f110800, or 2131822592 in decimal, one more than line's 0x7f1107ff (2131822591).
   * The low byte wraps from 0xff to 0x00 and carries into the next byte by plain addition, while
   * the shared 0x7f11 prefix stays the same.
   */
  public static final int line1 = 0x7f110800;
  public static final int line3 = 0x7f110802;
  public static final int line_cruise_bottom_1 = 0x7f110803;
  public static final int line_cruise_bottom_2 = 0x7f110804;
  public static final int line_left = 0x7f110806;
  public static final int line_left_panel = 0x7f110807;
  public static final int line_sp = 0x7f110808;
  public static final int line_tx = 0x7f110809;
  public static final int linear = 0x7f11080a;
  public static final int list = 0x7f11080b;
  public static final int listMode = 0x7f11080c;
  public static final int listRecyclerView = 0x7f11080d;
  public static final int listRefresh = 0x7f11080e;
  public static final int list_item = 0x7f11080f;
  public static final int list_item_divider = 0x7f110810;
  public static final int list_item_margin = 0x7f110811;
  public static final int list_view = 0x7f110812;
  /**
   * The ll_ fields, from ll_accelerate at 0x7f110815 to ll_voice_text at 0x7f110852, span 62
   * values (0x852 - 0x815 + 1), yet only 30 of them are declared. Their order still follows the
   * names, but their spacing does not.
   */
  public static final int ll_accelerate = 0x7f110815;
  public static final int ll_address = 0x7f110817;
  public static final int ll_blank = 0x7f11081b;
  public static final int ll_bna_rg_go_where = 0x7f11081c;
  public static final int ll_bnav_hw = 0x7f11081d;
  public static final int ll_bnav_rg_after_meters = 0x7f11081e;
  public static final int ll_bnav_rg_along_meter = 0x7f11081f;
  public static final int ll_bnav_spedd_distance_image = 0x7f110820;
  public static final int ll_brake = 0x7f110821;
  public static final int ll_contact_customer_service = 0x7f11082c;
  public static final int ll_content = 0x7f11082d;
  public static final int ll_copy_order_no = 0x7f11082e;
  public static final int ll_loading_box = 0x7f110833;
  public static final int ll_menu_end = 0x7f110834;
  public static final int ll_menu_left = 0x7f110836;
  public static final int ll_menu_start = 0x7f110838;
  public static final int ll_negative = 0x7f11083b;
  public static final int ll_off_screen_item = 0x7f11083c;
  public static final int ll_order_report = 0x7f11083d;
  public static final int ll_park_item = 0x7f11083f;
  public static final int ll_positive = 0x7f110841;
  public static final int ll_radio_group = 0x7f110842;
  public static final int ll_road_condition_fail_item = 0x7f110844;
  public static final int ll_route_recommend_item = 0x7f110845;
  public static final int ll_route_search_select_view = 0x7f110846;
  public static final int ll_speed = 0x7f11084a;
  public static final int ll_turn = 0x7f11084e;
  public static final int ll_unlock = 0x7f110850;
  public static final int ll_voice_close = 0x7f110851;
  public static final int ll_voice_text = 0x7f110852;
  /**
   * loaction_share_usage_rule_0 through _9 take the consecutive values 0x7f110853 to 0x7f11085c.
   * location_share_usage_rule, at 0x7f1108a0, is a different identifier with a different value and
   * is not part of this run.
   */
  public static final int loaction_share_usage_rule_0 = 0x7f110853;
  public static final int loaction_share_usage_rule_1 = 0x7f110854;
  public static final int loaction_share_usage_rule_2 = 0x7f110855;
  public static final int loaction_share_usage_rule_3 = 0x7f110856;
  public static final int loaction_share_usage_rule_4 = 0x7f110857;
  public static final int loaction_share_usage_rule_5 = 0x7f110858;
  public static final int loaction_share_usage_rule_6 = 0x7f110859;
  public static final int loaction_share_usage_rule_7 = 0x7f11085a;
  public static final int loaction_share_usage_rule_8 = 0x7f11085b;
  public static final int loaction_share_usage_rule_9 = 0x7f11085c;
  public static final int load_more_load_end_view = 0x7f11085d;
  public static final int load_more_load_fail_view = 0x7f11085e;
  public static final int load_more_loading_view = 0x7f11085f;
  public static final int load_plan_result = 0x7f110860;
  public static final int load_plan_start = 0x7f110861;
  public static final int load_root = 0x7f110862;
  public static final int load_tip_container = 0x7f110863;
  public static final int loading_progress = 0x7f110864;
  public static final int loading_text = 0x7f110865;
  public static final int loading_tv = 0x7f110866;
  public static final int loading_view = 0x7f110867;
  /**
   * locProgress comes before local_map_textview because 'P' (80) sorts below 'a' (97), and its
   * value, 0x7f110868, is accordingly one below 0x7f110869. Uppercase letters in a name can
   * therefore move a field ahead of names that look alphabetically earlier.
   */
  public static final int locProgress = 0x7f110868;
  public static final int local_map_textview = 0x7f110869;
  public static final int local_voice_detail_info = 0x7f11086a;
  public static final int local_voice_detail_info_show = 0x7f11086b;
  public static final int local_voice_info_car = 0x7f11086c;
  public static final int local_voice_info_earth = 0x7f11086d;
  public static final int local_voice_info_headview = 0x7f11086e;
  public static final int local_voice_info_play = 0x7f11086f;
  public static final int localmap_new_tab_linearlayout = 0x7f110870;
  public static final int location_and_prefer = 0x7f110871;
  public static final int location_btn = 0x7f110872;
  public static final int location_icon = 0x7f110873;
  public static final int location_layout = 0x7f110874;
  public static final int location_progress = 0x7f110875;
  /**
   * location_share_bottom_card_rl through location_share_usage_rule_container form an unbroken run
   * of 44 fields, 0x7f110876 to 0x7f1108a1; 0x8a1 - 0x876 = 43, plus one, gives 44. Inserting a
   * field into this run would renumber the ones after it.
   */
  public static final int location_share_bottom_card_rl = 0x7f110876;
  public static final int location_share_creation_btn = 0x7f110877;
  public static final int location_share_creation_content = 0x7f110878;
  public static final int location_share_creation_custom_keyboard = 0x7f110879;
  public static final int location_share_creation_et = 0x7f11087a;
  public static final int location_share_creation_iv = 0x7f11087b;
  public static final int location_share_delete_or_quit = 0x7f11087c;
  public static final int location_share_destination_container = 0x7f11087d;
  public static final int location_share_destination_tv = 0x7f11087e;
  public static final int location_share_full_view_member = 0x7f11087f;
  public static final int location_share_go_to_group_setting = 0x7f110880;
  public static final int location_share_group_classified_container = 0x7f110881;
  public static final int location_share_group_code = 0x7f110882;
  public static final int location_share_group_creation_container = 0x7f110883;
  public static final int location_share_group_destination_edit = 0x7f110884;
  public static final int location_share_group_destination_go = 0x7f110885;
  public static final int location_share_group_member_container = 0x7f110886;
  public static final int location_share_group_member_expire_time = 0x7f110887;
  public static final int location_share_group_member_number = 0x7f110888;
  public static final int location_share_group_name_et = 0x7f110889;
  public static final int location_share_group_name_tv = 0x7f11088a;
  public static final int location_share_group_setting_container = 0x7f11088b;
  public static final int location_share_group_share_mask = 0x7f11088c;
  public static final int location_share_head_bubble_large_iv = 0x7f11088d;
  public static final int location_share_head_bubble_normal_iv = 0x7f11088e;
  public static final int location_share_head_bubble_rl = 0x7f11088f;
  public static final int location_share_head_location_dot_member_iv = 0x7f110890;
  public static final int location_share_head_location_dot_self_iv = 0x7f110891;
  public static final int location_share_head_name_tv = 0x7f110892;
  public static final int location_share_member_list = 0x7f110893;
  public static final int location_share_member_list_item_badge = 0x7f110894;
  public static final int location_share_member_list_item_head = 0x7f110895;
  public static final int location_share_member_list_item_name = 0x7f110896;
  public static final int location_share_my_location = 0x7f110897;
  public static final int location_share_nick_name = 0x7f110898;
  public static final int location_share_setting_list = 0x7f110899;
  public static final int location_share_setting_list_item_check = 0x7f11089a;
  public static final int location_share_setting_list_item_head = 0x7f11089b;
  public static final int location_share_setting_list_item_name = 0x7f11089c;
  public static final int location_share_show_group_list_container = 0x7f11089d;
  public static final int location_share_show_group_list_tv = 0x7f11089e;
  public static final int location_share_title_bar = 0x7f11089f;
  public static final int location_share_usage_rule = 0x7f1108a0;
  public static final int location_share_usage_rule_container = 0x7f1108a1;
  public static final int location_switcher = 0x7f1108a3;
  public static final int long_dis_refrsh_info_tx = 0x7f1108b2;
  public static final int long_dist_route_cancel = 0x7f1108b3;
  public static final int long_dist_route_refresh = 0x7f1108b4;
  public static final int long_distance_container = 0x7f1108b5;
  public static final int long_distance_route_refresh_dialog = 0x7f1108b6;
  public static final int lottie_layer_name = 0x7f1108b7;
  /**
   * mCancelOrder through mSubmitBtn hold the consecutive values 0x7f1108b9 to 0x7f1108bd. Each
   * second letter is uppercase and so sorts below 'a', which places all five ahead of mainView at
   * 0x7f1108c4.
   */
  public static final int mCancelOrder = 0x7f1108b9;
  public static final int mConstraintLayout = 0x7f1108ba;
  public static final int mReboundLayout = 0x7f1108bb;
  public static final int mRecyclerView = 0x7f1108bc;
  public static final int mSubmitBtn = 0x7f1108bd;
  public static final int mainView = 0x7f1108c4;
  /**
   * mapView (0x7f1108c5) and mapview (0x7f1108ce) differ only in letter case. They are distinct
   * constants with distinct values, so a reference that uses one spelling never resolves to the
   * other.
   */
  public static final int mapView = 0x7f1108c5;
  public static final int map_control_left_panel = 0x7f1108c6;
  public static final int map_control_panel = 0x7f1108c7;
  public static final int map_control_panel_parent = 0x7f1108c8;
  public static final int map_control_right_panel = 0x7f1108c9;
  public static final int map_left_common_panel = 0x7f1108ca;
  public static final int map_scale_level_layout = 0x7f1108cb;
  public static final int map_widget_container = 0x7f1108cc;
  public static final int maptab_divide = 0x7f1108cd;
  public static final int mapview = 0x7f1108ce;
  public static final int mapview_cover = 0x7f1108cf;
  public static final int mapview_frame = 0x7f1108d0;
  public static final int mark = 0x7f1108d1;
  public static final int mask_center = 0x7f1108d2;
  public static final int masked = 0x7f1108d3;
  public static final int max_speed = 0x7f1108d4;
  public static final int max_speed_view = 0x7f1108d5;
  public static final int media_actions = 0x7f1108d6;
  public static final int memory_size = 0x7f1108d7;
  public static final int merge_view = 0x7f1108d8;
  public static final int message = 0x7f1108d9;
  public static final int message_btn_container = 0x7f1108da;
  public static final int message_collection = 0x7f1108db;
  public static final int message_label = 0x7f1108dc;
  public static final int mid = 0x7f1108dd;
  public static final int mid_line = 0x7f1108de;
  public static final int middle = 0x7f1108df;
  public static final int middle_content = 0x7f1108e0;
  public static final int middle_text = 0x7f1108e1;
  /**
   * min (0x7f1108e2) precedes mini (0x7f1108e3) because a name that is a prefix of another sorts
   * first. The same rule places line before line1 and list before list_item.
   */
  public static final int min = 0x7f1108e2;
  public static final int mini = 0x7f1108e3;
  public static final int mixed = 0x7f1108e4;
  public static final int module_contains = 0x7f1108e6;
  public static final int month = 0x7f1108e7;
  public static final int month_grid = 0x7f1108e8;
  public static final int month_navigation_bar = 0x7f1108e9;
  public static final int month_navigation_fragment_toggle = 0x7f1108ea;
  public static final int month_navigation_next = 0x7f1108eb;
  public static final int month_navigation_previous = 0x7f1108ec;
  public static final int month_title = 0x7f1108ed;
  public static final int more_btn = 0x7f1108ee;
  public static final int motor_calling_play_layout = 0x7f1108ef;
  public static final int motor_dest_arrive_content = 0x7f1108f0;
  public static final int motor_dest_arrive_finish_navi_btn = 0x7f1108f1;
  public static final int motor_edit_plate_edit_img = 0x7f1108f2;
  public static final int motor_edit_plate_img = 0x7f1108f3;
  public static final int motor_edit_plate_layout = 0x7f1108f4;
  public static final int motor_edit_plate_tips = 0x7f1108f5;
  public static final int motor_edit_plate_title_text = 0x7f1108f6;
  public static final int motor_float_setting_layout = 0x7f1108f7;
  public static final int motor_map_switch_text = 0x7f1108f8;
  /**
   * The thirteen motor_menu_h_split fields take the consecutive values 0x7f1108f9 to 0x7f110905,
   * but the digits in their names do not track those offsets. For example,
   * motor_menu_h_split_nav_2 is 0x7f1108fc and motor_menu_h_split_nav_4 is 0x7f1108fd, only one
   * apart.
   */
  public static final int motor_menu_h_split_assist_ftn_1 = 0x7f1108f9;
  public static final int motor_menu_h_split_assist_ftn_2 = 0x7f1108fa;
  public static final int motor_menu_h_split_assist_ftn_3 = 0x7f1108fb;
  public static final int motor_menu_h_split_nav_2 = 0x7f1108fc;
  public static final int motor_menu_h_split_nav_4 = 0x7f1108fd;
  public static final int motor_menu_h_split_nav_5 = 0x7f1108fe;
  public static final int motor_menu_h_split_nav_6 = 0x7f1108ff;
  public static final int motor_menu_h_split_plate_1 = 0x7f110900;
  public static final int motor_menu_h_split_show_content_1 = 0x7f110901;
  public static final int motor_menu_h_split_show_content_2 = 0x7f110902;
  public static final int motor_menu_h_split_show_content_3 = 0x7f110903;
  public static final int motor_menu_h_split_show_content_4 = 0x7f110904;
  public static final int motor_menu_h_split_voice_1 = 0x7f110905;
  public static final int motor_nav_day_night_mode_radio_group = 0x7f110906;
  public static final int motor_nav_day_night_mode_tv = 0x7f110907;
  public static final int motor_nav_guide_angle_radio_group = 0x7f110908;
  public static final int motor_nav_guide_angle_tv = 0x7f110909;
  public static final int motor_nav_logo_item = 0x7f11090a;
  public static final int motor_nav_plate_info_tv = 0x7f11090b;
  public static final int motor_nav_voice_play_mode_radio_group = 0x7f11090c;
  public static final int motor_navi_assist_group_ly = 0x7f11090d;
  public static final int motor_navi_assist_setting_tv = 0x7f11090e;
  public static final int motor_navi_more_setting_tv = 0x7f11090f;
  public static final int motor_navi_setting_scroll = 0x7f110910;
  public static final int motor_navi_setting_scroll_content_container = 0x7f110911;
  public static final int motor_navi_setting_top_empty_view = 0x7f110912;
  public static final int motor_navi_show_content_group_ly = 0x7f110913;
  public static final int motor_navi_voice_group_ly = 0x7f110914;
  public static final int motor_navi_voice_setting_tv = 0x7f110915;
  public static final int motor_overview_road_condition_rb = 0x7f110916;
  public static final int motor_overview_thumbnail_rb = 0x7f110917;
  public static final int motor_plate_limit_setting_layout = 0x7f110918;
  public static final int motor_plate_text_layout = 0x7f110919;
  public static final int motor_power_saver_layout = 0x7f11091a;
  public static final int motor_power_saver_setting_mark = 0x7f11091b;
  public static final int motor_rg_fullview_mode_layout = 0x7f11091c;
  public static final int motor_road_condition_bar_text = 0x7f11091d;
  public static final int motor_route_result_setting_page = 0x7f11091e;
  /**
   * motor_rr_assist_ftn_bluetooth_group_ly through motor_rr_voice_group_ly run consecutively from
   * 0x7f11091f to 0x7f11092d, 15 values for 15 fields. Within the run, motor_rr_menu_h_split_1 to
   * _3 are 0x7f110921 to 0x7f110923.
   */
  public static final int motor_rr_assist_ftn_bluetooth_group_ly = 0x7f11091f;
  public static final int motor_rr_assist_function_item = 0x7f110920;
  public static final int motor_rr_menu_h_split_1 = 0x7f110921;
  public static final int motor_rr_menu_h_split_2 = 0x7f110922;
  public static final int motor_rr_menu_h_split_3 = 0x7f110923;
  public static final int motor_rr_more_group_ly = 0x7f110924;
  public static final int motor_rr_more_setting_tv = 0x7f110925;
  public static final int motor_rr_navi_show_content_item = 0x7f110926;
  public static final int motor_rr_navi_voice_item = 0x7f110927;
  public static final int motor_rr_set_logo_item = 0x7f110928;
  public static final int motor_rr_setting_scroll = 0x7f110929;
  public static final int motor_rr_setting_scroll_content_container = 0x7f11092a;
  public static final int motor_rr_setting_top_empty_view = 0x7f11092b;
  public static final int motor_rr_show_content_group_ly = 0x7f11092c;
  public static final int motor_rr_voice_group_ly = 0x7f11092d;
  public static final int motor_scale_layout = 0x7f11092e;
  public static final int motor_scenic_layout = 0x7f11092f;
  /**
   * This is the last and largest value, 0x7f110930. Its distance from the first field's 0x7f110743
   * is 0x1ed, or 493, so the range covers 494 values while the class declares 409 fields; the
   * remaining values in the range belong to no name here.
   */
  public static final int motor_setting_check_item_checkbox = 0x7f110930;
}
