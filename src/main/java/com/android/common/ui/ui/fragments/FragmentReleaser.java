package com.android.common.ui.ui.fragments;

import androidx.fragment.app.Fragment;

import com.walletconnect.DialogUtils;

/**
 * Called as a fragment's view is destroyed; logs the release when logging is on.
 */
public final class FragmentReleaser {
    public static void release(Fragment fragment) {
        DialogUtils.log("fragment_key", "release " + fragment.getClass().getName());
    }
}
