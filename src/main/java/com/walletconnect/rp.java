package com.walletconnect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares to Twitter: the Twitter app's share screen with the text, or the web tweet page when the
 * app is not installed.
 */
public final class rp implements ShareChannel {

    @Override
    public void share(Activity activity, an4 content) {
        String text = content.b != null ? content.b : "";
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .setPackage("com.twitter.android");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text))));
            } catch (ActivityNotFoundException ignored) {
                // No browser either: nothing to share with.
            }
        }
    }
}
