/*
 * Empty marker interface that has no members.
 */
package com.walletconnect;

public interface ServiceMarker {
}
