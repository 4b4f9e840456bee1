package com.walletconnect;

/**
 * Empty class with no fields or methods; only its type carries meaning.
 */
public final class EmptyMarker {}
