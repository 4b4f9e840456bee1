package com.walletconnect

import com.zendetor.api.infrastructure.db.table.WalletInfo
import org.web3j.crypto.Keys

/**
 * True unless the wallet is stored under the Solana chain; every other chain name counts as EVM,
 * as ParticleConnect reads chain names.
 */
val WalletInfo.isEvm: Boolean
    get() = !chainName.equals("solana", true)

/**
 * The full address as shown and copied: EVM addresses in their checksummed form, Solana ones as
 * stored.
 */
val WalletInfo.displayAddress: String
    get() = if (isEvm) Keys.toChecksumAddress(address) else address
