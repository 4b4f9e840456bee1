/*
 * Declares a final class with no members, so it serves only as a type.
 */
package com.walletconnect;

public final class EmptyStub2 {
}
