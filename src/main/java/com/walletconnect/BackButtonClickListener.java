package com.walletconnect;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen: kind 1 closes the activity.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackButtonClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
