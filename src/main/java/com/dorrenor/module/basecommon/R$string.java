/*
 * Maps each string name to a fixed int identifier in one class that cannot be instantiated, so
 * code across the module can refer to strings by named constant rather than by literal number. All
 * fields but three are compile-time constants set at their declaration. Those three are blank
 * finals filled in by the static initializer at the end of the class, which makes them ordinary
 * runtime reads instead of values copied into callers. There are no methods, and nothing changes
 * after class initialization, so the class holds no mutable state and needs no call order.
 */
package com.dorrenor.module.basecommon;

/**
 * Declared final with only static fields, so it is never subclassed and holds no per-instance
 * data. The dollar sign is an ordinary identifier character in Java, so other code names this
 * class as R$string directly.
 */
public final class R$string {
    /**
     * Because this field is a constant variable, the Java compiler copies 0x7f110001 into every
     * class that reads it. Editing the value here leaves already-compiled callers holding the old
     * number until they are rebuilt as well.
     */
    public static final int abc_action_bar_home_description = 0x7f110001;
    public static final int abc_action_bar_up_description = 0x7f110002;
    public static final int abc_action_menu_overflow_description = 0x7f110003;
    public static final int abc_action_mode_done = 0x7f110004;
    public static final int abc_activity_chooser_view_see_all = 0x7f110005;
    public static final int abc_activitychooserview_choose_application = 0x7f110006;
    public static final int abc_capital_off = 0x7f110007;
    public static final int abc_capital_on = 0x7f110008;
    public static final int abc_menu_alt_shortcut_label = 0x7f110009;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
    public static final int abc_menu_function_shortcut_label = 0x7f11000d;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
    public static final int abc_menu_space_shortcut_label = 0x7f110010;
    public static final int abc_menu_sym_shortcut_label = 0x7f110011;
    public static final int abc_prepend_shortcut_label = 0x7f110012;
    public static final int abc_search_hint = 0x7f110013;
    public static final int abc_searchview_description_clear = 0x7f110014;
    public static final int abc_searchview_description_query = 0x7f110015;
    public static final int abc_searchview_description_search = 0x7f110016;
    public static final int abc_searchview_description_submit = 0x7f110017;
    public static final int abc_searchview_description_voice = 0x7f110018;
    public static final int abc_shareactionprovider_share_with = 0x7f110019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
    public static final int abc_toolbar_collapse_description = 0x7f11001b;
    /**
     * Values rise in declaration order but are not contiguous. The previous field is 0x7f11001b
     * and this one is 0x7f110035, a step of 0x1a (26) rather than 1, so no code should derive one
     * identifier by adding an offset to another.
     */
    public static final int androidx_camera_default_config_provider = 0x7f110035;
    public static final int app_name = 0x7f110037;
    public static final int appbar_scrolling_view_behavior = 0x7f110039;
    /**
     * Another gap: 0x7f110039 on the line above to 0x7f1100e0 here is a step of 0xa7 (167).
     */
    public static final int bottom_sheet_behavior = 0x7f1100e0;
    public static final int brvah_app_name = 0x7f1100e1;
    public static final int brvah_load_end = 0x7f1100e2;
    public static final int brvah_load_failed = 0x7f1100e3;
    public static final int brvah_loading = 0x7f1100e4;
    public static final int btn_back_homepage = 0x7f1100e5;
    public static final int btn_cancel = 0x7f1100e6;
    public static final int btn_confirm = 0x7f1100e7;
    /**
     * Inside a group with a shared prefix the values can still skip: btn_confirm is 0x7f1100e7 and
     * this field is 0x7f1100ee, so neighbouring names do not imply neighbouring numbers.
     */
    public static final int btn_report_complain = 0x7f1100ee;
    public static final int btn_view_report = 0x7f1100f0;
    public static final int character_counter_content_description = 0x7f1100f6;
    public static final int character_counter_overflowed_content_description = 0x7f1100f7;
    public static final int character_counter_pattern = 0x7f1100f8;
    public static final int chip_text = 0x7f1100fa;
    public static final int clear_text_end_icon_content_description = 0x7f1100fb;
    /**
     * From 0x7f1100fb on the line above to 0x7f110106 here is a step of 0xb (11).
     */
    public static final int dir_create_failure = 0x7f110106;
    public static final int empty_default = 0x7f11010c;
    public static final int empty_did_not_make_it = 0x7f11010d;
    public static final int empty_reward = 0x7f11010e;
    public static final int empty_up_to_standard = 0x7f11010f;
    public static final int error_icon_content_description = 0x7f110111;
    /**
     * This prefixed run happens to be contiguous, covering 0x7f110113 through 0x7f110132 for
     * thirty-two fields. That is a property of the current values only, and nothing in the class
     * enforces it.
     */
    public static final int exo_controls_fastforward_description = 0x7f110113;
    public static final int exo_controls_fullscreen_description = 0x7f110114;
    public static final int exo_controls_next_description = 0x7f110115;
    public static final int exo_controls_pause_description = 0x7f110116;
    public static final int exo_controls_play_description = 0x7f110117;
    public static final int exo_controls_previous_description = 0x7f110118;
    public static final int exo_controls_repeat_all_description = 0x7f110119;
    public static final int exo_controls_repeat_off_description = 0x7f11011a;
    public static final int exo_controls_repeat_one_description = 0x7f11011b;
    public static final int exo_controls_rewind_description = 0x7f11011c;
    public static final int exo_controls_shuffle_description = 0x7f11011d;
    public static final int exo_controls_stop_description = 0x7f11011e;
    public static final int exo_download_completed = 0x7f11011f;
    public static final int exo_download_description = 0x7f110120;
    public static final int exo_download_downloading = 0x7f110121;
    public static final int exo_download_failed = 0x7f110122;
    public static final int exo_download_notification_channel_name = 0x7f110123;
    public static final int exo_download_removing = 0x7f110124;
    public static final int exo_item_list = 0x7f110125;
    public static final int exo_track_bitrate = 0x7f110126;
    public static final int exo_track_mono = 0x7f110127;
    public static final int exo_track_resolution = 0x7f110128;
    public static final int exo_track_selection_auto = 0x7f110129;
    public static final int exo_track_selection_none = 0x7f11012a;
    public static final int exo_track_selection_title_audio = 0x7f11012b;
    public static final int exo_track_selection_title_text = 0x7f11012c;
    public static final int exo_track_selection_title_video = 0x7f11012d;
    public static final int exo_track_stereo = 0x7f11012e;
    public static final int exo_track_surround = 0x7f11012f;
    public static final int exo_track_surround_5_point_1 = 0x7f110130;
    public static final int exo_track_surround_7_point_1 = 0x7f110131;
    public static final int exo_track_unknown = 0x7f110132;
    public static final int exposed_dropdown_menu_content_description = 0x7f110133;
    public static final int fab_transformation_scrim_behavior = 0x7f110134;
    public static final int fab_transformation_sheet_behavior = 0x7f110135;
    /**
     * From fab_transformation_sheet_behavior at 0x7f110135 to this field at 0x7f11015c is a step
     * of 0x27 (39).
     */
    public static final int flash_light = 0x7f11015c;
    /**
     * Unlike its neighbours, this field has no initializer and is assigned in the static block, so
     * it is not a constant variable. Its value is fetched at run time when read, it cannot serve
     * as a switch case label or an annotation element value, and changing the number does not
     * require recompiling the code that reads it.
     */
    public static final int foreground_notification_channel_name;
    /**
     * Same blank-final rule as the field above. Its assigned value 0x7f110160 falls between
     * flash_light at 0x7f11015c and go_to_edit at 0x7f110163, keeping the ascending order.
     */
    public static final int foreground_notification_content;
    public static final int foreground_notification_title;
    /**
     * At 0x7f110163 this field follows the three statically assigned ones at 0x7f11015f to
     * 0x7f110161. Sorting by value therefore still matches declaration order once those three are
     * counted at their assigned numbers.
     */
    public static final int go_to_edit = 0x7f110163;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f110168;
    public static final int icon_content_description = 0x7f110169;
    public static final int item_view_role_description = 0x7f110179;
    public static final int listview_header_hint_normal = 0x7f11017b;
    public static final int listview_header_hint_release = 0x7f11017c;
    public static final int listview_header_last_time = 0x7f11017d;
    public static final int listview_loading = 0x7f11017e;
    public static final int material_slider_range_end = 0x7f110181;
    public static final int material_slider_range_start = 0x7f110182;
    /**
     * Every field is a plain int, so the compiler accepts any of them wherever an int is expected,
     * including an identifier from R$xml. Choosing the right constant for each use is left to the
     * caller, since no type check separates the two classes.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1101a2;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1101a3;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101a4;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101a5;
    public static final int mtrl_picker_a11y_next_month = 0x7f1101a6;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1101a7;
    public static final int mtrl_picker_announce_current_selection = 0x7f1101a8;
    public static final int mtrl_picker_cancel = 0x7f1101a9;
    public static final int mtrl_picker_confirm = 0x7f1101aa;
    public static final int mtrl_picker_date_header_selected = 0x7f1101ab;
    public static final int mtrl_picker_date_header_title = 0x7f1101ac;
    public static final int mtrl_picker_date_header_unselected = 0x7f1101ad;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1101ae;
    public static final int mtrl_picker_invalid_format = 0x7f1101af;
    public static final int mtrl_picker_invalid_format_example = 0x7f1101b0;
    public static final int mtrl_picker_invalid_format_use = 0x7f1101b1;
    public static final int mtrl_picker_invalid_range = 0x7f1101b2;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1101b3;
    public static final int mtrl_picker_out_of_range = 0x7f1101b4;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1101b5;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1101b6;
    public static final int mtrl_picker_range_header_selected = 0x7f1101b7;
    public static final int mtrl_picker_range_header_title = 0x7f1101b8;
    public static final int mtrl_picker_range_header_unselected = 0x7f1101b9;
    public static final int mtrl_picker_save = 0x7f1101ba;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1101bb;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1101bc;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1101bd;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1101be;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1101bf;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1101c0;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101c1;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1101c2;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1101c3;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1101c4;
    public static final int nav_app_bar_navigate_up_description = 0x7f1101c7;
    public static final int nav_app_bar_open_drawer_description = 0x7f1101c8;
    /**
     * From 0x7f1101c8 on the line above to 0x7f1101e9 here is another skip, of 0x21 (33).
     */
    public static final int no_camera = 0x7f1101e9;
    public static final int no_data = 0x7f1101ea;
    public static final int no_sd_card = 0x7f1101ec;
    public static final int nomore_loading = 0x7f1101ee;
    public static final int not_image = 0x7f1101ef;
    /**
     * The largest jump in the class sits here: not_image is 0x7f1101ef and this field is
     * 0x7f1106b8, a difference of 0x4c9 (1225).
     */
    public static final int password_toggle_content_description = 0x7f1106b8;
    public static final int path_password_eye = 0x7f1106b9;
    public static final int path_password_eye_mask_strike_through = 0x7f1106ba;
    public static final int path_password_eye_mask_visible = 0x7f1106bb;
    public static final int path_password_strike_through = 0x7f1106bc;
    public static final int pickerview_cancel = 0x7f1106be;
    public static final int pickerview_day = 0x7f1106bf;
    public static final int pickerview_hours = 0x7f1106c0;
    public static final int pickerview_minutes = 0x7f1106c1;
    public static final int pickerview_month = 0x7f1106c2;
    public static final int pickerview_seconds = 0x7f1106c3;
    public static final int pickerview_submit = 0x7f1106c4;
    public static final int pickerview_year = 0x7f1106c5;
    public static final int placeholder_acceptor = 0x7f1106c6;
    public static final int placeholder_car_brand = 0x7f1106c7;
    public static final int placeholder_car_number = 0x7f1106c8;
    public static final int placeholder_commit_date = 0x7f1106c9;
    public static final int placeholder_id_number = 0x7f1106ca;
    /**
     * placeholder_id_number is 0x7f1106ca and this field is 0x7f1106cf, so four values are skipped
     * even within one prefix group.
     */
    public static final int placeholder_myself_name = 0x7f1106cf;
    public static final int quit = 0x7f1106db;
    public static final int refresh_done = 0x7f1106dc;
    public static final int refreshing = 0x7f1106dd;
    public static final int report_complain_hint = 0x7f1106de;
    public static final int report_desc_complaining = 0x7f1106df;
    public static final int report_desc_failed_complain = 0x7f1106e0;
    public static final int report_desc_failed_complain_failed = 0x7f1106e1;
    public static final int report_desc_success = 0x7f1106e2;
    public static final int report_desc_waiting = 0x7f1106e3;
    public static final int report_state_failed = 0x7f1106e4;
    public static final int report_state_success = 0x7f1106e5;
    public static final int report_state_waiting = 0x7f1106e6;
    public static final int request_permissions_camera_tips = 0x7f1106e7;
    /**
     * After 0x7f1106e7 the next value is 0x7f110701, a step of 0x1a (26).
     */
    public static final int search_menu_title = 0x7f110701;
    public static final int setting = 0x7f110713;
    public static final int status_bar_notification_info_overflow = 0x7f110727;
    public static final int str_agree_and_authorize = 0x7f11072b;
    public static final int str_commitment_letter_content = 0x7f110742;
    public static final int str_commitment_letter_content2 = 0x7f110743;
    public static final int str_disagree = 0x7f110746;
    public static final int str_no_network = 0x7f11076a;
    /**
     * From str_no_network at 0x7f11076a to this field at 0x7f11079c is a step of 0x32 (50).
     */
    public static final int switch_camera = 0x7f11079c;
    public static final int temp_name = 0x7f1107a1;
    public static final int title_defeat_covid_commitment = 0x7f1107a2;
    /**
     * From here through the field just before value_default, seventy-three fields run without a
     * gap from 0x7f1107b1 to 0x7f1107f9. Adding or reordering entries must keep every value
     * distinct, since two names sharing one number could not be told apart by any code comparing
     * them.
     */
    public static final int umeng_click_bank = 0x7f1107b1;
    public static final int umeng_click_bankcard = 0x7f1107b2;
    public static final int umeng_click_banner = 0x7f1107b3;
    public static final int umeng_click_bill_detail = 0x7f1107b4;
    public static final int umeng_click_bill_in = 0x7f1107b5;
    public static final int umeng_click_bill_out = 0x7f1107b6;
    public static final int umeng_click_bill_select = 0x7f1107b7;
    public static final int umeng_click_car = 0x7f1107b8;
    public static final int umeng_click_card_off = 0x7f1107b9;
    public static final int umeng_click_cash_all = 0x7f1107ba;
    public static final int umeng_click_cash_out = 0x7f1107bb;
    public static final int umeng_click_cash_record = 0x7f1107bc;
    public static final int umeng_click_cash_rule = 0x7f1107bd;
    public static final int umeng_click_code_get = 0x7f1107be;
    public static final int umeng_click_end = 0x7f1107bf;
    public static final int umeng_click_end_car = 0x7f1107c0;
    public static final int umeng_click_fullview = 0x7f1107c1;
    public static final int umeng_click_help = 0x7f1107c2;
    public static final int umeng_click_hotmap = 0x7f1107c3;
    public static final int umeng_click_income_detail = 0x7f1107c4;
    public static final int umeng_click_me = 0x7f1107c5;
    public static final int umeng_click_mode_nav = 0x7f1107c6;
    public static final int umeng_click_money_account = 0x7f1107c7;
    public static final int umeng_click_money_all = 0x7f1107c8;
    public static final int umeng_click_money_frozen = 0x7f1107c9;
    public static final int umeng_click_money_take = 0x7f1107ca;
    public static final int umeng_click_msg = 0x7f1107cb;
    public static final int umeng_click_msg_account = 0x7f1107cc;
    public static final int umeng_click_msg_activity = 0x7f1107cd;
    public static final int umeng_click_msg_other = 0x7f1107ce;
    public static final int umeng_click_msg_route = 0x7f1107cf;
    public static final int umeng_click_msg_wallet = 0x7f1107d0;
    public static final int umeng_click_nav_pick = 0x7f1107d1;
    public static final int umeng_click_nav_send = 0x7f1107d2;
    public static final int umeng_click_newapp = 0x7f1107d3;
    public static final int umeng_click_order_cancel = 0x7f1107d4;
    public static final int umeng_click_order_over = 0x7f1107d5;
    public static final int umeng_click_order_pick = 0x7f1107d6;
    public static final int umeng_click_order_send = 0x7f1107d7;
    public static final int umeng_click_order_wait = 0x7f1107d8;
    public static final int umeng_click_order_wait_cancel = 0x7f1107d9;
    public static final int umeng_click_original_nav = 0x7f1107da;
    public static final int umeng_click_out = 0x7f1107db;
    public static final int umeng_click_person_center = 0x7f1107dc;
    public static final int umeng_click_phone_change = 0x7f1107dd;
    public static final int umeng_click_phone_nav = 0x7f1107de;
    public static final int umeng_click_phone_no = 0x7f1107df;
    public static final int umeng_click_phone_pick = 0x7f1107e0;
    public static final int umeng_click_phone_wait = 0x7f1107e1;
    public static final int umeng_click_question = 0x7f1107e2;
    public static final int umeng_click_re_regist = 0x7f1107e3;
    public static final int umeng_click_receive_car = 0x7f1107e4;
    public static final int umeng_click_regist_button = 0x7f1107e5;
    public static final int umeng_click_restart_car = 0x7f1107e6;
    public static final int umeng_click_retest = 0x7f1107e7;
    public static final int umeng_click_rev_money = 0x7f1107e8;
    public static final int umeng_click_route = 0x7f1107e9;
    public static final int umeng_click_safety = 0x7f1107ea;
    public static final int umeng_click_service_help = 0x7f1107eb;
    public static final int umeng_click_service_trip = 0x7f1107ec;
    public static final int umeng_click_setting = 0x7f1107ed;
    public static final int umeng_click_setting_nav = 0x7f1107ee;
    public static final int umeng_click_setting_road = 0x7f1107ef;
    public static final int umeng_click_start_car = 0x7f1107f0;
    public static final int umeng_click_sug = 0x7f1107f1;
    public static final int umeng_click_test = 0x7f1107f2;
    public static final int umeng_click_test_start = 0x7f1107f3;
    public static final int umeng_click_us = 0x7f1107f4;
    public static final int umeng_click_wallet = 0x7f1107f5;
    public static final int umeng_slide_passenger_arrival = 0x7f1107f6;
    public static final int umeng_slide_passenger_destination = 0x7f1107f7;
    public static final int umeng_slide_passenger_destination_nav = 0x7f1107f8;
    public static final int umeng_slide_passenger_pick = 0x7f1107f9;
    /**
     * This is the highest value in the class, 0x7f11080a, a step of 0x11 (17) from 0x7f1107f9.
     * Because values ascend strictly from the first field to here, with the three static
     * assignments fitting their gap, each value in the class is distinct.
     */
    public static final int value_default = 0x7f11080a;

    static {
        // Each blank final must be definitely assigned exactly once before class initialization
        // ends, so dropping any of these three lines, or assigning one twice, is a compile error.
        // The assignments run when R$string is first initialized, and readers see these numbers
        // from then on.
        foreground_notification_channel_name = 0x7f11015f;
        foreground_notification_content = 0x7f110160;
        foreground_notification_title = 0x7f110161;
    }

    /**
     * Private and empty, so no instances are ever created and the fields are reached only through
     * the class name.
     */
    private R$string() {
    }
}
