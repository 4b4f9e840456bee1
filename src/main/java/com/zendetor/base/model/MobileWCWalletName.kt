package com.zendetor.base.model

import androidx.annotation.Keep

/**
 * The wallets the SDK can hold; name is the adapter name stored with each wallet (walletName).
 */
@Keep
enum class MobileWCWalletName {
    Particle,
    AuthCore,
    EVMConnect,
    SolanaConnect,
    MetaMask,
    Rainbow,
    Trust,
    ImToken,
    BitKeep,
    WalletConnect,
    Phantom,
}
