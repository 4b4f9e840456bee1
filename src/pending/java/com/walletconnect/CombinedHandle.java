/*
 * Combines Annotated and Source into one type without adding members.
 */
package com.walletconnect;

public interface CombinedHandle extends Annotated, Source {
}
