package com.zendetor.gui

/**
 * Which chain families the wallet screens offer: only EVM chains, only Solana, or both.
 */
enum class SupportChainType {
    EVM, SOL, EVMSOL
}
