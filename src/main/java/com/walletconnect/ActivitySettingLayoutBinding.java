/*
 * Holds the settings screen's views for the screen's code and, as a ViewBinding, exposes the
 * LinearLayout root through getRoot. The constructor only stores the twelve values it is passed;
 * nothing is looked up or checked here.
 */
package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.common.ui.ui.widgets.CircleImageView;

/**
 * Views of the settings screen (layout activity_setting_layout).
 */
public final class ActivitySettingLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView editNameTv;
    public final TextView emailTv;
    public final View hideClick;
    public final CircleImageView ivAvatar;
    public final TextView langTv;
    public final LinearLayout languageContainer;
    public final TextView logoutTv;
    public final TextView nameTv;
    /**
     * A nested binding of the included title bar, stored from the constructor parameter named
     * title.
     */
    public final TitleLayoutBinding titleLayout;
    public final TextView versionNameTv;
    public final LinearLayout websiteContainer;

    public ActivitySettingLayoutBinding(LinearLayout root, TextView editNameTv, TextView emailTv, View hideClick, CircleImageView ivAvatar,
              TextView langTv, LinearLayout languageContainer, TextView logoutTv, TextView nameTv,
              TitleLayoutBinding title, TextView versionNameTv, LinearLayout websiteContainer) {
        this.root = root;
        this.editNameTv = editNameTv;
        this.emailTv = emailTv;
        this.hideClick = hideClick;
        this.ivAvatar = ivAvatar;
        this.langTv = langTv;
        this.languageContainer = languageContainer;
        this.logoutTv = logoutTv;
        this.nameTv = nameTv;
        this.titleLayout = title;
        this.versionNameTv = versionNameTv;
        this.websiteContainer = websiteContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
