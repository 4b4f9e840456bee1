/*
 * Stores the debug switch's state in DebugPrefs.mmkv. It does not change
 * WebViewConfig.debugEnabled, so the toast asks the user to restart the app.
 */
package com.walletconnect;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the debug dialog's WebView-debug switch under WEB_VIEW_DEBUG; AviveApp reads it at start.
 */
public final class WebViewDebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugConfigDialog owner;

    public WebViewDebugCheckedListener(DebugConfigDialog debugConfigDialog) {
        this.owner = debugConfigDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Throws if the listener was built with a null dialog, before anything is stored.
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        DebugPrefs.mmkv.putBoolean("WEB_VIEW_DEBUG", isChecked);
        DebugConfigDialog.showToast("setting success! please restart app!");
    }
}
