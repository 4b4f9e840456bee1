/*
 * Refreshes the wallet's tokens and NFTs for the current chain, then makes sure configured display
 * tokens have a row in the local token table. On EVM chains it sends the addresses of already
 * stored tokens, plus any display and priority addresses, to the EVM service. On Solana it only
 * asks for a full refresh and stops. After the EVM refresh, each display address that has a cached
 * SplToken record but no TokenInfo row for this wallet gets a new zero-balance row.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.api.solana
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.db.table.TokenInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.data.config.ParticleWalletSetting
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object TokenNFTListLogic {

    /**
     * Update token & nft info
     */
    suspend fun updateTokenNFTInfo() {
        if (ParticleNetwork.isEvmChain()) {
            val evmUpdateAddresses = mutableListOf<String>()
            val rates = DBService.tokenInfoDao.getAllTokenInfo(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId
            )
            rates.forEach {
                // The "native" entry is left out, so only the other stored addresses are sent in
                // the refresh.
                if (it.tokenInfo.address != "native") {
                    evmUpdateAddresses.add(it.tokenInfo.address)
                }
            }
            // Display and priority addresses are appended without removing duplicates, so the same
            // address can appear in the list more than once.
            if (ParticleWalletSetting.isDisplayTokenAddress) {
                evmUpdateAddresses.addAll(ParticleWalletSetting.displayTokenAddresses)
            }
            if (ParticleWalletSetting.isPriorityTokenAddress) {
                evmUpdateAddresses.addAll(ParticleWalletSetting.priorityTokenAddresses)
            }
            ParticleNetwork.evm.getTokensAndNFTsWithTokenAddress(
                ParticleNetwork.getWalletAddress(), evmUpdateAddresses
            )
        } else {
            ParticleNetwork.solana.getTokensAndNFTs(
                ParticleNetwork.getWalletAddress()
            )
            // This early return means the display-token backfill below only runs on EVM chains.
            return
        }

        if (!ParticleWalletSetting.isDisplayTokenAddress) {
            return
        }
        val splTokens = arrayListOf<SplToken>()
        for (tokenAddress in ParticleWalletSetting.displayTokenAddresses) {
            // Display addresses with no cached SplToken record for this chain are skipped without
            // any error.
            DBService.splTokenDao.getSplToken(ParticleNetwork.chainName, ParticleNetwork.chainId, tokenAddress)?.let {
                splTokens.add(it)
            }
        }

        if (splTokens.isEmpty()) {
            return
        }
        for (splToken in splTokens) {
            val tokenInfo = DBService.tokenInfoDao.getWalletTokenByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                splToken.address
            )
            // A row is inserted only when none exists, so balances already stored are never
            // overwritten.
            if(tokenInfo == null) {
                // The last argument is 10 to the power of the token's decimals, computed as a
                // double. For example, 6 decimals gives 1000000.
                DBService.tokenInfoDao.insert( TokenInfo(
                    ParticleNetwork.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    splToken.address,
                    splToken.symbol,
                    BigInteger.valueOf(0),
                    splToken.decimals,
                    1,
                    System.currentTimeMillis(),
                    BigDecimal.valueOf(10.0.pow(splToken.decimals)).toBigInteger()
                ))
            }
        }
    }

}
