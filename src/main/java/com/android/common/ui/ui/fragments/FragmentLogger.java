package com.android.common.ui.ui.fragments;

import androidx.fragment.app.Fragment;

import com.walletconnect.DialogUtils;

/**
 * Logs the fragments LogDialogFragment creates, under the given tag, when logging is on.
 */
public final class FragmentLogger {
    public static final FragmentLogger INSTANCE = new FragmentLogger();

    public void track(Fragment fragment, String tag) {
        DialogUtils.log(tag, "create " + fragment.getClass().getName());
    }
}
