/*
 * Suspending contract for local wallets: import by mnemonic or private key, and export a private
 * key by address.
 */
package com.alvalix.common

import com.alvalix.common.model.Account

interface ILocalAdapter {
    suspend fun importWalletFromMnemonic(mnemonic: String): Account

    suspend fun importWalletFromPrivateKey(privateKey: String): Account

    suspend fun exportWalletPrivateKey(address: String): String

}
