package com.walletconnect;

/**
 * Single-method interface for anything that can report an integer count.
 */
public interface CountProvider {
    int getCount();
}
