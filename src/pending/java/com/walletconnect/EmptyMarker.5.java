package com.walletconnect;

/**
 * Has no fields or methods; only its type can be used.
 */
public final class EmptyMarker {}
