/*
 * Each chain carries a string value; evm's value, evm_chain, differs from its name.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
enum class WalletChain(val value: String) {
    solana("solana"), evm("evm_chain")
}
