/*
 * Holds the list of wallets produced by a wallet creation and has no logic of its own.
 */
package com.zendetor.base.data

import androidx.annotation.Keep

import com.zendetor.base.model.Wallet

@Keep
data class WalletCreateOutput(
    val wallets: List<Wallet>,
)
