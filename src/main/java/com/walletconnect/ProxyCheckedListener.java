package com.walletconnect;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the debug dialog's proxy switch under IS_PROXY_ENABLE.
 */
public final class ProxyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugConfigDialog owner;

    public ProxyCheckedListener(DebugConfigDialog debugConfigDialog) {
        this.owner = debugConfigDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        DebugPrefs.mmkv.putBoolean("IS_PROXY_ENABLE", isChecked);
        DebugConfigDialog.showToast("setting success! please restart app!");
    }
}
