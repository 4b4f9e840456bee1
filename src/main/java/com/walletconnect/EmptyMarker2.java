/*
 * Empty final class with no state, only a public no-argument constructor.
 */
package com.walletconnect;

public final class EmptyMarker2 {
    public EmptyMarker2() {
    }
}
