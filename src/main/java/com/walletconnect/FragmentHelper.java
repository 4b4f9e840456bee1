package com.walletconnect;

/**
 * Fragment helper; AviveApp reads INSTANCE at start so the class is initialized early.
 */
public final class FragmentHelper {
    public static final FragmentHelper INSTANCE = new FragmentHelper();
}
