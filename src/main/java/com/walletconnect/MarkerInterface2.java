/*
 * Declares an empty interface, so implementing it adds no behavior.
 */
package com.walletconnect;

public interface MarkerInterface2 { }
