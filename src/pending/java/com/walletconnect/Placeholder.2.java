package com.walletconnect;

/**
 * Has no fields or methods.
 */
public final class Placeholder {

}
