/*
 * Empty interface with no members, usable only as a marker type.
 */
package com.walletconnect;

public interface Marker2 {
}
