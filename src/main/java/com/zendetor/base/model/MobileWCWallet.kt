package com.zendetor.base.model

/**
 * The mobile wallets reachable over WalletConnect: the adapter of each has the constant's name,
 * opens the app by packageName and hands it the pairing link through scheme.
 * none is the plain WalletConnect adapter (QR code, no app to open).
 */
enum class MobileWCWallet(val packageName: String, val scheme: String) {
    none("", "wc"),
    metaMask("io.metamask", "metamask"),
    rainbow("me.rainbow", "rainbow"),
    particleWalletConnect("network.particle.auth", "particlewallet"),
    trust("com.wallet.crypto.trustapp", "trust"),
    imToken("im.token.app", "imtokenv2"),
    bitKeep("com.bitkeep.wallet", "bitkeep"),
    walletConnect("", "wc"),
}
