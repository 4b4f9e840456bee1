/*
 * An empty marker interface with nothing to implement.
 */
package com.walletconnect;

public interface Tag {
}
