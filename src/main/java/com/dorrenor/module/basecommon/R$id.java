/*
 * Holds integer view identifiers as public static final fields, so other code can name an
 * identifier instead of writing a literal number. Most fields get their value where they are
 * declared, which makes them compile-time constants that the Java compiler copies into every class
 * that reads them. Eight fields are blank finals assigned in the static block at the end: badge,
 * divider, iv_navigation_icon, the three load_more fields, tv_sub_title and tv_title. Their values
 * are read from this class at run time, after it has been initialized. There is no method besides
 * a private constructor, so callers only read fields.
 */
package com.dorrenor.module.basecommon;

/**
 * A final class with only a private constructor cannot be subclassed or instantiated from outside,
 * so it works purely as a namespace for the constants below. Fields with an initializer are
 * constant variables: a class compiled against them keeps its own copy of the number. If a value
 * here changes, any class that was not recompiled still holds the old number.
 */
public final class R$id {
    /**
     * Declaration order is not numeric order at the top of this class. These four run from
     * 2131296262 to 2131296265, yet BOTTOM_END, declared after them, is 2131296260. Code that
     * binary-searches or range-checks these ids by assuming sorted values would misplace such
     * entries.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    /**
     * The four uppercase names are not adjacent in value. BOTTOM_END and BOTTOM_START are
     * 2131296260 and 2131296261, while TOP_END and TOP_START are 2131296282 and 2131296283. A
     * single base-plus-offset calculation therefore cannot reach all four.
     */
    public static final int BOTTOM_END = 2131296260;
    public static final int BOTTOM_START = 2131296261;
    public static final int TOP_END = 2131296282;
    public static final int TOP_START = 2131296283;
    /**
     * The clickable-span id and the 32 custom-action ids form one consecutive block. It runs from
     * 2131296291 to 2131296323, one value per line in declaration order.
     */
    public static final int accessibility_action_clickable_span = 2131296291;
    /**
     * The custom actions are declared in text order of their names, so numbers run _0, _1, _10,
     * _11 up to _19, and only then _2. The values follow that declaration order, not the numeric
     * suffix. For example, _0 is 2131296292, _1 is 2131296293 and _10 is 2131296294. Adding n to
     * _0 to reach action n fails: for n = 2 it yields 2131296294, which is _10's value.
     */
    public static final int accessibility_custom_action_0 = 2131296292;
    public static final int accessibility_custom_action_1 = 2131296293;
    public static final int accessibility_custom_action_10 = 2131296294;
    public static final int accessibility_custom_action_11 = 2131296295;
    public static final int accessibility_custom_action_12 = 2131296296;
    public static final int accessibility_custom_action_13 = 2131296297;
    public static final int accessibility_custom_action_14 = 2131296298;
    public static final int accessibility_custom_action_15 = 2131296299;
    public static final int accessibility_custom_action_16 = 2131296300;
    public static final int accessibility_custom_action_17 = 2131296301;
    public static final int accessibility_custom_action_18 = 2131296302;
    public static final int accessibility_custom_action_19 = 2131296303;
    /**
     * Here _2 is 2131296304, one above _19 at 2131296303. This reflects the text ordering of the
     * names rather than any numeric progression of the suffixes.
     */
    public static final int accessibility_custom_action_2 = 2131296304;
    public static final int accessibility_custom_action_20 = 2131296305;
    public static final int accessibility_custom_action_21 = 2131296306;
    public static final int accessibility_custom_action_22 = 2131296307;
    public static final int accessibility_custom_action_23 = 2131296308;
    public static final int accessibility_custom_action_24 = 2131296309;
    public static final int accessibility_custom_action_25 = 2131296310;
    public static final int accessibility_custom_action_26 = 2131296311;
    public static final int accessibility_custom_action_27 = 2131296312;
    public static final int accessibility_custom_action_28 = 2131296313;
    public static final int accessibility_custom_action_29 = 2131296314;
    public static final int accessibility_custom_action_3 = 2131296315;
    public static final int accessibility_custom_action_30 = 2131296316;
    public static final int accessibility_custom_action_31 = 2131296317;
    public static final int accessibility_custom_action_4 = 2131296318;
    public static final int accessibility_custom_action_5 = 2131296319;
    public static final int accessibility_custom_action_6 = 2131296320;
    public static final int accessibility_custom_action_7 = 2131296321;
    public static final int accessibility_custom_action_8 = 2131296322;
    /**
     * _9 closes the custom-action block at 2131296323. The 32 actions together cover 2131296292
     * through 2131296323 with no gaps, but they are not in suffix order.
     */
    public static final int accessibility_custom_action_9 = 2131296323;
    /**
     * Numbers between 2131296323 and 2131296329 are not held by any field in this class. A number
     * taken from a view cannot always be mapped back to a name here, and code that iterates over
     * value ranges meets holes like this one.
     */
    public static final int action0 = 2131296329;
    public static final int action_bar = 2131296330;
    public static final int action_bar_activity_content = 2131296331;
    public static final int action_bar_container = 2131296332;
    public static final int action_bar_root = 2131296333;
    public static final int action_bar_spinner = 2131296334;
    public static final int action_bar_subtitle = 2131296335;
    public static final int action_bar_title = 2131296336;
    /**
     * The three action_camera/permissions fields are 2131296337, 2131296338 and 2131296349. They
     * are not contiguous: action_container and other entries sit between them in both name order
     * and value.
     */
    public static final int action_camera_to_gallery = 2131296337;
    public static final int action_camera_to_permissions = 2131296338;
    public static final int action_container = 2131296340;
    public static final int action_context_bar = 2131296341;
    public static final int action_divider = 2131296342;
    public static final int action_image = 2131296343;
    public static final int action_menu_divider = 2131296344;
    public static final int action_menu_presenter = 2131296345;
    public static final int action_mode_bar = 2131296346;
    public static final int action_mode_bar_stub = 2131296347;
    public static final int action_mode_close_button = 2131296348;
    public static final int action_permissions_to_camera = 2131296349;
    public static final int action_text = 2131296351;
    public static final int actions = 2131296352;
    /**
     * The camelCase activity fields and the snake_case activity_ fields are distinct ids. For
     * example, activityTitle is 2131296360 and activity_title is 2131296368. Swapping one spelling
     * for the other compiles fine but refers to a different number, so a lookup returns a
     * different view or none.
     */
    public static final int activityDate = 2131296353;
    public static final int activityDateFinish = 2131296354;
    public static final int activityDesc = 2131296355;
    public static final int activityEmpty = 2131296356;
    public static final int activityOrder = 2131296357;
    public static final int activityProgress = 2131296358;
    public static final int activityProgressDesc = 2131296359;
    public static final int activityTitle = 2131296360;
    public static final int activityTitleContainer = 2131296361;
    public static final int activityType = 2131296362;
    public static final int activity_chooser_view_content = 2131296363;
    public static final int activity_finish = 2131296364;
    public static final int activity_info = 2131296365;
    public static final int activity_rule_root = 2131296366;
    public static final int activity_time = 2131296367;
    public static final int activity_title = 2131296368;
    public static final int activity_type = 2131296369;
    public static final int add = 2131296370;
    public static final int alertTitle = 2131296379;
    public static final int appBarLayout = 2131296384;
    public static final int async = 2131296393;
    public static final int auto = 2131296395;
    public static final int automatic = 2131296397;
    public static final int back = 2131296401;
    public static final int back_btn = 2131296403;
    public static final int back_button = 2131296404;
    public static final int background = 2131296408;
    /**
     * Blank final: its value, 2131296409, is set in the static block. That number falls between
     * background at 2131296408 and bannerArcView at 2131296412, in line with its declaration
     * position. Because it has no initializer it is not a constant expression. It cannot be a case
     * label in a switch, and each read goes through this class after initialization instead of
     * being copied into the caller.
     */
    public static final int badge;
    public static final int bannerArcView = 2131296412;
    public static final int bannerContainer = 2131296413;
    public static final int bannerDefaultImage = 2131296414;
    public static final int bannerTitle = 2131296415;
    public static final int bannerViewPager = 2131296416;
    public static final int blocking = 2131296423;
    /**
     * The numbering jumps from blocking at 2131296423 to bottom at 2131297321. Ids in this class
     * do not form one continuous range, so a check such as "between the first and last id" would
     * also accept numbers no field holds.
     */
    public static final int bottom = 2131297321;
    public static final int bottomSelectDialogItemLine = 2131297322;
    public static final int bottomSelectDialogItemName = 2131297323;
    /**
     * btnCancel and btnSubmit (2131297339, 2131297340) are separate ids from btn_negative and
     * btn_positive (2131297361, 2131297366). Each name refers only to its own number.
     */
    public static final int btnCancel = 2131297339;
    public static final int btnSubmit = 2131297340;
    public static final int btn_agree_and_authorize = 2131297341;
    public static final int btn_disagree = 2131297354;
    public static final int btn_negative = 2131297361;
    public static final int btn_positive = 2131297366;
    public static final int buttonPanel = 2131297390;
    public static final int camera_capture_button = 2131297394;
    public static final int camera_container = 2131297395;
    public static final int camera_fragment = 2131297396;
    public static final int camera_switch_button = 2131297397;
    public static final int camera_ui_container = 2131297398;
    public static final int cancel = 2131297399;
    public static final int cancel_action = 2131297400;
    public static final int cancel_button = 2131297402;
    public static final int capture_layout = 2131297404;
    public static final int card_bg = 2131297413;
    public static final int center = 2131297419;
    public static final int checkbox = 2131297436;
    public static final int checked = 2131297441;
    public static final int chip = 2131297446;
    /**
     * chip1, chip2 and chip3 are consecutive, from 2131297447 to 2131297449. chip is 2131297446
     * and chip_group is 2131297450, so the five form one contiguous block in declaration order.
     */
    public static final int chip1 = 2131297447;
    public static final int chip2 = 2131297448;
    public static final int chip3 = 2131297449;
    public static final int chip_group = 2131297450;
    public static final int choose_button = 2131297452;
    public static final int chronometer = 2131297458;
    public static final int circleIndicator = 2131297460;
    public static final int clear_text = 2131297465;
    public static final int close = 2131297470;
    public static final int collapsingToolbarLayout = 2131297473;
    public static final int compatible = 2131297573;
    public static final int complain = 2131297574;
    public static final int confirm_button = 2131297583;
    public static final int container = 2131297591;
    public static final int content = 2131297593;
    public static final int contentPanel = 2131297594;
    public static final int content_container = 2131297599;
    public static final int content_frame = 2131297600;
    public static final int coordinator = 2131297607;
    /**
     * The covidReport fields form one contiguous block of 40 values, from 2131297609 to
     * 2131297648, grouped by the Camera, Detail, Edit and Select name prefixes.
     */
    public static final int covidReportCameraItemDesc = 2131297609;
    public static final int covidReportCameraItemDivider = 2131297610;
    public static final int covidReportCameraItemMust = 2131297611;
    public static final int covidReportCameraItemName = 2131297612;
    public static final int covidReportCameraItemRecycler = 2131297613;
    /**
     * No fixed offset turns a Detail id into its matching Edit id. Address goes from 2131297614 to
     * 2131297627, a difference of 13. Code goes from 2131297617 to 2131297629, a difference of 12.
     * This is because covidReportDetailBack and covidReportEditCommit fall at different points in
     * their groups. Each counterpart has to be named explicitly.
     */
    public static final int covidReportDetailAddress = 2131297614;
    public static final int covidReportDetailAddressDetail = 2131297615;
    public static final int covidReportDetailBack = 2131297616;
    public static final int covidReportDetailCode = 2131297617;
    public static final int covidReportDetailDocument = 2131297618;
    public static final int covidReportDetailDocumentDate = 2131297619;
    public static final int covidReportDetailHealthCode = 2131297620;
    public static final int covidReportDetailHealthCodeStatus = 2131297621;
    public static final int covidReportDetailPhoto = 2131297622;
    public static final int covidReportDetailTemperature = 2131297623;
    public static final int covidReportDetailVaccine = 2131297624;
    public static final int covidReportDetailVaccineDate = 2131297625;
    public static final int covidReportDetailVideo = 2131297626;
    public static final int covidReportEditAddress = 2131297627;
    public static final int covidReportEditAddressDetail = 2131297628;
    public static final int covidReportEditCode = 2131297629;
    public static final int covidReportEditCommit = 2131297630;
    public static final int covidReportEditDocument = 2131297631;
    public static final int covidReportEditDocumentDate = 2131297632;
    public static final int covidReportEditHealthCode = 2131297633;
    public static final int covidReportEditHealthCodeStatus = 2131297634;
    public static final int covidReportEditItemDivider = 2131297635;
    public static final int covidReportEditItemEdit = 2131297636;
    public static final int covidReportEditItemMust = 2131297637;
    public static final int covidReportEditItemName = 2131297638;
    public static final int covidReportEditPhoto = 2131297639;
    public static final int covidReportEditTemperature = 2131297640;
    public static final int covidReportEditVaccine = 2131297641;
    public static final int covidReportEditVaccineDate = 2131297642;
    public static final int covidReportEditVideo = 2131297643;
    public static final int covidReportSelectItemArrow = 2131297644;
    public static final int covidReportSelectItemDivider = 2131297645;
    public static final int covidReportSelectItemMust = 2131297646;
    public static final int covidReportSelectItemName = 2131297647;
    public static final int covidReportSelectItemText = 2131297648;
    public static final int current_reward = 2131297657;
    public static final int custom = 2131297661;
    public static final int customPanel = 2131297662;
    public static final int cut = 2131297663;
    public static final int cutout_safe_area = 2131297664;
    public static final int dark = 2131297666;
    public static final int dateContainer = 2131297667;
    public static final int dateSelectView = 2131297668;
    public static final int dateTime = 2131297669;
    public static final int dateWeek = 2131297670;
    public static final int date_picker_actions = 2131297671;
    public static final int day = 2131297674;
    public static final int decor_content_parent = 2131297685;
    public static final int default_activity_button = 2131297686;
    public static final int delete_section_btn = 2131297689;
    public static final int design_bottom_sheet = 2131297691;
    public static final int design_menu_item_action_area = 2131297692;
    public static final int design_menu_item_action_area_stub = 2131297693;
    public static final int design_menu_item_text = 2131297694;
    public static final int design_navigation_view = 2131297695;
    public static final int dialog_button = 2131297707;
    public static final int dialog_parent = 2131297708;
    /**
     * Blank final assigned in the static block to 2131297720, between dialog_parent at 2131297708
     * and down at 2131297728. Like the other seven blank finals, it cannot appear as a switch case
     * label. Reading it triggers initialization of this class if that has not happened yet.
     */
    public static final int divider;
    public static final int down = 2131297728;
    public static final int dropdown_menu = 2131297735;
    public static final int edit_query = 2131297752;
    public static final int emptyIcon = 2131297759;
    public static final int emptyText = 2131297760;
    public static final int end = 2131297762;
    public static final int end_padder = 2131297765;
    /**
     * The exo fields form a contiguous block of 21 values, from 2131297798 through 2131297818, one
     * per line in declaration order.
     */
    public static final int exo_artwork = 2131297798;
    public static final int exo_buffering = 2131297799;
    public static final int exo_content_frame = 2131297800;
    public static final int exo_controller = 2131297801;
    public static final int exo_controller_placeholder = 2131297802;
    public static final int exo_duration = 2131297803;
    public static final int exo_error_message = 2131297804;
    public static final int exo_ffwd = 2131297805;
    public static final int exo_next = 2131297806;
    public static final int exo_overlay = 2131297807;
    public static final int exo_pause = 2131297808;
    public static final int exo_play = 2131297809;
    public static final int exo_position = 2131297810;
    public static final int exo_prev = 2131297811;
    public static final int exo_progress = 2131297812;
    public static final int exo_repeat_toggle = 2131297813;
    public static final int exo_rew = 2131297814;
    public static final int exo_shuffle = 2131297815;
    public static final int exo_shutter = 2131297816;
    public static final int exo_subtitles = 2131297817;
    public static final int exo_track_selection_view = 2131297818;
    public static final int expand_activities_button = 2131297819;
    public static final int expanded_menu = 2131297820;
    public static final int fade = 2131297850;
    public static final int failed_reason = 2131297854;
    public static final int fill = 2131297855;
    public static final int fillCenter = 2131297856;
    public static final int fillEnd = 2131297857;
    public static final int fillStart = 2131297858;
    public static final int filled = 2131297861;
    public static final int first_child = 2131297864;
    public static final int fit = 2131297878;
    public static final int fitCenter = 2131297879;
    public static final int fitEnd = 2131297880;
    public static final int fitStart = 2131297881;
    public static final int fixed = 2131297883;
    public static final int fixed_height = 2131297884;
    public static final int fixed_width = 2131297885;
    public static final int flash_light_btn = 2131297893;
    public static final int floating = 2131297896;
    public static final int forever = 2131297901;
    public static final int fouce_view = 2131297903;
    public static final int fragment_container = 2131297905;
    public static final int fragment_container_view_tag = 2131297906;
    public static final int frameLayout = 2131297908;
    public static final int front = 2131297909;
    public static final int galleryCameraImgItemCamera = 2131297919;
    public static final int galleryCameraImgItemContainer = 2131297920;
    public static final int galleryCameraImgItemDel = 2131297921;
    public static final int galleryCameraImgItemPic = 2131297922;
    public static final int galleryCameraImgItemPlayer = 2131297923;
    public static final int gallery_fragment = 2131297924;
    public static final int ghost_view = 2131297977;
    public static final int ghost_view_holder = 2131297978;
    public static final int glide_custom_view_target_tag = 2131297979;
    public static final int goToDetail = 2131297980;
    public static final int goToHomePage = 2131297981;
    public static final int gone = 2131297988;
    public static final int gradient = 2131297990;
    public static final int group_divider = 2131297997;
    public static final int hardware = 2131298009;
    public static final int heade = 2131298010;
    public static final int home = 2131298031;
    public static final int hour = 2131298034;
    public static final int icon = 2131298075;
    public static final int icon_group = 2131298084;
    public static final int image = 2131298089;
    public static final int image_flash = 2131298092;
    public static final int image_photo = 2131298094;
    public static final int image_switch = 2131298096;
    public static final int imgToast = 2131298101;
    public static final int indicatorInside = 2131298112;
    public static final int info = 2131298113;
    public static final int invisible = 2131298123;
    public static final int italic = 2131298146;
    public static final int item_touch_helper_previous_elevation = 2131298159;
    public static final int iv_back = 2131298165;
    public static final int iv_bank_logo = 2131298168;
    public static final int iv_close = 2131298174;
    public static final int iv_empty = 2131298183;
    public static final int iv_menu = 2131298196;
    public static final int iv_menu_icon = 2131298197;
    public static final int iv_menu_icon_red_tip = 2131298198;
    /**
     * Blank final with value 2131298200, set in the static block. Its neighbours
     * iv_menu_icon_red_tip at 2131298198 and iv_navigation_icon_red_tip at 2131298201 are
     * compile-time constants. Adjacent numbers here can still differ in kind: one is copied into
     * callers, the other is read at run time.
     */
    public static final int iv_navigation_icon;
    public static final int iv_navigation_icon_red_tip = 2131298201;
    public static final int labeled = 2131298238;
    public static final int largeLabel = 2131298241;
    public static final int layout_title = 2131298277;
    public static final int left = 2131298281;
    public static final int light = 2131298295;
    public static final int lin_btn = 2131298302;
    public static final int line = 2131298303;
    /**
     * line1 is 2131298304 and line3 is 2131298306. No field in this class holds 2131298305, so
     * nothing here names the number between them.
     */
    public static final int line1 = 2131298304;
    public static final int line3 = 2131298306;
    public static final int linear = 2131298314;
    public static final int list = 2131298315;
    public static final int listMode = 2131298316;
    public static final int listRecyclerView = 2131298317;
    public static final int listRefresh = 2131298318;
    public static final int list_item = 2131298319;
    public static final int ll_menu_end = 2131298356;
    public static final int ll_menu_left = 2131298358;
    public static final int ll_menu_start = 2131298360;
    /**
     * These three blank finals take 2131298397 (end), 2131298398 (fail) and 2131298399 (loading),
     * so their values rise in the order they are declared. The static block assigns them in the
     * opposite order. That has no effect, because no assignment there reads another field.
     */
    public static final int load_more_load_end_view;
    public static final int load_more_load_fail_view;
    public static final int load_more_loading_view;
    public static final int loading_progress = 2131298404;
    public static final int loading_text = 2131298405;
    public static final int lottie_layer_name = 2131298487;
    public static final int masked = 2131298515;
    public static final int media_actions = 2131298518;
    public static final int message = 2131298521;
    public static final int middle = 2131298527;
    public static final int min = 2131298530;
    public static final int mini = 2131298531;
    public static final int mixed = 2131298532;
    public static final int month = 2131298535;
    public static final int month_grid = 2131298536;
    public static final int month_navigation_bar = 2131298537;
    public static final int month_navigation_fragment_toggle = 2131298538;
    public static final int month_navigation_next = 2131298539;
    public static final int month_navigation_previous = 2131298540;
    public static final int month_title = 2131298541;
    public static final int move_layout = 2131298633;
    /**
     * The mtrl fields form a contiguous block of 21 values, from 2131298635 through 2131298655, in
     * declaration order.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131298635;
    public static final int mtrl_calendar_days_of_week = 2131298636;
    public static final int mtrl_calendar_frame = 2131298637;
    public static final int mtrl_calendar_main_pane = 2131298638;
    public static final int mtrl_calendar_months = 2131298639;
    public static final int mtrl_calendar_selection_frame = 2131298640;
    public static final int mtrl_calendar_text_input_frame = 2131298641;
    public static final int mtrl_calendar_year_selector_frame = 2131298642;
    public static final int mtrl_card_checked_layer_id = 2131298643;
    public static final int mtrl_child_content_container = 2131298644;
    public static final int mtrl_internal_children_alpha_tag = 2131298645;
    public static final int mtrl_motion_snapshot_view = 2131298646;
    public static final int mtrl_picker_fullscreen = 2131298647;
    public static final int mtrl_picker_header = 2131298648;
    public static final int mtrl_picker_header_selection_text = 2131298649;
    public static final int mtrl_picker_header_title_and_selection = 2131298650;
    public static final int mtrl_picker_header_toggle = 2131298651;
    public static final int mtrl_picker_text_input_date = 2131298652;
    public static final int mtrl_picker_text_input_range_end = 2131298653;
    public static final int mtrl_picker_text_input_range_start = 2131298654;
    public static final int mtrl_picker_title_text = 2131298655;
    public static final int multiply = 2131298658;
    public static final int nav_controller_view_tag = 2131298676;
    public static final int nav_graph = 2131298689;
    public static final int nav_host_fragment_container = 2131298697;
    public static final int navigation_header_container = 2131298793;
    public static final int next_btn = 2131298807;
    public static final int none = 2131298813;
    public static final int normal = 2131298814;
    public static final int notification_background = 2131298815;
    public static final int notification_main_column = 2131298817;
    public static final int notification_main_column_container = 2131298818;
    public static final int numIndicator = 2131298934;
    public static final int numIndicatorInside = 2131298935;
    public static final int off = 2131298937;
    public static final int on = 2131298948;
    public static final int option = 2131298952;
    /**
     * options1, options2 and options3 are consecutive, from 2131298953 to 2131298955, with
     * optionspicker next at 2131298956.
     */
    public static final int options1 = 2131298953;
    public static final int options2 = 2131298954;
    public static final int options3 = 2131298955;
    public static final int optionspicker = 2131298956;
    public static final int outline = 2131298966;
    public static final int outmost_container = 2131298968;
    public static final int overlapping_target_and_reword_root = 2131298969;
    public static final int packed = 2131298970;
    public static final int parallax = 2131298975;
    public static final int parent = 2131298976;
    public static final int parentPanel = 2131298977;
    public static final int parent_matrix = 2131298978;
    public static final int password_toggle = 2131298986;
    public static final int percent = 2131298990;
    public static final int performance = 2131298991;
    public static final int permissions_fragment = 2131298992;
    public static final int photo_view_pager = 2131298995;
    public static final int pin = 2131298996;
    public static final int play_seek_bar = 2131299000;
    public static final int player_back = 2131299001;
    public static final int player_view = 2131299002;
    public static final int preview = 2131299013;
    public static final int preview_image = 2131299014;
    public static final int progress_circular = 2131299032;
    public static final int progress_horizontal = 2131299035;
    public static final int radio = 2131299042;
    public static final int reasonContainer = 2131299048;
    public static final int record_btn = 2131299051;
    public static final int record_video_view = 2131299052;
    /**
     * The report fields form a contiguous block of 27 values, from 2131299058 through 2131299084.
     * The Detail, Edit, List and Reason names sit in declaration order within it.
     */
    public static final int reportDetailDesc = 2131299058;
    public static final int reportDetailFeedback = 2131299059;
    public static final int reportDetailFeedbackContainer = 2131299060;
    public static final int reportDetailImgRecycler = 2131299061;
    public static final int reportDetailImgRecyclerContainer = 2131299062;
    public static final int reportDetailItem = 2131299063;
    public static final int reportDetailReason = 2131299064;
    public static final int reportDetailTime = 2131299065;
    public static final int reportEditCommit = 2131299066;
    public static final int reportEditDesc = 2131299067;
    public static final int reportEditDescContainer = 2131299068;
    public static final int reportEditDescNum = 2131299069;
    public static final int reportEditImgNum = 2131299070;
    public static final int reportEditImgRecycler = 2131299071;
    public static final int reportEditItem = 2131299072;
    public static final int reportEditReason = 2131299073;
    public static final int reportEditReasonContainer = 2131299074;
    public static final int reportListAddressEnd = 2131299075;
    public static final int reportListAddressStart = 2131299076;
    public static final int reportListOrderTime = 2131299077;
    public static final int reportListReason = 2131299078;
    public static final int reportListRecycler = 2131299079;
    public static final int reportListRefresh = 2131299080;
    public static final int reportListTime = 2131299081;
    public static final int reportReasonName = 2131299082;
    public static final int reportReasonRecycler = 2131299083;
    public static final int reportReasonRefresh = 2131299084;
    public static final int restart = 2131299091;
    public static final int reverse = 2131299093;
    public static final int reward_item = 2131299094;
    public static final int reward_status = 2131299095;
    public static final int reward_unit = 2131299096;
    public static final int right = 2131299097;
    public static final int right_icon = 2131299102;
    public static final int right_side = 2131299106;
    public static final int rl_logo = 2131299122;
    public static final int rl_toolbar = 2131299127;
    public static final int root_layout = 2131299136;
    public static final int rounded = 2131299138;
    public static final int row_index_key = 2131299195;
    public static final int rule = 2131299202;
    public static final int rule_list = 2131299203;
    public static final int rv_topbar = 2131299207;
    public static final int save_non_transition_alpha = 2131299213;
    public static final int save_overlay_view = 2131299214;
    public static final int scale = 2131299219;
    public static final int screen = 2131299225;
    public static final int scrollIndicatorDown = 2131299228;
    public static final int scrollIndicatorUp = 2131299229;
    public static final int scrollView = 2131299230;
    public static final int scrollable = 2131299234;
    /**
     * The search fields are consecutive, from 2131299235 through 2131299244. As elsewhere, this
     * only holds within this block: scrollable just before it is 2131299234 and second just after
     * is 2131299247.
     */
    public static final int search_badge = 2131299235;
    public static final int search_bar = 2131299236;
    public static final int search_button = 2131299237;
    public static final int search_close_btn = 2131299238;
    public static final int search_edit_frame = 2131299239;
    public static final int search_go_btn = 2131299240;
    public static final int search_mag_icon = 2131299241;
    public static final int search_plate = 2131299242;
    public static final int search_src_text = 2131299243;
    public static final int search_voice_btn = 2131299244;
    public static final int second = 2131299247;
    public static final int section_progress_bar = 2131299254;
    public static final int select_dialog_listview = 2131299255;
    public static final int selected = 2131299258;
    public static final int shortcut = 2131299276;
    public static final int slide = 2131299295;
    public static final int slide_icon = 2131299296;
    public static final int smallLabel = 2131299298;
    public static final int snackbar_action = 2131299301;
    public static final int snackbar_text = 2131299302;
    public static final int software = 2131299305;
    public static final int space_point = 2131299309;
    public static final int spacer = 2131299310;
    public static final int split_action_bar = 2131299314;
    public static final int spread = 2131299316;
    public static final int spread_inside = 2131299317;
    public static final int square = 2131299318;
    public static final int src_atop = 2131299319;
    public static final int src_in = 2131299320;
    public static final int src_over = 2131299321;
    public static final int standard = 2131299322;
    public static final int start = 2131299323;
    public static final int state_desc = 2131299327;
    public static final int state_icon = 2131299328;
    public static final int state_title = 2131299329;
    public static final int status_bar_latest_event_content = 2131299331;
    public static final int stretch = 2131299339;
    public static final int submenuarrow = 2131299344;
    public static final int submit = 2131299345;
    public static final int submit_area = 2131299346;
    public static final int surface_view = 2131299347;
    public static final int switch_camera_btn = 2131299350;
    public static final int tabMode = 2131299352;
    public static final int tab_layout = 2131299355;
    /**
     * The eight tag fields run consecutively from 2131299361 to 2131299368. They are plain int
     * fields like every other entry; nothing in this class restricts where they are used.
     */
    public static final int tag_accessibility_actions = 2131299361;
    public static final int tag_accessibility_clickable_spans = 2131299362;
    public static final int tag_accessibility_heading = 2131299363;
    public static final int tag_accessibility_pane_title = 2131299364;
    public static final int tag_screen_reader_focusable = 2131299365;
    public static final int tag_transition_group = 2131299366;
    public static final int tag_unhandled_key_event_manager = 2131299367;
    public static final int tag_unhandled_key_listeners = 2131299368;
    public static final int target_and_reword_root = 2131299371;
    public static final int target_progress = 2131299372;
    public static final int test_checkbox_android_button_tint = 2131299378;
    public static final int test_checkbox_app_button_tint = 2131299379;
    public static final int test_radiobutton_android_button_tint = 2131299380;
    public static final int test_radiobutton_app_button_tint = 2131299381;
    public static final int text = 2131299383;
    public static final int text2 = 2131299384;
    public static final int textSpacerNoButtons = 2131299386;
    public static final int textSpacerNoTitle = 2131299387;
    public static final int text_input_end_icon = 2131299407;
    public static final int text_input_start_icon = 2131299408;
    public static final int text_reward = 2131299410;
    public static final int text_target = 2131299412;
    /**
     * The six textinput fields are consecutive, from 2131299414 to 2131299419, with texture_view
     * following at 2131299420.
     */
    public static final int textinput_counter = 2131299414;
    public static final int textinput_error = 2131299415;
    public static final int textinput_helper_text = 2131299416;
    public static final int textinput_placeholder = 2131299417;
    public static final int textinput_prefix_text = 2131299418;
    public static final int textinput_suffix_text = 2131299419;
    public static final int texture_view = 2131299420;
    public static final int time = 2131299428;
    public static final int timepicker = 2131299435;
    public static final int title = 2131299437;
    public static final int titleDividerNoCustom = 2131299438;
    public static final int titleView = 2131299440;
    public static final int title_info = 2131299445;
    public static final int title_template = 2131299446;
    public static final int toolbar = 2131299461;
    public static final int top = 2131299474;
    public static final int topPanel = 2131299475;
    public static final int top_info_root = 2131299482;
    public static final int total_reward = 2131299491;
    public static final int touch_outside = 2131299495;
    /**
     * The five transition fields are consecutive, from 2131299499 to 2131299503.
     */
    public static final int transition_current_scene = 2131299499;
    public static final int transition_layout_save = 2131299500;
    public static final int transition_position = 2131299501;
    public static final int transition_scene_layoutid_cache = 2131299502;
    public static final int transition_transform = 2131299503;
    /**
     * tvTitle at 2131299592 and tv_title at 2131299761 are different ids. tv_title is also a blank
     * final set in the static block, while tvTitle is a compile-time constant.
     */
    public static final int tvTitle = 2131299592;
    public static final int tv_acceptor = 2131299594;
    public static final int tv_bank_name = 2131299610;
    public static final int tv_car_brand = 2131299626;
    public static final int tv_car_number = 2131299628;
    public static final int tv_card_num = 2131299630;
    public static final int tv_card_type = 2131299631;
    public static final int tv_commit_date = 2131299635;
    public static final int tv_commitment_letter_content2 = 2131299636;
    public static final int tv_empty = 2131299650;
    public static final int tv_end_menu = 2131299652;
    public static final int tv_id_number = 2131299681;
    public static final int tv_menu = 2131299689;
    public static final int tv_message = 2131299692;
    public static final int tv_msg = 2131299699;
    public static final int tv_name = 2131299703;
    public static final int tv_option = 2131299709;
    public static final int tv_prompt = 2131299728;
    public static final int tv_right_msg = 2131299733;
    /**
     * Both are blank finals set in the static block. tv_sub_title gets 2131299751 and tv_title
     * gets 2131299761, which places them between tv_right_msg at 2131299733 and txtToast at
     * 2131299796.
     */
    public static final int tv_sub_title;
    public static final int tv_title;
    public static final int txtToast = 2131299796;
    public static final int unchecked = 2131299988;
    public static final int uniform = 2131299990;
    public static final int unlabeled = 2131299991;
    public static final int up = 2131299992;
    public static final int video = 2131300015;
    public static final int video_preview = 2131300021;
    public static final int video_record_layout = 2131300022;
    public static final int viewPager = 2131300023;
    public static final int view_finder = 2131300028;
    public static final int view_offset_helper = 2131300030;
    public static final int view_pager = 2131300031;
    public static final int visible = 2131300037;
    public static final int visible_removing_fragment_view_tag = 2131300038;
    public static final int web_view_root = 2131300161;
    public static final int webview = 2131300162;
    public static final int webview_container = 2131300163;
    public static final int webview_progressbar = 2131300164;
    public static final int wheelContainer = 2131300165;
    public static final int withinBounds = 2131300172;
    public static final int wrap = 2131300173;
    public static final int wrap_content = 2131300174;
    public static final int year = 2131300178;
    public static final int zero_corner_chip = 2131300196;
    public static final int zoom = 2131300197;

    /**
     * This is the only constructor, and it is private, so no instance can be made from outside.
     * The class has no instance state, so an instance would carry nothing anyway.
     */
    private R$id() {
    }

    static {
        // The static block runs once, when the class is initialized, before any of the eight blank
        // finals can be read from another class. Java requires each blank static final to be
        // definitely assigned exactly once here. Removing a line, or assigning a field a second
        // time, stops compilation. The order of the statements does not matter because none of
        // them reads another field.
        divider = 2131297720;
        iv_navigation_icon = 2131298200;
        tv_title = 2131299761;
        tv_sub_title = 2131299751;
        // This sets badge to 2131296409, the number between the constants background and
        // bannerArcView.
        badge = 2131296409;
        // This block assigns the load_more fields as 2131298399 (loading), 2131298398 (fail) and
        // 2131298397 (end), each exactly once.
        load_more_loading_view = 2131298399;
        load_more_load_fail_view = 2131298398;
        load_more_load_end_view = 2131298397;
    }
}
