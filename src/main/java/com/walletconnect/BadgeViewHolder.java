/*
 * Shows one badge in its row: Glide loads the icon into the image and the name goes into the text.
 */
package com.walletconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.avive.R;
import com.pridadex.ui.main.badge.domains.Badge;

/**
 * One badge of the profile's badge grid (item_badge_layout).
 */
public final class BadgeViewHolder extends BaseViewHolder2<Badge> {
    public final ImageView badgeView;
    public final TextView nameView;

    public BadgeViewHolder(View itemView) {
        super(itemView);
        // The views are looked up once here and reused on each bind.
        badgeView = itemView.findViewById(R.id.badge_iv);
        nameView = itemView.findViewById(R.id.name_tv);
    }

    @Override
    public void bind(int position, Object item) {
        Badge badge = (Badge) item;
        // A null item returns early, so the row keeps what the previous bind showed.
        if (badge == null) {
            return;
        }
        Glide.with(badgeView).load(badge.getIcon()).into(badgeView);
        nameView.setText(badge.getName());
    }
}
