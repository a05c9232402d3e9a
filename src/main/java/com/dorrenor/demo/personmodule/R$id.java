/*
 * Holds 745 int constants, one per id name, each a fixed resource ID in the Android R-class form
 * that view code passes to calls such as View.findViewById. The class has no methods and no
 * mutable state, and it cannot be instantiated, so the values themselves are its whole contract
 * and no call order applies. Every value has 0x7f09 as its upper 16 bits and differs only in the
 * low 16 bits. The values rise strictly in declaration order, so no two names share an ID.
 */
package com.dorrenor.demo.personmodule;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and serves only as a namespace, read as R$id.name. Each field is a static final int
 * set from a literal, which makes it a compile-time constant. Java copies such a value into every
 * class that reads it when that class is compiled, so a changed value here reaches a reader only
 * after the reader is compiled again.
 */
public final class R$id {
  /**
   * 0x7f090004 is 0x7f090000 (2131296256) plus 4, which is 2131296260 in decimal. The top byte
   * 0x7f is below 0x80, so the sign bit is clear. That makes this value, and every other one in
   * the class, a positive nonzero int.
   */
  public static final int BOTTOM_END = 0x7f090004;

  /**
   * Capitalised names come first because declarations follow character-code order, in which
   * capitals sort before lower case. BOTTOM_START (0x05) precedes
   * BaseQuickAdapter_databinding_support (0x06) because 'O' is 0x4F and 'a' is 0x61.
   */
  public static final int BOTTOM_START = 0x7f090005;

  /**
   * The four BaseQuickAdapter_ names take the consecutive low values 0x06 to 0x09, but TOP_END
   * jumps to 0x1a. IDs are therefore not contiguous, and no ID may be worked out from another by
   * adding an offset.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090006;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090007;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090008;

  /**
   * 0x7f090009 is 2131296256 + 9 = 2131296265, which is how this ID appears when an int is printed
   * in decimal.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090009;

  /**
   * Between 0x09 and 0x1a the low bits skip sixteen values, 0x0a through 0x19. None of them is
   * assigned to a name here, so matching an ID from that range against these fields finds nothing.
   */
  public static final int TOP_END = 0x7f09001a;

  public static final int TOP_START = 0x7f09001b;

  /**
   * This is the first name beginning with a lower-case letter, at 0x23. It follows TOP_START's
   * 0x1b after seven values, 0x1c to 0x22, that no name here uses.
   */
  public static final int accessibility_action_clickable_span = 0x7f090023;

  /**
   * The 32 accessibility_custom_action_ names, suffixes 0 to 31, fill the unbroken run 0x24 to
   * 0x43. The run follows the text order of the names, not the numeric order of the suffix, so the
   * ID for a given suffix cannot be reached by arithmetic on the suffix.
   */
  public static final int accessibility_custom_action_0 = 0x7f090024;

  public static final int accessibility_custom_action_1 = 0x7f090025;

  /**
   * Names compare as text, so _10 sorts straight after _1: _1 is 0x25 and _10 is 0x26. _2 only
   * arrives at 0x30, eleven steps after _1 (0x30 - 0x25 = 11).
   */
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

  /**
   * The ten names _10 to _19 occupy 0x26 to 0x2f, so _2 lands at 0x25 + 1 + 10 = 0x30, which is 48
   * in the low bits and 2131296304 in full.
   */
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

  public static final int accessibility_custom_action_3 = 0x7f09003b;

  public static final int accessibility_custom_action_30 = 0x7f09003c;

  public static final int accessibility_custom_action_31 = 0x7f09003d;

  public static final int accessibility_custom_action_4 = 0x7f09003e;

  public static final int accessibility_custom_action_5 = 0x7f09003f;

  public static final int accessibility_custom_action_6 = 0x7f090040;

  public static final int accessibility_custom_action_7 = 0x7f090041;

  public static final int accessibility_custom_action_8 = 0x7f090042;

  /**
   * _9 closes the 32-value block at 0x43, which is 67 in the low bits and 2131296323 in full. It
   * sorts after _8 because '9' is the highest digit.
   */
  public static final int accessibility_custom_action_9 = 0x7f090043;

  /**
   * "acco" sorts after "acce", so account_on_work takes 0x44 directly after the last
   * accessibility_custom_action_ value, with no gap.
   */
  public static final int account_on_work = 0x7f090044;

  public static final int account_status = 0x7f090045;

  /**
   * The three values 0x46 to 0x48 between account_status (0x45) and action0 (0x49) are not
   * assigned here.
   */
  public static final int action0 = 0x7f090049;

  /**
   * The digit '0' (0x30) sorts before the underscore (0x5F), which puts action0 at 0x49 ahead of
   * the action_bar group that starts at 0x4a.
   */
  public static final int action_bar = 0x7f09004a;

  public static final int action_bar_activity_content = 0x7f09004b;

  public static final int action_bar_container = 0x7f09004c;

  public static final int action_bar_root = 0x7f09004d;

  public static final int action_bar_spinner = 0x7f09004e;

  public static final int action_bar_subtitle = 0x7f09004f;

  public static final int action_bar_title = 0x7f090050;

  public static final int action_camera_to_gallery = 0x7f090051;

  public static final int action_camera_to_permissions = 0x7f090052;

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

  public static final int action_text = 0x7f09005f;

  public static final int actions = 0x7f090060;

  /**
   * A capital D (0x44) sorts before the underscore (0x5F). That places every camel-case activity
   * name, 0x61 through 0x6a, ahead of activity_chooser_view_content at 0x6b.
   */
  public static final int activityDate = 0x7f090061;

  public static final int activityDateFinish = 0x7f090062;

  public static final int activityDesc = 0x7f090063;

  public static final int activityEmpty = 0x7f090064;

  public static final int activityOrder = 0x7f090065;

  public static final int activityProgress = 0x7f090066;

  public static final int activityProgressDesc = 0x7f090067;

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

  /**
   * add is 0x72, and alertTitle follows at 0x7b, so the eight values 0x73 to 0x7a lie between them
   * with no name.
   */
  public static final int add = 0x7f090072;

  public static final int alertTitle = 0x7f09007b;

  public static final int appBarLayout = 0x7f090080;

  public static final int async = 0x7f090089;

  public static final int auto = 0x7f09008b;

  public static final int auto_nav_switch = 0x7f09008c;

  public static final int automatic = 0x7f09008d;

  public static final int back = 0x7f090091;

  public static final int back_btn = 0x7f090093;

  public static final int back_button = 0x7f090094;

  public static final int background = 0x7f090098;

  public static final int badge = 0x7f090099;

  public static final int bannerArcView = 0x7f09009c;

  public static final int bannerContainer = 0x7f09009d;

  public static final int bannerDefaultImage = 0x7f09009e;

  public static final int bannerTitle = 0x7f09009f;

  public static final int bannerViewPager = 0x7f0900a0;

  public static final int bind_show_account = 0x7f0900a5;

  /**
   * blocking, at 0x7f0900a7 (2131296423), is the last value below 0x100 in the low bits. bottom
   * jumps to 0x429, leaving 0x429 - 0xa7 - 1 = 897 values without a name.
   */
  public static final int blocking = 0x7f0900a7;

  /**
   * 0x429 is 1065, so bottom equals 2131296256 + 1065 = 2131297321. It sorts after blocking
   * because 'o' follows 'l'.
   */
  public static final int bottom = 0x7f090429;

  public static final int bottomSelectDialogItemLine = 0x7f09042a;

  public static final int bottomSelectDialogItemName = 0x7f09042b;

  /**
   * btnCancel (0x43b) and btnSubmit (0x43c) sort before every btn_ name because capitals precede
   * the underscore, which puts them ahead of btn_agree_and_authorize at 0x43d.
   */
  public static final int btnCancel = 0x7f09043b;

  public static final int btnSubmit = 0x7f09043c;

  public static final int btn_agree_and_authorize = 0x7f09043d;

  public static final int btn_check_again = 0x7f090444;

  public static final int btn_complete = 0x7f090447;

  public static final int btn_confirm = 0x7f090448;

  public static final int btn_disagree = 0x7f09044a;

  public static final int btn_log_out = 0x7f09044d;

  public static final int btn_negative = 0x7f090451;

  public static final int btn_ok = 0x7f090455;

  public static final int btn_positive = 0x7f090456;

  public static final int btn_reset = 0x7f090459;

  public static final int btn_root = 0x7f09045a;

  /**
   * buttonPanel at 0x46e (1134 in the low bits) comes 20 above btn_root at 0x45a (1114), so 19
   * values lie between them with no name.
   */
  public static final int buttonPanel = 0x7f09046e;

  public static final int camera_capture_button = 0x7f090472;

  public static final int camera_container = 0x7f090473;

  public static final int camera_fragment = 0x7f090474;

  public static final int camera_switch_button = 0x7f090475;

  public static final int camera_ui_container = 0x7f090476;

  public static final int cancel = 0x7f090477;

  public static final int cancel_action = 0x7f090478;

  public static final int cancel_button = 0x7f09047a;

  public static final int capture_layout = 0x7f09047c;

  public static final int card_bg = 0x7f090485;

  public static final int card_view = 0x7f090488;

  public static final int center = 0x7f09048b;

  public static final int changeModeParent = 0x7f090494;

  public static final int check_account = 0x7f090495;

  public static final int check_bank_info = 0x7f090496;

  public static final int check_info = 0x7f090497;

  public static final int check_location = 0x7f090498;

  public static final int check_net = 0x7f090499;

  public static final int check_on_work = 0x7f09049a;

  public static final int checkbox = 0x7f09049c;

  public static final int checked = 0x7f0904a1;

  /**
   * chip through chip3 take 0x4a6 to 0x4a9. A name sorts before any longer name it begins, and
   * digits sort before '_', which leaves chip_group at 0x4aa.
   */
  public static final int chip = 0x7f0904a6;

  public static final int chip1 = 0x7f0904a7;

  public static final int chip2 = 0x7f0904a8;

  public static final int chip3 = 0x7f0904a9;

  public static final int chip_group = 0x7f0904aa;

  public static final int choose_button = 0x7f0904ac;

  public static final int chronometer = 0x7f0904b2;

  public static final int circleIndicator = 0x7f0904b4;

  public static final int clear_text = 0x7f0904b9;

  public static final int close = 0x7f0904be;

  public static final int collapsingToolbarLayout = 0x7f0904c1;

  /**
   * compatible is 0x525, which is 1317 in the low bits. That is 100 above
   * collapsingToolbarLayout's 0x4c1 (1217), so 99 values between them have no name.
   */
  public static final int compatible = 0x7f090525;

  public static final int complain = 0x7f090526;

  public static final int confirm_button = 0x7f09052f;

  public static final int container = 0x7f090537;

  public static final int content = 0x7f090539;

  public static final int contentPanel = 0x7f09053a;

  public static final int content_container = 0x7f09053f;

  public static final int content_frame = 0x7f090540;

  public static final int coordinator = 0x7f090547;

  /**
   * The 40 covidReport names fill 0x549 through 0x570 without a gap. They come in the order five
   * CameraItem, thirteen Detail, seventeen Edit and five SelectItem entries, because 'C' < 'D' <
   * 'E' < 'S'.
   */
  public static final int covidReportCameraItemDesc = 0x7f090549;

  public static final int covidReportCameraItemDivider = 0x7f09054a;

  public static final int covidReportCameraItemMust = 0x7f09054b;

  public static final int covidReportCameraItemName = 0x7f09054c;

  public static final int covidReportCameraItemRecycler = 0x7f09054d;

  /**
   * The Detail entries start at 0x54e, straight after covidReportCameraItemRecycler at 0x54d, and
   * run to covidReportDetailVideo at 0x55a, thirteen values in all.
   */
  public static final int covidReportDetailAddress = 0x7f09054e;

  public static final int covidReportDetailAddressDetail = 0x7f09054f;

  public static final int covidReportDetailBack = 0x7f090550;

  public static final int covidReportDetailCode = 0x7f090551;

  public static final int covidReportDetailDocument = 0x7f090552;

  public static final int covidReportDetailDocumentDate = 0x7f090553;

  public static final int covidReportDetailHealthCode = 0x7f090554;

  public static final int covidReportDetailHealthCodeStatus = 0x7f090555;

  public static final int covidReportDetailPhoto = 0x7f090556;

  public static final int covidReportDetailTemperature = 0x7f090557;

  public static final int covidReportDetailVaccine = 0x7f090558;

  public static final int covidReportDetailVaccineDate = 0x7f090559;

  public static final int covidReportDetailVideo = 0x7f09055a;

  /**
   * The Edit group mixes EditItem names with names such as EditPhoto. In character order
   * EditHealthCodeStatus (0x562) precedes EditItemDivider (0x563), and EditItemName (0x566)
   * precedes EditPhoto (0x567), because 'H' < 'I' < 'P'.
   */
  public static final int covidReportEditAddress = 0x7f09055b;

  public static final int covidReportEditAddressDetail = 0x7f09055c;

  public static final int covidReportEditCode = 0x7f09055d;

  public static final int covidReportEditCommit = 0x7f09055e;

  public static final int covidReportEditDocument = 0x7f09055f;

  public static final int covidReportEditDocumentDate = 0x7f090560;

  public static final int covidReportEditHealthCode = 0x7f090561;

  public static final int covidReportEditHealthCodeStatus = 0x7f090562;

  public static final int covidReportEditItemDivider = 0x7f090563;

  public static final int covidReportEditItemEdit = 0x7f090564;

  public static final int covidReportEditItemMust = 0x7f090565;

  public static final int covidReportEditItemName = 0x7f090566;

  public static final int covidReportEditPhoto = 0x7f090567;

  public static final int covidReportEditTemperature = 0x7f090568;

  public static final int covidReportEditVaccine = 0x7f090569;

  public static final int covidReportEditVaccineDate = 0x7f09056a;

  public static final int covidReportEditVideo = 0x7f09056b;

  /**
   * The last five entries, 0x56c to 0x570, close the covidReport block. current_reward then
   * resumes at 0x579, after eight values (0x571 to 0x578) with no name.
   */
  public static final int covidReportSelectItemArrow = 0x7f09056c;

  public static final int covidReportSelectItemDivider = 0x7f09056d;

  public static final int covidReportSelectItemMust = 0x7f09056e;

  public static final int covidReportSelectItemName = 0x7f09056f;

  public static final int covidReportSelectItemText = 0x7f090570;

  public static final int current_reward = 0x7f090579;

  public static final int custom = 0x7f09057d;

  public static final int customPanel = 0x7f09057e;

  public static final int cut = 0x7f09057f;

  public static final int cutout_safe_area = 0x7f090580;

  public static final int dark = 0x7f090582;

  public static final int dateContainer = 0x7f090583;

  public static final int dateSelectView = 0x7f090584;

  public static final int dateTime = 0x7f090585;

  public static final int dateWeek = 0x7f090586;

  public static final int date_picker_actions = 0x7f090587;

  public static final int day = 0x7f09058a;

  public static final int decor_content_parent = 0x7f090595;

  public static final int default_activity_button = 0x7f090596;

  public static final int delete_section_btn = 0x7f090599;

  public static final int design_bottom_sheet = 0x7f09059b;

  public static final int design_menu_item_action_area = 0x7f09059c;

  public static final int design_menu_item_action_area_stub = 0x7f09059d;

  public static final int design_menu_item_text = 0x7f09059e;

  public static final int design_navigation_view = 0x7f09059f;

  public static final int dialog_button = 0x7f0905ab;

  public static final int dialog_parent = 0x7f0905ac;

  public static final int divider = 0x7f0905b8;

  public static final int divider1 = 0x7f0905b9;

  public static final int divider2 = 0x7f0905ba;

  public static final int down = 0x7f0905c0;

  public static final int dropdown_menu = 0x7f0905c7;

  public static final int ed_card_id = 0x7f0905cc;

  public static final int ed_name = 0x7f0905ce;

  public static final int ed_open_bank_name = 0x7f0905cf;

  public static final int ed_phone = 0x7f0905d2;

  public static final int ed_sfz_no = 0x7f0905d3;

  public static final int ed_ver_code = 0x7f0905d4;

  public static final int ed_widthdrow_amount = 0x7f0905d5;

  public static final int edit_failed_info = 0x7f0905d6;

  public static final int edit_info = 0x7f0905d7;

  public static final int edit_query = 0x7f0905d8;

  public static final int emptyIcon = 0x7f0905df;

  public static final int emptyText = 0x7f0905e0;

  public static final int end = 0x7f0905e2;

  public static final int end_padder = 0x7f0905e5;

  /**
   * The 21 exo_ names take 0x606 to 0x61a without a gap, and expand_activities_button continues
   * straight on at 0x61b. Before this run, end_padder sits at 0x5e5, 33 lower.
   */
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

  /**
   * fade follows at 0x63a (1594 in the low bits), above this 0x61e (1566), so 27 values between
   * them are not assigned.
   */
  public static final int extension_data = 0x7f09061e;

  public static final int fade = 0x7f09063a;

  public static final int failed_reason = 0x7f09063e;

  /**
   * fill through fillStart take 0x63f to 0x642. filled comes after them at 0x645 because a
   * lower-case 'e' sorts after the capitals C, E and S, and 0x643 and 0x644 carry no name.
   */
  public static final int fill = 0x7f09063f;

  public static final int fillCenter = 0x7f090640;

  public static final int fillEnd = 0x7f090641;

  public static final int fillStart = 0x7f090642;

  public static final int filled = 0x7f090645;

  public static final int first_child = 0x7f090648;

  /**
   * fit follows the same pattern as fill: fit is at 0x656, and fitCenter, fitEnd and fitStart
   * follow it up to 0x659.
   */
  public static final int fit = 0x7f090656;

  public static final int fitCenter = 0x7f090657;

  public static final int fitEnd = 0x7f090658;

  public static final int fitStart = 0x7f090659;

  public static final int fixed = 0x7f09065b;

  public static final int fixed_height = 0x7f09065c;

  public static final int fixed_width = 0x7f09065d;

  public static final int fl_root = 0x7f090660;

  public static final int flash_light_btn = 0x7f090665;

  public static final int floating = 0x7f090668;

  public static final int forever = 0x7f09066d;

  public static final int fouce_view = 0x7f09066f;

  public static final int fragment_container = 0x7f090671;

  public static final int fragment_container_view_tag = 0x7f090672;

  public static final int frameLayout = 0x7f090674;

  public static final int front = 0x7f090675;

  public static final int frozen_value = 0x7f090676;

  /**
   * The five galleryCameraImgItem names run from 0x67f to 0x683. Because 'C' < '_', they precede
   * gallery_fragment at 0x684.
   */
  public static final int galleryCameraImgItemCamera = 0x7f09067f;

  public static final int galleryCameraImgItemContainer = 0x7f090680;

  public static final int galleryCameraImgItemDel = 0x7f090681;

  public static final int galleryCameraImgItemPic = 0x7f090682;

  public static final int galleryCameraImgItemPlayer = 0x7f090683;

  public static final int gallery_fragment = 0x7f090684;

  /**
   * ghost_view at 0x6b9 (1721) is 53 above gallery_fragment's 0x684 (1668), so 52 values between
   * them have no name. From here to go_wifi the values run without a break up to 0x6c1.
   */
  public static final int ghost_view = 0x7f0906b9;

  public static final int ghost_view_holder = 0x7f0906ba;

  public static final int glide_custom_view_target_tag = 0x7f0906bb;

  /**
   * goToDetail (0x6bc) and goToHomePage (0x6bd) precede go_back_home (0x6be) because the capital T
   * (0x54) sorts before the underscore.
   */
  public static final int goToDetail = 0x7f0906bc;

  public static final int goToHomePage = 0x7f0906bd;

  public static final int go_back_home = 0x7f0906be;

  public static final int go_location = 0x7f0906bf;

  public static final int go_main = 0x7f0906c0;

  public static final int go_wifi = 0x7f0906c1;

  public static final int gone = 0x7f0906c4;

  public static final int gradient = 0x7f0906c6;

  public static final int group_divider = 0x7f0906cd;

  public static final int hardware = 0x7f0906d9;

  public static final int heade = 0x7f0906da;

  public static final int home = 0x7f0906ef;

  public static final int hour = 0x7f0906f2;

  public static final int icon = 0x7f09071b;

  public static final int icon_group = 0x7f090724;

  public static final int image = 0x7f090729;

  public static final int image_flash = 0x7f09072c;

  public static final int image_photo = 0x7f09072e;

  public static final int image_switch = 0x7f090730;

  public static final int imgToast = 0x7f090735;

  public static final int indicatorInside = 0x7f090740;

  public static final int info = 0x7f090741;

  public static final int invisible = 0x7f09074b;

  public static final int italic = 0x7f090762;

  public static final int item_touch_helper_previous_elevation = 0x7f09076f;

  public static final int iv_account = 0x7f090773;

  public static final int iv_back = 0x7f090775;

  public static final int iv_background = 0x7f090776;

  public static final int iv_bank_icon = 0x7f090777;

  public static final int iv_bank_logo = 0x7f090778;

  public static final int iv_close = 0x7f09077e;

  public static final int iv_direction_arrow = 0x7f090785;

  public static final int iv_empty = 0x7f090787;

  public static final int iv_head = 0x7f09078c;

  public static final int iv_icon = 0x7f09078f;

  public static final int iv_location = 0x7f090793;

  public static final int iv_menu = 0x7f090794;

  public static final int iv_menu_icon = 0x7f090795;

  public static final int iv_menu_icon_red_tip = 0x7f090796;

  public static final int iv_navigation_icon = 0x7f090798;

  public static final int iv_navigation_icon_red_tip = 0x7f090799;

  public static final int iv_on_work = 0x7f09079a;

  public static final int iv_photo = 0x7f09079d;

  public static final int iv_total_info = 0x7f0907a6;

  public static final int iv_wifi = 0x7f0907b1;

  public static final int labeled = 0x7f0907be;

  public static final int largeLabel = 0x7f0907c1;

  public static final int layout_account = 0x7f0907c3;

  public static final int layout_detail = 0x7f0907d9;

  public static final int layout_nodata = 0x7f0907e2;

  public static final int layout_title = 0x7f0907e5;

  public static final int layout_total = 0x7f0907e6;

  public static final int left = 0x7f0907e9;

  public static final int light = 0x7f0907f7;

  public static final int lin_btn = 0x7f0907fe;

  public static final int line = 0x7f0907ff;

  public static final int line1 = 0x7f090800;

  public static final int line2 = 0x7f090801;

  public static final int line3 = 0x7f090802;

  public static final int linear = 0x7f09080a;

  public static final int list = 0x7f09080b;

  public static final int listMode = 0x7f09080c;

  public static final int listRecyclerView = 0x7f09080d;

  public static final int listRefresh = 0x7f09080e;

  public static final int list_item = 0x7f09080f;

  public static final int ll_ID_card_number = 0x7f090813;

  public static final int ll_about = 0x7f090814;

  public static final int ll_account_security = 0x7f090816;

  public static final int ll_avatar = 0x7f090818;

  public static final int ll_bill_account = 0x7f090819;

  public static final int ll_bill_type = 0x7f09081a;

  public static final int ll_car_color = 0x7f090822;

  public static final int ll_car_information = 0x7f090823;

  public static final int ll_car_number = 0x7f090824;

  public static final int ll_car_seat_number = 0x7f090825;

  public static final int ll_car_type = 0x7f090826;

  public static final int ll_change_mobile = 0x7f090827;

  public static final int ll_check = 0x7f090828;

  public static final int ll_check_version = 0x7f090829;

  public static final int ll_choose_navigate = 0x7f09082a;

  public static final int ll_city = 0x7f09082b;

  public static final int ll_content = 0x7f09082d;

  public static final int ll_create_time = 0x7f09082f;

  public static final int ll_detection = 0x7f090830;

  public static final int ll_income = 0x7f090832;

  public static final int ll_menu_end = 0x7f090834;

  public static final int ll_menu_left = 0x7f090836;

  public static final int ll_menu_start = 0x7f090838;

  public static final int ll_name = 0x7f090839;

  public static final int ll_nav_setting = 0x7f09083a;

  public static final int ll_outlay = 0x7f09083e;

  public static final int ll_personal_information = 0x7f090840;

  public static final int ll_related_order_number = 0x7f090843;

  public static final int ll_select_province_city = 0x7f090847;

  public static final int ll_service_agreement = 0x7f090848;

  public static final int ll_software_usage_agreement_and_privacy_policy = 0x7f090849;

  public static final int ll_transaction_desc = 0x7f09084c;

  public static final int ll_transaction_serial_number = 0x7f09084d;

  public static final int ll_type_of_vehicle_energy = 0x7f09084f;

  public static final int load_more_load_end_view = 0x7f09085d;

  public static final int load_more_load_fail_view = 0x7f09085e;

  public static final int load_more_loading_view = 0x7f09085f;

  public static final int loading_progress = 0x7f090864;

  public static final int loading_text = 0x7f090865;

  /**
   * location_status at 0x8a2 (2210) sits 61 above loading_text at 0x865 (2149), so 60 values
   * between them are not assigned here.
   */
  public static final int location_status = 0x7f0908a2;

  public static final int lottie_layer_name = 0x7f0908b7;

  public static final int lottieview = 0x7f0908b8;

  public static final int masked = 0x7f0908d3;

  public static final int media_actions = 0x7f0908d6;

  public static final int message = 0x7f0908d9;

  public static final int middle = 0x7f0908df;

  public static final int min = 0x7f0908e2;

  public static final int mini = 0x7f0908e3;

  public static final int mixed = 0x7f0908e4;

  public static final int mode_setting_switch = 0x7f0908e5;

  public static final int month = 0x7f0908e7;

  public static final int month_grid = 0x7f0908e8;

  public static final int month_navigation_bar = 0x7f0908e9;

  public static final int month_navigation_fragment_toggle = 0x7f0908ea;

  public static final int month_navigation_next = 0x7f0908eb;

  public static final int month_navigation_previous = 0x7f0908ec;

  public static final int month_title = 0x7f0908ed;

  /**
   * move_layout at 0x949 (2377) follows month_title at 0x8ed (2285), a step of 92 across which no
   * name is declared.
   */
  public static final int move_layout = 0x7f090949;

  /**
   * The 21 mtrl_ names run from 0x94b to 0x95f without a gap. 0x94a, which lies between
   * move_layout and this name, has no name here.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f09094b;

  public static final int mtrl_calendar_days_of_week = 0x7f09094c;

  public static final int mtrl_calendar_frame = 0x7f09094d;

  public static final int mtrl_calendar_main_pane = 0x7f09094e;

  public static final int mtrl_calendar_months = 0x7f09094f;

  public static final int mtrl_calendar_selection_frame = 0x7f090950;

  public static final int mtrl_calendar_text_input_frame = 0x7f090951;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090952;

  public static final int mtrl_card_checked_layer_id = 0x7f090953;

  public static final int mtrl_child_content_container = 0x7f090954;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090955;

  public static final int mtrl_motion_snapshot_view = 0x7f090956;

  public static final int mtrl_picker_fullscreen = 0x7f090957;

  public static final int mtrl_picker_header = 0x7f090958;

  public static final int mtrl_picker_header_selection_text = 0x7f090959;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09095a;

  public static final int mtrl_picker_header_toggle = 0x7f09095b;

  public static final int mtrl_picker_text_input_date = 0x7f09095c;

  public static final int mtrl_picker_text_input_range_end = 0x7f09095d;

  public static final int mtrl_picker_text_input_range_start = 0x7f09095e;

  public static final int mtrl_picker_title_text = 0x7f09095f;

  public static final int multiply = 0x7f090962;

  /**
   * navText (0x968) precedes nav_controller_view_tag (0x974) because 'T' < '_'.
   * nav_host_fragment_container precedes navigation_header_container because '_' < 'i'.
   */
  public static final int navText = 0x7f090968;

  public static final int nav_controller_view_tag = 0x7f090974;

  public static final int nav_graph = 0x7f090981;

  public static final int nav_host_fragment_container = 0x7f090989;

  /**
   * navigation_header_container at 0x9e9 (2537) follows nav_host_fragment_container at 0x989
   * (2441), so 95 values between them carry no name.
   */
  public static final int navigation_header_container = 0x7f0909e9;

  public static final int next_btn = 0x7f0909f7;

  public static final int none = 0x7f0909fd;

  public static final int normal = 0x7f0909fe;

  public static final int notification_background = 0x7f0909ff;

  public static final int notification_main_column = 0x7f090a01;

  public static final int notification_main_column_container = 0x7f090a02;

  /**
   * numIndicator is 0xa76 (2678), above notification_main_column_container at 0xa02 (2562), so 115
   * values between them are not assigned. numIndicatorInside follows at 0xa77.
   */
  public static final int numIndicator = 0x7f090a76;

  public static final int numIndicatorInside = 0x7f090a77;

  public static final int off = 0x7f090a79;

  public static final int on = 0x7f090a84;

  public static final int option = 0x7f090a88;

  /**
   * option (0xa88) is a prefix of options1, so it comes first. options1 to options3 follow at
   * 0xa89 to 0xa8b, and optionspicker comes at 0xa8c because digits sort before letters.
   */
  public static final int options1 = 0x7f090a89;

  public static final int options2 = 0x7f090a8a;

  public static final int options3 = 0x7f090a8b;

  public static final int optionspicker = 0x7f090a8c;

  public static final int outline = 0x7f090a96;

  public static final int outmost_container = 0x7f090a98;

  public static final int overlapping_target_and_reword_root = 0x7f090a99;

  public static final int packed = 0x7f090a9a;

  public static final int parallax = 0x7f090a9f;

  public static final int parent = 0x7f090aa0;

  public static final int parentPanel = 0x7f090aa1;

  public static final int parent_matrix = 0x7f090aa2;

  public static final int password_toggle = 0x7f090aaa;

  public static final int percent = 0x7f090aae;

  public static final int performance = 0x7f090aaf;

  public static final int permissions_fragment = 0x7f090ab0;

  public static final int photo_view_pager = 0x7f090ab3;

  public static final int pin = 0x7f090ab4;

  public static final int play_seek_bar = 0x7f090ab8;

  public static final int player_back = 0x7f090ab9;

  public static final int player_view = 0x7f090aba;

  public static final int preview = 0x7f090ac5;

  public static final int preview_image = 0x7f090ac6;

  public static final int progress_circular = 0x7f090ad8;

  public static final int progress_horizontal = 0x7f090adb;

  public static final int radio = 0x7f090ae2;

  public static final int reasonContainer = 0x7f090ae8;

  public static final int record_btn = 0x7f090aeb;

  public static final int record_video_view = 0x7f090aec;

  public static final int recyclerView = 0x7f090aee;

  /**
   * The 27 report names fill 0xaf2 to 0xb0c without a gap. They fall into eight Detail, nine Edit,
   * seven List and three Reason entries, in the character order of the word after report.
   */
  public static final int reportDetailDesc = 0x7f090af2;

  public static final int reportDetailFeedback = 0x7f090af3;

  public static final int reportDetailFeedbackContainer = 0x7f090af4;

  public static final int reportDetailImgRecycler = 0x7f090af5;

  public static final int reportDetailImgRecyclerContainer = 0x7f090af6;

  public static final int reportDetailItem = 0x7f090af7;

  public static final int reportDetailReason = 0x7f090af8;

  public static final int reportDetailTime = 0x7f090af9;

  /**
   * reportEditCommit (0xafa) leads the Edit entries because 'C' sorts before 'D'. reportEditDesc,
   * reportEditDescContainer and reportEditDescNum follow at 0xafb to 0xafd.
   */
  public static final int reportEditCommit = 0x7f090afa;

  public static final int reportEditDesc = 0x7f090afb;

  public static final int reportEditDescContainer = 0x7f090afc;

  public static final int reportEditDescNum = 0x7f090afd;

  public static final int reportEditImgNum = 0x7f090afe;

  public static final int reportEditImgRecycler = 0x7f090aff;

  public static final int reportEditItem = 0x7f090b00;

  public static final int reportEditReason = 0x7f090b01;

  public static final int reportEditReasonContainer = 0x7f090b02;

  public static final int reportListAddressEnd = 0x7f090b03;

  public static final int reportListAddressStart = 0x7f090b04;

  public static final int reportListOrderTime = 0x7f090b05;

  public static final int reportListReason = 0x7f090b06;

  public static final int reportListRecycler = 0x7f090b07;

  public static final int reportListRefresh = 0x7f090b08;

  public static final int reportListTime = 0x7f090b09;

  public static final int reportReasonName = 0x7f090b0a;

  public static final int reportReasonRecycler = 0x7f090b0b;

  public static final int reportReasonRefresh = 0x7f090b0c;

  public static final int restart = 0x7f090b13;

  public static final int reverse = 0x7f090b15;

  public static final int reward_item = 0x7f090b16;

  public static final int reward_status = 0x7f090b17;

  public static final int reward_unit = 0x7f090b18;

  public static final int right = 0x7f090b19;

  public static final int right_icon = 0x7f090b1e;

  public static final int right_side = 0x7f090b22;

  public static final int rl_card = 0x7f090b2f;

  public static final int rl_logo = 0x7f090b32;

  public static final int rl_toolbar = 0x7f090b37;

  /**
   * Like every field here, root is a constant expression, so it can serve as a case label in a
   * switch over an int ID. Labels taken from this class never clash because every value is
   * distinct.
   */
  public static final int root = 0x7f090b3f;

  public static final int root_layout = 0x7f090b40;

  public static final int rounded = 0x7f090b42;

  /**
   * row_index_key at 0xb7b (2939) follows rounded at 0xb42 (2882), so 56 values between them are
   * not assigned.
   */
  public static final int row_index_key = 0x7f090b7b;

  public static final int rule = 0x7f090b82;

  public static final int rule_list = 0x7f090b83;

  public static final int rv_income_filter = 0x7f090b84;

  public static final int rv_outlay_filter = 0x7f090b85;

  public static final int rv_topbar = 0x7f090b87;

  public static final int save_mode_setting = 0x7f090b8c;

  public static final int save_non_transition_alpha = 0x7f090b8d;

  public static final int save_overlay_view = 0x7f090b8e;

  public static final int scale = 0x7f090b93;

  public static final int screen = 0x7f090b99;

  public static final int scrollIndicatorDown = 0x7f090b9c;

  public static final int scrollIndicatorUp = 0x7f090b9d;

  /**
   * scrollView (0xb9e) and scroll_view (0xba0) are different names with different IDs. The capital
   * V sorts before the underscore, so the camel-case form is declared first, and code that picks
   * the wrong one gets another view's ID.
   */
  public static final int scrollView = 0x7f090b9e;

  public static final int scroll_view = 0x7f090ba0;

  public static final int scroll_view_root = 0x7f090ba1;

  public static final int scrollable = 0x7f090ba2;

  public static final int search_badge = 0x7f090ba3;

  public static final int search_bar = 0x7f090ba4;

  public static final int search_button = 0x7f090ba5;

  public static final int search_close_btn = 0x7f090ba6;

  public static final int search_edit_frame = 0x7f090ba7;

  public static final int search_go_btn = 0x7f090ba8;

  public static final int search_mag_icon = 0x7f090ba9;

  public static final int search_plate = 0x7f090baa;

  public static final int search_src_text = 0x7f090bab;

  public static final int search_voice_btn = 0x7f090bac;

  public static final int second = 0x7f090baf;

  public static final int section_progress_bar = 0x7f090bb6;

  public static final int select_dialog_listview = 0x7f090bb7;

  public static final int selected = 0x7f090bba;

  public static final int shortcut = 0x7f090bcc;

  public static final int slide = 0x7f090bdf;

  public static final int slide_icon = 0x7f090be0;

  public static final int smallLabel = 0x7f090be2;

  public static final int snackbar_action = 0x7f090be5;

  public static final int snackbar_text = 0x7f090be6;

  public static final int software = 0x7f090be9;

  public static final int space_point = 0x7f090bed;

  public static final int spacer = 0x7f090bee;

  public static final int split_action_bar = 0x7f090bf2;

  public static final int spread = 0x7f090bf4;

  public static final int spread_inside = 0x7f090bf5;

  public static final int square = 0x7f090bf6;

  public static final int src_atop = 0x7f090bf7;

  public static final int src_in = 0x7f090bf8;

  public static final int src_over = 0x7f090bf9;

  public static final int standard = 0x7f090bfa;

  public static final int start = 0x7f090bfb;

  public static final int state_desc = 0x7f090bff;

  public static final int state_icon = 0x7f090c00;

  public static final int state_title = 0x7f090c01;

  public static final int status_bar_latest_event_content = 0x7f090c03;

  public static final int status_chat = 0x7f090c04;

  public static final int status_hint = 0x7f090c05;

  public static final int status_icon = 0x7f090c06;

  public static final int status_info = 0x7f090c07;

  public static final int step_view = 0x7f090c08;

  public static final int stretch = 0x7f090c0b;

  public static final int submenuarrow = 0x7f090c10;

  public static final int submit = 0x7f090c11;

  public static final int submit_area = 0x7f090c12;

  public static final int surface_view = 0x7f090c13;

  public static final int swipeRefreshLayout = 0x7f090c15;

  public static final int switch_camera_btn = 0x7f090c16;

  public static final int tab = 0x7f090c17;

  public static final int tabMode = 0x7f090c18;

  public static final int tab_layout = 0x7f090c1b;

  /**
   * The eight tag_ names take 0xc21 to 0xc28 without a gap. tab_layout, just before them, sits at
   * 0xc1b.
   */
  public static final int tag_accessibility_actions = 0x7f090c21;

  public static final int tag_accessibility_clickable_spans = 0x7f090c22;

  public static final int tag_accessibility_heading = 0x7f090c23;

  public static final int tag_accessibility_pane_title = 0x7f090c24;

  public static final int tag_screen_reader_focusable = 0x7f090c25;

  public static final int tag_transition_group = 0x7f090c26;

  public static final int tag_unhandled_key_event_manager = 0x7f090c27;

  public static final int tag_unhandled_key_listeners = 0x7f090c28;

  public static final int target_and_reword_root = 0x7f090c2b;

  public static final int target_progress = 0x7f090c2c;

  public static final int test_checkbox_android_button_tint = 0x7f090c32;

  public static final int test_checkbox_app_button_tint = 0x7f090c33;

  public static final int test_radiobutton_android_button_tint = 0x7f090c34;

  public static final int test_radiobutton_app_button_tint = 0x7f090c35;

  /**
   * text and text2 hold 0xc37 and 0xc38. 0xc39 is not assigned, so textSpacerNoButtons starts at
   * 0xc3a, which is 3130 in the low bits.
   */
  public static final int text = 0x7f090c37;

  public static final int text2 = 0x7f090c38;

  public static final int textSpacerNoButtons = 0x7f090c3a;

  public static final int textSpacerNoTitle = 0x7f090c3b;

  /**
   * text_input_end_icon, at 0xc4f, sits 20 above textSpacerNoTitle (0xc3b). The capital S sorts
   * before the underscore, which is why the textSpacer names come ahead of every text_ name.
   */
  public static final int text_input_end_icon = 0x7f090c4f;

  public static final int text_input_start_icon = 0x7f090c50;

  public static final int text_reward = 0x7f090c52;

  public static final int text_target = 0x7f090c54;

  /**
   * The textinput_ names (0xc56 to 0xc5b) come after text_reward and text_target because the
   * underscore (0x5F) sorts before a lower-case i (0x69).
   */
  public static final int textinput_counter = 0x7f090c56;

  public static final int textinput_error = 0x7f090c57;

  public static final int textinput_helper_text = 0x7f090c58;

  public static final int textinput_placeholder = 0x7f090c59;

  public static final int textinput_prefix_text = 0x7f090c5a;

  public static final int textinput_suffix_text = 0x7f090c5b;

  public static final int texture_view = 0x7f090c5c;

  public static final int time = 0x7f090c64;

  public static final int timepicker = 0x7f090c6b;

  public static final int title = 0x7f090c6d;

  public static final int titleDividerNoCustom = 0x7f090c6e;

  public static final int titleView = 0x7f090c70;

  public static final int title_info = 0x7f090c75;

  public static final int title_template = 0x7f090c76;

  public static final int toolbar = 0x7f090c85;

  public static final int top = 0x7f090c92;

  public static final int topPanel = 0x7f090c93;

  public static final int top_info_root = 0x7f090c9a;

  public static final int total_reward = 0x7f090ca3;

  public static final int touch_outside = 0x7f090ca7;

  public static final int transition_current_scene = 0x7f090cab;

  public static final int transition_layout_save = 0x7f090cac;

  public static final int transition_position = 0x7f090cad;

  public static final int transition_scene_layoutid_cache = 0x7f090cae;

  public static final int transition_transform = 0x7f090caf;

  /**
   * tvTitle is 0xd08 (3336), while tv_title is 0xdb1 (3505). They are separate IDs 169 apart, and
   * the capital T sorting before the underscore puts tvTitle first.
   */
  public static final int tvTitle = 0x7f090d08;

  public static final int tv_acceptor = 0x7f090d0a;

  public static final int tv_account = 0x7f090d0b;

  public static final int tv_amount = 0x7f090d13;

  public static final int tv_amount2 = 0x7f090d14;

  public static final int tv_auto = 0x7f090d17;

  public static final int tv_bank_name = 0x7f090d1a;

  public static final int tv_bill_amount = 0x7f090d1b;

  public static final int tv_bill_date = 0x7f090d1c;

  public static final int tv_bill_status = 0x7f090d1d;

  public static final int tv_bill_time = 0x7f090d1e;

  public static final int tv_bill_type = 0x7f090d1f;

  public static final int tv_bind_info = 0x7f090d20;

  public static final int tv_can_withdraw_amount = 0x7f090d25;

  public static final int tv_car_brand = 0x7f090d2a;

  public static final int tv_car_number = 0x7f090d2c;

  public static final int tv_card_num = 0x7f090d2e;

  public static final int tv_card_type = 0x7f090d2f;

  public static final int tv_commit_date = 0x7f090d33;

  public static final int tv_commitment_letter_content2 = 0x7f090d34;

  public static final int tv_content = 0x7f090d35;

  public static final int tv_daily_amount = 0x7f090d37;

  public static final int tv_day = 0x7f090d39;

  public static final int tv_empty = 0x7f090d42;

  public static final int tv_end_menu = 0x7f090d44;

  public static final int tv_frozen = 0x7f090d56;

  public static final int tv_hint = 0x7f090d5f;

  public static final int tv_id_card = 0x7f090d60;

  public static final int tv_id_number = 0x7f090d61;

  public static final int tv_income_money = 0x7f090d62;

  public static final int tv_last_num = 0x7f090d65;

  public static final int tv_menu = 0x7f090d69;

  public static final int tv_message = 0x7f090d6c;

  public static final int tv_mode_setting = 0x7f090d71;

  public static final int tv_mode_setting_hint = 0x7f090d72;

  public static final int tv_msg = 0x7f090d73;

  public static final int tv_name = 0x7f090d77;

  public static final int tv_name_lebel = 0x7f090d78;

  public static final int tv_night = 0x7f090d7b;

  public static final int tv_open_nav = 0x7f090d7c;

  public static final int tv_option = 0x7f090d7d;

  public static final int tv_photo_name = 0x7f090d8c;

  public static final int tv_photo_variety_name = 0x7f090d8d;

  public static final int tv_prompt = 0x7f090d90;

  public static final int tv_province_city = 0x7f090d92;

  public static final int tv_remain_money = 0x7f090d93;

  public static final int tv_right_msg = 0x7f090d95;

  public static final int tv_rmb_label = 0x7f090d96;

  public static final int tv_select_month = 0x7f090d99;

  public static final int tv_send_code = 0x7f090d9a;

  public static final int tv_status = 0x7f090d9f;

  /**
   * tv_status is 0xd9f. tv_status1, tv_status1_time, tv_status2 and so on take 0xda0 to 0xda5 in
   * turn, because a name sorts before any longer name that starts with it.
   */
  public static final int tv_status1 = 0x7f090da0;

  public static final int tv_status1_time = 0x7f090da1;

  public static final int tv_status2 = 0x7f090da2;

  public static final int tv_status2_time = 0x7f090da3;

  public static final int tv_status3 = 0x7f090da4;

  public static final int tv_status3_time = 0x7f090da5;

  public static final int tv_sub_title = 0x7f090da7;

  public static final int tv_submit = 0x7f090da8;

  public static final int tv_support = 0x7f090daa;

  public static final int tv_supported_bank = 0x7f090dab;

  public static final int tv_time = 0x7f090dae;

  public static final int tv_title = 0x7f090db1;

  public static final int tv_total = 0x7f090db9;

  public static final int tv_total_value = 0x7f090dbb;

  public static final int tv_version = 0x7f090dc7;

  public static final int tv_widthdrow = 0x7f090dcd;

  public static final int tv_widthdrow_all = 0x7f090dce;

  public static final int tv_widthdrow_amount = 0x7f090dcf;

  public static final int tv_withdraw_time = 0x7f090dd0;

  public static final int tv_xieyi = 0x7f090dd2;

  /**
   * txtToast is 0xdd4 (3540), and unchecked follows at 0xe94 (3732), so 191 values between them
   * have no name.
   */
  public static final int txtToast = 0x7f090dd4;

  public static final int unchecked = 0x7f090e94;

  public static final int uniform = 0x7f090e96;

  public static final int unlabeled = 0x7f090e97;

  public static final int up = 0x7f090e98;

  public static final int video = 0x7f090eaf;

  public static final int video_preview = 0x7f090eb5;

  public static final int video_record_layout = 0x7f090eb6;

  public static final int viewPager = 0x7f090eb7;

  public static final int view_finder = 0x7f090ebc;

  public static final int view_offset_helper = 0x7f090ebe;

  public static final int view_pager = 0x7f090ebf;

  public static final int visible = 0x7f090ec5;

  public static final int visible_removing_fragment_view_tag = 0x7f090ec6;

  /**
   * web_view_root at 0xf41 (3905) follows visible_removing_fragment_view_tag at 0xec6 (3782), with
   * 122 values between them unassigned. From here to wrap_content the only break is 0xf47 and
   * 0xf48.
   */
  public static final int web_view_root = 0x7f090f41;

  /**
   * webview (0xf42) follows web_view_root (0xf41) because the underscore sorts before a 'v'. The
   * two are distinct IDs, and webview_container is a third at 0xf43.
   */
  public static final int webview = 0x7f090f42;

  public static final int webview_container = 0x7f090f43;

  public static final int webview_progressbar = 0x7f090f44;

  public static final int wheelContainer = 0x7f090f45;

  public static final int wifi_status = 0x7f090f46;

  public static final int withdraw_able_value = 0x7f090f49;

  public static final int withdraw_frozen = 0x7f090f4a;

  public static final int withdraw_list = 0x7f090f4b;

  public static final int withinBounds = 0x7f090f4c;

  public static final int wrap = 0x7f090f4d;

  /**
   * wrap (0xf4d) and wrap_content (0xf4e) are separate IDs, and the shorter name sorts first
   * because it is a prefix of the longer one.
   */
  public static final int wrap_content = 0x7f090f4e;

  public static final int year = 0x7f090f52;

  public static final int zero_corner_chip = 0x7f090f64;

  /**
   * zoom holds the highest value, 0x7f090f65 = 2131300197, which is 3941 above 0x7f090000.
   * BOTTOM_END holds the lowest, 0x7f090004, and every other constant lies strictly between the
   * two.
   */
  public static final int zoom = 0x7f090f65;

  /**
   * This is the only constructor and it is empty and private, so no code outside the class can
   * create an instance, and all use goes through the static fields.
   */
  private R$id() {}
}
