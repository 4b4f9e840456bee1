package com.walletconnect;

/**
 * The default common configuration provider (vj.provider).
 */
public final class vl2 {
}
