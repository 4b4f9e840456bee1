/*
 * Empty interface declaring no members, usable as a type tag.
 */
package com.walletconnect;

public interface MarkerInterface {}
