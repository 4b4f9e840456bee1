/*
 * Keeps the views of the badge detail dialog, each passed in already found, in final fields.
 */
package com.walletconnect;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of dialog_badge_info_layout (BadgeDetailDialog).
 */
public final class DialogBadgeInfoLayoutBinding {
    /**
     * root is the layout's top-level LinearLayout. The other fields are its children, which the
     * caller supplies.
     */
    public final LinearLayout root;
    public final LinearLayout actionContainer;
    public final TextView avatarTv;
    public final ImageView badgeIv;
    public final ImageView downloadIv;
    public final ImageView levelIv;
    public final TextView nameTv;
    public final LinearLayout setAvatarContainer;
    public final ImageView setAvatarIv;
    public final ImageView shareIv;
    public final TextView timeTv;

    /**
     * Arguments are positional, and many share a type: six ImageViews, three TextViews and three
     * LinearLayouts counting root. A swapped pair compiles but binds the wrong view.
     */
    public DialogBadgeInfoLayoutBinding(LinearLayout root, LinearLayout actionContainer, TextView avatarTv,
                                        ImageView badgeIv, ImageView downloadIv, ImageView levelIv, TextView nameTv,
                                        LinearLayout setAvatarContainer, ImageView setAvatarIv, ImageView shareIv,
                                        TextView timeTv) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.avatarTv = avatarTv;
        this.badgeIv = badgeIv;
        this.downloadIv = downloadIv;
        this.levelIv = levelIv;
        this.nameTv = nameTv;
        this.setAvatarContainer = setAvatarContainer;
        this.setAvatarIv = setAvatarIv;
        this.shareIv = shareIv;
        this.timeTv = timeTv;
    }
}
