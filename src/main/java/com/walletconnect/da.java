package com.walletconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.common.ui.ui.widgets.CircleImageView;

/**
 * Views of the settings screen (layout activity_setting_layout).
 */
public final class da implements ViewBinding {
    public final LinearLayout a;
    public final TextView b;
    public final TextView c;
    public final View d;
    public final CircleImageView e;
    public final TextView f;
    public final LinearLayout g;
    public final TextView h;
    public final TextView i;
    public final TitleLayoutBinding j;
    public final TextView k;
    public final LinearLayout l;

    public da(LinearLayout root, TextView editNameTv, TextView emailTv, View hideClick, CircleImageView ivAvatar,
              TextView langTv, LinearLayout languageContainer, TextView logoutTv, TextView nameTv,
              TitleLayoutBinding title, TextView versionNameTv, LinearLayout websiteContainer) {
        this.a = root;
        this.b = editNameTv;
        this.c = emailTv;
        this.d = hideClick;
        this.e = ivAvatar;
        this.f = langTv;
        this.g = languageContainer;
        this.h = logoutTv;
        this.i = nameTv;
        this.j = title;
        this.k = versionNameTv;
        this.l = websiteContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return a;
    }
}
