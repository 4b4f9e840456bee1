package com.walletconnect;

import android.view.View;

/**
 * Drops the hosts and scheme saved in the debug dialog, so the next start uses the default ones.
 */
public final class ResetHostClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // An empty value counts as unset: ApiConfig and the dialog fall back to the defaults.
        DebugPrefs.mmkv.putString("SERVER_HOST", "");
        DebugPrefs.mmkv.putString("HTTP_SCHEME", "");
        DebugPrefs.mmkv.putString("WEB_HOST", "");
    }
}
