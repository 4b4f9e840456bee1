/*
 * Mode flag with exactly two constants, CHANGE and SWAP.
 */
package com.walletconnect;

public enum SwapMode {
    CHANGE,
    SWAP
}
