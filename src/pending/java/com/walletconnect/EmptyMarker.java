package com.walletconnect;

/**
 * This type has no members, so it can only serve through its type or instance identity.
 */
public final class EmptyMarker {}
