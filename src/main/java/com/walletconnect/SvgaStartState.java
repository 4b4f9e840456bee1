package com.walletconnect;

import android.app.Application;

/**
 * The SVGA player's start state that AviveApp sets: poolProvider, initialized and the
 * application. (SvgaPoolHolder keeps the same three for its bitmap pool; it stays in src/pending
 * with the SVGA loader it needs.)
 */
public final class SvgaStartState {
    public static Object poolProvider;
    public static boolean initialized;
    public static Application application;
}
