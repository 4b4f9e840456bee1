/*
 * Click listener that turns every click on its view into a back press on the held activity.
 */
package com.walletconnect;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity backPressable) {
        this.activity = backPressable;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
