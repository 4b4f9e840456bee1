/*
 * BaseSupplier whose get returns a SuppliedValue.
 */
package com.walletconnect;

public interface ValueSupplier extends BaseSupplier {
    SuppliedValue get();
}
