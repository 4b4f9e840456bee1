/*
 * Declares an empty marker interface; implementing it adds no methods or behaviour.
 */
package com.walletconnect;

public interface Marker4 {
}
