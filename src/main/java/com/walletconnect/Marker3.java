/*
 * Declares an empty marker interface with an empty final nested implementation.
 */
package com.walletconnect;

public interface Marker3 {

    final class DefaultImpl implements Marker3 {

    }

}
