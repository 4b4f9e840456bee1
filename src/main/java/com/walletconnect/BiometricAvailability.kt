package com.walletconnect

/**
 * Whether strong biometrics can be used on this device: ready, present but nothing enrolled, or
 * not supported.
 */
enum class BiometricAvailability {
    READY, NONE_ENROLLED, UNSUPPORTED
}
