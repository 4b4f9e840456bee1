/*
 * Declares a final class with no members, so instances carry no state.
 */
package com.walletconnect;

public final class EmptyHolder5 {
}
