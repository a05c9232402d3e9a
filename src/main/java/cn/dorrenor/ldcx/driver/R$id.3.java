/*
 * Holds 448 public int constants, each a fixed identifier for one view or layout item, read by
 * other code when it looks up or compares views. No methods or mutable state exist here, so
 * nothing here depends on call order. The values rise by exactly one from each field to the next,
 * so no two fields share a value. Because every field is static, final and set from a literal,
 * each is a compile-time constant. The Java compiler copies such values into any class that reads
 * them, so a changed value only reaches callers once those callers are recompiled.
 */
package cn.dorrenor.ldcx.driver;

// Resource identifier constants for views.
public final class R$id {
  /**
   * First and lowest value in the run. Every later field equals this value plus its position after
   * this one. For example, cut, four fields down, is 0x7f09057b + 4 = 0x7f09057f. Every value here
   * has the upper 16 bits 0x7f09, and only the low 16 bits change. The top bit is clear, so all
   * values are positive ints.
   */
  public static final int current_state_sp = 0x7f09057b;

  public static final int current_state_tx = 0x7f09057c;

  public static final int custom = 0x7f09057d;

  public static final int customPanel = 0x7f09057e;

  public static final int cut = 0x7f09057f;

  public static final int cutout_safe_area = 0x7f090580;

  public static final int da_da_da = 0x7f090581;

  public static final int dark = 0x7f090582;

  public static final int dateContainer = 0x7f090583;

  public static final int dateSelectView = 0x7f090584;

  public static final int dateTime = 0x7f090585;

  public static final int dateWeek = 0x7f090586;

  public static final int date_picker_actions = 0x7f090587;

  public static final int date_title = 0x7f090588;

  public static final int date_tx = 0x7f090589;

  public static final int day = 0x7f09058a;

  public static final int debug_arrive_dest = 0x7f09058b;

  public static final int debug_button = 0x7f09058c;

  public static final int debug_gate_btn = 0x7f09058d;

  public static final int debug_gate_layout = 0x7f09058e;

  public static final int debug_info_tv = 0x7f09058f;

  public static final int debug_key_tv = 0x7f090590;

  public static final int debug_key_value_lv = 0x7f090591;

  public static final int debug_refresh_btn = 0x7f090592;

  /**
   * Each value here is a constant expression, so it can be used directly as a case label in a
   * switch over a view id. Because the values never repeat, such a switch cannot get duplicate
   * case labels from this set.
   */
  public static final int debug_value_tv = 0x7f090593;

  public static final int debug_view_container = 0x7f090594;

  public static final int decor_content_parent = 0x7f090595;

  public static final int default_activity_button = 0x7f090596;

  public static final int default_title = 0x7f090597;

  public static final int delete_preview_pic = 0x7f090598;

  public static final int delete_section_btn = 0x7f090599;

  public static final int depart_time = 0x7f09059a;

  public static final int design_bottom_sheet = 0x7f09059b;

  public static final int design_menu_item_action_area = 0x7f09059c;

  public static final int design_menu_item_action_area_stub = 0x7f09059d;

  public static final int design_menu_item_text = 0x7f09059e;

  public static final int design_navigation_view = 0x7f09059f;

  public static final int dest_item_distance = 0x7f0905a0;

  public static final int dest_item_label = 0x7f0905a1;

  public static final int dest_item_name = 0x7f0905a2;

  public static final int dest_street_image_layout = 0x7f0905a3;

  public static final int detail_climate_img = 0x7f0905a4;

  public static final int detail_contents = 0x7f0905a5;

  public static final int detail_loading_view = 0x7f0905a6;

  public static final int detail_pass_city_rl = 0x7f0905a7;

  public static final int detail_place_holder = 0x7f0905a8;

  public static final int detail_seperate_line = 0x7f0905a9;

  public static final int details_event_type_line = 0x7f0905aa;

  public static final int dialog_button = 0x7f0905ab;

  public static final int dialog_parent = 0x7f0905ac;

  public static final int dimensions = 0x7f0905ad;

  public static final int direct = 0x7f0905ae;

  public static final int disableHome = 0x7f0905af;

  public static final int disclaimer_button_container = 0x7f0905b0;

  public static final int disclaimer_checkbox = 0x7f0905b1;

  public static final int disclaimer_receive_btn = 0x7f0905b2;

  public static final int disclaimer_reject_btn = 0x7f0905b3;

  public static final int distance = 0x7f0905b4;

  public static final int divide_line1 = 0x7f0905b5;

  public static final int divide_line2 = 0x7f0905b6;

  public static final int divide_line3 = 0x7f0905b7;

  public static final int divider = 0x7f0905b8;

  public static final int divider1 = 0x7f0905b9;

  public static final int divider2 = 0x7f0905ba;

  public static final int divider_0 = 0x7f0905bb;

  public static final int divider_1 = 0x7f0905bc;

  public static final int divider_above_speed_area = 0x7f0905bd;

  public static final int dl_offline_data_tv = 0x7f0905be;

  public static final int dots = 0x7f0905bf;

  public static final int down = 0x7f0905c0;

  public static final int download = 0x7f0905c1;

  public static final int download_list_item_layout = 0x7f0905c2;

  public static final int download_progress = 0x7f0905c3;

  public static final int download_status = 0x7f0905c4;

  public static final int download_tips = 0x7f0905c5;

  public static final int drawer_layout = 0x7f0905c6;

  public static final int dropdown_menu = 0x7f0905c7;

  /**
   * The order of fields and values is by raw character code, not by dictionary order. Because of
   * that, dt_name_sp (0x7f0905c8) comes after dropdown_menu (0x7f0905c7) and before duration_tx
   * (0x7f0905c9).
   */
  public static final int dt_name_sp = 0x7f0905c8;

  public static final int duration_tx = 0x7f0905c9;

  public static final int duration_tx_container = 0x7f0905ca;

  public static final int ed_bridge_fee = 0x7f0905cb;

  public static final int ed_card_id = 0x7f0905cc;

  public static final int ed_highway_fee = 0x7f0905cd;

  public static final int ed_name = 0x7f0905ce;

  public static final int ed_open_bank_name = 0x7f0905cf;

  public static final int ed_other_fee = 0x7f0905d0;

  public static final int ed_parking_fee = 0x7f0905d1;

  public static final int ed_phone = 0x7f0905d2;

  public static final int ed_sfz_no = 0x7f0905d3;

  public static final int ed_ver_code = 0x7f0905d4;

  public static final int ed_widthdrow_amount = 0x7f0905d5;

  public static final int edit_failed_info = 0x7f0905d6;

  public static final int edit_info = 0x7f0905d7;

  public static final int edit_query = 0x7f0905d8;

  public static final int edit_text = 0x7f0905d9;

  public static final int electronic_eye_content = 0x7f0905da;

  public static final int electronic_eye_distance_num = 0x7f0905db;

  public static final int electronic_eye_distance_unit = 0x7f0905dc;

  public static final int electronic_eye_icon = 0x7f0905dd;

  public static final int electronic_eye_sound_layout = 0x7f0905de;

  public static final int emptyIcon = 0x7f0905df;

  public static final int emptyText = 0x7f0905e0;

  public static final int empty_top_layout = 0x7f0905e1;

  public static final int end = 0x7f0905e2;

  public static final int end_city_name = 0x7f0905e3;

  public static final int end_image = 0x7f0905e4;

  public static final int end_padder = 0x7f0905e5;

  public static final int end_point_name1 = 0x7f0905e6;

  public static final int end_point_name2 = 0x7f0905e7;

  public static final int end_point_name3 = 0x7f0905e8;

  public static final int end_point_yellow_tips = 0x7f0905e9;

  public static final int end_point_yellow_tips_close_iv = 0x7f0905ea;

  public static final int end_point_yellow_tips_close_layout = 0x7f0905eb;

  public static final int end_time = 0x7f0905ec;

  public static final int enlarge_lane_container = 0x7f0905ed;

  public static final int enterAlways = 0x7f0905ee;

  public static final int enterAlwaysCollapsed = 0x7f0905ef;

  public static final int enter_right_ic = 0x7f0905f0;

  public static final int et_mobile = 0x7f0905f1;

  public static final int eta_bad_tx = 0x7f0905f2;

  public static final int eta_dis_tx = 0x7f0905f3;

  public static final int eta_fail_container = 0x7f0905f4;

  public static final int eta_load_container = 0x7f0905f5;

  public static final int eta_loading_dynamic = 0x7f0905f6;

  public static final int eta_loading_root = 0x7f0905f7;

  public static final int eta_loading_static = 0x7f0905f8;

  public static final int eta_main_panel = 0x7f0905f9;

  public static final int eta_panel = 0x7f0905fa;

  public static final int eta_rl = 0x7f0905fb;

  public static final int eta_root_view = 0x7f0905fc;

  public static final int eta_seven_no = 0x7f0905fd;

  public static final int eta_tag_tx = 0x7f0905fe;

  public static final int eta_time_scrll_container = 0x7f0905ff;

  /**
   * The low digits roll over from 0x5ff in eta_time_scrll_container to 0x600 here. The step is
   * still +1, so nothing is skipped at the boundary.
   */
  public static final int eta_view_stub = 0x7f090600;

  public static final int event_detail_bottom_btn_layout = 0x7f090601;

  public static final int event_discription_layout = 0x7f090602;

  public static final int exitUntilCollapsed = 0x7f090603;

  public static final int exit_ic = 0x7f090604;

  public static final int exit_tv = 0x7f090605;

  public static final int exo_artwork = 0x7f090606;

  public static final int exo_buffering = 0x7f090607;

  public static final int exo_content_frame = 0x7f090608;

  public static final int exo_controller = 0x7f090609;

  public static final int exo_controller_placeholder = 0x7f09060a;

  public static final int exo_duration = 0x7f09060b;

  public static final int exo_error_message = 0x7f09060c;

  public static final int exo_ffwd = 0x7f09060d;

  public static final int exo_next = 0x7f09060e;

  public static final int exo_overlay = 0x7f09060f;

  public static final int exo_pause = 0x7f090610;

  public static final int exo_play = 0x7f090611;

  public static final int exo_position = 0x7f090612;

  public static final int exo_prev = 0x7f090613;

  public static final int exo_progress = 0x7f090614;

  public static final int exo_repeat_toggle = 0x7f090615;

  public static final int exo_rew = 0x7f090616;

  public static final int exo_shuffle = 0x7f090617;

  public static final int exo_shutter = 0x7f090618;

  public static final int exo_subtitles = 0x7f090619;

  public static final int exo_track_selection_view = 0x7f09061a;

  public static final int expand_activities_button = 0x7f09061b;

  public static final int expanded_menu = 0x7f09061c;

  public static final int expanded_toolbox_recyclerview = 0x7f09061d;

  public static final int extension_data = 0x7f09061e;

  public static final int eye_spy_paper_add_to_testplan_checkbox = 0x7f09061f;

  public static final int eye_spy_paper_add_to_testplan_ly = 0x7f090620;

  public static final int eye_spy_paper_cancle = 0x7f090621;

  public static final int eye_spy_paper_desp_et = 0x7f090622;

  public static final int eye_spy_paper_desp_ly = 0x7f090623;

  public static final int eye_spy_paper_issue_id = 0x7f090624;

  public static final int eye_spy_paper_issue_id_copy = 0x7f090625;

  public static final int eye_spy_paper_issue_id_ly = 0x7f090626;

  public static final int eye_spy_paper_key_log_ly = 0x7f090627;

  public static final int eye_spy_paper_key_log_status = 0x7f090628;

  public static final int eye_spy_paper_open_normal_log_checkbox = 0x7f090629;

  public static final int eye_spy_paper_open_normal_log_ly = 0x7f09062a;

  public static final int eye_spy_paper_program_aspect_ly = 0x7f09062b;

  public static final int eye_spy_paper_program_aspect_status = 0x7f09062c;

  public static final int eye_spy_paper_screen_shot_ly = 0x7f09062d;

  public static final int eye_spy_paper_screen_shot_onemore = 0x7f09062e;

  public static final int eye_spy_paper_screen_shot_status = 0x7f09062f;

  public static final int eye_spy_paper_sys_log_ly = 0x7f090630;

  public static final int eye_spy_paper_sys_log_status = 0x7f090631;

  public static final int eye_spy_paper_sys_trace_ly = 0x7f090632;

  public static final int eye_spy_paper_sys_trace_status = 0x7f090633;

  public static final int eye_spy_paper_take_picure = 0x7f090634;

  public static final int eye_spy_paper_take_picure_ly = 0x7f090635;

  public static final int eye_spy_paper_take_picure_status = 0x7f090636;

  public static final int eye_spy_paper_upload = 0x7f090637;

  public static final int eye_spy_paper_userop_log_status = 0x7f090638;

  public static final int eye_spy_paper_userop_ly = 0x7f090639;

  /**
   * Values are tied to position in the sequence, not to the name alone. Inserting or removing a
   * field above this point would shift fade and every later value by one. Any compiled caller
   * still holding an old inlined number would then point at a different entry.
   */
  public static final int fade = 0x7f09063a;

  public static final int fail_img = 0x7f09063b;

  public static final int fail_left_tx = 0x7f09063c;

  public static final int fail_right_tx = 0x7f09063d;

  public static final int failed_reason = 0x7f09063e;

  public static final int fill = 0x7f09063f;

  public static final int fillCenter = 0x7f090640;

  public static final int fillEnd = 0x7f090641;

  public static final int fillStart = 0x7f090642;

  public static final int fill_horizontal = 0x7f090643;

  public static final int fill_vertical = 0x7f090644;

  public static final int filled = 0x7f090645;

  public static final int fir_line = 0x7f090646;

  public static final int first_btn = 0x7f090647;

  public static final int first_child = 0x7f090648;

  public static final int first_eta_rectangle = 0x7f090649;

  public static final int first_guide_btn = 0x7f09064a;

  public static final int first_guide_defailt_mode_cb = 0x7f09064b;

  public static final int first_guide_default_mode_ll = 0x7f09064c;

  public static final int first_guide_desc = 0x7f09064d;

  public static final int first_guide_ll = 0x7f09064e;

  public static final int first_guide_simple_mode_cb = 0x7f09064f;

  public static final int first_guide_simple_mode_ll = 0x7f090650;

  public static final int first_guide_title = 0x7f090651;

  public static final int first_row = 0x7f090652;

  public static final int first_take_ll = 0x7f090653;

  public static final int first_tips_container = 0x7f090654;

  public static final int first_yellow_banner = 0x7f090655;

  public static final int fit = 0x7f090656;

  public static final int fitCenter = 0x7f090657;

  public static final int fitEnd = 0x7f090658;

  public static final int fitStart = 0x7f090659;

  public static final int fitToContents = 0x7f09065a;

  public static final int fixed = 0x7f09065b;

  public static final int fixed_height = 0x7f09065c;

  public static final int fixed_width = 0x7f09065d;

  public static final int fl_bnav_left_distance = 0x7f09065e;

  public static final int fl_bnav_speed_layout = 0x7f09065f;

  public static final int fl_root = 0x7f090660;

  public static final int fl_voice_card = 0x7f090661;

  public static final int fl_voice_container = 0x7f090662;

  public static final int fl_voice_content = 0x7f090663;

  public static final int fl_work_operate = 0x7f090664;

  public static final int flash_light_btn = 0x7f090665;

  public static final int float_drag_layout_id = 0x7f090666;

  public static final int float_tab = 0x7f090667;

  public static final int floating = 0x7f090668;

  public static final int foot_container = 0x7f090669;

  public static final int footer_arrow = 0x7f09066a;

  public static final int footer_hint_text = 0x7f09066b;

  public static final int footer_layout = 0x7f09066c;

  public static final int forever = 0x7f09066d;

  public static final int forth_eta_rectangle = 0x7f09066e;

  public static final int fouce_view = 0x7f09066f;

  public static final int fourth_eta_rectangle = 0x7f090670;

  public static final int fragment_container = 0x7f090671;

  public static final int fragment_container_view_tag = 0x7f090672;

  public static final int fragment_holder = 0x7f090673;

  public static final int frameLayout = 0x7f090674;

  public static final int front = 0x7f090675;

  public static final int frozen_value = 0x7f090676;

  public static final int full_screen_view_container = 0x7f090677;

  public static final int functional_area = 0x7f090678;

  public static final int future_trip_entrance = 0x7f090679;

  public static final int future_trip_half_screen_view_container = 0x7f09067a;

  public static final int fuzzy_logo = 0x7f09067b;

  public static final int fuzzy_panel = 0x7f09067c;

  public static final int fuzzy_tv = 0x7f09067d;

  public static final int fuzzy_tv_prefix = 0x7f09067e;

  /**
   * Uppercase letters sort before underscore and lowercase, so galleryCameraImgItemCamera through
   * galleryCameraImgItemPlayer (0x7f09067f to 0x7f090683) come ahead of gallery_fragment
   * (0x7f090684). The numbering stays continuous across the change in naming style.
   */
  public static final int galleryCameraImgItemCamera = 0x7f09067f;

  public static final int galleryCameraImgItemContainer = 0x7f090680;

  public static final int galleryCameraImgItemDel = 0x7f090681;

  public static final int galleryCameraImgItemPic = 0x7f090682;

  public static final int galleryCameraImgItemPlayer = 0x7f090683;

  public static final int gallery_fragment = 0x7f090684;

  public static final int getui_big_bigtext_defaultView = 0x7f090685;

  public static final int getui_big_bigview_defaultView = 0x7f090686;

  public static final int getui_big_defaultView = 0x7f090687;

  public static final int getui_big_default_Content = 0x7f090688;

  public static final int getui_big_imageView_headsup = 0x7f090689;

  public static final int getui_big_imageView_headsup2 = 0x7f09068a;

  public static final int getui_big_notification = 0x7f09068b;

  public static final int getui_big_notification_content = 0x7f09068c;

  public static final int getui_big_notification_date = 0x7f09068d;

  public static final int getui_big_notification_icon = 0x7f09068e;

  public static final int getui_big_notification_icon2 = 0x7f09068f;

  public static final int getui_big_notification_title = 0x7f090690;

  public static final int getui_big_notification_title_center = 0x7f090691;

  public static final int getui_big_text_headsup = 0x7f090692;

  public static final int getui_bigview_banner = 0x7f090693;

  public static final int getui_bigview_expanded = 0x7f090694;

  public static final int getui_headsup_banner = 0x7f090695;

  public static final int getui_icon_headsup = 0x7f090696;

  public static final int getui_message_headsup = 0x7f090697;

  /**
   * The names are taken exactly as they are. The uppercase L entries, getui_notification_L through
   * getui_notification_L_time (0x7f090698 to 0x7f09069f), are numbered before
   * getui_notification__style2_title (0x7f0906a0), which has a double underscore. Lowercase names
   * such as getui_notification_bg (0x7f0906a1) follow after that, consistent with the
   * character-code ordering.
   */
  public static final int getui_notification_L = 0x7f090698;

  public static final int getui_notification_L_context = 0x7f090699;

  public static final int getui_notification_L_icon = 0x7f09069a;

  public static final int getui_notification_L_line1 = 0x7f09069b;

  public static final int getui_notification_L_line2 = 0x7f09069c;

  public static final int getui_notification_L_line3 = 0x7f09069d;

  public static final int getui_notification_L_right_icon = 0x7f09069e;

  public static final int getui_notification_L_time = 0x7f09069f;

  public static final int getui_notification__style2_title = 0x7f0906a0;

  public static final int getui_notification_bg = 0x7f0906a1;

  public static final int getui_notification_date = 0x7f0906a2;

  public static final int getui_notification_download_L = 0x7f0906a3;

  public static final int getui_notification_download_content = 0x7f0906a4;

  public static final int getui_notification_download_content_L = 0x7f0906a5;

  public static final int getui_notification_download_info_L = 0x7f0906a6;

  public static final int getui_notification_download_progressBar_L = 0x7f0906a7;

  public static final int getui_notification_download_progressbar = 0x7f0906a8;

  public static final int getui_notification_download_title_L = 0x7f0906a9;

  public static final int getui_notification_headsup = 0x7f0906aa;

  public static final int getui_notification_icon = 0x7f0906ab;

  public static final int getui_notification_icon2 = 0x7f0906ac;

  public static final int getui_notification_l_layout = 0x7f0906ad;

  public static final int getui_notification_style1 = 0x7f0906ae;

  public static final int getui_notification_style1_content = 0x7f0906af;

  public static final int getui_notification_style1_title = 0x7f0906b0;

  public static final int getui_notification_style2 = 0x7f0906b1;

  public static final int getui_notification_style3 = 0x7f0906b2;

  public static final int getui_notification_style3_content = 0x7f0906b3;

  public static final int getui_notification_style4 = 0x7f0906b4;

  public static final int getui_notification_title_L = 0x7f0906b5;

  public static final int getui_root_view = 0x7f0906b6;

  public static final int getui_time_headsup = 0x7f0906b7;

  public static final int getui_title_headsup = 0x7f0906b8;

  public static final int ghost_view = 0x7f0906b9;

  public static final int ghost_view_holder = 0x7f0906ba;

  public static final int glide_custom_view_target_tag = 0x7f0906bb;

  public static final int goToDetail = 0x7f0906bc;

  public static final int goToHomePage = 0x7f0906bd;

  public static final int go_back_home = 0x7f0906be;

  public static final int go_location = 0x7f0906bf;

  public static final int go_main = 0x7f0906c0;

  public static final int go_wifi = 0x7f0906c1;

  public static final int goal_tv = 0x7f0906c2;

  public static final int goback_iv = 0x7f0906c3;

  public static final int gone = 0x7f0906c4;

  public static final int gps_point = 0x7f0906c5;

  public static final int gradient = 0x7f0906c6;

  public static final int grey_shade = 0x7f0906c7;

  public static final int grid_container = 0x7f0906c8;

  public static final int grid_img = 0x7f0906c9;

  public static final int grid_title = 0x7f0906ca;

  public static final int grid_view = 0x7f0906cb;

  public static final int group_amount_detail = 0x7f0906cc;

  public static final int group_divider = 0x7f0906cd;

  public static final int groups = 0x7f0906ce;

  public static final int guide_mask_view = 0x7f0906cf;

  public static final int guide_notify_icon = 0x7f0906d0;

  public static final int guide_notify_info = 0x7f0906d1;

  public static final int guide_notify_layout = 0x7f0906d2;

  public static final int guide_view = 0x7f0906d3;

  public static final int guide_view_container = 0x7f0906d4;

  public static final int guide_view_rc_prediction = 0x7f0906d5;

  public static final int guodao_tx = 0x7f0906d6;

  public static final int half_screen_mask_view = 0x7f0906d7;

  public static final int half_screen_view_container = 0x7f0906d8;

  public static final int hardware = 0x7f0906d9;

  /**
   * heade and header are separate constants with adjacent values, 0x7f0906da and 0x7f0906db. Code
   * that reads one of them gets a different id from code that reads the other.
   */
  public static final int heade = 0x7f0906da;

  public static final int header = 0x7f0906db;

  public static final int header_arrow = 0x7f0906dc;

  public static final int header_content = 0x7f0906dd;

  public static final int header_hint_text = 0x7f0906de;

  public static final int header_hint_time = 0x7f0906df;

  public static final int header_layout = 0x7f0906e0;

  public static final int header_text_layout = 0x7f0906e1;

  public static final int height_panel = 0x7f0906e2;

  public static final int height_switch_layout = 0x7f0906e3;

  public static final int help_arrow = 0x7f0906e4;

  public static final int help_layout = 0x7f0906e5;

  public static final int help_sub_title = 0x7f0906e6;

  public static final int help_title = 0x7f0906e7;

  public static final int hideable = 0x7f0906e8;

  public static final int his_eta_container = 0x7f0906e9;

  public static final int his_show_container = 0x7f0906ea;

  public static final int histogram = 0x7f0906eb;

  public static final int histogram_bottom_select = 0x7f0906ec;

  public static final int history_tv = 0x7f0906ed;

  public static final int history_view = 0x7f0906ee;

  public static final int home = 0x7f0906ef;

  public static final int homeAsUp = 0x7f0906f0;

  public static final int horizontal = 0x7f0906f1;

  public static final int hour = 0x7f0906f2;

  public static final int hw_item_icon_charging_station = 0x7f0906f3;

  public static final int hw_item_icon_diningroom = 0x7f0906f4;

  public static final int hw_item_icon_garage = 0x7f0906f5;

  public static final int hw_item_icon_gas = 0x7f0906f6;

  public static final int hw_item_icon_park = 0x7f0906f7;

  public static final int hw_item_icon_petrol_station = 0x7f0906f8;

  public static final int hw_item_icon_recreation = 0x7f0906f9;

  public static final int hw_item_icon_shop = 0x7f0906fa;

  public static final int hw_item_icon_toll_station = 0x7f0906fb;

  public static final int hw_item_icon_wc = 0x7f0906fc;

  public static final int hw_service_distance = 0x7f0906fd;

  public static final int hw_service_exit_layout = 0x7f0906fe;

  public static final int hw_service_icon_layout = 0x7f0906ff;

  /**
   * This is another rollover, from 0x7f0906ff in hw_service_icon_layout to 0x7f090700 here. The
   * carry into the third hex digit changes nothing about the +1 step.
   */
  public static final int hw_service_name = 0x7f090700;

  public static final int hw_service_name_and_dist_layout = 0x7f090701;

  public static final int hw_service_script_icon = 0x7f090702;

  public static final int hw_service_script_text = 0x7f090703;

  public static final int hw_service_top_layout = 0x7f090704;

  public static final int hw_subscript_content_view = 0x7f090705;

  public static final int hw_subscript_distance_label = 0x7f090706;

  public static final int hw_subscript_distance_value = 0x7f090707;

  public static final int hw_subscript_list_view = 0x7f090708;

  public static final int hw_subscript_service_count = 0x7f090709;

  public static final int hw_subscript_service_count_label = 0x7f09070a;

  public static final int hw_subscript_title = 0x7f09070b;

  public static final int hw_subscript_toll_station_count = 0x7f09070c;

  public static final int hw_subscript_toll_station_count_label = 0x7f09070d;

  public static final int ic_dialog_content = 0x7f09070e;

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

  public static final int ifRoom = 0x7f090728;

  public static final int image = 0x7f090729;

  public static final int imageView = 0x7f09072a;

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

  public static final int imgToast = 0x7f090735;

  public static final int img_cruise_camera = 0x7f090736;

  public static final int img_cruise_camera_icon = 0x7f090737;

  public static final int img_cruise_quit = 0x7f090738;

  public static final int img_cruise_satellite = 0x7f090739;

  /**
   * This is the highest value in the file. Worked check: 0x7f09073a − 0x7f09057b = 0x1bf = 447
   * steps, which gives 448 fields from current_state_sp to here with no gaps and no repeats.
   */
  public static final int img_cruise_setting = 0x7f09073a;
}
