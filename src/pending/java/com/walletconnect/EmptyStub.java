package com.walletconnect;

/**
 * Has no members, so it exists only as a type and holds no state.
 */
public final class EmptyStub {
}
