package com.walletconnect;

import android.view.View;

/**
 * A click listener whose kind picks the target's action; kind 1: BadgeDetailDialog's avatar
 * button sets or cancels the badge as avatar.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SearchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            BadgeDetailDialog dialog = (BadgeDetailDialog) target;
            dialog.avatarHelper.toggleAvatar(dialog.badge);
        }
    }
}
