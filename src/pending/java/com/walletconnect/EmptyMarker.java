package com.walletconnect;

/**
 * This type has no members, so it can only serve through its type or instance identity.
 * Empty class with no fields or methods; only its type carries meaning.
 * No fields or methods; instances carry no state.
 * Has no fields or methods; only its type can be used.
 */
public final class EmptyMarker {}
