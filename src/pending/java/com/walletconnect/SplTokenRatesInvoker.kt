/*
 * A deferred lookup that reads the joined SPL token rates from the local database. It uses the
 * current wallet address, chain name and chain id together with the input and output mints, and
 * returns null when nothing is found.
 */
package com.walletconnect

import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet

class SplTokenRatesInvoker(
    val inputMint: String?,
    val outputMint: String?
) : Function0<SplTokenRates?> {


    override fun invoke(): SplTokenRates? {
        return DBService.getSplTokenDao().getSplTokenJoinTokenInfoRates(
            ParticleWallet.getWalletAddress(ParticleNetwork),
            ParticleNetwork.getChainName(),
            ParticleNetwork.getChainId(),
            inputMint, outputMint
        )
    }
}
