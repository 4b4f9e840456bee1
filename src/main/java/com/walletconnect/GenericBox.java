/*
 * Declares an empty final generic class with no fields or methods.
 */
package com.walletconnect;

public final class GenericBox<T> {}
