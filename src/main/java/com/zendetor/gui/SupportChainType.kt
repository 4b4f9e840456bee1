package com.zendetor.gui

/**
 * Which chains the wallet GUI serves, from ParticleWallet's supported chains: EVM only, Solana
 * only, or both.
 */
enum class SupportChainType {
    EVM,
    SOL,
    EVMSOL;

    /** EVM chains only (EVMSOL is neither). */
    val isEvm: Boolean get() = this == EVM

    /** Solana only. */
    val isSol: Boolean get() = this == SOL
}
