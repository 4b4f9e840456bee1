/*
 * Exposes one shared, memberless EmptyHolderImpl instance as the constant EMPTY.
 */
package com.walletconnect;

public interface EmptyHolder4 {

   public static final EmptyHolderImpl EMPTY = new EmptyHolderImpl();
}
