package com.walletconnect;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final BackPressable activity;

    public BackClickListener(BackPressable backPressable) {
        this.activity = backPressable;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
