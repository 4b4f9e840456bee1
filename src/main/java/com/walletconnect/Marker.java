/*
 * Empty interface with no members; implementing it only adds a type.
 */
package com.walletconnect;

public interface Marker {
}
