package com.walletconnect;

/**
 * Provides a String.
 */
public interface StringProvider {
  /**
   * This is the only abstract method, so a lambda or method reference can implement the interface.
   */
  String getString();
}
