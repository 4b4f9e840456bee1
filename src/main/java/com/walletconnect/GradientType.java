/*
 * Names the two gradient kinds, linear and radial, as enum constants.
 */
package com.walletconnect;

public enum GradientType {
    LINEAR,
    RADIAL,
}
