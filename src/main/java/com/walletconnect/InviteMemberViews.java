/*
 * Keeps the invite screen's views in public final fields that the constructor sets once. The
 * ScrollView root holds a back button, the invite code and link texts with their wrapper layouts,
 * and two level titles.
 */
package com.walletconnect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Views of activity_invite_member.
 */
public final class InviteMemberViews {
    public final ScrollView root;
    public final ImageView backButton;
    public final LinearLayout codeWrapper;
    public final TextView inviteCodeTv;
    public final TextView inviteLinkTv;
    public final TextView inviteTitleLevel1;
    public final TextView inviteTitleLevel2;
    public final LinearLayout linkWrapper;

    /**
     * Each argument goes to the field of the same name, in field order. The four TextViews sit
     * next to each other, so swapping two of them still compiles but wires the wrong text.
     */
    public InviteMemberViews(ScrollView root, ImageView backButton, LinearLayout codeWrapper, TextView inviteCodeTv,
              TextView inviteLinkTv, TextView inviteTitleLevel1, TextView inviteTitleLevel2, LinearLayout linkWrapper) {
        this.root = root;
        this.backButton = backButton;
        this.codeWrapper = codeWrapper;
        this.inviteCodeTv = inviteCodeTv;
        this.inviteLinkTv = inviteLinkTv;
        this.inviteTitleLevel1 = inviteTitleLevel1;
        this.inviteTitleLevel2 = inviteTitleLevel2;
        this.linkWrapper = linkWrapper;
    }
}
