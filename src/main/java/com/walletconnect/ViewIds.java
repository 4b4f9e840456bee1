/*
 * Holds view id constants as static final ints, split into two groups. The first group, from
 * accessibility_action_clickable_span through wrap_content, holds literal values that rise
 * strictly down the list. Within it, names run in ASCII order and there are gaps between many
 * neighbours. The second group, from msg_tv onward, copies each value from com.meta.avive.R.id, so
 * its numbers are not visible here. Nothing in the class computes values, and neither group
 * supports arithmetic between ids, so each constant should be used by name.
 */
package com.walletconnect;

public final class ViewIds {

  /**
   * First literal of the block. The next value, accessibility_custom_action_0, is one higher, and
   * the thirty-two custom action constants that follow take the consecutive values 2131361845
   * through 2131361876.
   */
  public static final int accessibility_action_clickable_span = 2131361844;

  public static final int accessibility_custom_action_0 = 2131361845;

  public static final int accessibility_custom_action_1 = 2131361846;

  /**
   * Names sort as strings, so _10 comes right after _1. accessibility_custom_action_0 plus 2 gives
   * 2131361847, which is this constant and not accessibility_custom_action_2.
   */
  public static final int accessibility_custom_action_10 = 2131361847;

  public static final int accessibility_custom_action_11 = 2131361848;

  public static final int accessibility_custom_action_12 = 2131361849;

  public static final int accessibility_custom_action_13 = 2131361850;

  public static final int accessibility_custom_action_14 = 2131361851;

  public static final int accessibility_custom_action_15 = 2131361852;

  public static final int accessibility_custom_action_16 = 2131361853;

  public static final int accessibility_custom_action_17 = 2131361854;

  public static final int accessibility_custom_action_18 = 2131361855;

  public static final int accessibility_custom_action_19 = 2131361856;

  /**
   * accessibility_custom_action_2 comes after _19, at 2131361857, twelve above _0, because _10
   * through _19 sort before it.
   */
  public static final int accessibility_custom_action_2 = 2131361857;

  public static final int accessibility_custom_action_20 = 2131361858;

  public static final int accessibility_custom_action_21 = 2131361859;

  public static final int accessibility_custom_action_22 = 2131361860;

  public static final int accessibility_custom_action_23 = 2131361861;

  public static final int accessibility_custom_action_24 = 2131361862;

  public static final int accessibility_custom_action_25 = 2131361863;

  public static final int accessibility_custom_action_26 = 2131361864;

  public static final int accessibility_custom_action_27 = 2131361865;

  public static final int accessibility_custom_action_28 = 2131361866;

  public static final int accessibility_custom_action_29 = 2131361867;

  public static final int accessibility_custom_action_3 = 2131361868;

  public static final int accessibility_custom_action_30 = 2131361869;

  public static final int accessibility_custom_action_31 = 2131361870;

  /**
   * The single-digit suffixes _4 through _9 close the run at 2131361871 to 2131361876, after _30
   * and _31.
   */
  public static final int accessibility_custom_action_4 = 2131361871;

  public static final int accessibility_custom_action_5 = 2131361872;

  public static final int accessibility_custom_action_6 = 2131361873;

  public static final int accessibility_custom_action_7 = 2131361874;

  public static final int accessibility_custom_action_8 = 2131361875;

  public static final int accessibility_custom_action_9 = 2131361876;

  /**
   * After the custom actions the values jump from 2131361876 to 2131361882. The block is not
   * contiguous, and a number between two listed constants has no name here.
   */
  public static final int action_bar = 2131361882;

  public static final int action_bar_activity_content = 2131361883;

  public static final int action_bar_container = 2131361884;

  public static final int action_bar_root = 2131361885;

  public static final int action_bar_spinner = 2131361886;

  public static final int action_bar_subtitle = 2131361887;

  public static final int action_bar_title = 2131361888;

  /**
   * This literal shares its name with com.meta.avive.R.id.action_container, which
   * BadgeDetailDialog reads directly; nothing shown here ties the two values together.
   */
  public static final int action_container = 2131361890;

  public static final int action_context_bar = 2131361891;

  public static final int action_divider = 2131361892;

  public static final int action_image = 2131361893;

  public static final int action_menu_divider = 2131361894;

  public static final int action_menu_presenter = 2131361895;

  public static final int action_mode_bar = 2131361896;

  public static final int action_mode_bar_stub = 2131361897;

  public static final int action_mode_close_button = 2131361898;

  public static final int action_text = 2131361899;

  public static final int actions = 2131361900;

  public static final int activity_chooser_view_content = 2131361903;

  public static final int add = 2131361904;

  public static final int alertTitle = 2131361919;

  public static final int async = 2131361937;

  public static final int blocking = 2131361985;

  public static final int buttonPanel = 2131362069;

  public static final int checkbox = 2131362094;

  public static final int checked = 2131362095;

  public static final int chronometer = 2131362101;

  public static final int content = 2131362144;

  public static final int contentPanel = 2131362145;

  public static final int custom = 2131362166;

  public static final int customPanel = 2131362167;

  public static final int decor_content_parent = 2131362179;

  public static final int default_activity_button = 2131362180;

  public static final int dialog_button = 2131362193;

  public static final int edit_query = 2131362219;

  public static final int expand_activities_button = 2131362258;

  public static final int expanded_menu = 2131362262;

  public static final int forever = 2131362301;

  public static final int fragment_container_view_tag = 2131362307;

  public static final int group_divider = 2131362327;

  public static final int home = 2131362340;

  public static final int icon = 2131362352;

  public static final int icon_group = 2131362353;

  public static final int image = 2131362360;

  public static final int immersion_fits_layout_overlap = 2131362368;

  public static final int immersion_navigation_bar_view = 2131362369;

  public static final int immersion_status_bar_view = 2131362370;

  public static final int info = 2131362375;

  public static final int italic = 2131362389;

  public static final int line1 = 2131362565;

  public static final int line3 = 2131362567;

  /**
   * In ASCII an upper-case letter sorts before an underscore, so listMode at 2131362570 precedes
   * list_item at 2131362571.
   */
  public static final int listMode = 2131362570;

  public static final int list_item = 2131362571;

  public static final int message = 2131362679;

  public static final int multiply = 2131362734;

  public static final int none = 2131362764;

  public static final int normal = 2131362765;

  public static final int notification_background = 2131362767;

  public static final int notification_main_column = 2131362768;

  public static final int notification_main_column_container = 2131362769;

  public static final int off = 2131362775;

  public static final int on = 2131362776;

  public static final int parentPanel = 2131362802;

  public static final int progress_circular = 2131362834;

  public static final int progress_horizontal = 2131362835;

  public static final int radio = 2131362860;

  public static final int right_icon = 2131362915;

  public static final int right_side = 2131362917;

  public static final int screen = 2131363022;

  public static final int scrollIndicatorDown = 2131363024;

  public static final int scrollIndicatorUp = 2131363025;

  public static final int scrollView = 2131363026;

  /**
   * The search_ constants from search_badge to search_voice_btn hold ten consecutive values,
   * 2131363029 through 2131363038.
   */
  public static final int search_badge = 2131363029;

  public static final int search_bar = 2131363030;

  public static final int search_button = 2131363031;

  public static final int search_close_btn = 2131363032;

  public static final int search_edit_frame = 2131363033;

  public static final int search_go_btn = 2131363034;

  public static final int search_mag_icon = 2131363035;

  public static final int search_plate = 2131363036;

  public static final int search_src_text = 2131363037;

  public static final int search_voice_btn = 2131363038;

  public static final int select_dialog_listview = 2131363040;

  public static final int shortcut = 2131363063;

  public static final int spacer = 2131363090;

  public static final int special_effects_controller_view_tag = 2131363091;

  public static final int split_action_bar = 2131363097;

  public static final int src_atop = 2131363102;

  public static final int src_in = 2131363103;

  public static final int src_over = 2131363104;

  public static final int submenuarrow = 2131363122;

  public static final int submit_area = 2131363123;

  public static final int tabMode = 2131363136;

  /**
   * The tag_ constants fall into three consecutive runs with single skips between them: 2131363142
   * to 2131363145, then 2131363147 to 2131363151, then 2131363153 to 2131363156.
   */
  public static final int tag_accessibility_actions = 2131363142;

  public static final int tag_accessibility_clickable_spans = 2131363143;

  public static final int tag_accessibility_heading = 2131363144;

  public static final int tag_accessibility_pane_title = 2131363145;

  public static final int tag_on_apply_window_listener = 2131363147;

  public static final int tag_on_receive_content_listener = 2131363148;

  public static final int tag_on_receive_content_mime_types = 2131363149;

  public static final int tag_screen_reader_focusable = 2131363150;

  public static final int tag_state_description = 2131363151;

  public static final int tag_transition_group = 2131363153;

  public static final int tag_unhandled_key_event_manager = 2131363154;

  public static final int tag_unhandled_key_listeners = 2131363155;

  public static final int tag_window_insets_animation_callback = 2131363156;

  public static final int text = 2131363177;

  /**
   * Digits sort before letters, so text2 at 2131363178 comes before textSpacerNoButtons at
   * 2131363180.
   */
  public static final int text2 = 2131363178;

  public static final int textSpacerNoButtons = 2131363180;

  public static final int textSpacerNoTitle = 2131363181;

  public static final int time = 2131363197;

  public static final int title = 2131363201;

  public static final int titleDividerNoCustom = 2131363202;

  public static final int title_template = 2131363207;

  public static final int topPanel = 2131363226;

  public static final int unchecked = 2131363423;

  public static final int uniform = 2131363424;

  public static final int up = 2131363430;

  public static final int view_tree_lifecycle_owner = 2131363495;

  public static final int view_tree_saved_state_registry_owner = 2131363497;

  public static final int view_tree_view_model_store_owner = 2131363498;

  public static final int visible_removing_fragment_view_tag = 2131363501;

  /**
   * Last and largest literal; up to here the block keeps names and values in the same ascending
   * order.
   */
  public static final int wrap_content = 2131363520;

  /**
   * From here each constant takes its value from com.meta.avive.R.id. Only the run from
   * animation_view to vp_fb_image is in name order, with msg_tv and root_view before it and two
   * more names after it.
   */
  public static final int msg_tv = com.meta.avive.R.id.msg_tv;

  public static final int root_view = com.meta.avive.R.id.root_view;

  public static final int animation_view = com.meta.avive.R.id.animation_view;

  public static final int app_bar = com.meta.avive.R.id.app_bar;

  public static final int back_button = com.meta.avive.R.id.back_button;

  public static final int btn_back = com.meta.avive.R.id.btn_back;

  public static final int btn_delete = com.meta.avive.R.id.btn_delete;

  public static final int btn_submit = com.meta.avive.R.id.btn_submit;

  public static final int change_user_avatar_btn = com.meta.avive.R.id.change_user_avatar_btn;

  public static final int contact_edittext = com.meta.avive.R.id.contact_edittext;

  /**
   * BadgeDetailDialog uses the same id, through com.meta.avive.R.id.container, as the root of its
   * lazy view binding.
   */
  public static final int container = com.meta.avive.R.id.container;

  public static final int et_edit_user_desc = com.meta.avive.R.id.et_edit_user_desc;

  public static final int et_edit_user_name = com.meta.avive.R.id.et_edit_user_name;

  public static final int et_login_username = com.meta.avive.R.id.et_login_username;

  public static final int feedback_edittext = com.meta.avive.R.id.feedback_edittext;

  public static final int fragment_container_id = com.meta.avive.R.id.fragment_container_id;

  public static final int iv_nav_avatar = com.meta.avive.R.id.iv_nav_avatar;

  public static final int iv_nav_back = com.meta.avive.R.id.iv_nav_back;

  public static final int iv_toolbar_follow_btn = com.meta.avive.R.id.iv_toolbar_follow_btn;

  public static final int iv_toolbar_setting_btn = com.meta.avive.R.id.iv_toolbar_setting_btn;

  public static final int iv_toolbar_share_btn = com.meta.avive.R.id.iv_toolbar_share_btn;

  public static final int iv_user_avatar = com.meta.avive.R.id.iv_user_avatar;

  /**
   * The level_ constants form one run of names from level_iv_back_btn to level_tv_today_exp_right.
   * Their values come from the R class, so nothing here shows whether they are consecutive.
   */
  public static final int level_iv_back_btn = com.meta.avive.R.id.level_iv_back_btn;

  public static final int level_iv_user_avatar = com.meta.avive.R.id.level_iv_user_avatar;

  public static final int level_iv_user_frame = com.meta.avive.R.id.level_iv_user_frame;

  public static final int level_ll_ways_layout1 = com.meta.avive.R.id.level_ll_ways_layout1;

  public static final int level_ll_ways_layout2 = com.meta.avive.R.id.level_ll_ways_layout2;

  public static final int level_ll_ways_layout3 = com.meta.avive.R.id.level_ll_ways_layout3;

  public static final int level_pb_exp_small = com.meta.avive.R.id.level_pb_exp_small;

  public static final int level_pb_user_level_big = com.meta.avive.R.id.level_pb_user_level_big;

  public static final int level_rv_level_rewards = com.meta.avive.R.id.level_rv_level_rewards;

  public static final int level_tv_current_exp = com.meta.avive.R.id.level_tv_current_exp;

  public static final int level_tv_current_level = com.meta.avive.R.id.level_tv_current_level;

  public static final int level_tv_frame_level = com.meta.avive.R.id.level_tv_frame_level;

  public static final int level_tv_next_exp = com.meta.avive.R.id.level_tv_next_exp;

  public static final int level_tv_next_level = com.meta.avive.R.id.level_tv_next_level;

  public static final int level_tv_today_exp_right = com.meta.avive.R.id.level_tv_today_exp_right;

  public static final int ll_feed_back = com.meta.avive.R.id.ll_feed_back;

  public static final int ll_user_log_out = com.meta.avive.R.id.ll_user_log_out;

  public static final int login_follow_btn = com.meta.avive.R.id.login_follow_btn;

  public static final int login_platform_layout = com.meta.avive.R.id.login_platform_layout;

  public static final int login_skip_tv = com.meta.avive.R.id.login_skip_tv;

  public static final int login_sms_btn = com.meta.avive.R.id.login_sms_btn;

  public static final int platform_login_btn = com.meta.avive.R.id.platform_login_btn;

  public static final int rb_login_sex_boy = com.meta.avive.R.id.rb_login_sex_boy;

  public static final int rb_login_sex_girl = com.meta.avive.R.id.rb_login_sex_girl;

  public static final int save_btn = com.meta.avive.R.id.save_btn;

  public static final int sc_edit_user_18 = com.meta.avive.R.id.sc_edit_user_18;

  public static final int title_textview = com.meta.avive.R.id.title_textview;

  public static final int toolbar_layout = com.meta.avive.R.id.toolbar_layout;

  public static final int toolbar_title = com.meta.avive.R.id.toolbar_title;

  public static final int toolbar_user_name_tv = com.meta.avive.R.id.toolbar_user_name_tv;

  public static final int tv_edit_change_user_phone = com.meta.avive.R.id.tv_edit_change_user_phone;

  public static final int tv_edit_select_user_birthday = com.meta.avive.R.id.tv_edit_select_user_birthday;

  public static final int tv_edit_user_phone = com.meta.avive.R.id.tv_edit_user_phone;

  public static final int tv_profile_follower = com.meta.avive.R.id.tv_profile_follower;

  public static final int tv_profile_following = com.meta.avive.R.id.tv_profile_following;

  public static final int tv_profile_user_desc = com.meta.avive.R.id.tv_profile_user_desc;

  public static final int tv_profile_user_name = com.meta.avive.R.id.tv_profile_user_name;

  public static final int tv_profile_user_post = com.meta.avive.R.id.tv_profile_user_post;

  public static final int tv_recharge = com.meta.avive.R.id.tv_recharge;

  public static final int tv_user_level = com.meta.avive.R.id.tv_user_level;

  public static final int user_address_edit = com.meta.avive.R.id.user_address_edit;

  public static final int user_desc_modify = com.meta.avive.R.id.user_desc_modify;

  public static final int user_imageview = com.meta.avive.R.id.user_imageview;

  public static final int user_loc_modify = com.meta.avive.R.id.user_loc_modify;

  public static final int user_name_modify = com.meta.avive.R.id.user_name_modify;

  public static final int view_line = com.meta.avive.R.id.view_line;

  public static final int vp_fb_image = com.meta.avive.R.id.vp_fb_image;

  /**
   * iv_add_image and feedback_images_layout follow the alphabetical run that ends at vp_fb_image,
   * so the last two entries break the name order.
   */
  public static final int iv_add_image = com.meta.avive.R.id.iv_add_image;

  public static final int feedback_images_layout = com.meta.avive.R.id.feedback_images_layout;
}
