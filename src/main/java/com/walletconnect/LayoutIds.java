package com.walletconnect;

import com.meta.avive.R;

/**
 * Layout ids by name.
 */
public final class LayoutIds {
    public static final int loading_dialog = R.layout.loading_dialog;
    public static final int ac_activity_account = R.layout.ac_activity_account;
}
