package com.walletconnect;

/**
 * Builds the common request parameters (used through yx1).
 */
public final class ey1 {
}
