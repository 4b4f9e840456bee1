package com.walletconnect;

import android.app.Activity;
import android.view.View;

/**
 * A screen's click; kind 1: BalanceActivity's title back button closes the screen.
 */
public final class FinishActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FinishActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ((Activity) target).finish();
        }
    }
}
