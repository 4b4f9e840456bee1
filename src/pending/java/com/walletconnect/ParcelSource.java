/*
 * Declares an interface that extends ParcelSourceBase and adds no members.
 */
package com.walletconnect;

public interface ParcelSource extends ParcelSourceBase {
}
