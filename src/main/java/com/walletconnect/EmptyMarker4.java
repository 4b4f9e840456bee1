/*
 * Declares an interface with no methods or constants, so implementing it adds nothing.
 */
package com.walletconnect;

public interface EmptyMarker4 {
}
