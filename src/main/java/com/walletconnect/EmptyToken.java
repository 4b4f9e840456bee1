/*
 * Declares an empty final class with no members at all.
 */
package com.walletconnect;

public final class EmptyToken {}
