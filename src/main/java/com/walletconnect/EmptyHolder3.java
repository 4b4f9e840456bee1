/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.walletconnect;

public final class EmptyHolder3 {
}
