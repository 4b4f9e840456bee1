/*
 * Empty final class with no members or behaviour.
 */
package com.walletconnect;

public final class Placeholder11 {
}
