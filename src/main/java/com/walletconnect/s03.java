package com.walletconnect;

/**
 * Requests of the message inbox (a03).
 */
public final class s03 extends ApiService<a03> {
}
