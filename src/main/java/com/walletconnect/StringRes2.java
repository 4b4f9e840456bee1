/*
 * Holds Android string resource ids as static int constants, grouped by name prefix: abc_,
 * crop_image_, pick_image_, search_ and status_bar_. Most fields are assigned where they are
 * declared, which makes them constant variables whose values are copied into every place that
 * reads them. The three fields assigned in the static block are instead read from this class at
 * run time.
 */
package com.walletconnect;

public final class StringRes2 {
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
	/**
	 * This field and the other two blank finals are assigned only in the static block, so they are
	 * not constant expressions; each read loads the field and causes this class to be initialized
	 * first.
	 */
	public static final int crop_image_activity_no_permissions;
	public static final int crop_image_activity_title;
	public static final int crop_image_menu_crop = 2131886311;
	public static final int crop_image_menu_flip = 2131886312;
	public static final int crop_image_menu_flip_horizontally = 2131886313;
	public static final int crop_image_menu_flip_vertically = 2131886314;
	public static final int crop_image_menu_rotate_left = 2131886315;
	public static final int crop_image_menu_rotate_right = 2131886316;
	public static final int pick_image_intent_chooser_title;
	public static final int search_menu_title = 2131887046;
	public static final int status_bar_notification_info_overflow = 2131887070;

	static {
		// Java requires each blank final to be assigned exactly once during class initialization,
		// so dropping any of these assignments stops the class from compiling.
		crop_image_activity_no_permissions = 2131886309;
		crop_image_activity_title = 2131886310;
		pick_image_intent_chooser_title = 2131886636;
	}
}
