package com.walletconnect;

import com.meta.avive.R;

/**
 * Integer resource ids by name.
 */
public final class IntegerIds {
    public static final int login_name_max_length = R.integer.login_name_max_length;
}
