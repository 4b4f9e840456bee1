package com.walletconnect;

import android.widget.RadioGroup;

import com.meta.avive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the API host picked in the debug dialog under SERVER_HOST; ApiConfig reads it at the next
 * start.
 */
public final class ServerHostCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DebugConfigDialog owner;

    public ServerHostCheckedListener(DebugConfigDialog debugConfigDialog) {
        this.owner = debugConfigDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        if (id == R.id.rb_prod) {
            DebugPrefs.mmkv.putString("SERVER_HOST", "api.service.example");
        } else if (id == R.id.rb_dev) {
            DebugPrefs.mmkv.putString("SERVER_HOST", "api-dev.service.example");
        }
        DebugConfigDialog.showToast("setting success! please restart app!");
    }
}
