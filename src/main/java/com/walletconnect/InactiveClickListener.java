package com.walletconnect;

import android.view.View;

/** The collect button of a task that can't be collected yet: a tap does nothing. */
public final class InactiveClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
