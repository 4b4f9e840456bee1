package com.walletconnect;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forgets the API host and scheme saved in the debug dialog and puts the running app back on the
 * default base URL.
 */
public final class ClearServerClickListener implements View.OnClickListener {
    public final int type;
    public final DebugConfigDialog owner;

    public ClearServerClickListener(DebugConfigDialog debugConfigDialog, int i) {
        this.owner = debugConfigDialog;
        this.type = i;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // An empty value counts as unset: ApiConfig falls back to the default host and scheme.
        DebugPrefs.mmkv.putString("SERVER_HOST", "");
        DebugPrefs.mmkv.putString("HTTP_SCHEME", "");
        ApiService.baseUrl = ApiConfig.getBaseUrl();
        DebugConfigDialog.showToast("setting success!");
    }
}
