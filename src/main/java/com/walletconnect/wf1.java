package com.walletconnect;

/**
 * Fragment helper; AviveApp reads c at start so the class is initialized early.
 */
public final class wf1 {
    public static final wf1 c = new wf1();
}
