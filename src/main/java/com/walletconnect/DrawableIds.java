/*
 * Holds a flat table of named int constants and nothing else: no methods and no changing state.
 * The names are sorted alphabetically, and the values rise strictly from 2131230728 to 2131231555,
 * so no two names share a value. Every field is a static final int set from a literal, so each
 * value is a compile-time constant that the Java compiler copies into any class reading it. A
 * changed number here reaches those classes only after they are recompiled. Runs of consecutive
 * values are broken by gaps, so the table does not cover every number in its range.
 */
package com.walletconnect;

/**
 * Final, so it cannot be subclassed. It keeps the implicit public constructor, but its fields are
 * static and need no instance.
 */
public final class DrawableIds {
   /**
    * The first 63 names, from here through abc_spinner_textfield_background_material, take the
    * consecutive values 2131230728 to 2131230790 with no gap.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;
   public static final int abc_action_bar_item_background_material = 2131230729;
   public static final int abc_btn_borderless_material = 2131230730;
   public static final int abc_btn_check_material = 2131230731;
   public static final int abc_btn_check_material_anim = 2131230732;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;
   public static final int abc_btn_colored_material = 2131230735;
   public static final int abc_btn_default_mtrl_shape = 2131230736;
   public static final int abc_btn_radio_material = 2131230737;
   public static final int abc_btn_radio_material_anim = 2131230738;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
   public static final int abc_cab_background_internal_bg = 2131230743;
   public static final int abc_cab_background_top_material = 2131230744;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
   public static final int abc_control_background_material = 2131230746;
   public static final int abc_dialog_material_background = 2131230747;
   public static final int abc_edit_text_material = 2131230748;
   public static final int abc_ic_ab_back_material = 2131230749;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
   public static final int abc_ic_clear_material = 2131230751;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
   public static final int abc_ic_go_search_api_material = 2131230753;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
   public static final int abc_ic_menu_overflow_material = 2131230756;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
   public static final int abc_ic_search_api_material = 2131230760;
   public static final int abc_ic_voice_search_api_material = 2131230761;
   public static final int abc_item_background_holo_dark = 2131230762;
   public static final int abc_item_background_holo_light = 2131230763;
   public static final int abc_list_divider_material = 2131230764;
   public static final int abc_list_divider_mtrl_alpha = 2131230765;
   public static final int abc_list_focused_holo = 2131230766;
   public static final int abc_list_longpressed_holo = 2131230767;
   public static final int abc_list_pressed_holo_dark = 2131230768;
   public static final int abc_list_pressed_holo_light = 2131230769;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230770;
   public static final int abc_list_selector_background_transition_holo_light = 2131230771;
   public static final int abc_list_selector_disabled_holo_dark = 2131230772;
   public static final int abc_list_selector_disabled_holo_light = 2131230773;
   public static final int abc_list_selector_holo_dark = 2131230774;
   public static final int abc_list_selector_holo_light = 2131230775;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;
   public static final int abc_popup_background_mtrl_mult = 2131230777;
   public static final int abc_ratingbar_indicator_material = 2131230778;
   public static final int abc_ratingbar_material = 2131230779;
   public static final int abc_ratingbar_small_material = 2131230780;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230785;
   public static final int abc_seekbar_thumb_material = 2131230786;
   public static final int abc_seekbar_tick_mark_material = 2131230787;
   public static final int abc_seekbar_track_material = 2131230788;
   public static final int abc_spinner_mtrl_am_alpha = 2131230789;
   public static final int abc_spinner_textfield_background_material = 2131230790;
   /**
    * The sequence jumps from 2131230790 to 2131230793 here: no field in this class holds
    * 2131230791 or 2131230792.
    */
   public static final int abc_switch_thumb_material = 2131230793;
   public static final int abc_switch_track_mtrl_alpha = 2131230794;
   public static final int abc_tab_indicator_material = 2131230795;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
   public static final int abc_text_cursor_material = 2131230797;
   /**
    * A second gap: 2131230797 is followed by 2131230801, so 2131230798 through 2131230800 are not
    * named here.
    */
   public static final int abc_textfield_activated_mtrl_alpha = 2131230801;
   public static final int abc_textfield_default_mtrl_alpha = 2131230802;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;
   public static final int abc_textfield_search_material = 2131230805;
   public static final int abc_vector_test = 2131230806;
   /**
    * The abc_ names end at 2131230806 and the next value is 2131230832, a jump of 26. From here
    * the values grow in smaller, uneven steps while the names stay sorted.
    */
   public static final int add_source = 2131230832;
   /**
    * avd_hide_password and avd_show_password are adjacent values, 2131230852 and 2131230853, after
    * a jump of 20 from add_source.
    */
   public static final int avd_hide_password = 2131230852;
   public static final int avd_show_password = 2131230853;
   public static final int back_grey_btn = 2131230858;
   public static final int background_green_dark2light = 2131230859;
   /**
    * The bg_ entries are widely spaced at 2131230865, 2131230883, 2131230888, 2131230897,
    * 2131230899 and 2131230911, so no two of them are neighbours.
    */
   public static final int bg_btn_permission_ok = 2131230865;
   public static final int bg_login_btn = 2131230883;
   public static final int bg_permission_dialog = 2131230888;
   public static final int bg_round_gary_25dp = 2131230897;
   public static final int bg_select_birthday = 2131230899;
   public static final int bg_user_icon_frame = 2131230911;
   /**
    * The eight btn_checkbox and btn_radio entries plus the two btn_submit entries form one
    * unbroken run, 2131230915 to 2131230924.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230915;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;
   public static final int btn_checkbox_unchecked_mtrl = 2131230917;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;
   public static final int btn_radio_off_mtrl = 2131230919;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230920;
   public static final int btn_radio_on_mtrl = 2131230921;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230922;
   public static final int btn_submit = 2131230923;
   public static final int btn_submit_disable = 2131230924;
   public static final int cate_choose = 2131230926;
   public static final int cate_not_choose = 2131230927;
   /**
    * The three crop_image_menu values are consecutive (2131230959 to 2131230961), as are the five
    * design_ values that follow, 2131230965 to 2131230969.
    */
   public static final int crop_image_menu_flip = 2131230959;
   public static final int crop_image_menu_rotate_left = 2131230960;
   public static final int crop_image_menu_rotate_right = 2131230961;
   public static final int design_fab_background = 2131230965;
   public static final int design_ic_visibility = 2131230966;
   public static final int design_ic_visibility_off = 2131230967;
   public static final int design_password_eye = 2131230968;
   public static final int design_snackbar_background = 2131230969;
   public static final int feedback_edittext_bg = 2131230973;
   /**
    * The ic_ entries sit in small clusters such as 2131230997 to 2131231000 (ic_expand_arrow_down
    * through ic_feedback). Gaps of up to 17 follow before the icon_ names begin at 2131231042.
    */
   public static final int ic_action_more = 2131230981;
   public static final int ic_clock_black_24dp = 2131230992;
   public static final int ic_expand_arrow_down = 2131230997;
   public static final int ic_expand_arrow_up = 2131230998;
   public static final int ic_feed_more_delete = 2131230999;
   public static final int ic_feedback = 2131231000;
   public static final int ic_keyboard_black_24dp = 2131231005;
   public static final int ic_login_user_age = 2131231009;
   public static final int ic_login_user_name = 2131231010;
   /**
    * Nine consecutive values from 2131231015 to 2131231023 run from ic_mtrl_checked_circle to
    * ic_permission_img, even though the name prefixes change inside the run.
    */
   public static final int ic_mtrl_checked_circle = 2131231015;
   public static final int ic_mtrl_chip_checked_black = 2131231016;
   public static final int ic_mtrl_chip_checked_circle = 2131231017;
   public static final int ic_mtrl_chip_close_circle = 2131231018;
   public static final int ic_per_set_birthday = 2131231019;
   public static final int ic_per_set_edit = 2131231020;
   public static final int ic_per_set_iphone_number = 2131231021;
   public static final int ic_per_set_location = 2131231022;
   public static final int ic_permission_img = 2131231023;
   public static final int ic_recharge_coin = 2131231025;
   public static final int icon_arrow_right = 2131231042;
   public static final int icon_back_light = 2131231044;

   /**
    * Both blank lines in this class sit at gaps: 2131231044 to 2131231046 before this line, and
    * 2131231051 to 2131231055 before icon_male. Other gaps have no blank line.
    */
   public static final int icon_coin_small = 2131231046;
   public static final int icon_feed_view = 2131231047;
   public static final int icon_female = 2131231048;
   public static final int icon_gender = 2131231049;
   public static final int icon_gender_fe_small = 2131231050;
   public static final int icon_gender_ml_small = 2131231051;

   public static final int icon_male = 2131231055;
   public static final int icon_next_dark = 2131231057;
   public static final int icon_profile_gift = 2131231060;
   public static final int icon_profile_room = 2131231061;
   /**
    * icon_settings, icon_settings_feedback and icon_settings_logout are the consecutive values
    * 2131231065 to 2131231067.
    */
   public static final int icon_settings = 2131231065;
   public static final int icon_settings_feedback = 2131231066;
   public static final int icon_settings_logout = 2131231067;
   public static final int icon_tab_nearby = 2131231069;
   public static final int icon_tab_status = 2131231070;
   public static final int icon_trush = 2131231073;
   public static final int icon_wa_light = 2131231076;
   public static final int imagepicker_image_loading = 2131231079;
   /**
    * From level_bg_progress_big to login_follow_btn_selector, the level_ and login_ names form one
    * run of 23 consecutive values, 2131231089 to 2131231111.
    */
   public static final int level_bg_progress_big = 2131231089;
   public static final int level_bg_progress_small = 2131231090;
   public static final int level_bg_user_level_head = 2131231091;
   public static final int level_bg_user_level_right = 2131231092;
   public static final int level_bg_user_level_upgrade = 2131231093;
   public static final int level_ic_user_level_feed = 2131231094;
   public static final int level_ic_user_level_gift = 2131231095;
   public static final int level_ic_user_level_room = 2131231096;
   public static final int level_user_detail_frame = 2131231097;
   /**
    * The level entries follow text order, not numeric order: level_user_level1 is 2131231098,
    * level_user_level10 is 2131231099 and level_user_level2 is 2131231100. Arithmetic on the
    * constants therefore does not track level numbers. level_user_level1 plus 1 gives
    * level_user_level10, not level 2, and plus 9 gives 2131231107, which is level_user_level9.
    */
   public static final int level_user_level1 = 2131231098;
   public static final int level_user_level10 = 2131231099;
   public static final int level_user_level2 = 2131231100;
   public static final int level_user_level3 = 2131231101;
   public static final int level_user_level4 = 2131231102;
   public static final int level_user_level5 = 2131231103;
   public static final int level_user_level6 = 2131231104;
   public static final int level_user_level7 = 2131231105;
   public static final int level_user_level8 = 2131231106;
   public static final int level_user_level9 = 2131231107;
   public static final int level_user_upgrade_dialog = 2131231108;
   public static final int login_action_btn_bg = 2131231109;
   public static final int login_base_profile_info_header_bg = 2131231110;
   public static final int login_follow_btn_selector = 2131231111;
   /**
    * The login_ names skip 2131231112 before login_phone_number_btn_bg. The six login_ values from
    * here run without a gap to 2131231118.
    */
   public static final int login_phone_number_btn_bg = 2131231113;
   public static final int login_profile_recharge_btn_selector = 2131231114;
   public static final int login_profile_save_btn_bg = 2131231115;
   public static final int login_sign_in_image = 2131231116;
   public static final int login_title_back_icon = 2131231117;
   public static final int login_user_follow_btn_selector = 2131231118;
   /**
    * Sixteen consecutive values, 2131231129 to 2131231144, cover all the material_ and
    * media_picker_ names.
    */
   public static final int material_cursor_drawable = 2131231129;
   public static final int material_ic_calendar_black_24dp = 2131231130;
   public static final int material_ic_clear_black_24dp = 2131231131;
   public static final int material_ic_edit_black_24dp = 2131231132;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231133;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231134;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231135;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231136;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231137;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231138;
   public static final int media_picker_arrow_right = 2131231139;
   public static final int media_picker_back_icon_black = 2131231140;
   public static final int media_picker_folder_bottom_arrow = 2131231141;
   public static final int media_picker_gif_type = 2131231142;
   public static final int media_picker_take_photo = 2131231143;
   public static final int media_picker_video_icon = 2131231144;
   /**
    * The mtrl_ values run from 2131231147 to 2131231154, then skip 2131231155 before
    * mtrl_tabs_default_indicator.
    */
   public static final int mtrl_dialog_background = 2131231147;
   public static final int mtrl_dropdown_arrow = 2131231148;
   public static final int mtrl_ic_arrow_drop_down = 2131231149;
   public static final int mtrl_ic_arrow_drop_up = 2131231150;
   public static final int mtrl_ic_cancel = 2131231151;
   public static final int mtrl_ic_error = 2131231152;
   public static final int mtrl_navigation_bar_item_background = 2131231153;
   public static final int mtrl_popupmenu_background = 2131231154;
   public static final int mtrl_tabs_default_indicator = 2131231156;
   public static final int navigation_empty_icon = 2131231157;
   /**
    * The eleven notification_ entries are consecutive from 2131231163 to 2131231173;
    * notify_panel_notification_icon_bg then skips to 2131231175.
    */
   public static final int notification_action_background = 2131231163;
   public static final int notification_bg = 2131231164;
   public static final int notification_bg_low = 2131231165;
   public static final int notification_bg_low_normal = 2131231166;
   public static final int notification_bg_low_pressed = 2131231167;
   public static final int notification_bg_normal = 2131231168;
   public static final int notification_bg_normal_pressed = 2131231169;
   public static final int notification_icon_background = 2131231170;
   public static final int notification_template_icon_bg = 2131231171;
   public static final int notification_template_icon_low_bg = 2131231172;
   public static final int notification_tile_bg = 2131231173;
   public static final int notify_panel_notification_icon_bg = 2131231175;
   /**
    * The per_set_ and per_setting_ values, 2131231177 to 2131231179, are consecutive.
    */
   public static final int per_set_share = 2131231177;
   public static final int per_set_sign = 2131231178;
   public static final int per_setting_camera = 2131231179;
   /**
    * The largest jump in the table falls here: per_setting_camera is 2131231179 and
    * pre_setting_log_out is 2131231420, 241 apart. The next step, to 2131231484, is 64.
    */
   public static final int pre_setting_log_out = 2131231420;
   public static final int ptr_refresh_center_icon = 2131231484;
   public static final int ptr_refresh_circle = 2131231485;
   /**
    * radio_normal, radio_selected and radio_selected_style take 2131231492 to 2131231494.
    */
   public static final int radio_normal = 2131231492;
   public static final int radio_selected = 2131231493;
   public static final int radio_selected_style = 2131231494;
   public static final int shadow_left = 2131231504;
   public static final int submit_selected_btn_style = 2131231511;
   public static final int test_custom_background = 2131231522;
   public static final int tick_icon = 2131231524;
   /**
    * The last long run starts here: 19 values from 2131231526 (tooltip_frame_dark) to 2131231544
    * (update_version_tv_bg).
    */
   public static final int tooltip_frame_dark = 2131231526;
   public static final int tooltip_frame_light = 2131231527;
   public static final int transparent = 2131231528;
   /**
    * Every ui_ name falls inside that run, 2131231529 to 2131231543, in alphabetical order.
    */
   public static final int ui_back_icon = 2131231529;
   public static final int ui_bg_btn_rectangle_red = 2131231530;
   public static final int ui_custom_progress_bar = 2131231531;
   public static final int ui_default_tab_drawable = 2131231532;
   public static final int ui_default_tab_select_drawable = 2131231533;
   public static final int ui_divide_line_bg_shadow = 2131231534;
   public static final int ui_feedback_dialog_bg = 2131231535;
   public static final int ui_indicator_background_tab = 2131231536;
   public static final int ui_no_data_dispay_in_list = 2131231537;
   public static final int ui_notify_dot = 2131231538;
   public static final int ui_recycler_diviver = 2131231539;
   public static final int ui_report_custom_reason_bg = 2131231540;
   public static final int ui_report_dialog_bg = 2131231541;
   public static final int ui_report_tick = 2131231542;
   public static final int ui_white_radius_bg = 2131231543;
   public static final int update_version_tv_bg = 2131231544;
   /**
    * The three user_core_ values follow a one-step gap, as no field here holds 2131231545. The
    * final three names then jump to 2131231553 through 2131231555.
    */
   public static final int user_core_bg_btn_confirm_lang = 2131231546;
   public static final int user_core_bg_fillet_white = 2131231547;
   public static final int user_core_select_lang_item_bg = 2131231548;
   public static final int whatsapp = 2131231553;
   public static final int white_radius_bg = 2131231554;
   /**
    * 2131231555 is the highest value and lies 16252092 below Integer.MAX_VALUE, 2147483647, so
    * every constant in the class is positive.
    */
   public static final int white_round_corner_bg = 2131231555;
}
