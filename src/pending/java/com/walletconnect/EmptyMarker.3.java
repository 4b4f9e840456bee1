/*
 * Declares no members; implementing it adds only the type itself.
 */
package com.walletconnect;

public abstract interface EmptyMarker {
}
