package com.walletconnect;

/**
 * Has no fields or methods.
 * Has no fields or methods, so instances carry no state.
 */
public final class Placeholder {}
