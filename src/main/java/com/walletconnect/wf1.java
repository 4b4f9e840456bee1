package com.walletconnect;

/**
 * Fragment helper; AviveApp reads INSTANCE at start so the class is initialized early.
 */
public final class wf1 {
    public static final wf1 INSTANCE = new wf1();
}
