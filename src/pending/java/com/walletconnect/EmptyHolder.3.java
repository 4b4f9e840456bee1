package com.walletconnect;

/**
 * Has no fields or methods, only the default constructor.
 */
public final class EmptyHolder {
}
