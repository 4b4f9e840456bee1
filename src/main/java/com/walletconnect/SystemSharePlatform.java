/*
 * Sends the content's text as a plain-text ACTION_SEND through the system chooser; the platform
 * always reports itself available.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Shares through the system share sheet.
 */
public final class SystemSharePlatform implements SharePlatform {

    @Override
    public boolean available() {
        return true;
    }

    @Override
    public int getIconResId() {
        return com.meta.avive.R.drawable.share_others_icon;
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        // A null text is sent as an empty string.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.text != null ? content.text : "");
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the share, the failure is only logged and nothing is shown to
            // the user.
            e.printStackTrace();
        }
    }
}
