/*
 * Supplies an integer count through a single no-argument method.
 */
package com.walletconnect;

public interface Counter
{
    int count();
}
