/*
 * Builds display text and transactions for sends. getSendMaxText formats a token's balance with a
 * shortened symbol. When no rates are given, it returns "0" plus the symbol from the local token
 * table. buildTransaction estimates gas and takes the high tier of the suggested fees. It then
 * fills either an EIP-1559 or a legacy transaction, depending on chain support.
 */
package com.walletconnect

import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.utils.Constants

object SwapUtils {
    suspend fun getSendMaxText(chain:String?, rates: TokenInfoJoinSplTokenRates?): String {
        if (rates != null) {
            // For the native coin, the chain's name-version label replaces the token symbol.
            var chainNameFixed = if (chain == Constants.NATIVE) {
                ParticleNetwork.getChainNameVersion()
            } else {
                rates.symbol
            }
            // Long symbols are cut to 10 characters
            if (chainNameFixed != null && chainNameFixed.length > 10) {
                // Example: a 14-character symbol becomes its first 10 characters plus "...", 13
                // characters in total.
                chainNameFixed = chainNameFixed.substring(0, 10) + "..."
            }
            // The label is passed as the suffix with a leading space; tokenInfo must be non-null
            // here.
            return AmountFormatter.formatAmount(
                rates.tokenInfo!!.amount,
                rates.tokenInfo!!.decimals,
                "",
                " ${chainNameFixed ?: ""}",
                9
            )
        }
        // Without rates, the token is looked up by current chain name, chain id and the chain
        // argument as the token key.
        val token =
            DBService.splTokenDao.getSplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                chain.orEmpty()
            )
        // If no token is found the result is "0 " with no symbol.
        val tokenSymbol = token?.symbol ?: ""
        return "0 $tokenSymbol"
    }

    suspend fun buildTransaction(contractAddress:String,toAddr:String,nftID:String):EVMTransaction{
        val senderAddress = ParticleNetwork.getWalletAddress()
        // The estimate is narrowed to Int and written as a hex string in both transaction kinds.
        val gasLimit = EvmGasLogic.getEthTokenNFTEstimateGas(
            senderAddress,
            toAddr,
            nftID,
            contractAddress
        ).toInt()
        val flow = ParticleNetwork.evm.suggestedGasFees()
        // The cast is unchecked, so any other result type throws ClassCastException.
        val suggestedFees =
            flow.result as EvmGasResult
        // The high tier sets maxFeePerGas, and on legacy chains gasPrice, each converted from gwei
        // to hex.
        val fees = suggestedFees.high
        val transaction = if (ParticleNetwork.chainInfo.isEIP1559Supported()) {
            val txData = EIP1559TransactionData(
                chainId = ParticleNetwork.chainId.toString().toHexStr(),
                from = senderAddress,
                to = toAddr,
                value = nftID,
                data = contractAddress,
                gasLimit = gasLimit.toString().toHexStr(),
                maxPriorityFeePerGas = fees.maxPriorityFeePerGas.gweiToHexStr(),
                maxFeePerGas = fees.maxFeePerGas.gweiToHexStr(),
            )
            txData
        } else {
            // Legacy transactions carry a fixed nonce of "0x0" and gas level "high", matching the
            // fee tier chosen above.
            val txData = LegacyTransactionData(
                chainId = ParticleNetwork.chainId.toString().toHexStr(),
                from = senderAddress,
                to = toAddr,
                value = nftID,
                data = contractAddress,
                nonce = "0x0",
                gasPrice = fees.maxFeePerGas.gweiToHexStr(),
                gasLimit = gasLimit.toString().toHexStr(),
                action = TxAction.normal.toString(),
                gasLevel = "high"
            )
            txData
        }
        return transaction
    }
}
