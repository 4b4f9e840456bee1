/*
 * Interface that adds no members to BaseListener, marking a listener type.
 */
package com.walletconnect;

public interface Listener extends BaseListener {
}
