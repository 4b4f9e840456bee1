/*
 * Enumerates three constants: flexible lower, flexible upper and inflexible.
 */
package com.walletconnect;

public enum FlexibilityKind {
  FLEXIBLE_LOWER,
  FLEXIBLE_UPPER,
  INFLEXIBLE
}
