package com.walletconnect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies the saved API host and scheme to the running app, as a start does: repositories made
 * after this use the new base URL.
 */
public final class ApplyServerClickListener implements View.OnClickListener {
    public final int type;
    public final DebugConfigDialog owner;

    public ApplyServerClickListener(DebugConfigDialog debugConfigDialog, int i) {
        this.owner = debugConfigDialog;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        ApiService.baseUrl = ApiConfig.getBaseUrl();
        DebugConfigDialog.showToast("setting success!");
    }
}
