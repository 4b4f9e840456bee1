package com.walletconnect;

/**
 * The check-in repository (sc5).
 */
public final class xc5 extends ApiService<sc5> {
}
