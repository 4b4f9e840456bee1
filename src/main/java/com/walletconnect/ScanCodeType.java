/*
 * Lists eight scan code choices, from any code down to single formats, plus a custom one.
 */
package com.walletconnect;

public enum ScanCodeType {
    ALL,
    ONE_DIMENSION,
    TWO_DIMENSION,
    ONLY_QR_CODE,
    ONLY_CODE_128,
    ONLY_EAN_13,
    HIGH_FREQUENCY,
    CUSTOM
}
