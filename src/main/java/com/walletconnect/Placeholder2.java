/*
 * Final class with no declared fields, constructors or methods.
 */
package com.walletconnect;

public final class Placeholder2 {
}
