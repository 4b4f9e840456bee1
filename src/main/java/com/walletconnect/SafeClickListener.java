package com.walletconnect;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming less than 500 ms after the one before it, so a
 * double tap acts once.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    public long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
