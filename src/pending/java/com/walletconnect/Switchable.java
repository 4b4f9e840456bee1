/*
 * A Descriptor that can also report whether it is enabled.
 */
package com.walletconnect;

public interface Switchable
extends Descriptor
{
	boolean isEnabled();
}
