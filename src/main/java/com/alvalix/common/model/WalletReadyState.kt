package com.alvalix.common.model

/**
 * Whether an adapter can be used on this device: its app is installed, it loads in-process, or
 * neither.
 */
enum class WalletReadyState {
    Installed, NotDetected, Loadable, Unsupported
}
