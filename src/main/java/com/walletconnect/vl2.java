package com.walletconnect;

/**
 * The default common configuration provider (vj.a).
 */
public final class vl2 {
}
