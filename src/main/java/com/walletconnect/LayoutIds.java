package com.walletconnect;

import com.meta.avive.R;

/**
 * Layout ids by name.
 */
public final class LayoutIds {
    public static final int loading_dialog = R.layout.loading_dialog;
    public static final int ac_activity_account = R.layout.ac_activity_account;
    public static final int user_core_activity_base_login = R.layout.user_core_activity_base_login;
    public static final int user_core_platform_button = R.layout.user_core_platform_button;
    public static final int user_core_activity_complete_user = R.layout.user_core_activity_complete_user;
    public static final int user_core_activity_edit_profile = R.layout.user_core_activity_edit_profile;
    public static final int user_core_activity_feedback = R.layout.user_core_activity_feedback;
    public static final int user_core_activity_review_image = R.layout.user_core_activity_review_image;
    public static final int user_core_activity_user_level = R.layout.user_core_activity_user_level;
    public static final int user_core_base_profile_layout = R.layout.user_core_base_profile_layout;
    public static final int user_core_fragment_container = R.layout.user_core_fragment_container;
    public static final int user_core_fragment_level = R.layout.user_core_fragment_level;
}
