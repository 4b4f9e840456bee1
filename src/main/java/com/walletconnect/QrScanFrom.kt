package com.walletconnect

/**
 * Where the QR scan screen was opened from: the wallet home (a scanned WalletConnect link connects
 * there and then) or an address field (the text goes back as it is).
 */
enum class QrScanFrom {
    HOME,
    ADDRESS,
}
