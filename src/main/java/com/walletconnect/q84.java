package com.walletconnect;

import android.app.Application;

/**
 * The SVGA player's start state that AviveApp sets: a the pool provider, c initialized, d the
 * application. (SvgaPoolHolder keeps the same three for its bitmap pool; it stays in src/pending
 * with the SVGA loader it needs.)
 */
public final class q84 {
    public static Object a;
    public static boolean c;
    public static Application d;
}
