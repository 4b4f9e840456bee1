/*
 * Empty abstract class with no members, usable only as a shared supertype.
 */
package com.walletconnect;

public abstract class AbstractMarker {
}
