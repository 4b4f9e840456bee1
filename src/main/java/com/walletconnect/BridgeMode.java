/*
 * Three bridge modes: none, one-way and two-way.
 */
package com.walletconnect;

public enum BridgeMode {
    NONE,
    ONEWAY,
    TWOWAY
}
