package com.walletconnect;

/**
 * No fields or methods; instances carry no state.
 */
public final class EmptyMarker {}
