/*
 * A final class with no members that implements EmptyHolder4 and supplies its EMPTY instance.
 */
package com.walletconnect;

public final class EmptyHolderImpl implements EmptyHolder4 {
}
