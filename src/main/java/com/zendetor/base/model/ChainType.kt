package com.zendetor.base.model

import androidx.annotation.Keep

/**
 * The two kinds of chain a wallet can live on; value is the chain_name the auth server gives each
 * wallet.
 */
@Keep
enum class ChainType(val value: String) {
    EVM("evm_chain"),
    Solana("solana"),
}
