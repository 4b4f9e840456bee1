package com.walletconnect;

/**
 * Has no members, so it exists only as a type and holds no state.
 * Declares no members, so only the type itself can be referenced.
 */
public final class EmptyStub {
}
