/*
 * Declares a final class holding only public static int constants, each bound to a layout-style
 * name, so other code can refer to these values by name as compile-time constants. The class has
 * no methods or state beyond these fixed values.
 */
package android.support.v7.a;

public final class h
{
  /**
   * The values from here on rise by exactly one per line, so a new entry placed in this run must
   * not reuse a number already taken.
   */
  public static final int abc_action_bar_decor = 2130903040;
  public static final int abc_action_bar_decor_include = 2130903041;
  public static final int abc_action_bar_decor_overlay = 2130903042;
  public static final int abc_action_bar_home = 2130903043;
  public static final int abc_action_bar_tab = 2130903044;
  public static final int abc_action_bar_tabbar = 2130903045;
  public static final int abc_action_bar_title_item = 2130903046;
  public static final int abc_action_bar_view_list_nav_layout = 2130903047;
  public static final int abc_action_menu_item_layout = 2130903048;
  public static final int abc_action_menu_layout = 2130903049;
  public static final int abc_action_mode_bar = 2130903050;
  public static final int abc_action_mode_close_item = 2130903051;
  public static final int abc_activity_chooser_view = 2130903052;
  public static final int abc_activity_chooser_view_include = 2130903053;
  public static final int abc_activity_chooser_view_list_item = 2130903054;
  public static final int abc_expanded_menu_layout = 2130903055;
  public static final int abc_list_menu_item_checkbox = 2130903056;
  public static final int abc_list_menu_item_icon = 2130903057;
  public static final int abc_list_menu_item_layout = 2130903058;
  public static final int abc_list_menu_item_radio = 2130903059;
  public static final int abc_popup_menu_item_layout = 2130903060;
  public static final int abc_search_dropdown_item_icons_2line = 2130903061;
  public static final int abc_search_view = 2130903062;
  public static final int abc_simple_decor = 2130903063;
  /**
   * This value stands apart from the consecutive run above it, so it does not follow the pattern
   * of adding one to the previous entry.
   */
  public static final int support_simple_spinner_dropdown_item = 2130903120;
}
