/*
 * Holds a fixed table of named int identifiers that other code reads by name; nothing is computed
 * here.
 */
package com.walletconnect;

public final class DimensionIds {
    /**
     * Each field with a constant initializer is a compile-time constant that javac copies into
     * every class reading it, so a changed value reaches those classes only after they are
     * recompiled.
     */
    public static final int compat_button_inset_horizontal_material = 2131165295;
    public static final int compat_button_inset_vertical_material = 2131165296;
    public static final int compat_button_padding_horizontal_material = 2131165297;
    public static final int compat_button_padding_vertical_material = 2131165298;
    public static final int compat_control_corner_material = 2131165299;
    public static final int compat_notification_large_icon_max_height = 2131165300;
    public static final int compat_notification_large_icon_max_width = 2131165301;
    public static final int fastscroll_default_thickness = 2131165359;
    public static final int fastscroll_margin = 2131165360;
    public static final int fastscroll_minimum_range = 2131165361;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165389;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165390;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165391;
    public static final int notification_action_icon_size = 2131165782;
    public static final int notification_action_text_size = 2131165783;
    public static final int notification_big_circle_margin = 2131165784;
    public static final int notification_content_margin_start = 2131165785;
    public static final int notification_large_icon_height = 2131165786;
    public static final int notification_large_icon_width = 2131165787;
    public static final int notification_main_column_padding_top = 2131165788;
    public static final int notification_media_narrow_margin = 2131165789;
    public static final int notification_right_icon_size = 2131165790;
    public static final int notification_right_side_padding_top = 2131165791;
    public static final int notification_small_icon_background_padding = 2131165792;
    public static final int notification_small_icon_size_as_large = 2131165793;
    public static final int notification_subtext_size = 2131165794;
    public static final int notification_top_pad = 2131165795;
    public static final int notification_top_pad_large_text = 2131165796;
    /**
     * This field is left blank and assigned in the static block, so it is not a constant
     * expression. Readers load it at run time, which triggers this class's initialization, and a
     * switch case label cannot use it.
     */
    public static final int ptr_text_and_icon_margin;

    static {
        // Runs once when the class is initialized; javac requires the blank final to be assigned
        // exactly once here.
        ptr_text_and_icon_margin = 2131165797;
    }
}
