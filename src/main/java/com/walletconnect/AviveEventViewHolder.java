/*
 * Binds one event to its row: Glide loads the image, the title is set, and the status label is
 * shown only when the event has status text. The label takes the event's text and background
 * colours when they parse. The label's original colours and background are captured at
 * construction, so a recycled row whose new event has no colours falls back to them rather than
 * keeping the last event's.
 */
package com.walletconnect;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.avive.R;
import com.pridadex.ui.main.event.domains.AviveEventData;

/**
 * One event row: its image, title, and a status label in the colours the event gives.
 */
public final class AviveEventViewHolder extends BaseViewHolder2<AviveEventData> {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView statusView;
    private final ColorStateList defaultStatusTextColors;
    private final Drawable defaultStatusBackground;

    public AviveEventViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.event_iv);
        titleView = itemView.findViewById(R.id.event_title_tv);
        statusView = itemView.findViewById(R.id.event_status_tv);
        // Captured before any bind so recycling can restore the layout's own look; without this a
        // row would keep a previous event's colours.
        defaultStatusTextColors = statusView.getTextColors();
        defaultStatusBackground = statusView.getBackground();
    }

    @Override
    public void bind(int position, Object item) {
        AviveEventData event = (AviveEventData) item;
        // A null item, given for a position out of range, leaves the row as it was last bound.
        if (event == null) {
            return;
        }
        Glide.with(imageView).load(event.getImage()).into(imageView);
        titleView.setText(event.getTitle());
        statusView.setText(event.getStatusStr());
        statusView.setVisibility(TextUtils.isEmpty(event.getStatusStr()) ? View.GONE : View.VISIBLE);
        Integer textColor = parseColor(event.getStatusColor());
        if (textColor != null) {
            statusView.setTextColor(textColor);
        } else {
            statusView.setTextColor(defaultStatusTextColors);
        }
        Integer bgColor = parseColor(event.getStatusBgColor());
        if (bgColor != null) {
            statusView.setBackgroundColor(bgColor);
        } else {
            statusView.setBackground(defaultStatusBackground);
        }
    }

    /**
     * null for an empty or malformed colour such as "red!".
     */
    private static Integer parseColor(String color) {
        // Null or "" returns null here, so the caller uses the saved default.
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
