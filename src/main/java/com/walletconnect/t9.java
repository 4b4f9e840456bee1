package com.walletconnect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of activity_invite_member.
 */
public final class t9 {
    public final ScrollView a;
    public final ImageView b;
    public final LinearLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final LinearLayout h;

    public t9(ScrollView root, ImageView backButton, LinearLayout codeWrapper, TextView inviteCodeTv,
              TextView inviteLinkTv, TextView inviteTitleLevel1, TextView inviteTitleLevel2, LinearLayout linkWrapper) {
        this.a = root;
        this.b = backButton;
        this.c = codeWrapper;
        this.d = inviteCodeTv;
        this.e = inviteLinkTv;
        this.f = inviteTitleLevel1;
        this.g = inviteTitleLevel2;
        this.h = linkWrapper;
    }
}
