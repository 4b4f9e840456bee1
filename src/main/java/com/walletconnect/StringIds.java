/*
 * Holds named int constants, one per string name, covering appcompat, material-component,
 * date-picker, pull-to-refresh, status and permission-prompt texts. Code refers to a string by
 * reading the matching field and passing the int on. The values rise in the same order as the
 * names sort, with gaps between some neighbours.
 */
package com.walletconnect;

public final class StringIds
{
    /**
     * Every field but no_network is a compile-time constant, so code compiled against this class
     * copies the number into itself; changing a value here only reaches that code once it is
     * recompiled.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    public static final int abc_toolbar_collapse_description = 2131886109;
    public static final int app_name = 2131886193;
    public static final int appbar_scrolling_view_behavior = 2131886194;
    public static final int bottom_sheet_behavior = 2131886211;
    public static final int bottomsheet_action_expand_halfway = 2131886212;
    public static final int cancel = 2131886225;
    public static final int character_counter_content_description = 2131886234;
    public static final int character_counter_overflowed_content_description = 2131886235;
    public static final int character_counter_pattern = 2131886236;
    public static final int chip_text = 2131886239;
    public static final int clear_text_end_icon_content_description = 2131886245;
    public static final int days_ago = 2131886317;
    public static final int error_icon_content_description = 2131886350;
    public static final int exposed_dropdown_menu_content_description = 2131886358;
    public static final int fab_transformation_scrim_behavior = 2131886359;
    public static final int fab_transformation_sheet_behavior = 2131886360;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886418;
    public static final int hours_ago = 2131886419;
    public static final int icon = 2131886421;
    public static final int icon_content_description = 2131886422;
    public static final int item_view_role_description = 2131886440;
    public static final int just_now = 2131886441;
    public static final int listview_loading = 2131886477;
    public static final int loading = 2131886479;
    public static final int material_clock_display_divider = 2131886521;
    public static final int material_clock_toggle_content_description = 2131886522;
    public static final int material_hour_selection = 2131886523;
    public static final int material_hour_suffix = 2131886524;
    public static final int material_minute_selection = 2131886525;
    public static final int material_minute_suffix = 2131886526;
    public static final int material_motion_easing_accelerated = 2131886527;
    public static final int material_motion_easing_decelerated = 2131886528;
    public static final int material_motion_easing_emphasized = 2131886529;
    public static final int material_motion_easing_linear = 2131886530;
    public static final int material_motion_easing_standard = 2131886531;
    public static final int material_slider_range_end = 2131886532;
    public static final int material_slider_range_start = 2131886533;
    public static final int material_timepicker_am = 2131886534;
    public static final int material_timepicker_clock_mode_description = 2131886535;
    public static final int material_timepicker_hour = 2131886536;
    public static final int material_timepicker_minute = 2131886537;
    public static final int material_timepicker_pm = 2131886538;
    public static final int material_timepicker_select_time = 2131886539;
    public static final int material_timepicker_text_input_mode_description = 2131886540;
    public static final int minutes_ago = 2131886550;
    public static final int mtrl_badge_numberless_content_description = 2131886553;
    public static final int mtrl_chip_close_icon_content_description = 2131886554;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131886555;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131886556;
    public static final int mtrl_picker_a11y_next_month = 2131886557;
    public static final int mtrl_picker_a11y_prev_month = 2131886558;
    public static final int mtrl_picker_announce_current_selection = 2131886559;
    public static final int mtrl_picker_cancel = 2131886560;
    public static final int mtrl_picker_confirm = 2131886561;
    public static final int mtrl_picker_date_header_selected = 2131886562;
    public static final int mtrl_picker_date_header_title = 2131886563;
    public static final int mtrl_picker_date_header_unselected = 2131886564;
    public static final int mtrl_picker_day_of_week_column_header = 2131886565;
    public static final int mtrl_picker_invalid_format = 2131886566;
    public static final int mtrl_picker_invalid_format_example = 2131886567;
    public static final int mtrl_picker_invalid_format_use = 2131886568;
    public static final int mtrl_picker_invalid_range = 2131886569;
    public static final int mtrl_picker_navigate_to_year_description = 2131886570;
    public static final int mtrl_picker_out_of_range = 2131886571;
    public static final int mtrl_picker_range_header_only_end_selected = 2131886572;
    public static final int mtrl_picker_range_header_only_start_selected = 2131886573;
    public static final int mtrl_picker_range_header_selected = 2131886574;
    public static final int mtrl_picker_range_header_title = 2131886575;
    public static final int mtrl_picker_range_header_unselected = 2131886576;
    public static final int mtrl_picker_save = 2131886577;
    public static final int mtrl_picker_text_input_date_hint = 2131886578;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131886579;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131886580;
    public static final int mtrl_picker_text_input_day_abbr = 2131886581;
    public static final int mtrl_picker_text_input_month_abbr = 2131886582;
    public static final int mtrl_picker_text_input_year_abbr = 2131886583;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886584;
    public static final int mtrl_picker_toggle_to_day_selection = 2131886585;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131886586;
    public static final int mtrl_picker_toggle_to_year_selection = 2131886587;
    public static final int no_data_can_be_displayed = 2131886604;
    public static final int no_more_contents = 2131886605;
    public static final int no_more_news = 2131886606;
    /**
     * Declared without an initializer and assigned in the static block below, so this is a blank
     * final rather than a compile-time constant: other classes read it at run time instead of
     * inlining it, and it cannot serve as a switch case label.
     */
    public static final int no_network;
    public static final int password_toggle_content_description = 2131886626;
    public static final int path_password_eye = 2131886627;
    public static final int path_password_eye_mask_strike_through = 2131886628;
    public static final int path_password_eye_mask_visible = 2131886629;
    public static final int path_password_strike_through = 2131886630;
    public static final int ptr_pulltorefresh = 2131887019;
    public static final int ptr_release_to_refresh = 2131887020;
    public static final int refreshing = 2131887026;
    public static final int search_menu_title = 2131887046;
    public static final int status_bar_notification_info_overflow = 2131887070;
    public static final int status_default = 2131887071;
    public static final int status_illegal = 2131887072;
    public static final int status_refreshing = 2131887073;
    public static final int status_release_to_refresh = 2131887074;
    public static final int status_swiping_to_refresh = 2131887075;
    public static final int submit = 2131887082;
    public static final int ui_allow = 2131887120;
    public static final int ui_not_now = 2131887121;
    public static final int ui_ok = 2131887122;
    public static final int ui_permission_audio_record_tips = 2131887123;
    public static final int ui_permission_gps_tips = 2131887124;
    public static final int ui_permission_phone_tips = 2131887125;
    public static final int ui_permission_sdcard_tips = 2131887126;
    public static final int ui_report_custom_reason = 2131887127;
    public static final int ui_tab_name = 2131887128;
    public static final int ui_tips = 2131887129;
    public static final int yes = 2131887170;

    static {
        // Must be assigned exactly once here; the value still falls between no_more_news and
        // password_toggle_content_description, keeping the rising order.
        no_network = 2131886607;
    }
}
