package com.zendetor.gui

/**
 * Which chain families the wallet screens offer: only EVM chains, only Solana, or both.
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
