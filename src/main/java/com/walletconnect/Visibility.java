/*
 * Enumerates four visibility levels, from the most open to the most restricted.
 */
package com.walletconnect;

public enum Visibility 
{
	PUBLIC,
	PROTECTED,
	INTERNAL,
	PRIVATE,
}
