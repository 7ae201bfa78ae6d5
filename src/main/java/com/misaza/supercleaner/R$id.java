/*
 * Maps 994 names to fixed int values, from 2131230720 for ALT up to 2131231713 for wx_caches, each
 * one above the constant declared before it. Every field is a static final int with a literal
 * initializer, so it is a compile-time constant: any class that reads one gets the number copied
 * into its own bytecode instead of loading it from here at run time. There are no methods, no
 * mutable state and no call order to respect; the class only exposes the fields and blocks
 * instantiation. Because the values run without gaps and none repeats, every int in that closed
 * range matches exactly one field, and the field for a value is found by subtracting 2131230720
 * and counting declarations from zero.
 */
package com.misaza.supercleaner;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated; fields are read statically, as R$id.ALT. The dollar sign is a legal Java
 * identifier character, and source that names this class must spell it exactly as written, dollar
 * sign included.
 */
public final class R$id {
  /**
   * Lowest value in the table. Each later constant equals ALT plus its zero-based declaration
   * index, so BaseQuickAdapter_databinding_support at index 1 is 2131230720 + 1 = 2131230721, and
   * the same addition predicts every other field.
   */
  public static final int ALT = 2131230720;
  
  /**
   * Names that start with an uppercase letter come before all lowercase names because uppercase
   * letters have lower ASCII codes. That run ends at Translate (2131230734), and absolute follows
   * at 2131230735.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131230721;
  
  public static final int BaseQuickAdapter_dragging_support = 2131230722;
  
  public static final int BaseQuickAdapter_swiping_support = 2131230723;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131230724;
  
  /**
   * CTRL is a constant expression, so it can be used as a case label in a switch over int. Such a
   * switch would not compile if two labels had the same value, and no two fields here share one,
   * so any mix of these fields can appear as labels together.
   */
  public static final int CTRL = 2131230725;
  
  /**
   * FUNCTION (2131230726) comes before FixedBehind (2131230727) even though both start with F. The
   * comparison is decided at the second character, where uppercase U (code 85) is lower than
   * lowercase i (code 105).
   */
  public static final int FUNCTION = 2131230726;
  
  /**
   * FixedBehind (2131230727) and FixedFront (2131230728) match up to "Fixed", and B comes before
   * F, so the Behind variant holds the lower of the two adjacent values.
   */
  public static final int FixedBehind = 2131230727;
  
  public static final int FixedFront = 2131230728;
  
  /**
   * META (2131230729) comes before MatchLayout (2131230730) for the same reason as FUNCTION before
   * FixedBehind: after the shared M, uppercase E is lower than lowercase a.
   */
  public static final int META = 2131230729;
  
  public static final int MatchLayout = 2131230730;
  
  /**
   * SHIFT, SYM and Scale hold 2131230731, 2131230732 and 2131230733. Their second characters, H, Y
   * and c, rise in ASCII code in that order, which matches the order of their values.
   */
  public static final int SHIFT = 2131230731;
  
  public static final int SYM = 2131230732;
  
  public static final int Scale = 2131230733;
  
  public static final int Translate = 2131230734;
  
  /**
   * First name that starts with a lowercase letter. Its value 2131230735 is ALT plus 15, which
   * matches the fifteen uppercase-initial constants declared before it (ALT, four BaseQuickAdapter
   * names, CTRL, FUNCTION, two Fixed names, META, MatchLayout, SHIFT, SYM, Scale and Translate).
   */
  public static final int absolute = 2131230735;
  
  public static final int action0 = 2131230736;
  
  /**
   * action_bar (2131230737) comes before action_bar_activity_content (2131230738). When one name
   * is a prefix of another, the shorter name holds the lower value; app_name and app_name_tv, and
   * boost and boost_ll, follow the same rule.
   */
  public static final int action_bar = 2131230737;
  
  /**
   * Because Java copies the values of static final constants into every class that reads them at
   * compile time, changing a number here does not reach classes built earlier. Those classes keep
   * the old literal until they are compiled again together with this one.
   */
  public static final int action_bar_activity_content = 2131230738;
  
  public static final int action_bar_container = 2131230739;
  
  public static final int action_bar_root = 2131230740;
  
  public static final int action_bar_spinner = 2131230741;
  
  public static final int action_bar_subtitle = 2131230742;
  
  /**
   * action_bar_title (2131230743) is followed directly by action_container (2131230744). The names
   * differ at the eighth character, b versus c, so all the action_bar_ names finish before
   * action_container begins.
   */
  public static final int action_bar_title = 2131230743;
  
  public static final int action_container = 2131230744;
  
  public static final int action_context_bar = 2131230745;
  
  public static final int action_divider = 2131230746;
  
  public static final int action_image = 2131230747;
  
  public static final int action_menu_divider = 2131230748;
  
  public static final int action_menu_presenter = 2131230749;
  
  public static final int action_mode_bar = 2131230750;
  
  public static final int action_mode_bar_stub = 2131230751;
  
  public static final int action_mode_close_button = 2131230752;
  
  public static final int action_text = 2131230753;
  
  public static final int actions = 2131230754;
  
  public static final int activity_chooser_view_content = 2131230755;
  
  /**
   * ad_actionBar_container (2131230756) still comes before ad_desc (2131230757) despite the
   * uppercase B inside it. The comparison is already decided at the fourth character, a versus d,
   * so mixed case only matters when two names match up to the letter in question.
   */
  public static final int ad_actionBar_container = 2131230756;
  
  public static final int ad_desc = 2131230757;
  
  public static final int ad_dislike = 2131230758;
  
  /**
   * ad_image (2131230759) is followed by ad_image_left, ad_image_mid and ad_image_right at
   * 2131230760 to 2131230762. The shorter name comes first as a prefix, and l, m and r give the
   * order of the three suffixes.
   */
  public static final int ad_image = 2131230759;
  
  public static final int ad_image_left = 2131230760;
  
  public static final int ad_image_mid = 2131230761;
  
  public static final int ad_image_right = 2131230762;
  
  public static final int ad_switch = 2131230763;
  
  public static final int ad_toolbar = 2131230764;
  
  /**
   * add is 2131230765, which is ALT plus 45, so it is the 46th constant. The same subtraction from
   * 2131230720 gives the zero-based position of any field in the table.
   */
  public static final int add = 2131230765;
  
  public static final int alertTitle = 2131230766;
  
  public static final int all = 2131230767;
  
  public static final int always = 2131230768;
  
  public static final int apk_files = 2131230769;
  
  public static final int app_bar = 2131230770;
  
  /**
   * app_caches (2131230771) is one of several names ending in _caches: mobile_caches is
   * 2131231517, qq_caches is 2131231551, sina_caches is 2131231604 and wx_caches is 2131231713.
   * Values follow the start of each name, not its ending, so names that share a suffix do not form
   * a range.
   */
  public static final int app_caches = 2131230771;
  
  public static final int app_desc = 2131230772;
  
  public static final int app_download_btn = 2131230773;
  
  public static final int app_icon = 2131230774;
  
  public static final int app_list = 2131230775;
  
  public static final int app_manage_tab = 2131230776;
  
  public static final int app_manage_vp = 2131230777;
  
  /**
   * app_name (2131230778) and app_name_tv (2131230779) are two distinct fields with adjacent
   * values. Reading one never yields the other's number, so each use must name the exact field it
   * means.
   */
  public static final int app_name = 2131230778;
  
  public static final int app_name_tv = 2131230779;
  
  public static final int app_size = 2131230780;
  
  public static final int app_title = 2131230781;
  
  public static final int async = 2131230782;
  
  public static final int audio_mime = 2131230783;
  
  public static final int auto = 2131230784;
  
  public static final int back_top = 2131230785;
  
  public static final int barrier = 2131230786;
  
  public static final int baseline = 2131230787;
  
  public static final int battery_view = 2131230788;
  
  public static final int beginning = 2131230789;
  
  public static final int blocking = 2131230790;
  
  public static final int bold = 2131230791;
  
  /**
   * boost is 2131230792 and boost_ll is 2131230793. Comparing a value against one of them matches
   * only that field, even though one name contains the other.
   */
  public static final int boost = 2131230792;
  
  public static final int boost_ll = 2131230793;
  
  public static final int bottom = 2131230794;
  
  public static final int bottom_banner = 2131230795;
  
  public static final int buttonPanel = 2131230796;
  
  public static final int button_layout = 2131230797;
  
  public static final int cache_size = 2131230798;
  
  public static final int cancel_action = 2131230799;
  
  public static final int cancel_tv = 2131230800;
  
  public static final int cb_del = 2131230801;
  
  public static final int center = 2131230802;
  
  public static final int center_horizontal = 2131230803;
  
  public static final int center_vertical = 2131230804;
  
  public static final int chains = 2131230805;
  
  public static final int checkbox = 2131230806;
  
  public static final int chronometer = 2131230807;
  
  public static final int circle = 2131230808;
  
  /**
   * clean through clean_wave hold eleven consecutive values, 2131230809 to 2131230819 (clean,
   * clean_all_caches, clean_cache_files_count, clean_cache_size, clean_memory, clean_progress,
   * clean_progress_view, clean_result, clean_scanning_file, clean_toolbar, clean_wave). No name
   * from outside the group falls between them, so they form one unbroken range.
   */
  public static final int clean = 2131230809;
  
  public static final int clean_all_caches = 2131230810;
  
  public static final int clean_cache_files_count = 2131230811;
  
  public static final int clean_cache_size = 2131230812;
  
  public static final int clean_memory = 2131230813;
  
  public static final int clean_progress = 2131230814;
  
  public static final int clean_progress_view = 2131230815;
  
  public static final int clean_result = 2131230816;
  
  public static final int clean_scanning_file = 2131230817;
  
  public static final int clean_toolbar = 2131230818;
  
  public static final int clean_wave = 2131230819;
  
  /**
   * clip_horizontal (2131230820) comes right after clean_wave. The names differ at their second
   * letter, l in both, then at the third, e versus i, which ends the clean_ run and starts the
   * clip_ pair.
   */
  public static final int clip_horizontal = 2131230820;
  
  public static final int clip_vertical = 2131230821;
  
  public static final int close_dialog = 2131230822;
  
  public static final int collapseActionView = 2131230823;
  
  public static final int collapsing_toolbar = 2131230824;
  
  public static final int column = 2131230825;
  
  public static final int column_reverse = 2131230826;
  
  public static final int confirm_tv = 2131230827;
  
  public static final int container = 2131230828;
  
  public static final int content = 2131230829;
  
  public static final int contentPanel = 2131230830;
  
  public static final int cooler = 2131230831;
  
  public static final int coordinator = 2131230832;
  
  public static final int copy_right_tv = 2131230833;
  
  /**
   * cpb_progress (2131230834) sits between copy_right_tv and custom. After the c, the letters o, p
   * and u at the second position give the order copy_right_tv (2131230833), cpb_progress
   * (2131230834), custom (2131230835).
   */
  public static final int cpb_progress = 2131230834;
  
  public static final int custom = 2131230835;
  
  public static final int customPanel = 2131230836;
  
  public static final int dash_line = 2131230837;
  
  /**
   * dataBinding (2131230838) follows dash_line (2131230837). Both start with "da", and at the
   * third character s comes before t, so dash_line holds the lower value.
   */
  public static final int dataBinding = 2131230838;
  
  public static final int decor_content_parent = 2131230839;
  
  public static final int default_activity_button = 2131230840;
  
  public static final int design_bottom_sheet = 2131230841;
  
  public static final int design_menu_item_action_area = 2131230842;
  
  public static final int design_menu_item_action_area_stub = 2131230843;
  
  public static final int design_menu_item_text = 2131230844;
  
  public static final int design_navigation_view = 2131230845;
  
  /**
   * dialog_links (2131230846) and dialog_title (2131230847) are the only two dialog_ names. The
   * next name, dimensions (2131230848), follows because a comes before m at the third character.
   */
  public static final int dialog_links = 2131230846;
  
  public static final int dialog_title = 2131230847;
  
  public static final int dimensions = 2131230848;
  
  public static final int direct = 2131230849;
  
  public static final int disableHome = 2131230850;
  
  public static final int disagree_exit = 2131230851;
  
  public static final int dismiss_dialog_fragment = 2131230852;
  
  /**
   * The download_confirm_ names occupy seven consecutive values, 2131230853 to 2131230859, ending
   * at download_confirm_root. edit_query takes the next number, 2131230860.
   */
  public static final int download_confirm_close = 2131230853;
  
  public static final int download_confirm_confirm = 2131230854;
  
  public static final int download_confirm_content = 2131230855;
  
  public static final int download_confirm_holder = 2131230856;
  
  public static final int download_confirm_progress_bar = 2131230857;
  
  public static final int download_confirm_reload_button = 2131230858;
  
  public static final int download_confirm_root = 2131230859;
  
  public static final int edit_query = 2131230860;
  
  /**
   * end (2131230861) precedes end_padder (2131230862) by the prefix rule. enterAlways (2131230864)
   * and enterAlwaysCollapsed (2131230865) follow the same pattern a little later.
   */
  public static final int end = 2131230861;
  
  public static final int end_padder = 2131230862;
  
  public static final int ensure_action = 2131230863;
  
  public static final int enterAlways = 2131230864;
  
  public static final int enterAlwaysCollapsed = 2131230865;
  
  public static final int exitUntilCollapsed = 2131230866;
  
  public static final int expand_activities_button = 2131230867;
  
  public static final int expanded_menu = 2131230868;
  
  /**
   * The file_ names run from file_absolute_path at 2131230869 to file_name at 2131230878: ten
   * fields for ten consecutive values. fill at 2131230879 follows because l comes after e at the
   * third character.
   */
  public static final int file_absolute_path = 2131230869;
  
  public static final int file_back_to_parent = 2131230870;
  
  public static final int file_cache_name = 2131230871;
  
  public static final int file_cache_selected = 2131230872;
  
  public static final int file_cache_size = 2131230873;
  
  public static final int file_icon = 2131230874;
  
  public static final int file_list = 2131230875;
  
  public static final int file_manager_appbar = 2131230876;
  
  public static final int file_modify_information = 2131230877;
  
  public static final int file_name = 2131230878;
  
  public static final int fill = 2131230879;
  
  public static final int fill_horizontal = 2131230880;
  
  public static final int fill_vertical = 2131230881;
  
  public static final int filled = 2131230882;
  
  public static final int fixed = 2131230883;
  
  public static final int flex = 2131230884;
  
  /**
   * flex (2131230884), flex_end (2131230885) and flex_start (2131230886) follow the prefix rule,
   * with e before s ordering the two suffixed names. flt_container (2131230887) comes next because
   * t comes after e at the third character.
   */
  public static final int flex_end = 2131230885;
  
  public static final int flex_start = 2131230886;
  
  public static final int flt_container = 2131230887;
  
  public static final int forever = 2131230888;
  
  /**
   * The garbage_ names hold fifteen consecutive values, from garbage_clean_state at 2131230889 to
   * garbage_summary at 2131230903. The five garbage_detail_ names sit inside that span at
   * 2131230892 to 2131230897.
   */
  public static final int garbage_clean_state = 2131230889;
  
  public static final int garbage_clean_toolbar = 2131230890;
  
  public static final int garbage_description = 2131230891;
  
  public static final int garbage_detail_description = 2131230892;
  
  public static final int garbage_detail_item_description = 2131230893;
  
  public static final int garbage_detail_item_icon = 2131230894;
  
  public static final int garbage_detail_item_size = 2131230895;
  
  public static final int garbage_detail_item_state = 2131230896;
  
  public static final int garbage_detail_list = 2131230897;
  
  public static final int garbage_icon = 2131230898;
  
  public static final int garbage_item_root = 2131230899;
  
  public static final int garbage_length = 2131230900;
  
  public static final int garbage_result_holder = 2131230901;
  
  public static final int garbage_scanning = 2131230902;
  
  public static final int garbage_summary = 2131230903;
  
  public static final int ghost_view = 2131230904;
  
  public static final int glide_custom_view_target_tag = 2131230905;
  
  public static final int gone = 2131230906;
  
  public static final int grant_permissions = 2131230907;
  
  /**
   * group_cache_description through group_root hold 2131230908 to 2131230913. groups (2131230914)
   * comes after all of them because underscore (code 95) is lower than s (code 115).
   */
  public static final int group_cache_description = 2131230908;
  
  public static final int group_cache_selected = 2131230909;
  
  public static final int group_cache_size = 2131230910;
  
  public static final int group_cleans = 2131230911;
  
  public static final int group_divider = 2131230912;
  
  public static final int group_root = 2131230913;
  
  public static final int groups = 2131230914;
  
  /**
   * The four header_ names take 2131230915 to 2131230918 in the order description, root, selected,
   * size. hidden follows at 2131230919.
   */
  public static final int header_description = 2131230915;
  
  public static final int header_root = 2131230916;
  
  public static final int header_selected = 2131230917;
  
  public static final int header_size = 2131230918;
  
  public static final int hidden = 2131230919;
  
  public static final int holder = 2131230920;
  
  /**
   * home (2131230921) comes before homeAsUp (2131230922) by the prefix rule, and homeAsUp comes
   * before home_ad_container (2131230923) because uppercase A is lower than underscore.
   */
  public static final int home = 2131230921;
  
  public static final int homeAsUp = 2131230922;
  
  public static final int home_ad_container = 2131230923;
  
  public static final int horizontal = 2131230924;
  
  public static final int icon = 2131230925;
  
  public static final int icon_group = 2131230926;
  
  public static final int ifRoom = 2131230927;
  
  public static final int image = 2131230928;
  
  public static final int image_mime = 2131230929;
  
  public static final int image_root = 2131230930;
  
  public static final int info = 2131230931;
  
  public static final int inherit = 2131230932;
  
  public static final int invisible = 2131230933;
  
  public static final int italic = 2131230934;
  
  public static final int item_touch_helper_previous_elevation = 2131230935;
  
  public static final int iv = 2131230936;
  
  public static final int iv_app_icon = 2131230937;
  
  public static final int iv_detail_back = 2131230938;
  
  public static final int iv_logo = 2131230939;
  
  public static final int iv_privacy_back = 2131230940;
  
  public static final int iv_winnower = 2131230941;
  
  /**
   * The ksad_ names start here at 2131230942 and end with ksad_web_video_seek_bar at 2131231471.
   * That is 2131231471 - 2131230942 + 1 = 530 fields, more than half of the 994 in the class.
   */
  public static final int ksad_actionbar_black_style_h5 = 2131230942;
  
  public static final int ksad_activity_apk_info_area_native = 2131230943;
  
  public static final int ksad_ad_cover = 2131230944;
  
  public static final int ksad_ad_desc = 2131230945;
  
  public static final int ksad_ad_desc_layout = 2131230946;
  
  public static final int ksad_ad_dislike = 2131230947;
  
  public static final int ksad_ad_dislike_logo = 2131230948;
  
  public static final int ksad_ad_download_container = 2131230949;
  
  public static final int ksad_ad_h5_container = 2131230950;
  
  /**
   * ksad_ad_image (2131230951) is followed by its _left, _mid and _right variants at 2131230952 to
   * 2131230954, mirroring ad_image and its variants at 2131230759 to 2131230762. The two sets of
   * fields are separate and their values never overlap.
   */
  public static final int ksad_ad_image = 2131230951;
  
  public static final int ksad_ad_image_left = 2131230952;
  
  public static final int ksad_ad_image_mid = 2131230953;
  
  public static final int ksad_ad_image_right = 2131230954;
  
  public static final int ksad_ad_info = 2131230955;
  
  public static final int ksad_ad_interstitial_logo = 2131230956;
  
  public static final int ksad_ad_label_play_bar = 2131230957;
  
  public static final int ksad_ad_land_page_native = 2131230958;
  
  public static final int ksad_ad_light_convert_btn = 2131230959;
  
  public static final int ksad_ad_normal_container = 2131230960;
  
  public static final int ksad_ad_normal_convert_btn = 2131230961;
  
  public static final int ksad_ad_normal_des = 2131230962;
  
  public static final int ksad_ad_normal_logo = 2131230963;
  
  public static final int ksad_ad_normal_title = 2131230964;
  
  public static final int ksad_ad_title = 2131230965;
  
  public static final int ksad_app_ad_desc = 2131230966;
  
  public static final int ksad_app_container = 2131230967;
  
  public static final int ksad_app_desc = 2131230968;
  
  public static final int ksad_app_download = 2131230969;
  
  public static final int ksad_app_download_btn = 2131230970;
  
  public static final int ksad_app_download_count = 2131230971;
  
  public static final int ksad_app_icon = 2131230972;
  
  public static final int ksad_app_introduce = 2131230973;
  
  public static final int ksad_app_name = 2131230974;
  
  public static final int ksad_app_score = 2131230975;
  
  public static final int ksad_app_title = 2131230976;
  
  /**
   * ksad_author_animator (2131230977) and ksad_author_animator2 (2131230978) differ only by a
   * trailing digit. The name without the digit holds the lower value by the prefix rule.
   */
  public static final int ksad_author_animator = 2131230977;
  
  public static final int ksad_author_animator2 = 2131230978;
  
  public static final int ksad_author_arrow_down = 2131230979;
  
  public static final int ksad_author_btn_follow = 2131230980;
  
  public static final int ksad_author_icon = 2131230981;
  
  public static final int ksad_author_icon_frame = 2131230982;
  
  public static final int ksad_author_icon_outer = 2131230983;
  
  public static final int ksad_auto_close_btn = 2131230984;
  
  public static final int ksad_auto_close_text = 2131230985;
  
  public static final int ksad_back_icon = 2131230986;
  
  public static final int ksad_blur_end_cover = 2131230987;
  
  public static final int ksad_blur_video_cover = 2131230988;
  
  public static final int ksad_card_ad_desc = 2131230989;
  
  /**
   * The ksad_card_app_ names run from ksad_card_app_close (2131230990) to
   * ksad_card_app_score_container (2131230998). ksad_card_app_score comes right before
   * ksad_card_app_score_container because it is a prefix of it.
   */
  public static final int ksad_card_app_close = 2131230990;
  
  public static final int ksad_card_app_container = 2131230991;
  
  public static final int ksad_card_app_desc = 2131230992;
  
  public static final int ksad_card_app_download_btn = 2131230993;
  
  public static final int ksad_card_app_download_count = 2131230994;
  
  public static final int ksad_card_app_icon = 2131230995;
  
  public static final int ksad_card_app_name = 2131230996;
  
  public static final int ksad_card_app_score = 2131230997;
  
  public static final int ksad_card_app_score_container = 2131230998;
  
  public static final int ksad_card_close = 2131230999;
  
  public static final int ksad_card_h5_container = 2131231000;
  
  public static final int ksad_card_h5_open_btn = 2131231001;
  
  public static final int ksad_card_logo = 2131231002;
  
  public static final int ksad_card_tips_root = 2131231003;
  
  public static final int ksad_card_tips_title = 2131231004;
  
  public static final int ksad_card_tips_view = 2131231005;
  
  public static final int ksad_center = 2131231006;
  
  public static final int ksad_click_mask = 2131231007;
  
  public static final int ksad_close_btn = 2131231008;
  
  public static final int ksad_compliance_view = 2131231009;
  
  public static final int ksad_container = 2131231010;
  
  public static final int ksad_continue_btn = 2131231011;
  
  /**
   * The six ksad_coupon_dialog_ names hold 2131231012 to 2131231017, ending at the _title suffix.
   * ksad_data_flow_container follows at 2131231018.
   */
  public static final int ksad_coupon_dialog_bg = 2131231012;
  
  public static final int ksad_coupon_dialog_btn_action = 2131231013;
  
  public static final int ksad_coupon_dialog_card = 2131231014;
  
  public static final int ksad_coupon_dialog_content = 2131231015;
  
  public static final int ksad_coupon_dialog_desc = 2131231016;
  
  public static final int ksad_coupon_dialog_title = 2131231017;
  
  public static final int ksad_data_flow_container = 2131231018;
  
  public static final int ksad_data_flow_play_btn = 2131231019;
  
  public static final int ksad_data_flow_play_tip = 2131231020;
  
  public static final int ksad_detail_call_btn = 2131231021;
  
  public static final int ksad_detail_close_btn = 2131231022;
  
  public static final int ksad_detail_reward_deep_task_view = 2131231023;
  
  public static final int ksad_detail_reward_deep_task_view_playend = 2131231024;
  
  public static final int ksad_detail_reward_icon = 2131231025;
  
  /**
   * ksad_download_bar (2131231026) comes before ksad_download_bar_cover (2131231027), which comes
   * before ksad_download_container (2131231028). The last two differ at the character after
   * "ksad_download_", b versus c.
   */
  public static final int ksad_download_bar = 2131231026;
  
  public static final int ksad_download_bar_cover = 2131231027;
  
  public static final int ksad_download_container = 2131231028;
  
  public static final int ksad_download_control_bg_image = 2131231029;
  
  public static final int ksad_download_control_btn = 2131231030;
  
  public static final int ksad_download_control_view = 2131231031;
  
  public static final int ksad_download_icon = 2131231032;
  
  public static final int ksad_download_install = 2131231033;
  
  public static final int ksad_download_name = 2131231034;
  
  public static final int ksad_download_percent_num = 2131231035;
  
  public static final int ksad_download_progress = 2131231036;
  
  public static final int ksad_download_progress_cover = 2131231037;
  
  public static final int ksad_download_size = 2131231038;
  
  public static final int ksad_download_status = 2131231039;
  
  public static final int ksad_download_tips_web_card_webView = 2131231040;
  
  public static final int ksad_download_title_view = 2131231041;
  
  public static final int ksad_draw_h5_logo = 2131231042;
  
  public static final int ksad_draw_tailframe_logo = 2131231043;
  
  public static final int ksad_end_close_btn = 2131231044;
  
  public static final int ksad_end_left_call_btn = 2131231045;
  
  public static final int ksad_end_reward_icon = 2131231046;
  
  public static final int ksad_end_reward_icon_layout = 2131231047;
  
  public static final int ksad_end_right_call_btn = 2131231048;
  
  /**
   * The three ksad_exit_intercept_ names hold 2131231049 to 2131231051.
   * ksad_exit_intercept_content comes before ksad_exit_intercept_content_layout by the prefix
   * rule.
   */
  public static final int ksad_exit_intercept_content = 2131231049;
  
  public static final int ksad_exit_intercept_content_layout = 2131231050;
  
  public static final int ksad_exit_intercept_dialog_layout = 2131231051;
  
  public static final int ksad_fans_count = 2131231052;
  
  public static final int ksad_feed_ad_label = 2131231053;
  
  public static final int ksad_feed_logo = 2131231054;
  
  public static final int ksad_feed_video_container = 2131231055;
  
  public static final int ksad_foreground_cover = 2131231056;
  
  public static final int ksad_h5_ad_desc = 2131231057;
  
  public static final int ksad_h5_container = 2131231058;
  
  public static final int ksad_h5_desc = 2131231059;
  
  public static final int ksad_h5_open = 2131231060;
  
  public static final int ksad_h5_open_btn = 2131231061;
  
  public static final int ksad_h5_open_cover = 2131231062;
  
  public static final int ksad_hand = 2131231063;
  
  public static final int ksad_image_container = 2131231064;
  
  public static final int ksad_info_container = 2131231065;
  
  public static final int ksad_inside_circle = 2131231066;
  
  public static final int ksad_install_cancel = 2131231067;
  
  public static final int ksad_install_tips_close = 2131231068;
  
  public static final int ksad_install_tips_content = 2131231069;
  
  public static final int ksad_install_tips_icon = 2131231070;
  
  public static final int ksad_install_tips_install = 2131231071;
  
  public static final int ksad_install_tv = 2131231072;
  
  public static final int ksad_interactive_landing_page_container = 2131231073;
  
  /**
   * The ksad_interstitial_ names span 24 consecutive values, from ksad_interstitial_auto_close at
   * 2131231074 to ksad_interstitial_video_blur at 2131231097.
   */
  public static final int ksad_interstitial_auto_close = 2131231074;
  
  public static final int ksad_interstitial_close_outer = 2131231075;
  
  public static final int ksad_interstitial_count_down = 2131231076;
  
  public static final int ksad_interstitial_desc = 2131231077;
  
  public static final int ksad_interstitial_download_btn = 2131231078;
  
  public static final int ksad_interstitial_full_bg = 2131231079;
  
  /**
   * The four ksad_interstitial_intercept_dialog_ names hold 2131231082 to 2131231085, with
   * btn_continue before btn_deny because c comes before d. Similar continue/deny pairs appear
   * further on at different values.
   */
  public static final int ksad_interstitial_intercept_app_icon = 2131231080;
  
  public static final int ksad_interstitial_intercept_app_title = 2131231081;
  
  public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131231082;
  
  public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131231083;
  
  public static final int ksad_interstitial_intercept_dialog_desc = 2131231084;
  
  public static final int ksad_interstitial_intercept_dialog_detail = 2131231085;
  
  public static final int ksad_interstitial_logo = 2131231086;
  
  public static final int ksad_interstitial_mute = 2131231087;
  
  public static final int ksad_interstitial_name = 2131231088;
  
  public static final int ksad_interstitial_native = 2131231089;
  
  public static final int ksad_interstitial_native_container = 2131231090;
  
  public static final int ksad_interstitial_native_video_container = 2131231091;
  
  public static final int ksad_interstitial_play_end = 2131231092;
  
  public static final int ksad_interstitial_playable_timer = 2131231093;
  
  public static final int ksad_interstitial_playing = 2131231094;
  
  public static final int ksad_interstitial_tail_frame = 2131231095;
  
  public static final int ksad_interstitial_toast_container = 2131231096;
  
  public static final int ksad_interstitial_video_blur = 2131231097;
  
  public static final int ksad_js_bottom = 2131231098;
  
  public static final int ksad_js_middle = 2131231099;
  
  public static final int ksad_js_slide_black = 2131231100;
  
  public static final int ksad_js_top = 2131231101;
  
  public static final int ksad_kwad_titlebar = 2131231102;
  
  public static final int ksad_kwad_titlebar_title = 2131231103;
  
  public static final int ksad_kwad_web_navi_back = 2131231104;
  
  public static final int ksad_kwad_web_navi_close = 2131231105;
  
  public static final int ksad_kwad_web_title_bar = 2131231106;
  
  public static final int ksad_land_page_logo = 2131231107;
  
  public static final int ksad_landing_page_container = 2131231108;
  
  public static final int ksad_landing_page_root = 2131231109;
  
  public static final int ksad_landing_page_webview = 2131231110;
  
  /**
   * The ksad_live_subscribe_dialog_ names take 2131231111 to 2131231117 and the
   * ksad_live_subscribe_end_ names take 2131231118 to 2131231125. The split follows d before e at
   * the first letter of the differing word.
   */
  public static final int ksad_live_subscribe_dialog_btn_close = 2131231111;
  
  public static final int ksad_live_subscribe_dialog_btn_continue = 2131231112;
  
  public static final int ksad_live_subscribe_dialog_btn_deny = 2131231113;
  
  public static final int ksad_live_subscribe_dialog_content = 2131231114;
  
  public static final int ksad_live_subscribe_dialog_icon = 2131231115;
  
  public static final int ksad_live_subscribe_dialog_title = 2131231116;
  
  public static final int ksad_live_subscribe_dialog_vide_detail = 2131231117;
  
  public static final int ksad_live_subscribe_end_btn_close = 2131231118;
  
  public static final int ksad_live_subscribe_end_btn_detail = 2131231119;
  
  public static final int ksad_live_subscribe_end_btn_subscribe = 2131231120;
  
  public static final int ksad_live_subscribe_end_icon = 2131231121;
  
  public static final int ksad_live_subscribe_end_root = 2131231122;
  
  public static final int ksad_live_subscribe_end_start_time = 2131231123;
  
  public static final int ksad_live_subscribe_end_subscribe_count = 2131231124;
  
  public static final int ksad_live_subscribe_end_title = 2131231125;
  
  public static final int ksad_logo_container = 2131231126;
  
  public static final int ksad_logo_icon = 2131231127;
  
  public static final int ksad_logo_text = 2131231128;
  
  public static final int ksad_message_toast_txt = 2131231129;
  
  public static final int ksad_middle_end_card = 2131231130;
  
  public static final int ksad_middle_end_card_webview_container = 2131231131;
  
  public static final int ksad_no_title_common_content_layout = 2131231132;
  
  public static final int ksad_no_title_common_content_text = 2131231133;
  
  public static final int ksad_no_title_common_dialog_layout = 2131231134;
  
  public static final int ksad_no_title_common_negative_btn = 2131231135;
  
  public static final int ksad_no_title_common_positive_btn = 2131231136;
  
  public static final int ksad_normal_text = 2131231137;
  
  public static final int ksad_outside_circle = 2131231138;
  
  /**
   * ksad_play_again_btn_action (2131231139) starts the ksad_play_again_ names, which continue
   * through ksad_play_again_web_card_container at 2131231153. The _end_ names sit inside that span
   * at 2131231143 to 2131231152.
   */
  public static final int ksad_play_again_btn_action = 2131231139;
  
  public static final int ksad_play_again_btn_exit = 2131231140;
  
  public static final int ksad_play_again_card = 2131231141;
  
  public static final int ksad_play_again_content = 2131231142;
  
  public static final int ksad_play_again_end_btn_action = 2131231143;
  
  public static final int ksad_play_again_end_btn_download = 2131231144;
  
  public static final int ksad_play_again_end_card = 2131231145;
  
  public static final int ksad_play_again_end_count = 2131231146;
  
  public static final int ksad_play_again_end_desc = 2131231147;
  
  public static final int ksad_play_again_end_icon = 2131231148;
  
  public static final int ksad_play_again_end_logo = 2131231149;
  
  public static final int ksad_play_again_end_root = 2131231150;
  
  public static final int ksad_play_again_end_score = 2131231151;
  
  public static final int ksad_play_again_end_title = 2131231152;
  
  public static final int ksad_play_again_web_card_container = 2131231153;
  
  public static final int ksad_play_detail_top_toolbar = 2131231154;
  
  public static final int ksad_play_end_top_toolbar = 2131231155;
  
  public static final int ksad_play_end_web_card_container = 2131231156;
  
  public static final int ksad_play_right_area = 2131231157;
  
  public static final int ksad_play_right_area_bg_img = 2131231158;
  
  public static final int ksad_play_right_area_container = 2131231159;
  
  public static final int ksad_play_web_card_webView = 2131231160;
  
  /**
   * ksad_playabale_ names (2131231161 to 2131231171) come before ksad_playabel_pre_tips_icon
   * (2131231172), which comes before ksad_playable_activity_root (2131231174). After the shared
   * "ksad_playab", a is lower than e, and at the next character e is lower than l.
   */
  public static final int ksad_playabale_end_blur_img = 2131231161;
  
  public static final int ksad_playabale_end_btn_action = 2131231162;
  
  public static final int ksad_playabale_end_btn_container = 2131231163;
  
  public static final int ksad_playabale_end_card = 2131231164;
  
  public static final int ksad_playabale_end_content = 2131231165;
  
  public static final int ksad_playabale_end_desc = 2131231166;
  
  public static final int ksad_playabale_end_icon = 2131231167;
  
  public static final int ksad_playabale_end_title = 2131231168;
  
  public static final int ksad_playabale_logo = 2131231169;
  
  public static final int ksad_playabale_middle_divider = 2131231170;
  
  public static final int ksad_playabale_try = 2131231171;
  
  public static final int ksad_playabel_pre_tips_icon = 2131231172;
  
  public static final int ksad_playabel_pre_tips_text = 2131231173;
  
  public static final int ksad_playable_activity_root = 2131231174;
  
  public static final int ksad_playable_end_stub = 2131231175;
  
  public static final int ksad_playable_end_tags = 2131231176;
  
  public static final int ksad_playable_pre_tips_root = 2131231177;
  
  public static final int ksad_playable_pre_tips_stub = 2131231178;
  
  public static final int ksad_playable_webview = 2131231179;
  
  /**
   * ksad_playend_native_container, ksad_playend_native_jinniu and ksad_playend_native_play_again
   * hold 2131231180 to 2131231182. They come after every ksad_playable_ name because after
   * "ksad_playab" and "ksad_playen" are compared, the l of playable is lower than... the n is
   * higher, so playend sorts last.
   */
  public static final int ksad_playend_native_container = 2131231180;
  
  public static final int ksad_playend_native_jinniu = 2131231181;
  
  public static final int ksad_playend_native_play_again = 2131231182;
  
  public static final int ksad_preload_container = 2131231183;
  
  public static final int ksad_product_price = 2131231184;
  
  public static final int ksad_progress_bar = 2131231185;
  
  public static final int ksad_progress_bg = 2131231186;
  
  public static final int ksad_recycler_container = 2131231187;
  
  public static final int ksad_recycler_view = 2131231188;
  
  /**
   * The ksad_reflux_ names cover 2131231189 to 2131231207. ksad_reflux_card_ names sit inside that
   * span at 2131231194 to 2131231199, and ksad_reflux_card_title precedes
   * ksad_reflux_card_title_compliance by the prefix rule.
   */
  public static final int ksad_reflux_app_desc = 2131231189;
  
  public static final int ksad_reflux_app_download_btn = 2131231190;
  
  public static final int ksad_reflux_app_icon = 2131231191;
  
  public static final int ksad_reflux_app_name = 2131231192;
  
  public static final int ksad_reflux_back = 2131231193;
  
  public static final int ksad_reflux_card_blur = 2131231194;
  
  public static final int ksad_reflux_card_divider = 2131231195;
  
  public static final int ksad_reflux_card_img = 2131231196;
  
  public static final int ksad_reflux_card_logo = 2131231197;
  
  public static final int ksad_reflux_card_title = 2131231198;
  
  public static final int ksad_reflux_card_title_compliance = 2131231199;
  
  public static final int ksad_reflux_close = 2131231200;
  
  public static final int ksad_reflux_content = 2131231201;
  
  public static final int ksad_reflux_native = 2131231202;
  
  public static final int ksad_reflux_native_list = 2131231203;
  
  public static final int ksad_reflux_recommend = 2131231204;
  
  public static final int ksad_reflux_title = 2131231205;
  
  public static final int ksad_reflux_title_bar = 2131231206;
  
  public static final int ksad_reflux_webview = 2131231207;
  
  /**
   * The ksad_reward_ names span 151 consecutive values, from ksad_reward_apk_info_card_h5 at
   * 2131231208 to ksad_reward_time_close_dialog_title at 2131231358.
   */
  public static final int ksad_reward_apk_info_card_h5 = 2131231208;
  
  public static final int ksad_reward_apk_info_card_native_container = 2131231209;
  
  public static final int ksad_reward_apk_info_card_root = 2131231210;
  
  public static final int ksad_reward_apk_info_desc = 2131231211;
  
  public static final int ksad_reward_apk_info_desc_2 = 2131231212;
  
  public static final int ksad_reward_apk_info_icon = 2131231213;
  
  public static final int ksad_reward_apk_info_install_action = 2131231214;
  
  public static final int ksad_reward_apk_info_install_container = 2131231215;
  
  public static final int ksad_reward_apk_info_install_start = 2131231216;
  
  public static final int ksad_reward_apk_info_name = 2131231217;
  
  public static final int ksad_reward_apk_info_score = 2131231218;
  
  /**
   * ksad_reward_apk_info_stub (2131231219) and ksad_reward_apk_info_tags (2131231220) close the
   * ksad_reward_apk_info_ names, which began at 2131231208. The twelve-field run (2131231220 -
   * 2131231208 + 1 = 13 values counting the card names) ends before ksad_reward_app_download_btn
   * at 2131231221.
   */
  public static final int ksad_reward_apk_info_stub = 2131231219;
  
  public static final int ksad_reward_apk_info_tags = 2131231220;
  
  public static final int ksad_reward_app_download_btn = 2131231221;
  
  public static final int ksad_reward_author_view = 2131231222;
  
  public static final int ksad_reward_btn_for_live_cover = 2131231223;
  
  public static final int ksad_reward_close_extend_dialog_btn_continue = 2131231224;
  
  public static final int ksad_reward_close_extend_dialog_btn_deny = 2131231225;
  
  public static final int ksad_reward_close_extend_dialog_gift = 2131231226;
  
  public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131231227;
  
  public static final int ksad_reward_deep_task_count_down = 2131231228;
  
  public static final int ksad_reward_deep_task_count_down_playend = 2131231229;
  
  public static final int ksad_reward_deep_task_sound_switch = 2131231230;
  
  public static final int ksad_reward_follow_btn_follow = 2131231231;
  
  public static final int ksad_reward_follow_card = 2131231232;
  
  public static final int ksad_reward_follow_desc = 2131231233;
  
  public static final int ksad_reward_follow_dialog_btn_close = 2131231234;
  
  public static final int ksad_reward_follow_dialog_btn_deny = 2131231235;
  
  public static final int ksad_reward_follow_dialog_btn_follow = 2131231236;
  
  public static final int ksad_reward_follow_dialog_icon = 2131231237;
  
  public static final int ksad_reward_follow_dialog_title = 2131231238;
  
  public static final int ksad_reward_follow_end_btn_close = 2131231239;
  
  public static final int ksad_reward_follow_end_btn_follow = 2131231240;
  
  public static final int ksad_reward_follow_end_desc = 2131231241;
  
  public static final int ksad_reward_follow_end_fans = 2131231242;
  
  public static final int ksad_reward_follow_end_icon = 2131231243;
  
  public static final int ksad_reward_follow_end_root = 2131231244;
  
  public static final int ksad_reward_follow_end_title = 2131231245;
  
  public static final int ksad_reward_follow_icon = 2131231246;
  
  public static final int ksad_reward_follow_kwai_logo = 2131231247;
  
  public static final int ksad_reward_follow_name = 2131231248;
  
  public static final int ksad_reward_follow_root = 2131231249;
  
  public static final int ksad_reward_followed_btn_follow = 2131231250;
  
  public static final int ksad_reward_followed_card = 2131231251;
  
  public static final int ksad_reward_followed_icon = 2131231252;
  
  public static final int ksad_reward_followed_kwai_logo = 2131231253;
  
  public static final int ksad_reward_followed_root = 2131231254;
  
  /**
   * The ksad_reward_jinniu_ names hold 30 consecutive values, from ksad_reward_jinniu_btn_buy at
   * 2131231255 to ksad_reward_jinniu_title at 2131231284.
   */
  public static final int ksad_reward_jinniu_btn_buy = 2131231255;
  
  public static final int ksad_reward_jinniu_card = 2131231256;
  
  public static final int ksad_reward_jinniu_coupon = 2131231257;
  
  public static final int ksad_reward_jinniu_coupon_layout = 2131231258;
  
  public static final int ksad_reward_jinniu_coupon_prefix = 2131231259;
  
  public static final int ksad_reward_jinniu_desc = 2131231260;
  
  public static final int ksad_reward_jinniu_dialog_btn_close = 2131231261;
  
  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131231262;
  
  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131231263;
  
  public static final int ksad_reward_jinniu_dialog_desc = 2131231264;
  
  public static final int ksad_reward_jinniu_dialog_detail = 2131231265;
  
  public static final int ksad_reward_jinniu_dialog_icon = 2131231266;
  
  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131231267;
  
  public static final int ksad_reward_jinniu_dialog_title = 2131231268;
  
  public static final int ksad_reward_jinniu_end_btn_buy = 2131231269;
  
  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131231270;
  
  public static final int ksad_reward_jinniu_end_card = 2131231271;
  
  public static final int ksad_reward_jinniu_end_card_root = 2131231272;
  
  public static final int ksad_reward_jinniu_end_desc = 2131231273;
  
  public static final int ksad_reward_jinniu_end_icon = 2131231274;
  
  public static final int ksad_reward_jinniu_end_price = 2131231275;
  
  public static final int ksad_reward_jinniu_end_title = 2131231276;
  
  public static final int ksad_reward_jinniu_icon = 2131231277;
  
  public static final int ksad_reward_jinniu_light_sweep = 2131231278;
  
  public static final int ksad_reward_jinniu_price = 2131231279;
  
  public static final int ksad_reward_jinniu_price_layout = 2131231280;
  
  public static final int ksad_reward_jinniu_right_label = 2131231281;
  
  public static final int ksad_reward_jinniu_root = 2131231282;
  
  public static final int ksad_reward_jinniu_text_area = 2131231283;
  
  public static final int ksad_reward_jinniu_title = 2131231284;
  
  public static final int ksad_reward_land_page_open_colon = 2131231285;
  
  public static final int ksad_reward_land_page_open_desc = 2131231286;
  
  public static final int ksad_reward_land_page_open_minute = 2131231287;
  
  public static final int ksad_reward_land_page_open_second = 2131231288;
  
  public static final int ksad_reward_land_page_open_tip = 2131231289;
  
  public static final int ksad_reward_live_subscribe_badge = 2131231290;
  
  public static final int ksad_reward_live_subscribe_btn_follow = 2131231291;
  
  public static final int ksad_reward_live_subscribe_count = 2131231292;
  
  public static final int ksad_reward_live_subscribe_desc = 2131231293;
  
  public static final int ksad_reward_live_subscribe_follower_area = 2131231294;
  
  /**
   * ksad_reward_live_subscribe_follower_icon1, icon2 and icon3 hold 2131231295, 2131231296 and
   * 2131231297. Here the digits happen to rise with the values because the characters 1, 2 and 3
   * compare in that order.
   */
  public static final int ksad_reward_live_subscribe_follower_icon1 = 2131231295;
  
  public static final int ksad_reward_live_subscribe_follower_icon2 = 2131231296;
  
  public static final int ksad_reward_live_subscribe_follower_icon3 = 2131231297;
  
  public static final int ksad_reward_live_subscribe_icon = 2131231298;
  
  public static final int ksad_reward_live_subscribe_kwai_logo = 2131231299;
  
  public static final int ksad_reward_live_subscribe_name = 2131231300;
  
  public static final int ksad_reward_live_subscribe_right = 2131231301;
  
  public static final int ksad_reward_live_subscribe_root = 2131231302;
  
  public static final int ksad_reward_live_subscribe_stub = 2131231303;
  
  public static final int ksad_reward_mini_card_close = 2131231304;
  
  /**
   * The ksad_reward_order_ names, from ksad_reward_order_btn_buy at 2131231305 to
   * ksad_reward_order_title at 2131231327, follow a layout close to the ksad_reward_jinniu_ names.
   * Their values are still separate, and a check for one group's value never matches the other's.
   */
  public static final int ksad_reward_order_btn_buy = 2131231305;
  
  public static final int ksad_reward_order_card = 2131231306;
  
  public static final int ksad_reward_order_coupon = 2131231307;
  
  public static final int ksad_reward_order_coupon_list = 2131231308;
  
  public static final int ksad_reward_order_dialog_btn_close = 2131231309;
  
  public static final int ksad_reward_order_dialog_btn_deny = 2131231310;
  
  public static final int ksad_reward_order_dialog_btn_view_detail = 2131231311;
  
  public static final int ksad_reward_order_dialog_desc = 2131231312;
  
  public static final int ksad_reward_order_dialog_icon = 2131231313;
  
  public static final int ksad_reward_order_end_btn_buy = 2131231314;
  
  public static final int ksad_reward_order_end_btn_close = 2131231315;
  
  public static final int ksad_reward_order_end_card = 2131231316;
  
  public static final int ksad_reward_order_end_card_root = 2131231317;
  
  public static final int ksad_reward_order_end_desc = 2131231318;
  
  public static final int ksad_reward_order_end_icon = 2131231319;
  
  public static final int ksad_reward_order_end_price = 2131231320;
  
  public static final int ksad_reward_order_end_title = 2131231321;
  
  public static final int ksad_reward_order_icon = 2131231322;
  
  public static final int ksad_reward_order_kwai_logo = 2131231323;
  
  public static final int ksad_reward_order_price = 2131231324;
  
  public static final int ksad_reward_order_root = 2131231325;
  
  public static final int ksad_reward_order_text_area = 2131231326;
  
  public static final int ksad_reward_order_title = 2131231327;
  
  public static final int ksad_reward_playable_action = 2131231328;
  
  public static final int ksad_reward_playable_card_root = 2131231329;
  
  public static final int ksad_reward_playable_card_stub = 2131231330;
  
  public static final int ksad_reward_playable_desc = 2131231331;
  
  public static final int ksad_reward_playable_desc2 = 2131231332;
  
  public static final int ksad_reward_playable_icon = 2131231333;
  
  public static final int ksad_reward_playable_install_container = 2131231334;
  
  public static final int ksad_reward_playable_install_try = 2131231335;
  
  public static final int ksad_reward_playable_logo = 2131231336;
  
  public static final int ksad_reward_playable_middle_divider = 2131231337;
  
  public static final int ksad_reward_playable_name = 2131231338;
  
  public static final int ksad_reward_playable_tags = 2131231339;
  
  public static final int ksad_reward_preview_skip_time = 2131231340;
  
  public static final int ksad_reward_reflux = 2131231341;
  
  public static final int ksad_reward_right_arrow = 2131231342;
  
  public static final int ksad_reward_task_dialog_abandon = 2131231343;
  
  public static final int ksad_reward_task_dialog_continue = 2131231344;
  
  public static final int ksad_reward_task_dialog_icon = 2131231345;
  
  public static final int ksad_reward_task_dialog_steps = 2131231346;
  
  public static final int ksad_reward_task_dialog_title = 2131231347;
  
  public static final int ksad_reward_task_step_item_icon = 2131231348;
  
  public static final int ksad_reward_task_step_item_icon_text = 2131231349;
  
  public static final int ksad_reward_task_step_item_text = 2131231350;
  
  public static final int ksad_reward_text_aera = 2131231351;
  
  public static final int ksad_reward_time_close_dialog_btn_continue = 2131231352;
  
  public static final int ksad_reward_time_close_dialog_btn_deny = 2131231353;
  
  public static final int ksad_reward_time_close_dialog_desc = 2131231354;
  
  public static final int ksad_reward_time_close_dialog_detail = 2131231355;
  
  public static final int ksad_reward_time_close_dialog_icon = 2131231356;
  
  public static final int ksad_reward_time_close_dialog_play_time_tips = 2131231357;
  
  public static final int ksad_reward_time_close_dialog_title = 2131231358;
  
  public static final int ksad_right_area_webview = 2131231359;
  
  public static final int ksad_right_area_webview_container = 2131231360;
  
  public static final int ksad_right_close = 2131231361;
  
  public static final int ksad_root_container = 2131231362;
  
  public static final int ksad_rotate_action = 2131231363;
  
  public static final int ksad_rotate_layout = 2131231364;
  
  public static final int ksad_rotate_text = 2131231365;
  
  public static final int ksad_rotate_view = 2131231366;
  
  /**
   * ksad_score_fifth (2131231367) holds a lower value than ksad_score_fourth (2131231368). The
   * order comes from the characters (i before o), not from what the words mean, so the values
   * cannot be read as a ranking.
   */
  public static final int ksad_score_fifth = 2131231367;
  
  public static final int ksad_score_fourth = 2131231368;
  
  public static final int ksad_shake_action = 2131231369;
  
  public static final int ksad_shake_layout = 2131231370;
  
  public static final int ksad_shake_text = 2131231371;
  
  public static final int ksad_shake_view = 2131231372;
  
  public static final int ksad_simulated_click_view = 2131231373;
  
  public static final int ksad_simulated_click_view_for_desc = 2131231374;
  
  public static final int ksad_simulated_click_view_for_product = 2131231375;
  
  public static final int ksad_skip_icon = 2131231376;
  
  public static final int ksad_skip_view_area = 2131231377;
  
  public static final int ksad_skip_view_divider = 2131231378;
  
  public static final int ksad_skip_view_skip = 2131231379;
  
  public static final int ksad_skip_view_timer = 2131231380;
  
  public static final int ksad_slide_layout = 2131231381;
  
  public static final int ksad_space = 2131231382;
  
  /**
   * The ksad_splash_ names hold 23 consecutive values, from ksad_splash_actionbar_full_screen at
   * 2131231383 to ksad_splash_web_card_webView at 2131231405.
   */
  public static final int ksad_splash_actionbar_full_screen = 2131231383;
  
  public static final int ksad_splash_actionbar_native = 2131231384;
  
  public static final int ksad_splash_actionbar_native_root = 2131231385;
  
  public static final int ksad_splash_actionbar_native_stub = 2131231386;
  
  public static final int ksad_splash_actionbar_text = 2131231387;
  
  public static final int ksad_splash_background = 2131231388;
  
  public static final int ksad_splash_circle_skip_view = 2131231389;
  
  public static final int ksad_splash_close_btn = 2131231390;
  
  public static final int ksad_splash_foreground = 2131231391;
  
  public static final int ksad_splash_frame = 2131231392;
  
  public static final int ksad_splash_logo_container = 2131231393;
  
  public static final int ksad_splash_preload_tips = 2131231394;
  
  public static final int ksad_splash_root_container = 2131231395;
  
  public static final int ksad_splash_skip_view = 2131231396;
  
  /**
   * ksad_splash_slideTouchView (2131231397), ksad_splash_slideView (2131231398) and
   * ksad_splash_slide_actiontext (2131231399) are ordered by the character after "slide".
   * Uppercase T (84) is lower than uppercase V (86), which is lower than underscore (95).
   */
  public static final int ksad_splash_slideTouchView = 2131231397;
  
  public static final int ksad_splash_slideView = 2131231398;
  
  public static final int ksad_splash_slide_actiontext = 2131231399;
  
  public static final int ksad_splash_slide_title = 2131231400;
  
  public static final int ksad_splash_sound = 2131231401;
  
  public static final int ksad_splash_texture = 2131231402;
  
  public static final int ksad_splash_v_plus = 2131231403;
  
  public static final int ksad_splash_video_player = 2131231404;
  
  public static final int ksad_splash_web_card_webView = 2131231405;
  
  public static final int ksad_status_tv = 2131231406;
  
  public static final int ksad_tachikoma_layout = 2131231407;
  
  public static final int ksad_tf_h5_ad_desc = 2131231408;
  
  public static final int ksad_tf_h5_open_btn = 2131231409;
  
  public static final int ksad_title = 2131231410;
  
  public static final int ksad_tk_dialog_container = 2131231411;
  
  public static final int ksad_toast_view = 2131231412;
  
  public static final int ksad_top_left = 2131231413;
  
  public static final int ksad_top_toolbar_close_tip = 2131231414;
  
  public static final int ksad_total_count_down_text = 2131231415;
  
  public static final int ksad_video_app_tail_frame = 2131231416;
  
  public static final int ksad_video_blur_bg = 2131231417;
  
  public static final int ksad_video_complete_app_container = 2131231418;
  
  public static final int ksad_video_complete_app_icon = 2131231419;
  
  public static final int ksad_video_complete_h5_container = 2131231420;
  
  /**
   * ksad_video_container at 2131231421 starts a long ksad_video_ run that ends with
   * ksad_video_webview at 2131231459. The ksad_video_control_ names sit inside that run at
   * 2131231422 to 2131231430.
   */
  public static final int ksad_video_container = 2131231421;
  
  public static final int ksad_video_control_button = 2131231422;
  
  public static final int ksad_video_control_container = 2131231423;
  
  public static final int ksad_video_control_fullscreen = 2131231424;
  
  public static final int ksad_video_control_fullscreen_container = 2131231425;
  
  public static final int ksad_video_control_fullscreen_title = 2131231426;
  
  public static final int ksad_video_control_play_button = 2131231427;
  
  public static final int ksad_video_control_play_duration = 2131231428;
  
  public static final int ksad_video_control_play_status = 2131231429;
  
  public static final int ksad_video_control_play_total = 2131231430;
  
  public static final int ksad_video_count_down = 2131231431;
  
  public static final int ksad_video_cover = 2131231432;
  
  public static final int ksad_video_cover_image = 2131231433;
  
  public static final int ksad_video_error_container = 2131231434;
  
  public static final int ksad_video_fail_tip = 2131231435;
  
  public static final int ksad_video_first_frame = 2131231436;
  
  public static final int ksad_video_first_frame_container = 2131231437;
  
  public static final int ksad_video_h5_tail_frame = 2131231438;
  
  public static final int ksad_video_network_unavailable = 2131231439;
  
  public static final int ksad_video_play_bar_app_landscape = 2131231440;
  
  public static final int ksad_video_play_bar_app_portrait = 2131231441;
  
  public static final int ksad_video_play_bar_app_portrait_for_live = 2131231442;
  
  public static final int ksad_video_play_bar_h5 = 2131231443;
  
  public static final int ksad_video_player = 2131231444;
  
  public static final int ksad_video_progress = 2131231445;
  
  public static final int ksad_video_root_container = 2131231446;
  
  public static final int ksad_video_sound_switch = 2131231447;
  
  public static final int ksad_video_tail_frame = 2131231448;
  
  public static final int ksad_video_tail_frame_container = 2131231449;
  
  public static final int ksad_video_text_below = 2131231450;
  
  public static final int ksad_video_tf_logo = 2131231451;
  
  public static final int ksad_video_thumb_container = 2131231452;
  
  public static final int ksad_video_thumb_image = 2131231453;
  
  public static final int ksad_video_thumb_img = 2131231454;
  
  public static final int ksad_video_thumb_left = 2131231455;
  
  public static final int ksad_video_thumb_mid = 2131231456;
  
  public static final int ksad_video_thumb_right = 2131231457;
  
  /**
   * ksad_video_webView (2131231458) and ksad_video_webview (2131231459) differ only in the case of
   * one letter. Java identifiers are case-sensitive, so these are two fields with two values, and
   * uppercase V gives the first one the lower number.
   */
  public static final int ksad_video_webView = 2131231458;
  
  public static final int ksad_video_webview = 2131231459;
  
  public static final int ksad_web_card_container = 2131231460;
  
  public static final int ksad_web_card_frame = 2131231461;
  
  public static final int ksad_web_card_webView = 2131231462;
  
  public static final int ksad_web_close_btn = 2131231463;
  
  public static final int ksad_web_download_container = 2131231464;
  
  public static final int ksad_web_download_progress = 2131231465;
  
  public static final int ksad_web_exit_intercept_negative_btn = 2131231466;
  
  public static final int ksad_web_exit_intercept_positive_btn = 2131231467;
  
  public static final int ksad_web_tip_bar = 2131231468;
  
  public static final int ksad_web_tip_bar_textview = 2131231469;
  
  public static final int ksad_web_tip_close_btn = 2131231470;
  
  public static final int ksad_web_video_seek_bar = 2131231471;
  
  /**
   * kwai_default_loading_text_view (2131231472) and kwai_default_loading_view (2131231473) follow
   * the last ksad_ field because s comes before w at the second character. Between them, t comes
   * before v after "loading_".
   */
  public static final int kwai_default_loading_text_view = 2131231472;
  
  public static final int kwai_default_loading_view = 2131231473;
  
  public static final int labeled = 2131231474;
  
  public static final int largeLabel = 2131231475;
  
  public static final int left = 2131231476;
  
  public static final int line = 2131231477;
  
  /**
   * line (2131231477), line1 (2131231478) and line3 (2131231479) follow the prefix rule, and
   * digits compare as characters. The numbers in these names have no arithmetic link to the
   * values.
   */
  public static final int line1 = 2131231478;
  
  public static final int line3 = 2131231479;
  
  public static final int listMode = 2131231480;
  
  public static final int list_container = 2131231481;
  
  public static final int list_item = 2131231482;
  
  public static final int list_page = 2131231483;
  
  public static final int ll_download = 2131231484;
  
  public static final int llt_banner = 2131231485;
  
  public static final int llt_big_files = 2131231486;
  
  public static final int llt_content_container = 2131231487;
  
  public static final int llt_head_container = 2131231488;
  
  public static final int llt_process_container = 2131231489;
  
  /**
   * llt_progress (2131231490), llt_resul_container (2131231491) and llt_result_container
   * (2131231492) are three separate fields. The two result-like names differ by one letter and
   * hold adjacent values, so a value check must use the exact field it targets.
   */
  public static final int llt_progress = 2131231490;
  
  public static final int llt_resul_container = 2131231491;
  
  public static final int llt_result_container = 2131231492;
  
  public static final int llt_type_container = 2131231493;
  
  public static final int llt_virus = 2131231494;
  
  public static final int load_more_load_end_view = 2131231495;
  
  public static final int load_more_load_fail_view = 2131231496;
  
  public static final int load_more_loading_view = 2131231497;
  
  public static final int loading_page = 2131231498;
  
  public static final int loading_progress = 2131231499;
  
  public static final int loading_text = 2131231500;
  
  public static final int loading_view = 2131231501;
  
  public static final int lockHeight = 2131231502;
  
  public static final int lockWidth = 2131231503;
  
  public static final int log_files = 2131231504;
  
  public static final int ltr = 2131231505;
  
  public static final int main_content = 2131231506;
  
  public static final int main_tab = 2131231507;
  
  public static final int main_vp = 2131231508;
  
  public static final int masked = 2131231509;
  
  public static final int media_actions = 2131231510;
  
  /**
   * mem_clean (2131231511) and mem_container (2131231512) come right after media_actions
   * (2131231510). The names compare at the third character, d versus m, and then at the fifth, c
   * and c, then l versus o.
   */
  public static final int mem_clean = 2131231511;
  
  public static final int mem_container = 2131231512;
  
  public static final int message = 2131231513;
  
  public static final int message_tv = 2131231514;
  
  public static final int middle = 2131231515;
  
  public static final int mini = 2131231516;
  
  public static final int mobile_caches = 2131231517;
  
  public static final int monospace = 2131231518;
  
  public static final int mtrl_child_content_container = 2131231519;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231520;
  
  public static final int multiply = 2131231521;
  
  public static final int navigation_header_container = 2131231522;
  
  public static final int nested_scroll = 2131231523;
  
  public static final int never = 2131231524;
  
  public static final int no_wrap = 2131231525;
  
  public static final int none = 2131231526;
  
  public static final int normal = 2131231527;
  
  public static final int nothing_page = 2131231528;
  
  public static final int notification_background = 2131231529;
  
  public static final int notification_main_column = 2131231530;
  
  public static final int notification_main_column_container = 2131231531;
  
  /**
   * onAttachStateChangeListener (2131231532) and onDateChanged (2131231533) are ordered by
   * uppercase A before uppercase D after the shared "on", and both come before outline
   * (2131231534).
   */
  public static final int onAttachStateChangeListener = 2131231532;
  
  public static final int onDateChanged = 2131231533;
  
  public static final int outline = 2131231534;
  
  public static final int packed = 2131231535;
  
  public static final int parallax = 2131231536;
  
  public static final int parent = 2131231537;
  
  public static final int parentPanel = 2131231538;
  
  public static final int parent_matrix = 2131231539;
  
  public static final int percent = 2131231540;
  
  public static final int permission_desc = 2131231541;
  
  public static final int permission_desc_title = 2131231542;
  
  public static final int permission_list = 2131231543;
  
  public static final int permission_title = 2131231544;
  
  public static final int pin = 2131231545;
  
  public static final int privacy_webview = 2131231546;
  
  public static final int progress_bar = 2131231547;
  
  public static final int progress_circular = 2131231548;
  
  public static final int progress_horizontal = 2131231549;
  
  public static final int pull_to_refresh_loading = 2131231550;
  
  public static final int qq_caches = 2131231551;
  
  public static final int radar_scan = 2131231552;
  
  public static final int radio = 2131231553;
  
  public static final int random_text_view = 2131231554;
  
  public static final int relative = 2131231555;
  
  public static final int reload_page = 2131231556;
  
  public static final int result_fragment_container = 2131231557;
  
  public static final int result_layout = 2131231558;
  
  public static final int right = 2131231559;
  
  public static final int right_icon = 2131231560;
  
  public static final int right_side = 2131231561;
  
  public static final int rlt_bottom = 2131231562;
  
  public static final int rlt_clean_view = 2131231563;
  
  public static final int rlt_container = 2131231564;
  
  public static final int root = 2131231565;
  
  public static final int row = 2131231566;
  
  public static final int row_reverse = 2131231567;
  
  public static final int rtl = 2131231568;
  
  public static final int safety_container = 2131231569;
  
  public static final int sans = 2131231570;
  
  public static final int save_count = 2131231571;
  
  public static final int save_image_matrix = 2131231572;
  
  public static final int save_non_transition_alpha = 2131231573;
  
  public static final int save_scale_type = 2131231574;
  
  public static final int scan = 2131231575;
  
  public static final int scan_file = 2131231576;
  
  public static final int scan_page = 2131231577;
  
  public static final int scanning_file = 2131231578;
  
  public static final int screen = 2131231579;
  
  public static final int scroll = 2131231580;
  
  /**
   * scrollIndicatorDown (2131231581), scrollIndicatorUp (2131231582), scrollView (2131231583),
   * scroll_view (2131231584) and scrollable (2131231585) follow ASCII order after "scroll": I
   * (73), V (86), underscore (95), a (97).
   */
  public static final int scrollIndicatorDown = 2131231581;
  
  public static final int scrollIndicatorUp = 2131231582;
  
  public static final int scrollView = 2131231583;
  
  public static final int scroll_view = 2131231584;
  
  public static final int scrollable = 2131231585;
  
  public static final int search_badge = 2131231586;
  
  public static final int search_bar = 2131231587;
  
  public static final int search_button = 2131231588;
  
  public static final int search_close_btn = 2131231589;
  
  public static final int search_edit_frame = 2131231590;
  
  public static final int search_go_btn = 2131231591;
  
  public static final int search_mag_icon = 2131231592;
  
  public static final int search_plate = 2131231593;
  
  public static final int search_src_text = 2131231594;
  
  public static final int search_voice_btn = 2131231595;
  
  public static final int select_dialog_listview = 2131231596;
  
  public static final int selected = 2131231597;
  
  public static final int serif = 2131231598;
  
  public static final int shoot_refresh_view = 2131231599;
  
  public static final int shortcut = 2131231600;
  
  public static final int showCustom = 2131231601;
  
  public static final int showHome = 2131231602;
  
  public static final int showTitle = 2131231603;
  
  public static final int sina_caches = 2131231604;
  
  public static final int skip_view = 2131231605;
  
  public static final int smallLabel = 2131231606;
  
  public static final int snackbar_action = 2131231607;
  
  public static final int snackbar_text = 2131231608;
  
  public static final int snap = 2131231609;
  
  public static final int snapMargins = 2131231610;
  
  public static final int space_around = 2131231611;
  
  public static final int space_between = 2131231612;
  
  public static final int spacer = 2131231613;
  
  public static final int splash_bottom = 2131231614;
  
  public static final int split_action_bar = 2131231615;
  
  public static final int spread = 2131231616;
  
  public static final int spread_inside = 2131231617;
  
  public static final int square = 2131231618;
  
  public static final int src_atop = 2131231619;
  
  public static final int src_in = 2131231620;
  
  public static final int src_over = 2131231621;
  
  public static final int standard = 2131231622;
  
  public static final int start = 2131231623;
  
  /**
   * state_loading, state_replace and state_result hold 2131231624, 2131231625 and 2131231626. The
   * l, re-p and re-s comparisons give that order, and status_bar_latest_event_content (2131231627)
   * follows because t comes after e at the fifth character.
   */
  public static final int state_loading = 2131231624;
  
  public static final int state_replace = 2131231625;
  
  public static final int state_result = 2131231626;
  
  public static final int status_bar_latest_event_content = 2131231627;
  
  public static final int stretch = 2131231628;
  
  public static final int submenuarrow = 2131231629;
  
  public static final int submit_area = 2131231630;
  
  public static final int sv_cache = 2131231631;
  
  public static final int tabMode = 2131231632;
  
  public static final int tag_transition_group = 2131231633;
  
  public static final int tag_unhandled_key_event_manager = 2131231634;
  
  public static final int tag_unhandled_key_listeners = 2131231635;
  
  public static final int temp_files = 2131231636;
  
  public static final int text = 2131231637;
  
  public static final int text2 = 2131231638;
  
  /**
   * textSpacerNoButtons (2131231639), textSpacerNoTitle (2131231640), textStart (2131231641) and
   * textWatcher (2131231642) all come before text_input_password_toggle (2131231643). Their
   * uppercase letters after "text" are lower in ASCII than the underscore.
   */
  public static final int textSpacerNoButtons = 2131231639;
  
  public static final int textSpacerNoTitle = 2131231640;
  
  public static final int textStart = 2131231641;
  
  public static final int textWatcher = 2131231642;
  
  public static final int text_input_password_toggle = 2131231643;
  
  public static final int text_mime = 2131231644;
  
  public static final int textinput_counter = 2131231645;
  
  public static final int textinput_error = 2131231646;
  
  public static final int textinput_helper_text = 2131231647;
  
  public static final int thumbnail_files = 2131231648;
  
  public static final int time = 2131231649;
  
  public static final int title = 2131231650;
  
  public static final int titleDividerNoCustom = 2131231651;
  
  public static final int title_bar = 2131231652;
  
  public static final int title_template = 2131231653;
  
  public static final int tk_animation = 2131231654;
  
  public static final int tk_node = 2131231655;
  
  public static final int tool_bar = 2131231656;
  
  public static final int top = 2131231657;
  
  public static final int topPanel = 2131231658;
  
  public static final int top_bar = 2131231659;
  
  public static final int touch_outside = 2131231660;
  
  public static final int transition_current_scene = 2131231661;
  
  public static final int transition_layout_save = 2131231662;
  
  public static final int transition_position = 2131231663;
  
  public static final int transition_scene_layoutid_cache = 2131231664;
  
  public static final int transition_transform = 2131231665;
  
  /**
   * The tt_appdownloader_ names hold twelve consecutive values, from tt_appdownloader_action at
   * 2131231666 to tt_appdownloader_root at 2131231677. The four download_success names sit in the
   * middle at 2131231672 to 2131231674.
   */
  public static final int tt_appdownloader_action = 2131231666;
  
  public static final int tt_appdownloader_desc = 2131231667;
  
  public static final int tt_appdownloader_download_progress = 2131231668;
  
  public static final int tt_appdownloader_download_progress_new = 2131231669;
  
  public static final int tt_appdownloader_download_size = 2131231670;
  
  public static final int tt_appdownloader_download_status = 2131231671;
  
  public static final int tt_appdownloader_download_success = 2131231672;
  
  public static final int tt_appdownloader_download_success_size = 2131231673;
  
  public static final int tt_appdownloader_download_success_status = 2131231674;
  
  public static final int tt_appdownloader_download_text = 2131231675;
  
  public static final int tt_appdownloader_icon = 2131231676;
  
  public static final int tt_appdownloader_root = 2131231677;
  
  public static final int tv = 2131231678;
  
  public static final int tv_app_detail = 2131231679;
  
  public static final int tv_app_developer = 2131231680;
  
  public static final int tv_app_name = 2131231681;
  
  public static final int tv_app_privacy = 2131231682;
  
  public static final int tv_app_version = 2131231683;
  
  public static final int tv_empty = 2131231684;
  
  public static final int tv_give_up = 2131231685;
  
  public static final int tv_permission_description = 2131231686;
  
  public static final int tv_permission_title = 2131231687;
  
  public static final int tv_progress = 2131231688;
  
  public static final int tv_prompt = 2131231689;
  
  public static final int tv_title = 2131231690;
  
  public static final int tv_uninstall = 2131231691;
  
  public static final int uniform = 2131231692;
  
  public static final int uninstall = 2131231693;
  
  /**
   * uninstall (2131231693) precedes uninstall_negative (2131231694) and uninstall_positive
   * (2131231695) by the prefix rule, with n before p ordering the two suffixes.
   */
  public static final int uninstall_negative = 2131231694;
  
  public static final int uninstall_positive = 2131231695;
  
  public static final int unlabeled = 2131231696;
  
  public static final int up = 2131231697;
  
  public static final int useLogo = 2131231698;
  
  public static final int vertical = 2131231699;
  
  public static final int video_container = 2131231700;
  
  public static final int video_cover = 2131231701;
  
  public static final int video_mime = 2131231702;
  
  public static final int video_root = 2131231703;
  
  public static final int view_offset_helper = 2131231704;
  
  public static final int virus_apk = 2131231705;
  
  public static final int virus_list = 2131231706;
  
  public static final int visible = 2131231707;
  
  /**
   * wave (2131231708) and web_view (2131231709) are adjacent because a comes before e at the
   * second character. withText (2131231710) follows because i comes after e.
   */
  public static final int wave = 2131231708;
  
  public static final int web_view = 2131231709;
  
  public static final int withText = 2131231710;
  
  public static final int wrap = 2131231711;
  
  public static final int wrap_content = 2131231712;
  
  /**
   * Highest value in the table: 2131231713 - 2131230720 = 993, so wx_caches is at zero-based index
   * 993, the last of 994. It is 16251934 below Integer.MAX_VALUE, so the whole sequence stays
   * positive and fits in an int.
   */
  public static final int wx_caches = 2131231713;
  
  /**
   * Private and empty, and it is the only constructor declared. No code outside this class,
   * including code in the same package, can write new R$id(), so the class serves only as a holder
   * for its static fields.
   */
  private R$id() {}
}
