/*
 * Declares an interface with no members, so it adds no behaviour.
 */
package com.walletconnect;

public interface EmptyContract {}
