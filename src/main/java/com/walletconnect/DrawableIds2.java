/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state, and
 * the class is final, so code uses it only by reading its static fields. Values rise strictly with
 * declaration order from 2131230728 to 2131231544, so no two fields share a value, but the
 * sequence has gaps. All but two fields are compile-time constants whose values javac copies into
 * each class that reads them. ic_share_more and ic_share_tw are blank finals set in the static
 * initializer, so they are read from this class at run time.
 */
package com.walletconnect;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance would carry
 * no data, and all access goes through the static fields.
 */
public final class DrawableIds2 {
    /**
     * Fields initialized with a literal like this one are constant variables. A class that reads
     * them keeps its own copy of the number, so changing a value here has no effect on that class
     * until it is recompiled as well.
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
     * The values are not contiguous: 2131230790 is followed by 2131230793, skipping two numbers.
     * Code must therefore not derive one field from another by adding an offset; look each field
     * up by name.
     */
    public static final int abc_switch_thumb_material = 2131230793;

    public static final int abc_switch_track_mtrl_alpha = 2131230794;

    public static final int abc_tab_indicator_material = 2131230795;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

    public static final int abc_text_cursor_material = 2131230797;

    /**
     * Another gap, from 2131230797 to 2131230801. The run starting here is contiguous up to
     * 2131230806.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;

    public static final int abc_textfield_default_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_material = 2131230805;

    public static final int abc_vector_test = 2131230806;

    /**
     * The values jump by 46 here, from 2131230806 to 2131230852, and the next three fields are
     * spaced unevenly (853, 858, 859 in the low digits).
     */
    public static final int avd_hide_password = 2131230852;

    public static final int avd_show_password = 2131230853;

    public static final int back_grey_btn = 2131230858;

    public static final int background_green_dark2light = 2131230859;

    public static final int bg_btn_permission_ok = 2131230865;

    public static final int bg_permission_dialog = 2131230888;

    public static final int bg_round_gary_25dp = 2131230897;

    /**
     * The btn_checkbox_ and btn_radio_ fields form one consecutive run, 2131230915 through
     * 2131230922, in declaration order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230915;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230916;

    public static final int btn_checkbox_unchecked_mtrl = 2131230917;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230918;

    public static final int btn_radio_off_mtrl = 2131230919;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230920;

    public static final int btn_radio_on_mtrl = 2131230921;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230922;

    /**
     * The design_ fields hold the consecutive values 2131230965 through 2131230969.
     */
    public static final int design_fab_background = 2131230965;

    public static final int design_ic_visibility = 2131230966;

    public static final int design_ic_visibility_off = 2131230967;

    public static final int design_password_eye = 2131230968;

    public static final int design_snackbar_background = 2131230969;

    public static final int ic_clock_black_24dp = 2131230992;

    public static final int ic_expand_arrow_down = 2131230997;

    public static final int ic_expand_arrow_up = 2131230998;

    public static final int ic_keyboard_black_24dp = 2131231005;

    /**
     * The four ic_mtrl_ fields take the consecutive values 2131231015 to 2131231018.
     */
    public static final int ic_mtrl_checked_circle = 2131231015;

    public static final int ic_mtrl_chip_checked_black = 2131231016;

    public static final int ic_mtrl_chip_checked_circle = 2131231017;

    public static final int ic_mtrl_chip_close_circle = 2131231018;

    public static final int ic_permission_img = 2131231023;

    /**
     * The ic_share_ fields from here through ic_share_wa take the consecutive values 2131231028 to
     * 2131231034, including the two that the static block assigns.
     */
    public static final int ic_share_fb = 2131231028;

    public static final int ic_share_ins = 2131231029;

    public static final int ic_share_kakao = 2131231030;

    /**
     * Declared without an initializer, so it is a blank final and not a constant variable. javac
     * does not inline it into other classes, and it cannot serve as a case label in a switch. Its
     * value, 2131231031, is set once in the static block.
     */
    public static final int ic_share_more;

    public static final int ic_share_telegram = 2131231032;

    /**
     * Handled the same way as ic_share_more. The static block assigns 2131231033, which sits
     * between ic_share_telegram and ic_share_wa in the ascending order.
     */
    public static final int ic_share_tw;

    public static final int ic_share_wa = 2131231034;

    /**
     * This is a different field from ic_share_ins: that one holds 2131231029 and this one holds
     * 2131231068, so the two names are not interchangeable.
     */
    public static final int icon_share_ins = 2131231068;

    /**
     * The material_ fields from here follow on consecutively, 2131231129 to 2131231138.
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

    public static final int mtrl_dialog_background = 2131231147;

    public static final int mtrl_dropdown_arrow = 2131231148;

    public static final int mtrl_ic_arrow_drop_down = 2131231149;

    public static final int mtrl_ic_arrow_drop_up = 2131231150;

    public static final int mtrl_ic_cancel = 2131231151;

    public static final int mtrl_ic_error = 2131231152;

    public static final int mtrl_navigation_bar_item_background = 2131231153;

    public static final int mtrl_popupmenu_background = 2131231154;

    /**
     * The value 2131231155 is skipped between mtrl_popupmenu_background and this field.
     */
    public static final int mtrl_tabs_default_indicator = 2131231156;

    public static final int navigation_empty_icon = 2131231157;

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

    /**
     * One value, 2131231174, is skipped before this field, and the next field jumps by 309 to
     * 2131231484.
     */
    public static final int notify_panel_notification_icon_bg = 2131231175;

    public static final int ptr_refresh_center_icon = 2131231484;

    public static final int ptr_refresh_circle = 2131231485;

    public static final int shadow_left = 2131231504;

    public static final int sharesdk_dialog_bottom_bg = 2131231506;

    public static final int test_custom_background = 2131231522;

    /**
     * From tooltip_frame_dark to the last field, the values are consecutive, 2131231526 through
     * 2131231544.
     */
    public static final int tooltip_frame_dark = 2131231526;

    public static final int tooltip_frame_light = 2131231527;

    public static final int transparent = 2131231528;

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

    /**
     * This is the largest value in the table. Every value stays below Integer.MAX_VALUE
     * (2147483647), so each fits an int literal without a cast.
     */
    public static final int update_version_tv_bg = 2131231544;

    static {
        // Runs once, when the class is initialized. Java requires each blank static final to be
        // assigned exactly once here, or the class does not compile. A reading class triggers this
        // initialization before the field is read, so it never observes the default 0.
        ic_share_more = 2131231031;
        // Keeps ic_share_tw in the ascending order, between 2131231032 and 2131231034.
        ic_share_tw = 2131231033;
    }
}
