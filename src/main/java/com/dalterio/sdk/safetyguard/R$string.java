/*
 * Holds one int constant per named string resource, so code can hand an ID rather than literal
 * text to Android lookups such as Context.getString. Each value follows the Android resource ID
 * layout: the top byte is the package, the next byte is the resource type, and the low 16 bits are
 * the entry index. Every constant here shares the top bytes 0x7F11. Values rise strictly in the
 * same order as the names sort, so no two names share an ID. The class has no state or methods.
 * Callers only read its fields.
 */
package com.dalterio.sdk.safetyguard;

/**
 * Final, with only static members, so it is never subclassed or extended. The dollar sign is an
 * ordinary Java identifier character, so callers refer to this class as R$string.
 */
public final class R$string {
  /**
   * The private constructor blocks instantiation. No instance is needed because every field is
   * static.
   */
  private R$string() {}
  /**
   * Worked example: 2131820545 is 0x7F110001, which is package byte 0x7F, type byte 0x11 and entry
   * index 1. Subtracting 2131820544 (0x7F110000) from any value here gives its entry index. These
   * static final int fields are initialized with literals, so they are compile-time constants that
   * javac copies into each class that reads them. Changing a value here reaches those callers only
   * after they are recompiled.
   */
  public static final int abc_action_bar_home_description=2131820545;
  public static final int abc_action_bar_up_description=2131820546;
  public static final int abc_action_menu_overflow_description=2131820547;
  public static final int abc_action_mode_done=2131820548;
  public static final int abc_activity_chooser_view_see_all=2131820549;
  public static final int abc_activitychooserview_choose_application=2131820550;
  public static final int abc_capital_off=2131820551;
  public static final int abc_capital_on=2131820552;
  public static final int abc_menu_alt_shortcut_label=2131820553;
  public static final int abc_menu_ctrl_shortcut_label=2131820554;
  public static final int abc_menu_delete_shortcut_label=2131820555;
  public static final int abc_menu_enter_shortcut_label=2131820556;
  public static final int abc_menu_function_shortcut_label=2131820557;
  public static final int abc_menu_meta_shortcut_label=2131820558;
  public static final int abc_menu_shift_shortcut_label=2131820559;
  public static final int abc_menu_space_shortcut_label=2131820560;
  public static final int abc_menu_sym_shortcut_label=2131820561;
  public static final int abc_prepend_shortcut_label=2131820562;
  public static final int abc_search_hint=2131820563;
  public static final int abc_searchview_description_clear=2131820564;
  public static final int abc_searchview_description_query=2131820565;
  public static final int abc_searchview_description_search=2131820566;
  public static final int abc_searchview_description_submit=2131820567;
  public static final int abc_searchview_description_voice=2131820568;
  public static final int abc_shareactionprovider_share_with=2131820569;
  public static final int abc_shareactionprovider_share_with_application=2131820570;
  /**
   * Lines from the first constant through this one form an unbroken run, 0x7F110001 to 0x7F11001B,
   * which is entry indices 1 to 27 with no skipped number.
   */
  public static final int abc_toolbar_collapse_description=2131820571;
  /**
   * The entry index jumps from 27 to 53 (2131820597 minus 2131820544). Numbering is not
   * contiguous, so one ID can never be derived from another by adding an offset. Each must be read
   * by its own name.
   */
  public static final int androidx_camera_default_config_provider=2131820597;
  public static final int app_name=2131820599;
  public static final int appbar_scrolling_view_behavior=2131820601;
  /**
   * Entry 224, a jump from entry 57 on the line before. Any hand-written lookup table keyed on
   * entry order would break across such jumps.
   */
  public static final int bottom_sheet_behavior=2131820768;
  /**
   * Entries 225 to 228 on this and the next three lines are consecutive, so the four names sharing
   * this prefix sit side by side in the type block.
   */
  public static final int brvah_app_name=2131820769;
  public static final int brvah_load_end=2131820770;
  public static final int brvah_load_failed=2131820771;
  public static final int brvah_loading=2131820772;
  public static final int btn_back_homepage=2131820773;
  public static final int btn_cancel=2131820774;
  public static final int btn_confirm=2131820775;
  public static final int btn_report_complain=2131820782;
  public static final int btn_view_report=2131820784;
  public static final int character_counter_content_description=2131820790;
  public static final int character_counter_overflowed_content_description=2131820791;
  public static final int character_counter_pattern=2131820792;
  public static final int chip_text=2131820794;
  public static final int clear_text_end_icon_content_description=2131820795;
  /**
   * Entry 262. The constants keep rising with the names; a new constant placed out of that order
   * would break the sorted pattern the rest of the class follows.
   */
  public static final int dir_create_failure=2131820806;
  public static final int empty_default=2131820812;
  public static final int empty_did_not_make_it=2131820813;
  public static final int empty_reward=2131820814;
  public static final int empty_up_to_standard=2131820815;
  public static final int error_icon_content_description=2131820817;
  /**
   * From here through the line that reads exo_track_unknown, 32 constants run without gaps,
   * entries 275 to 306 (2131820819 to 2131820850).
   */
  public static final int exo_controls_fastforward_description=2131820819;
  public static final int exo_controls_fullscreen_description=2131820820;
  public static final int exo_controls_next_description=2131820821;
  public static final int exo_controls_pause_description=2131820822;
  public static final int exo_controls_play_description=2131820823;
  public static final int exo_controls_previous_description=2131820824;
  public static final int exo_controls_repeat_all_description=2131820825;
  public static final int exo_controls_repeat_off_description=2131820826;
  public static final int exo_controls_repeat_one_description=2131820827;
  public static final int exo_controls_rewind_description=2131820828;
  public static final int exo_controls_shuffle_description=2131820829;
  public static final int exo_controls_stop_description=2131820830;
  public static final int exo_download_completed=2131820831;
  public static final int exo_download_description=2131820832;
  public static final int exo_download_downloading=2131820833;
  public static final int exo_download_failed=2131820834;
  public static final int exo_download_notification_channel_name=2131820835;
  public static final int exo_download_removing=2131820836;
  public static final int exo_item_list=2131820837;
  public static final int exo_track_bitrate=2131820838;
  public static final int exo_track_mono=2131820839;
  public static final int exo_track_resolution=2131820840;
  public static final int exo_track_selection_auto=2131820841;
  public static final int exo_track_selection_none=2131820842;
  public static final int exo_track_selection_title_audio=2131820843;
  public static final int exo_track_selection_title_text=2131820844;
  public static final int exo_track_selection_title_video=2131820845;
  public static final int exo_track_stereo=2131820846;
  public static final int exo_track_surround=2131820847;
  public static final int exo_track_surround_5_point_1=2131820848;
  public static final int exo_track_surround_7_point_1=2131820849;
  public static final int exo_track_unknown=2131820850;
  public static final int exposed_dropdown_menu_content_description=2131820851;
  public static final int fab_transformation_scrim_behavior=2131820852;
  public static final int fab_transformation_sheet_behavior=2131820853;
  /**
   * Entry 348. It follows entry 309 on the line before, another skip in the numbering.
   */
  public static final int flash_light=2131820892;
  public static final int foreground_notification_channel_name=2131820895;
  public static final int foreground_notification_content=2131820896;
  public static final int foreground_notification_title=2131820897;
  public static final int go_to_edit=2131820899;
  public static final int hide_bottom_view_on_scroll_behavior=2131820904;
  public static final int icon_content_description=2131820905;
  public static final int item_view_role_description=2131820921;
  public static final int listview_header_hint_normal=2131820923;
  public static final int listview_header_hint_release=2131820924;
  public static final int listview_header_last_time=2131820925;
  public static final int listview_loading=2131820926;
  public static final int material_slider_range_end=2131820929;
  public static final int material_slider_range_start=2131820930;
  public static final int mtrl_badge_numberless_content_description=2131820962;
  public static final int mtrl_chip_close_icon_content_description=2131820963;
  public static final int mtrl_exceed_max_badge_number_content_description=2131820964;
  public static final int mtrl_exceed_max_badge_number_suffix=2131820965;
  /**
   * The names starting with mtrl_picker run from this line through
   * mtrl_picker_toggle_to_year_selection as 31 consecutive entries, 422 to 452.
   */
  public static final int mtrl_picker_a11y_next_month=2131820966;
  public static final int mtrl_picker_a11y_prev_month=2131820967;
  public static final int mtrl_picker_announce_current_selection=2131820968;
  public static final int mtrl_picker_cancel=2131820969;
  public static final int mtrl_picker_confirm=2131820970;
  public static final int mtrl_picker_date_header_selected=2131820971;
  public static final int mtrl_picker_date_header_title=2131820972;
  public static final int mtrl_picker_date_header_unselected=2131820973;
  public static final int mtrl_picker_day_of_week_column_header=2131820974;
  public static final int mtrl_picker_invalid_format=2131820975;
  public static final int mtrl_picker_invalid_format_example=2131820976;
  public static final int mtrl_picker_invalid_format_use=2131820977;
  public static final int mtrl_picker_invalid_range=2131820978;
  public static final int mtrl_picker_navigate_to_year_description=2131820979;
  public static final int mtrl_picker_out_of_range=2131820980;
  public static final int mtrl_picker_range_header_only_end_selected=2131820981;
  public static final int mtrl_picker_range_header_only_start_selected=2131820982;
  public static final int mtrl_picker_range_header_selected=2131820983;
  public static final int mtrl_picker_range_header_title=2131820984;
  public static final int mtrl_picker_range_header_unselected=2131820985;
  public static final int mtrl_picker_save=2131820986;
  public static final int mtrl_picker_text_input_date_hint=2131820987;
  public static final int mtrl_picker_text_input_date_range_end_hint=2131820988;
  public static final int mtrl_picker_text_input_date_range_start_hint=2131820989;
  public static final int mtrl_picker_text_input_day_abbr=2131820990;
  public static final int mtrl_picker_text_input_month_abbr=2131820991;
  public static final int mtrl_picker_text_input_year_abbr=2131820992;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131820993;
  public static final int mtrl_picker_toggle_to_day_selection=2131820994;
  public static final int mtrl_picker_toggle_to_text_input_mode=2131820995;
  public static final int mtrl_picker_toggle_to_year_selection=2131820996;
  public static final int nav_app_bar_navigate_up_description=2131820999;
  public static final int nav_app_bar_open_drawer_description=2131821000;
  /**
   * Entry 489 (2131821033 minus 2131820544), just after entry 456 for the navigation descriptions.
   */
  public static final int no_camera=2131821033;
  public static final int no_data=2131821034;
  public static final int no_sd_card=2131821036;
  public static final int nomore_loading=2131821038;
  public static final int not_image=2131821039;
  /**
   * The largest jump in the class: entry 495 on the previous line to entry 1720 here (0x7F1106B8).
   * Since the low 16 bits hold the index, entries can go up to 65535 before the type byte would
   * change. All values here stay well inside that range.
   */
  public static final int password_toggle_content_description=2131822264;
  public static final int path_password_eye=2131822265;
  public static final int path_password_eye_mask_strike_through=2131822266;
  public static final int path_password_eye_mask_visible=2131822267;
  public static final int path_password_strike_through=2131822268;
  /**
   * Entries 1726 to 1733 run without gaps across the eight names starting with pickerview.
   */
  public static final int pickerview_cancel=2131822270;
  public static final int pickerview_day=2131822271;
  public static final int pickerview_hours=2131822272;
  public static final int pickerview_minutes=2131822273;
  public static final int pickerview_month=2131822274;
  public static final int pickerview_seconds=2131822275;
  public static final int pickerview_submit=2131822276;
  public static final int pickerview_year=2131822277;
  public static final int placeholder_acceptor=2131822278;
  public static final int placeholder_car_brand=2131822279;
  public static final int placeholder_car_number=2131822280;
  public static final int placeholder_commit_date=2131822281;
  public static final int placeholder_id_number=2131822282;
  /**
   * Entry 1743, after entry 1738 on the line before, so the placeholder names are not one unbroken
   * run.
   */
  public static final int placeholder_myself_name=2131822287;
  public static final int quit=2131822299;
  public static final int refresh_done=2131822300;
  public static final int refreshing=2131822301;
  /**
   * Entries 1758 to 1766 run without gaps from this line through report_state_waiting. The report
   * texts are adjacent in the block.
   */
  public static final int report_complain_hint=2131822302;
  public static final int report_desc_complaining=2131822303;
  public static final int report_desc_failed_complain=2131822304;
  public static final int report_desc_failed_complain_failed=2131822305;
  public static final int report_desc_success=2131822306;
  public static final int report_desc_waiting=2131822307;
  public static final int report_state_failed=2131822308;
  public static final int report_state_success=2131822309;
  public static final int report_state_waiting=2131822310;
  public static final int request_permissions_camera_tips=2131822311;
  /**
   * Entry 1793, a jump of 26 from entry 1767 on the line before.
   */
  public static final int search_menu_title=2131822337;
  public static final int setting=2131822355;
  public static final int status_bar_notification_info_overflow=2131822375;
  public static final int str_agree_and_authorize=2131822379;
  public static final int str_commitment_letter_content=2131822402;
  public static final int str_commitment_letter_content2=2131822403;
  public static final int str_disagree=2131822406;
  public static final int str_no_network=2131822442;
  public static final int switch_camera=2131822492;
  public static final int temp_name=2131822497;
  public static final int title_defeat_covid_commitment=2131822498;
  /**
   * From here through umeng_slide_passenger_pick, 73 constants take entries 1969 to 2041
   * (2131822513 to 2131822585) with no skipped number. This is the longest unbroken run in the
   * class.
   */
  public static final int umeng_click_bank=2131822513;
  public static final int umeng_click_bankcard=2131822514;
  public static final int umeng_click_banner=2131822515;
  public static final int umeng_click_bill_detail=2131822516;
  public static final int umeng_click_bill_in=2131822517;
  public static final int umeng_click_bill_out=2131822518;
  public static final int umeng_click_bill_select=2131822519;
  public static final int umeng_click_car=2131822520;
  public static final int umeng_click_card_off=2131822521;
  public static final int umeng_click_cash_all=2131822522;
  public static final int umeng_click_cash_out=2131822523;
  public static final int umeng_click_cash_record=2131822524;
  public static final int umeng_click_cash_rule=2131822525;
  public static final int umeng_click_code_get=2131822526;
  public static final int umeng_click_end=2131822527;
  public static final int umeng_click_end_car=2131822528;
  public static final int umeng_click_fullview=2131822529;
  public static final int umeng_click_help=2131822530;
  public static final int umeng_click_hotmap=2131822531;
  public static final int umeng_click_income_detail=2131822532;
  public static final int umeng_click_me=2131822533;
  public static final int umeng_click_mode_nav=2131822534;
  public static final int umeng_click_money_account=2131822535;
  public static final int umeng_click_money_all=2131822536;
  public static final int umeng_click_money_frozen=2131822537;
  public static final int umeng_click_money_take=2131822538;
  public static final int umeng_click_msg=2131822539;
  public static final int umeng_click_msg_account=2131822540;
  public static final int umeng_click_msg_activity=2131822541;
  public static final int umeng_click_msg_other=2131822542;
  public static final int umeng_click_msg_route=2131822543;
  public static final int umeng_click_msg_wallet=2131822544;
  public static final int umeng_click_nav_pick=2131822545;
  public static final int umeng_click_nav_send=2131822546;
  public static final int umeng_click_newapp=2131822547;
  public static final int umeng_click_order_cancel=2131822548;
  public static final int umeng_click_order_over=2131822549;
  public static final int umeng_click_order_pick=2131822550;
  public static final int umeng_click_order_send=2131822551;
  public static final int umeng_click_order_wait=2131822552;
  public static final int umeng_click_order_wait_cancel=2131822553;
  public static final int umeng_click_original_nav=2131822554;
  public static final int umeng_click_out=2131822555;
  public static final int umeng_click_person_center=2131822556;
  public static final int umeng_click_phone_change=2131822557;
  public static final int umeng_click_phone_nav=2131822558;
  public static final int umeng_click_phone_no=2131822559;
  public static final int umeng_click_phone_pick=2131822560;
  public static final int umeng_click_phone_wait=2131822561;
  public static final int umeng_click_question=2131822562;
  public static final int umeng_click_re_regist=2131822563;
  public static final int umeng_click_receive_car=2131822564;
  public static final int umeng_click_regist_button=2131822565;
  public static final int umeng_click_restart_car=2131822566;
  public static final int umeng_click_retest=2131822567;
  public static final int umeng_click_rev_money=2131822568;
  public static final int umeng_click_route=2131822569;
  public static final int umeng_click_safety=2131822570;
  public static final int umeng_click_service_help=2131822571;
  public static final int umeng_click_service_trip=2131822572;
  public static final int umeng_click_setting=2131822573;
  public static final int umeng_click_setting_nav=2131822574;
  public static final int umeng_click_setting_road=2131822575;
  public static final int umeng_click_start_car=2131822576;
  public static final int umeng_click_sug=2131822577;
  public static final int umeng_click_test=2131822578;
  public static final int umeng_click_test_start=2131822579;
  public static final int umeng_click_us=2131822580;
  public static final int umeng_click_wallet=2131822581;
  public static final int umeng_slide_passenger_arrival=2131822582;
  public static final int umeng_slide_passenger_destination=2131822583;
  public static final int umeng_slide_passenger_destination_nav=2131822584;
  public static final int umeng_slide_passenger_pick=2131822585;
  /**
   * The highest value here, 2131822602 or 0x7F11080A, which is entry 2058. It also sorts last by
   * name, which matches the rule that values rise with names.
   */
  public static final int value_default=2131822602;
}
