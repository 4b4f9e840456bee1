/*
 * Holds no fields or behavior beyond its public no-argument constructor.
 */
package com.walletconnect;

public final class EmptyMarkerTwo {
    public EmptyMarkerTwo() {
    }
}
