package cc.melvodor.androidapp;

/**
 * Each constant is the id of one view or named item, used with findViewById, compared in click
 * handlers or used as a menu item id. The 318 fields cover every value from 0x7f0a0000 through
 * 0x7f0a013d exactly once, so no two names share an id. A new entry that reused a value would make
 * two lookups resolve to the same view. Fields are listed by name, not by value, so a field's
 * position says nothing about its numeric order. In Android's resource id format the top byte is
 * the package, the next byte is the type and the low 16 bits are the entry. That is why every
 * value here begins with 0x7f0a. The values must agree with the app's packaged resource table, or
 * a constant points at another resource or at none.
 */
public final class R$id {
  /**
   * Example: 0x7f0a002b splits into package 0x7f, type 0x0a and entry 0x002b, which is 43 in
   * decimal. Its numeric neighbours are action_bar_container (0x7f0a002a) and top_action_bar
   * (0x7f0a002f), even though the alphabetical listing separates them.
   */
  public static final int action_bar = 0x7f0a002b;
  /**
   * These are public static final int fields with constant initializers, so javac copies their
   * values into every class that reads them. Changing a value here without recompiling those
   * classes leaves them using the old number. The same property lets these fields serve as switch
   * case labels.
   */
  public static final int action_bar_activity_content = 0x7f0a0001;
  public static final int action_bar_container = 0x7f0a002a;
  public static final int action_bar_overlay_layout = 0x7f0a002e;
  public static final int action_bar_root = 0x7f0a0029;
  public static final int action_bar_subtitle = 0x7f0a0032;
  public static final int action_bar_title = 0x7f0a0031;
  public static final int action_context_bar = 0x7f0a002c;
  public static final int action_menu_divider = 0x7f0a0002;
  public static final int action_menu_presenter = 0x7f0a0003;
  public static final int action_mode_close_button = 0x7f0a0033;
  public static final int activity_chooser_view_content = 0x7f0a0034;
  public static final int ad_image = 0x7f0a0061;
  public static final int add_imgView = 0x7f0a008c;
  public static final int add_layout = 0x7f0a008b;
  public static final int add_txtView = 0x7f0a008d;
  public static final int album_gallery = 0x7f0a00be;
  public static final int album_image_view = 0x7f0a007a;
  public static final int album_txt_view = 0x7f0a007b;
  /**
   * always, never, ifRoom, withText and collapseActionView are plain ids, not flag bits, and
   * cannot be combined. For example, always | never gives 0x7f0a0015 | 0x7f0a0018 = 0x7f0a001d,
   * which is the id of end.
   */
  public static final int always = 0x7f0a0015;
  public static final int arrow = 0x7f0a00f2;
  public static final int baby_arrow = 0x7f0a0064;
  public static final int baby_brithday = 0x7f0a005b;
  public static final int baby_brithday_arrow = 0x7f0a006a;
  public static final int baby_brithday_rl = 0x7f0a0069;
  public static final int baby_brithday_txt = 0x7f0a006b;
  public static final int baby_date = 0x7f0a00e2;
  public static final int baby_father = 0x7f0a00c4;
  public static final int baby_grandfather = 0x7f0a00c9;
  public static final int baby_grandma = 0x7f0a00c7;
  public static final int baby_grandmother = 0x7f0a00c8;
  public static final int baby_grandpa = 0x7f0a00c6;
  public static final int baby_height = 0x7f0a00db;
  public static final int baby_image = 0x7f0a0065;
  public static final int baby_info_rl = 0x7f0a0063;
  public static final int baby_layout = 0x7f0a00b8;
  public static final int baby_mother = 0x7f0a00c5;
  public static final int baby_name = 0x7f0a005a;
  /**
   * The double underscore is part of the name. References must use baby_name__modify and
   * baby_name__modify_rl exactly as written.
   */
  public static final int baby_name__modify = 0x7f0a006d;
  public static final int baby_name__modify_rl = 0x7f0a006c;
  public static final int baby_name_arrow = 0x7f0a0067;
  public static final int baby_name_delete = 0x7f0a006e;
  public static final int baby_name_rl = 0x7f0a0066;
  public static final int baby_name_txt = 0x7f0a0068;
  public static final int baby_note_create = 0x7f0a00ca;
  public static final int baby_user_chenhu = 0x7f0a00bb;
  public static final int baby_user_image = 0x7f0a00b9;
  public static final int baby_user_name = 0x7f0a00ba;
  public static final int baby_weight = 0x7f0a00de;
  public static final int melvodor_content = 0x7f0a0088;
  public static final int beginning = 0x7f0a001c;
  public static final int both = 0x7f0a0020;
  public static final int bottom_layout = 0x7f0a00e7;
  public static final int btn_enter = 0x7f0a00c0;
  public static final int calendar_gridview = 0x7f0a00b7;
  public static final int calendar_left_arrow = 0x7f0a0098;
  public static final int calendar_month_year_textview = 0x7f0a0099;
  public static final int calendar_right_arrow = 0x7f0a009a;
  public static final int calendar_title_view = 0x7f0a0097;
  public static final int calendar_tv = 0x7f0a00b6;
  public static final int capture_container = 0x7f0a004c;
  public static final int capture_crop_view = 0x7f0a004e;
  public static final int capture_mask_bottom = 0x7f0a0050;
  public static final int capture_mask_left = 0x7f0a0051;
  public static final int capture_mask_right = 0x7f0a0052;
  public static final int capture_mask_top = 0x7f0a004d;
  public static final int capture_preview = 0x7f0a004b;
  public static final int capture_scan_line = 0x7f0a004f;
  public static final int checkbox = 0x7f0a003c;
  public static final int collapseActionView = 0x7f0a0016;
  public static final int content = 0x7f0a00d1;
  public static final int content_layout = 0x7f0a0084;
  public static final int crate_baby_brithday = 0x7f0a00c3;
  public static final int crate_baby_name = 0x7f0a00c2;
  public static final int create_image_bg = 0x7f0a0056;
  public static final int create_new_note = 0x7f0a005f;
  public static final int date_packer = 0x7f0a00ac;
  public static final int date_view = 0x7f0a00df;
  public static final int decode = 0x7f0a0006;
  public static final int decode_failed = 0x7f0a0007;
  public static final int decode_succeeded = 0x7f0a0008;
  public static final int default_activity_button = 0x7f0a0037;
  public static final int delete_cancel = 0x7f0a00f9;
  public static final int delete_enter = 0x7f0a00fa;
  public static final int dialog = 0x7f0a001a;
  public static final int disableHome = 0x7f0a000f;
  public static final int disabled = 0x7f0a0021;
  public static final int dropdown = 0x7f0a001b;
  public static final int edit_query = 0x7f0a003f;
  public static final int empty_album = 0x7f0a0073;
  public static final int end = 0x7f0a001d;
  public static final int exit_txt = 0x7f0a00f8;
  public static final int expand_activities_button = 0x7f0a0035;
  public static final int expanded_menu = 0x7f0a003b;
  public static final int family_invite_btn = 0x7f0a0080;
  public static final int famliy_count = 0x7f0a005d;
  /**
   * fb_reply_item_view_tag and fb_reply_item_view_line have ids separate from
   * umeng_fb_reply_item_view_tag (0x7f0a0120) and umeng_fb_reply_item_view_line (0x7f0a0121). A
   * lookup by one name will not find a view declared under the other.
   */
  public static final int fb_reply_item_view_line = 0x7f0a0128;
  public static final int fb_reply_item_view_tag = 0x7f0a0127;
  public static final int fl_inner = 0x7f0a00ff;
  public static final int flip = 0x7f0a0027;
  public static final int fragment_container = 0x7f0a00ad;
  public static final int fragment_content = 0x7f0a0074;
  public static final int frist_toast_guanbi = 0x7f0a013d;
  public static final int get_verfceode_btn = 0x7f0a00eb;
  public static final int goto_login_txt = 0x7f0a00ed;
  public static final int grid_album = 0x7f0a00bd;
  /**
   * home holds the smallest value, 0x7f0a0000. It is still nonzero, and no id here is 0, the value
   * getIdentifier returns for an unknown name. All ids are positive because the top byte 0x7f
   * leaves the sign bit clear. The package byte 0x7f also means this field can never equal the
   * platform's android.R.id.home.
   */
  public static final int home = 0x7f0a0000;
  public static final int homeAsUp = 0x7f0a0010;
  public static final int icon = 0x7f0a0039;
  public static final int id_clipImageLayout = 0x7f0a0054;
  public static final int ifRoom = 0x7f0a0017;
  public static final int image = 0x7f0a0036;
  public static final int image_arrow = 0x7f0a0093;
  public static final int image_box = 0x7f0a008a;
  public static final int image_layout = 0x7f0a0089;
  public static final int image_phpto = 0x7f0a008f;
  public static final int image_selected = 0x7f0a0090;
  public static final int iv_detial = 0x7f0a008e;
  public static final int jilaing_txt = 0x7f0a00e6;
  public static final int jiliang_check = 0x7f0a00e8;
  public static final int join_new_note = 0x7f0a0060;
  public static final int layout_bottom = 0x7f0a00bf;
  public static final int linear_all = 0x7f0a0082;
  public static final int list = 0x7f0a0075;
  public static final int listMode = 0x7f0a000c;
  public static final int list_item = 0x7f0a0038;
  public static final int loading = 0x7f0a0107;
  public static final int loading_txt = 0x7f0a00f7;
  public static final int logo_image = 0x7f0a0062;
  public static final int manualOnly = 0x7f0a0022;
  public static final int middle = 0x7f0a001e;
  public static final int months_infinite_pager = 0x7f0a009c;
  public static final int never = 0x7f0a0018;
  public static final int none = 0x7f0a001f;
  public static final int normal = 0x7f0a000d;
  public static final int normal_layout = 0x7f0a00d6;
  public static final int note_baby_gv = 0x7f0a00e4;
  public static final int note_cotent = 0x7f0a0071;
  public static final int note_count = 0x7f0a005c;
  public static final int note_from = 0x7f0a0086;
  public static final int note_publish = 0x7f0a0072;
  public static final int notification_large_icon = 0x7f0a00fb;
  public static final int notification_small_icon = 0x7f0a00fe;
  public static final int notification_text = 0x7f0a00fd;
  public static final int notification_title = 0x7f0a00fc;
  public static final int nurse_bar = 0x7f0a00e5;
  public static final int photo_image = 0x7f0a0092;
  public static final int photo_view_pager = 0x7f0a0070;
  public static final int pictue_show = 0x7f0a0081;
  public static final int progress = 0x7f0a00f6;
  public static final int progress_circular = 0x7f0a0004;
  public static final int progress_horizontal = 0x7f0a0005;
  public static final int progress_frame = 0x7f0a0105;
  public static final int promoter_frame = 0x7f0a0104;
  public static final int prompt_toast = 0x7f0a013c;
  public static final int publish_camera = 0x7f0a00e3;
  public static final int publish_content = 0x7f0a00d7;
  public static final int publish_image_view = 0x7f0a0096;
  public static final int publish_left = 0x7f0a00d3;
  public static final int publish_right = 0x7f0a00d5;
  public static final int publish_time = 0x7f0a0083;
  public static final int publish_txt = 0x7f0a00d4;
  public static final int pullDownFromTop = 0x7f0a0023;
  public static final int pullFromEnd = 0x7f0a0024;
  public static final int pullFromStart = 0x7f0a0025;
  public static final int pullUpFromBottom = 0x7f0a0026;
  public static final int pull_list_note = 0x7f0a00d0;
  public static final int pull_refresh_list = 0x7f0a00bc;
  public static final int pull_to_refresh_image = 0x7f0a0100;
  public static final int pull_to_refresh_progress = 0x7f0a0101;
  public static final int pull_to_refresh_sub_text = 0x7f0a0103;
  public static final int pull_to_refresh_text = 0x7f0a0102;
  public static final int qrcode_image = 0x7f0a006f;
  public static final int quit = 0x7f0a0009;
  public static final int radio = 0x7f0a003e;
  public static final int register_btn = 0x7f0a00ec;
  public static final int restart_preview = 0x7f0a000a;
  public static final int result_image = 0x7f0a0078;
  public static final int result_text = 0x7f0a0079;
  public static final int return_scan_result = 0x7f0a000b;
  public static final int riqi_image = 0x7f0a00e0;
  public static final int riqi_txt = 0x7f0a00e1;
  public static final int rl_root = 0x7f0a0091;
  public static final int rotate = 0x7f0a0028;
  public static final int scrollView = 0x7f0a00d2;
  public static final int search_badge = 0x7f0a0041;
  public static final int search_bar = 0x7f0a0040;
  public static final int search_button = 0x7f0a0042;
  public static final int search_close_btn = 0x7f0a0047;
  public static final int search_edit_frame = 0x7f0a0043;
  public static final int search_go_btn = 0x7f0a0049;
  public static final int search_mag_icon = 0x7f0a0044;
  public static final int search_plate = 0x7f0a0045;
  public static final int search_src_text = 0x7f0a0046;
  public static final int search_voice_btn = 0x7f0a004a;
  public static final int setting_feed_back_rl = 0x7f0a00f4;
  public static final int setting_feed_igv = 0x7f0a00f5;
  public static final int setting_note_change_rl = 0x7f0a00ee;
  public static final int setting_note_igv = 0x7f0a00ef;
  public static final int setting_version = 0x7f0a00f1;
  public static final int setting_version_rl = 0x7f0a00f0;
  public static final int sheep_state = 0x7f0a0087;
  public static final int shengao_image = 0x7f0a00d9;
  public static final int shenggao_txt = 0x7f0a00da;
  public static final int shortcut = 0x7f0a003d;
  public static final int showCustom = 0x7f0a0011;
  public static final int showHome = 0x7f0a0012;
  public static final int showTitle = 0x7f0a0013;
  public static final int split_action_bar = 0x7f0a002d;
  public static final int status_msg = 0x7f0a0106;
  public static final int submit_area = 0x7f0a0048;
  public static final int tabMode = 0x7f0a000e;
  public static final int tab_ablum_view = 0x7f0a00a0;
  public static final int tab_add = 0x7f0a00a4;
  public static final int tab_add_txt = 0x7f0a00a5;
  public static final int tab_album = 0x7f0a00a1;
  public static final int tab_album_txt = 0x7f0a00a2;
  public static final int tab_family = 0x7f0a00a7;
  public static final int tab_family_txt = 0x7f0a00a8;
  public static final int tab_family_view = 0x7f0a00a6;
  public static final int tab_note = 0x7f0a009e;
  public static final int tab_note_txt = 0x7f0a009f;
  public static final int tab_note_view = 0x7f0a009d;
  public static final int tab_publish_view = 0x7f0a00a3;
  public static final int tab_setting = 0x7f0a00aa;
  public static final int tab_setting_txt = 0x7f0a00ab;
  public static final int tab_setting_view = 0x7f0a00a9;
  public static final int text_action = 0x7f0a0085;
  public static final int tishi_tv = 0x7f0a0055;
  public static final int title = 0x7f0a003a;
  public static final int title_center = 0x7f0a00b5;
  public static final int title_left = 0x7f0a00b0;
  public static final int title_left_layout = 0x7f0a00af;
  public static final int title_left_txt = 0x7f0a00b1;
  public static final int title_right = 0x7f0a00b3;
  public static final int title_txt_right = 0x7f0a00b4;
  public static final int title_view_layout = 0x7f0a00ae;
  public static final int title_view_right = 0x7f0a00b2;
  public static final int tizhong_image = 0x7f0a00dc;
  public static final int tizhong_txt = 0x7f0a00dd;
  public static final int top_action_bar = 0x7f0a002f;
  public static final int tv_album_name = 0x7f0a0094;
  public static final int tv_album_sum = 0x7f0a0095;
  public static final int umeng_common_icon_view = 0x7f0a0108;
  public static final int umeng_common_notification = 0x7f0a010c;
  public static final int umeng_common_notification_controller = 0x7f0a0109;
  public static final int umeng_common_rich_notification_cancel = 0x7f0a010b;
  public static final int umeng_common_rich_notification_continue = 0x7f0a010a;
  public static final int umeng_common_progress_bar = 0x7f0a010f;
  public static final int umeng_common_progress_text = 0x7f0a010e;
  public static final int umeng_common_title = 0x7f0a010d;
  public static final int umeng_fb_action_collapse = 0x7f0a0118;
  public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0a0116;
  public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0a0114;
  public static final int umeng_fb_audio_dialog_count_tv = 0x7f0a0115;
  public static final int umeng_fb_audio_dialog_layout = 0x7f0a0113;
  /**
   * umeng_fb_contact_spinner is also the name of a layout in R$layout, with value 0x7f030058. This
   * one goes to findViewById and the layout one goes to inflate. Swapping them fails to find the
   * view or the layout.
   */
  public static final int umeng_fb_contact_spinner = 0x7f0a0122;
  public static final int umeng_fb_contact_title = 0x7f0a0117;
  public static final int umeng_fb_container = 0x7f0a0110;
  public static final int umeng_fb_help_pager = 0x7f0a0112;
  public static final int umeng_fb_help_tabs = 0x7f0a0111;
  public static final int umeng_fb_image_detail_imageview = 0x7f0a011e;
  public static final int umeng_fb_input_layout = 0x7f0a011f;
  public static final int umeng_fb_keyboard_tag_btn = 0x7f0a0129;
  public static final int umeng_fb_plus_btn = 0x7f0a0126;
  public static final int umeng_fb_question = 0x7f0a011d;
  public static final int umeng_fb_record_btn = 0x7f0a012a;
  public static final int umeng_fb_record_tag_btn = 0x7f0a0125;
  public static final int umeng_fb_reply_audio_duration = 0x7f0a012e;
  public static final int umeng_fb_reply_audio_layout = 0x7f0a012c;
  public static final int umeng_fb_reply_audio_play_anim = 0x7f0a012d;
  public static final int umeng_fb_reply_content = 0x7f0a0131;
  public static final int umeng_fb_reply_content_layout = 0x7f0a012b;
  public static final int umeng_fb_reply_date = 0x7f0a012f;
  public static final int umeng_fb_reply_image = 0x7f0a0132;
  public static final int umeng_fb_reply_item_view_line = 0x7f0a0121;
  public static final int umeng_fb_reply_item_view_tag = 0x7f0a0120;
  public static final int umeng_fb_reply_list = 0x7f0a011c;
  public static final int umeng_fb_resend = 0x7f0a0130;
  public static final int umeng_fb_send_btn = 0x7f0a0123;
  public static final int umeng_fb_send_content = 0x7f0a0124;
  public static final int umeng_fb_send_layout = 0x7f0a011a;
  public static final int umeng_fb_spinnerTarget = 0x7f0a0119;
  public static final int umeng_fb_swipe_container = 0x7f0a011b;
  public static final int umeng_fb_welcome_info = 0x7f0a0133;
  public static final int umeng_update_content = 0x7f0a0137;
  public static final int umeng_update_frame = 0x7f0a0134;
  public static final int umeng_update_id_cancel = 0x7f0a013a;
  public static final int umeng_update_id_check = 0x7f0a0138;
  public static final int umeng_update_id_close = 0x7f0a0136;
  public static final int umeng_update_id_ignore = 0x7f0a013b;
  public static final int umeng_update_id_ok = 0x7f0a0139;
  public static final int umeng_update_wifi_indicator = 0x7f0a0135;
  public static final int up = 0x7f0a0030;
  public static final int update_toast = 0x7f0a00f3;
  public static final int useLogo = 0x7f0a0014;
  public static final int user_change_btn = 0x7f0a0053;
  public static final int user_chenhu = 0x7f0a007e;
  public static final int user_create = 0x7f0a007d;
  public static final int user_create_new_note_btn = 0x7f0a0057;
  public static final int user_enter_btn = 0x7f0a005e;
  public static final int user_family_arrow = 0x7f0a007f;
  public static final int user_image = 0x7f0a0059;
  public static final int user_join_note_btn = 0x7f0a0058;
  public static final int user_login_btn = 0x7f0a00ce;
  public static final int user_login_name = 0x7f0a00cb;
  public static final int user_login_password = 0x7f0a00cc;
  public static final int user_login_reforget_pass = 0x7f0a00cd;
  public static final int user_login_return_register = 0x7f0a00cf;
  public static final int user_name = 0x7f0a007c;
  public static final int user_register_btn = 0x7f0a0077;
  public static final int user_register_name = 0x7f0a00e9;
  public static final int user_register_password = 0x7f0a00ea;
  public static final int user_register_vercode = 0x7f0a0076;
  public static final int view_fragment = 0x7f0a00c1;
  public static final int weekday_gridview = 0x7f0a009b;
  public static final int weight_layout = 0x7f0a00d8;
  public static final int withText = 0x7f0a0019;
}
