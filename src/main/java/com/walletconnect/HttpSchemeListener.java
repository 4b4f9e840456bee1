/*
 * Stores the HTTP scheme picked in a debug dialog's radio group into preferences under
 * "HTTP_SCHEME", then tells the user to restart the app.
 */
package com.walletconnect;

import android.widget.RadioGroup;

import com.meta.avive.R;

import kotlin.jvm.internal.Intrinsics;

public final class HttpSchemeListener implements RadioGroup.OnCheckedChangeListener {
    public final DebugConfigDialog owner;

    public HttpSchemeListener(DebugConfigDialog debugConfigDialog) {
        this.owner = debugConfigDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // An id matching neither radio button leaves the stored scheme unchanged but still shows
        // the success toast.
        if (id != R.id.rb_http) {
            if (id == R.id.rb_https) {
                DebugPrefs.mmkv.putString("HTTP_SCHEME", "https://");
            }
        } else {
            DebugPrefs.mmkv.putString("HTTP_SCHEME", "http://");
        }
        DebugConfigDialog.showToast("setting success! please restart app!");
    }
}
