package com.walletconnect;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens one screen from the given activity; a null activity opens nothing.
 */
public class ActivityWatcher {
    public final Class<? extends Activity> screen;

    public ActivityWatcher(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    public void onActivityShown(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
