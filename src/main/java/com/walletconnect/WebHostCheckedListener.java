/*
 * Stores the web host picked in the debug dialog's radio group under WEB_HOST in the debug
 * preferences, then shows a restart message.
 */
package com.walletconnect;

import android.widget.RadioGroup;

import com.meta.avive.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the web host picked in the debug dialog under WEB_HOST.
 */
public final class WebHostCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DebugConfigDialog owner;

    public WebHostCheckedListener(DebugConfigDialog debugConfigDialog) {
        this.owner = debugConfigDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        if (id == R.id.rb_web_prod) {
            DebugPrefs.mmkv.putString("WEB_HOST", "m.service.example/");
        } else if (id == R.id.rb_web_dev) {
            DebugPrefs.mmkv.putString("WEB_HOST", "web-dev.service.example/");
        }
        // Shown on every check change, including an id that matched neither button and saved
        // nothing.
        DebugConfigDialog.showToast("setting success! please restart app!");
    }
}
