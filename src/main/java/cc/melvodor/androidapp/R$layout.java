package cc.melvodor.androidapp;

/**
 * Each constant names a layout resource for setContentView or LayoutInflater.inflate. The int is
 * only an id, and passing a view id from R$id instead makes the lookup fail with
 * Resources.NotFoundException. The 101 fields cover 0x7f030000 through 0x7f030064 once each. Here
 * numeric order matches the alphabetical order of the names, unlike in R$id. Code should refer to
 * a layout through its field rather than a copied number, since the number is only valid while it
 * matches the packaged table.
 */
public final class R$layout {
  /**
   * Example: 0x7f030000 is entry 0, the first layout, and user_frist_join_dialog at 0x7f030064 is
   * entry 100, giving 101 layouts in all.
   */
  public static final int abc_action_bar_decor = 0x7f030000;
  public static final int abc_action_bar_decor_include = 0x7f030001;
  public static final int abc_action_bar_decor_overlay = 0x7f030002;
  public static final int abc_action_bar_home = 0x7f030003;
  public static final int abc_action_bar_tab = 0x7f030004;
  public static final int abc_action_bar_tabbar = 0x7f030005;
  public static final int abc_action_bar_title_item = 0x7f030006;
  public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
  public static final int abc_action_menu_item_layout = 0x7f030008;
  public static final int abc_action_menu_layout = 0x7f030009;
  public static final int abc_action_mode_bar = 0x7f03000a;
  public static final int abc_action_mode_close_item = 0x7f03000b;
  public static final int abc_activity_chooser_view = 0x7f03000c;
  public static final int abc_activity_chooser_view_include = 0x7f03000d;
  public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
  public static final int abc_expanded_menu_layout = 0x7f03000f;
  public static final int abc_list_menu_item_checkbox = 0x7f030010;
  public static final int abc_list_menu_item_icon = 0x7f030011;
  public static final int abc_list_menu_item_layout = 0x7f030012;
  public static final int abc_list_menu_item_radio = 0x7f030013;
  public static final int abc_popup_menu_item_layout = 0x7f030014;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
  public static final int abc_search_view = 0x7f030016;
  public static final int abc_simple_decor = 0x7f030017;
  public static final int activity_capture = 0x7f030018;
  public static final int activity_change_note = 0x7f030019;
  public static final int activity_clipheadimage = 0x7f03001a;
  public static final int activity_create_new_note = 0x7f03001b;
  public static final int activity_enter_note = 0x7f03001c;
  public static final int activity_invite_new = 0x7f03001d;
  public static final int activity_joinbabynote = 0x7f03001e;
  public static final int activity_lanch = 0x7f03001f;
  public static final int activity_main = 0x7f030020;
  public static final int activity_modify_babyinfo = 0x7f030021;
  public static final int activity_modify_babyname = 0x7f030022;
  public static final int activity_myqrcode = 0x7f030023;
  public static final int activity_note_publish = 0x7f030024;
  public static final int activity_publish = 0x7f030025;
  public static final int activity_publish_album = 0x7f030026;
  public static final int activity_publish_photodetial = 0x7f030027;
  public static final int activity_regi_vercode = 0x7f030028;
  public static final int activity_result = 0x7f030029;
  public static final int adapter_album = 0x7f03002a;
  public static final int adapter_album_header = 0x7f03002b;
  public static final int adapter_family = 0x7f03002c;
  public static final int adapter_note_image = 0x7f03002d;
  public static final int adapter_note_list = 0x7f03002e;
  public static final int adapter_noteadd = 0x7f03002f;
  public static final int adapter_photodetial = 0x7f030030;
  public static final int adapter_publish_album = 0x7f030031;
  public static final int adapter_publish_alnum_list = 0x7f030032;
  public static final int adapter_publish_image = 0x7f030033;
  public static final int calendar_view = 0x7f030034;
  public static final int comm_bottom_bar = 0x7f030035;
  public static final int comm_date_select = 0x7f030036;
  public static final int comm_latyout_view = 0x7f030037;
  public static final int comm_line = 0x7f030038;
  public static final int comm_title_view = 0x7f030039;
  public static final int date_cell = 0x7f03003a;
  public static final int date_grid_fragment = 0x7f03003b;
  public static final int date_week_cell = 0x7f03003c;
  public static final int family_list_headview = 0x7f03003d;
  public static final int fragment_add_note = 0x7f03003e;
  public static final int fragment_album = 0x7f03003f;
  public static final int fragment_album_select = 0x7f030040;
  public static final int fragment_changenote = 0x7f030041;
  public static final int fragment_create_new_note = 0x7f030042;
  public static final int fragment_family = 0x7f030043;
  public static final int fragment_login = 0x7f030044;
  public static final int fragment_note = 0x7f030045;
  public static final int fragment_publish_note = 0x7f030046;
  public static final int fragment_publish_nurse = 0x7f030047;
  public static final int fragment_publish_weight = 0x7f030048;
  public static final int fragment_register = 0x7f030049;
  public static final int fragment_seting = 0x7f03004a;
  public static final int loading_dialog = 0x7f03004b;
  public static final int note_delete_dialog = 0x7f03004c;
  public static final int notification_view = 0x7f03004d;
  public static final int pull_to_refresh_header_horizontal = 0x7f03004e;
  public static final int pull_to_refresh_header_vertical = 0x7f03004f;
  public static final int support_simple_spinner_dropdown_item = 0x7f030050;
  public static final int tb_munion_aditem = 0x7f030051;
  public static final int tb_munion_adview = 0x7f030052;
  public static final int umeng_common_download_notification = 0x7f030053;
  public static final int umeng_fb_activity_conversation = 0x7f030054;
  public static final int umeng_fb_activity_help = 0x7f030055;
  public static final int umeng_fb_audio_dialog = 0x7f030056;
  public static final int umeng_fb_contact = 0x7f030057;
  /**
   * Shares its name with the view id umeng_fb_contact_spinner (0x7f0a0122) in R$id. Pass this one
   * to inflate and that one to findViewById.
   */
  public static final int umeng_fb_contact_spinner = 0x7f030058;
  public static final int umeng_fb_fragment = 0x7f030059;
  public static final int umeng_fb_fragment_question = 0x7f03005a;
  public static final int umeng_fb_image_dialog = 0x7f03005b;
  public static final int umeng_fb_input_contact = 0x7f03005c;
  public static final int umeng_fb_input_conversation = 0x7f03005d;
  public static final int umeng_fb_input_conversation_audio = 0x7f03005e;
  public static final int umeng_fb_reply_item_audio = 0x7f03005f;
  public static final int umeng_fb_reply_item_image = 0x7f030060;
  public static final int umeng_fb_reply_item_text = 0x7f030061;
  public static final int umeng_fb_welcome_item = 0x7f030062;
  public static final int umeng_update_dialog = 0x7f030063;
  public static final int user_frist_join_dialog = 0x7f030064;
}
