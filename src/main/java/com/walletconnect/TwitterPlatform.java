package com.walletconnect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import stub.signin.TwitterSignIn;

/**
 * Twitter: shares to the Twitter app's share screen with the text, or the web tweet page when the
 * app is not installed; and signs in with Twitter's sign-in service, whose answer goes to the
 * login screen through the flow's callback.
 */
public final class TwitterPlatform extends LoginFlow<Object> implements SharePlatform {

    @Override
    public void beginLogin() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        callback.showLoading();
        TwitterSignIn.authorize(activity, code -> callback.onLoginError(code));
    }

    /**
     * The sign-in answers through its callback; no activity result is waited for.
     */
    @Override
    public void endLogin() {
    }

    @Override
    public boolean available() {
        return true;
    }

    @Override
    public int getIconResId() {
        return com.meta.avive.R.drawable.share_twitter_icon;
    }

    @Override
    public void share(Activity activity, ShareContent content) {
        String text = content.text != null ? content.text : "";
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
