/*
 * Declares one public int constant per name, and nothing else: no methods, no mutable state, and
 * no call order to respect. Each field is static final with a literal initializer, so it is a
 * compile-time constant. Java copies its value into every class that reads it, rather than looking
 * it up at run time. The entries run in ASCII order of their names, and their values rise strictly
 * along that order, though not always by one. A changed value therefore reaches a reader only once
 * that reader is compiled again.
 */
package com.dorrenor.module.business;

/**
 * Final, so no subclass can add or hide names. With no constructor declared, Java supplies a
 * default one, but an instance would hold nothing, because every field is static and read through
 * the class name.
 */
public final class R$id {
    /**
     * Values step up by one from here, 2131297606, 2131297607, 2131297608, until the first gap
     * further down. Placement follows ASCII name order: cornerView comes before
     * covidReportCameraItemDesc because 'r' (114) is lower than 'v' (118) at the third letter.
     */
    public final static int continue_upload = 2131297606;
    public final static int coordinator = 2131297607;
    public final static int cornerView = 2131297608;
    /**
     * The five CameraItem names hold the consecutive values 2131297609 to 2131297613. Within them,
     * Desc, Divider, Must, Name and Recycler sort by their first differing letter.
     */
    public final static int covidReportCameraItemDesc = 2131297609;
    public final static int covidReportCameraItemDivider = 2131297610;
    public final static int covidReportCameraItemMust = 2131297611;
    public final static int covidReportCameraItemName = 2131297612;
    public final static int covidReportCameraItemRecycler = 2131297613;
    /**
     * Detail and Edit names mostly mirror each other, but the distance between partners is not
     * fixed. covidReportDetailAddress is 2131297614 and covidReportEditAddress is 2131297627, 13
     * apart. Code that turns one into the other by adding an offset would go wrong at Code, traced
     * below.
     */
    public final static int covidReportDetailAddress = 2131297614;
    public final static int covidReportDetailAddressDetail = 2131297615;
    /**
     * covidReportDetailBack has no Edit partner. It sits between AddressDetail and Code, so every
     * Detail name after it moves up by one value.
     */
    public final static int covidReportDetailBack = 2131297616;
    /**
     * Worked case: covidReportDetailCode is 2131297617 and covidReportEditCode is 2131297629, only
     * 12 apart. Back has already shifted the Detail side, while Commit has not yet shifted the
     * Edit side.
     */
    public final static int covidReportDetailCode = 2131297617;
    public final static int covidReportDetailDocument = 2131297618;
    public final static int covidReportDetailDocumentDate = 2131297619;
    public final static int covidReportDetailHealthCode = 2131297620;
    public final static int covidReportDetailHealthCodeStatus = 2131297621;
    public final static int covidReportDetailPhoto = 2131297622;
    public final static int covidReportDetailTemperature = 2131297623;
    public final static int covidReportDetailVaccine = 2131297624;
    public final static int covidReportDetailVaccineDate = 2131297625;
    public final static int covidReportDetailVideo = 2131297626;
    public final static int covidReportEditAddress = 2131297627;
    public final static int covidReportEditAddressDetail = 2131297628;
    public final static int covidReportEditCode = 2131297629;
    /**
     * covidReportEditCommit sorts after Code because "Co" plus 'd' (100) is lower than "Co" plus
     * 'm' (109). It pushes the Edit names after it up by one, so from Document onward the gap is
     * 13 again: 2131297618 against 2131297631.
     */
    public final static int covidReportEditCommit = 2131297630;
    public final static int covidReportEditDocument = 2131297631;
    public final static int covidReportEditDocumentDate = 2131297632;
    public final static int covidReportEditHealthCode = 2131297633;
    public final static int covidReportEditHealthCodeStatus = 2131297634;
    /**
     * The ItemDivider, ItemEdit, ItemMust and ItemName entries fall between HealthCodeStatus and
     * Photo because 'H' < 'I' < 'P'. That is why covidReportEditPhoto is 2131297639 and not the
     * next value after HealthCodeStatus.
     */
    public final static int covidReportEditItemDivider = 2131297635;
    public final static int covidReportEditItemEdit = 2131297636;
    public final static int covidReportEditItemMust = 2131297637;
    public final static int covidReportEditItemName = 2131297638;
    public final static int covidReportEditPhoto = 2131297639;
    public final static int covidReportEditTemperature = 2131297640;
    public final static int covidReportEditVaccine = 2131297641;
    public final static int covidReportEditVaccineDate = 2131297642;
    public final static int covidReportEditVideo = 2131297643;
    /**
     * The SelectItem names follow every Edit name, since 'S' (83) sorts after 'E' (69). They take
     * the five consecutive values 2131297644 to 2131297648.
     */
    public final static int covidReportSelectItemArrow = 2131297644;
    public final static int covidReportSelectItemDivider = 2131297645;
    public final static int covidReportSelectItemMust = 2131297646;
    public final static int covidReportSelectItemName = 2131297647;
    public final static int covidReportSelectItemText = 2131297648;
    /**
     * Lowercase-first snake_case names such as create_issue_btn still follow covidReport names,
     * because the comparison is by character code: "cr" beats "co" as 'r' is higher than 'o'.
     */
    public final static int create_issue_btn = 2131297649;
    public final static int cross_cost = 2131297650;
    public final static int cruise_newerguid_btn = 2131297651;
    public final static int cruise_newerguid_image_1 = 2131297652;
    public final static int cruise_newerguid_image_2 = 2131297653;
    public final static int cruise_newerguid_image_3 = 2131297654;
    public final static int current_progress_bar = 2131297655;
    public final static int current_progress_pointer_area = 2131297656;
    public final static int current_reward = 2131297657;
    public final static int current_state_ll = 2131297658;
    public final static int current_state_sp = 2131297659;
    public final static int current_state_tx = 2131297660;
    /**
     * custom precedes customPanel and cut precedes cutout_safe_area: a name that is a prefix of
     * another sorts first, giving 2131297661, 2131297662, 2131297663, 2131297664.
     */
    public final static int custom = 2131297661;
    public final static int customPanel = 2131297662;
    public final static int cut = 2131297663;
    public final static int cutout_safe_area = 2131297664;
    public final static int da_da_da = 2131297665;
    public final static int dark = 2131297666;
    /**
     * dateContainer through dateWeek come before date_picker_actions because uppercase letters (67
     * to 87) have lower codes than the underscore (95). The split between camelCase and snake_case
     * names therefore follows character codes, not case.
     */
    public final static int dateContainer = 2131297667;
    public final static int dateSelectView = 2131297668;
    public final static int dateTime = 2131297669;
    public final static int dateWeek = 2131297670;
    public final static int date_picker_actions = 2131297671;
    public final static int date_title = 2131297672;
    public final static int date_tx = 2131297673;
    public final static int day = 2131297674;
    /**
     * The debug entries are declared unconditionally like every other field, so their values exist
     * in any build that compiles this class. Nothing here gates them.
     */
    public final static int debug_arrive_dest = 2131297675;
    public final static int debug_button = 2131297676;
    public final static int debug_gate_btn = 2131297677;
    public final static int debug_gate_layout = 2131297678;
    public final static int debug_info_tv = 2131297679;
    public final static int debug_key_tv = 2131297680;
    public final static int debug_key_value_lv = 2131297681;
    public final static int debug_refresh_btn = 2131297682;
    public final static int debug_value_tv = 2131297683;
    public final static int debug_view_container = 2131297684;
    public final static int decor_content_parent = 2131297685;
    public final static int default_activity_button = 2131297686;
    public final static int default_title = 2131297687;
    public final static int delete_preview_pic = 2131297688;
    public final static int delete_section_btn = 2131297689;
    public final static int depart_time = 2131297690;
    public final static int design_bottom_sheet = 2131297691;
    public final static int design_menu_item_action_area = 2131297692;
    public final static int design_menu_item_action_area_stub = 2131297693;
    public final static int design_menu_item_text = 2131297694;
    public final static int design_navigation_view = 2131297695;
    public final static int dest_item_distance = 2131297696;
    public final static int dest_item_label = 2131297697;
    public final static int dest_item_name = 2131297698;
    public final static int dest_street_image_layout = 2131297699;
    public final static int detail_climate_img = 2131297700;
    public final static int detail_contents = 2131297701;
    public final static int detail_loading_view = 2131297702;
    public final static int detail_pass_city_rl = 2131297703;
    public final static int detail_place_holder = 2131297704;
    public final static int detail_seperate_line = 2131297705;
    public final static int details_event_type_line = 2131297706;
    public final static int dialog_button = 2131297707;
    /**
     * Here the values stop rising by one. dialog_parent is 2131297708 and
     * disclaimer_button_container is 2131297712, so no name here holds 2131297709 to 2131297711.
     * An id one above another is not guaranteed to be the next field.
     */
    public final static int dialog_parent = 2131297708;
    public final static int disclaimer_button_container = 2131297712;
    public final static int disclaimer_checkbox = 2131297713;
    public final static int disclaimer_receive_btn = 2131297714;
    public final static int disclaimer_reject_btn = 2131297715;
    public final static int distance = 2131297716;
    public final static int divide_line1 = 2131297717;
    public final static int divide_line2 = 2131297718;
    public final static int divide_line3 = 2131297719;
    /**
     * divider1 (2131297721) sorts before divider_0 (2131297723) because '1' (49) is lower than '_'
     * (95). The value 2131297722 between them belongs to no name here.
     */
    public final static int divider = 2131297720;
    public final static int divider1 = 2131297721;
    public final static int divider_0 = 2131297723;
    public final static int divider_1 = 2131297724;
    public final static int divider_above_speed_area = 2131297725;
    public final static int dl_offline_data_tv = 2131297726;
    public final static int dots = 2131297727;
    public final static int down = 2131297728;
    public final static int download = 2131297729;
    public final static int download_list_item_layout = 2131297730;
    public final static int download_progress = 2131297731;
    public final static int download_status = 2131297732;
    public final static int download_tips = 2131297733;
    public final static int drawer_layout = 2131297734;
    public final static int dropdown_menu = 2131297735;
    public final static int dt_name_sp = 2131297736;
    public final static int duration_tx = 2131297737;
    public final static int duration_tx_container = 2131297738;
    /**
     * The largest gap in these entries: duration_tx_container is 2131297738 and edit_query is
     * 2131297752, so 13 values are skipped. Arithmetic across neighbouring names cannot be
     * trusted.
     */
    public final static int edit_query = 2131297752;
    public final static int edit_text = 2131297753;
    public final static int electronic_eye_content = 2131297754;
    public final static int electronic_eye_distance_num = 2131297755;
    public final static int electronic_eye_distance_unit = 2131297756;
    public final static int electronic_eye_icon = 2131297757;
    public final static int electronic_eye_sound_layout = 2131297758;
    public final static int emptyIcon = 2131297759;
    public final static int emptyText = 2131297760;
    public final static int empty_top_layout = 2131297761;
    /**
     * end sorts ahead of end_city_name, end_image and the other end_ names as their shared prefix,
     * and takes the lowest value of the group, 2131297762.
     */
    public final static int end = 2131297762;
    public final static int end_city_name = 2131297763;
    public final static int end_image = 2131297764;
    public final static int end_padder = 2131297765;
    public final static int end_point_name1 = 2131297766;
    public final static int end_point_name2 = 2131297767;
    public final static int end_point_name3 = 2131297768;
    public final static int end_point_yellow_tips = 2131297769;
    public final static int end_point_yellow_tips_close_iv = 2131297770;
    public final static int end_point_yellow_tips_close_layout = 2131297771;
    public final static int end_time = 2131297772;
    public final static int enlarge_lane_container = 2131297773;
    public final static int enter_right_ic = 2131297776;
    /**
     * Another skip: enter_right_ic is 2131297776 and eta_bad_tx is 2131297778. The eta_ names then
     * run contiguously up to eta_view_stub at 2131297792.
     */
    public final static int eta_bad_tx = 2131297778;
    public final static int eta_dis_tx = 2131297779;
    public final static int eta_fail_container = 2131297780;
    public final static int eta_load_container = 2131297781;
    public final static int eta_loading_dynamic = 2131297782;
    public final static int eta_loading_root = 2131297783;
    public final static int eta_loading_static = 2131297784;
    public final static int eta_main_panel = 2131297785;
    public final static int eta_panel = 2131297786;
    public final static int eta_rl = 2131297787;
    public final static int eta_root_view = 2131297788;
    public final static int eta_seven_no = 2131297789;
    public final static int eta_tag_tx = 2131297790;
    public final static int eta_time_scrll_container = 2131297791;
    public final static int eta_view_stub = 2131297792;
    public final static int event_detail_bottom_btn_layout = 2131297793;
    public final static int event_discription_layout = 2131297794;
    public final static int exit_ic = 2131297796;
    public final static int exit_tv = 2131297797;
    /**
     * The exo_ entries are contiguous, 21 names from 2131297798 to 2131297818, with no gaps among
     * them.
     */
    public final static int exo_artwork = 2131297798;
    public final static int exo_buffering = 2131297799;
    public final static int exo_content_frame = 2131297800;
    public final static int exo_controller = 2131297801;
    public final static int exo_controller_placeholder = 2131297802;
    public final static int exo_duration = 2131297803;
    public final static int exo_error_message = 2131297804;
    public final static int exo_ffwd = 2131297805;
    public final static int exo_next = 2131297806;
    public final static int exo_overlay = 2131297807;
    public final static int exo_pause = 2131297808;
    public final static int exo_play = 2131297809;
    public final static int exo_position = 2131297810;
    public final static int exo_prev = 2131297811;
    public final static int exo_progress = 2131297812;
    public final static int exo_repeat_toggle = 2131297813;
    public final static int exo_rew = 2131297814;
    public final static int exo_shuffle = 2131297815;
    public final static int exo_shutter = 2131297816;
    public final static int exo_subtitles = 2131297817;
    public final static int exo_track_selection_view = 2131297818;
    public final static int expand_activities_button = 2131297819;
    public final static int expanded_menu = 2131297820;
    public final static int expanded_toolbox_recyclerview = 2131297821;
    /**
     * The eye_spy_paper names, spellings such as cancle and take_picure included, are the exact
     * identifiers readers must use. Renaming one changes the name but keeps whatever value is
     * written. The group spans 2131297823 to 2131297849 without gaps.
     */
    public final static int eye_spy_paper_add_to_testplan_checkbox = 2131297823;
    public final static int eye_spy_paper_add_to_testplan_ly = 2131297824;
    public final static int eye_spy_paper_cancle = 2131297825;
    public final static int eye_spy_paper_desp_et = 2131297826;
    public final static int eye_spy_paper_desp_ly = 2131297827;
    public final static int eye_spy_paper_issue_id = 2131297828;
    public final static int eye_spy_paper_issue_id_copy = 2131297829;
    public final static int eye_spy_paper_issue_id_ly = 2131297830;
    public final static int eye_spy_paper_key_log_ly = 2131297831;
    public final static int eye_spy_paper_key_log_status = 2131297832;
    public final static int eye_spy_paper_open_normal_log_checkbox = 2131297833;
    public final static int eye_spy_paper_open_normal_log_ly = 2131297834;
    public final static int eye_spy_paper_program_aspect_ly = 2131297835;
    public final static int eye_spy_paper_program_aspect_status = 2131297836;
    public final static int eye_spy_paper_screen_shot_ly = 2131297837;
    public final static int eye_spy_paper_screen_shot_onemore = 2131297838;
    public final static int eye_spy_paper_screen_shot_status = 2131297839;
    public final static int eye_spy_paper_sys_log_ly = 2131297840;
    public final static int eye_spy_paper_sys_log_status = 2131297841;
    public final static int eye_spy_paper_sys_trace_ly = 2131297842;
    public final static int eye_spy_paper_sys_trace_status = 2131297843;
    public final static int eye_spy_paper_take_picure = 2131297844;
    public final static int eye_spy_paper_take_picure_ly = 2131297845;
    public final static int eye_spy_paper_take_picure_status = 2131297846;
    public final static int eye_spy_paper_upload = 2131297847;
    public final static int eye_spy_paper_userop_log_status = 2131297848;
    public final static int eye_spy_paper_userop_ly = 2131297849;
    public final static int fade = 2131297850;
    public final static int fail_img = 2131297851;
    public final static int fail_left_tx = 2131297852;
    public final static int fail_right_tx = 2131297853;
    public final static int failed_reason = 2131297854;
    /**
     * fillCenter, fillEnd and fillStart come before filled because 'C', 'E' and 'S' are all below
     * 'e' (101). The values jump from 2131297858 to 2131297861, so 2131297859 and 2131297860
     * belong to no name here.
     */
    public final static int fill = 2131297855;
    public final static int fillCenter = 2131297856;
    public final static int fillEnd = 2131297857;
    public final static int fillStart = 2131297858;
    public final static int filled = 2131297861;
    public final static int fir_line = 2131297862;
    public final static int first_btn = 2131297863;
    public final static int first_child = 2131297864;
    public final static int first_eta_rectangle = 2131297865;
    public final static int first_guide_btn = 2131297866;
    public final static int first_guide_defailt_mode_cb = 2131297867;
    public final static int first_guide_default_mode_ll = 2131297868;
    public final static int first_guide_desc = 2131297869;
    public final static int first_guide_ll = 2131297870;
    public final static int first_guide_simple_mode_cb = 2131297871;
    public final static int first_guide_simple_mode_ll = 2131297872;
    public final static int first_guide_title = 2131297873;
    public final static int first_row = 2131297874;
    public final static int first_take_ll = 2131297875;
    public final static int first_tips_container = 2131297876;
    public final static int first_yellow_banner = 2131297877;
    /**
     * fit and its three variants mirror the fill group's ordering and take 2131297878 to
     * 2131297881. fixed then skips to 2131297883.
     */
    public final static int fit = 2131297878;
    public final static int fitCenter = 2131297879;
    public final static int fitEnd = 2131297880;
    public final static int fitStart = 2131297881;
    public final static int fixed = 2131297883;
    public final static int fixed_height = 2131297884;
    public final static int fixed_width = 2131297885;
    public final static int fl_bnav_left_distance = 2131297886;
    public final static int fl_bnav_speed_layout = 2131297887;
    public final static int fl_voice_card = 2131297889;
    public final static int fl_voice_container = 2131297890;
    public final static int fl_voice_content = 2131297891;
    public final static int fl_work_operate = 2131297892;
    public final static int flash_light_btn = 2131297893;
    public final static int float_tab = 2131297895;
    public final static int floating = 2131297896;
    public final static int foot_container = 2131297897;
    public final static int footer_arrow = 2131297898;
    public final static int footer_hint_text = 2131297899;
    public final static int footer_layout = 2131297900;
    public final static int forever = 2131297901;
    public final static int forth_eta_rectangle = 2131297902;
    /**
     * fouce_view lands between forth_eta_rectangle and fourth_eta_rectangle. At the third letter
     * 'r' (114) < 'u' (117) puts forth first. At the fourth letter 'c' (99) < 'r' (114) puts fouce
     * before fourth. The values are 2131297902, 2131297903, 2131297904.
     */
    public final static int fouce_view = 2131297903;
    public final static int fourth_eta_rectangle = 2131297904;
    public final static int fragment_container = 2131297905;
    public final static int fragment_container_view_tag = 2131297906;
    public final static int frameLayout = 2131297908;
    public final static int front = 2131297909;
    public final static int full_screen_view_container = 2131297911;
    public final static int functional_area = 2131297912;
    public final static int future_trip_entrance = 2131297913;
    public final static int future_trip_half_screen_view_container = 2131297914;
    public final static int fuzzy_logo = 2131297915;
    public final static int fuzzy_panel = 2131297916;
    public final static int fuzzy_tv = 2131297917;
    public final static int fuzzy_tv_prefix = 2131297918;
    public final static int galleryCameraImgItemCamera = 2131297919;
    public final static int galleryCameraImgItemContainer = 2131297920;
    public final static int galleryCameraImgItemDel = 2131297921;
    public final static int galleryCameraImgItemPic = 2131297922;
    public final static int galleryCameraImgItemPlayer = 2131297923;
    public final static int gallery_fragment = 2131297924;
    public final static int getui_big_bigtext_defaultView = 2131297925;
    public final static int getui_big_bigview_defaultView = 2131297926;
    public final static int getui_big_defaultView = 2131297927;
    public final static int getui_big_default_Content = 2131297928;
    public final static int getui_big_imageView_headsup = 2131297929;
    public final static int getui_big_imageView_headsup2 = 2131297930;
    public final static int getui_big_notification = 2131297931;
    public final static int getui_big_notification_content = 2131297932;
    public final static int getui_big_notification_date = 2131297933;
    public final static int getui_big_notification_icon = 2131297934;
    public final static int getui_big_notification_icon2 = 2131297935;
    public final static int getui_big_notification_title = 2131297936;
    public final static int getui_big_notification_title_center = 2131297937;
    public final static int getui_big_text_headsup = 2131297938;
    public final static int getui_bigview_banner = 2131297939;
    public final static int getui_bigview_expanded = 2131297940;
    public final static int getui_headsup_banner = 2131297941;
    public final static int getui_icon_headsup = 2131297942;
    public final static int getui_message_headsup = 2131297943;
    /**
     * The getui_notification_L names sort before the lowercase ones, and the double-underscore
     * __style2_title falls between them. 'L' (76) < '_' (95) < 'b' (98), so
     * getui_notification_L_time (2131297951) is followed by __style2_title (2131297952), then
     * getui_notification_bg (2131297953).
     */
    public final static int getui_notification_L = 2131297944;
    public final static int getui_notification_L_context = 2131297945;
    public final static int getui_notification_L_icon = 2131297946;
    public final static int getui_notification_L_line1 = 2131297947;
    public final static int getui_notification_L_line2 = 2131297948;
    public final static int getui_notification_L_line3 = 2131297949;
    public final static int getui_notification_L_right_icon = 2131297950;
    public final static int getui_notification_L_time = 2131297951;
    public final static int getui_notification__style2_title = 2131297952;
    public final static int getui_notification_bg = 2131297953;
    public final static int getui_notification_date = 2131297954;
    public final static int getui_notification_download_L = 2131297955;
    public final static int getui_notification_download_content = 2131297956;
    public final static int getui_notification_download_content_L = 2131297957;
    public final static int getui_notification_download_info_L = 2131297958;
    public final static int getui_notification_download_progressBar_L = 2131297959;
    public final static int getui_notification_download_progressbar = 2131297960;
    public final static int getui_notification_download_title_L = 2131297961;
    public final static int getui_notification_headsup = 2131297962;
    public final static int getui_notification_icon = 2131297963;
    public final static int getui_notification_icon2 = 2131297964;
    public final static int getui_notification_l_layout = 2131297965;
    public final static int getui_notification_style1 = 2131297966;
    public final static int getui_notification_style1_content = 2131297967;
    public final static int getui_notification_style1_title = 2131297968;
    public final static int getui_notification_style2 = 2131297969;
    public final static int getui_notification_style3 = 2131297970;
    public final static int getui_notification_style3_content = 2131297971;
    public final static int getui_notification_style4 = 2131297972;
    public final static int getui_notification_title_L = 2131297973;
    public final static int getui_root_view = 2131297974;
    public final static int getui_time_headsup = 2131297975;
    public final static int getui_title_headsup = 2131297976;
    public final static int ghost_view = 2131297977;
    public final static int ghost_view_holder = 2131297978;
    public final static int glide_custom_view_target_tag = 2131297979;
    public final static int goToDetail = 2131297980;
    public final static int goToHomePage = 2131297981;
    /**
     * goToDetail and goToHomePage come before goal_tv because 'T' (84) is lower than 'a' (97). The
     * value then jumps from 2131297981 to 2131297986.
     */
    public final static int goal_tv = 2131297986;
    public final static int goback_iv = 2131297987;
    public final static int gone = 2131297988;
    public final static int gradient = 2131297990;
    public final static int grey_shade = 2131297991;
    public final static int grid_container = 2131297992;
    public final static int grid_img = 2131297993;
    public final static int grid_title = 2131297994;
    public final static int grid_view = 2131297995;
    /**
     * Two small skips in a row: grid_view is 2131297995, group_divider 2131297997 and
     * guide_mask_view 2131297999. The increment between consecutive names varies from one to two
     * here.
     */
    public final static int group_divider = 2131297997;
    public final static int guide_mask_view = 2131297999;
    public final static int guide_notify_icon = 2131298000;
    public final static int guide_notify_info = 2131298001;
    public final static int guide_notify_layout = 2131298002;
    public final static int guide_view = 2131298003;
    public final static int guide_view_container = 2131298004;
    public final static int guide_view_rc_prediction = 2131298005;
    public final static int guodao_tx = 2131298006;
    public final static int half_screen_mask_view = 2131298007;
    public final static int half_screen_view_container = 2131298008;
    public final static int hardware = 2131298009;
    /**
     * heade (2131298010) precedes header (2131298011) because it is a prefix of it. The two are
     * separate constants with different values, not alternative spellings of one.
     */
    public final static int heade = 2131298010;
    public final static int header = 2131298011;
    public final static int header_arrow = 2131298012;
    public final static int header_content = 2131298013;
    public final static int header_hint_text = 2131298014;
    public final static int header_hint_time = 2131298015;
    public final static int header_layout = 2131298016;
    public final static int header_text_layout = 2131298017;
    public final static int height_panel = 2131298018;
    public final static int height_switch_layout = 2131298019;
    public final static int help_arrow = 2131298020;
    public final static int help_layout = 2131298021;
    public final static int help_sub_title = 2131298022;
    public final static int help_title = 2131298023;
    public final static int his_eta_container = 2131298025;
    public final static int his_show_container = 2131298026;
    public final static int histogram = 2131298027;
    public final static int histogram_bottom_select = 2131298028;
    public final static int history_tv = 2131298029;
    public final static int history_view = 2131298030;
    public final static int home = 2131298031;
    public final static int horizontal = 2131298033;
    public final static int hour = 2131298034;
    /**
     * The ten hw_item_icon names take consecutive values 2131298035 to 2131298044. Their order
     * follows their suffixes, so charging_station comes first and wc last.
     */
    public final static int hw_item_icon_charging_station = 2131298035;
    public final static int hw_item_icon_diningroom = 2131298036;
    public final static int hw_item_icon_garage = 2131298037;
    public final static int hw_item_icon_gas = 2131298038;
    public final static int hw_item_icon_park = 2131298039;
    public final static int hw_item_icon_petrol_station = 2131298040;
    public final static int hw_item_icon_recreation = 2131298041;
    public final static int hw_item_icon_shop = 2131298042;
    public final static int hw_item_icon_toll_station = 2131298043;
    public final static int hw_item_icon_wc = 2131298044;
    public final static int hw_service_distance = 2131298045;
    public final static int hw_service_exit_layout = 2131298046;
    public final static int hw_service_icon_layout = 2131298047;
    public final static int hw_service_name = 2131298048;
    public final static int hw_service_name_and_dist_layout = 2131298049;
    public final static int hw_service_script_icon = 2131298050;
    public final static int hw_service_script_text = 2131298051;
    public final static int hw_service_top_layout = 2131298052;
    public final static int hw_subscript_content_view = 2131298053;
    public final static int hw_subscript_distance_label = 2131298054;
    public final static int hw_subscript_distance_value = 2131298055;
    /**
     * Holds 2131298056, the largest value in the class. The hw_subscript names follow every
     * hw_service name because 'u' (117) is higher than 'e' (101) after "hw_s". If any two fields
     * ever shared a value, a switch listing both as case labels would fail to compile with a
     * duplicate label.
     */
    public final static int hw_subscript_list_view = 2131298056;
}
