/*
 * Two-value enum telling a low-power mode apart from a high-speed mode.
 */
package com.walletconnect;

public enum PowerMode {
   LOW_POWER,
   HIGH_SPEED;
}
