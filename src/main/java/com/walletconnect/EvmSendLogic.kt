/*
 * Builds unsigned EVM transactions that send the native coin, an ERC-20 token or an ERC-721/1155
 * NFT from the current wallet. Each builder first works out the target, the value and the
 * calldata. It then picks an EIP-1559 or a legacy payload, depending on whether the current chain
 * supports EIP-1559, and hex-encodes the chain id, the gas limit and the gwei fees.
 * gasFeeModeToLevel turns the user's fee mode into the level string stored on the transaction.
 * Chain and wallet state are read from ParticleNetwork at call time, and both builders are suspend
 * functions that must run in a coroutine.
 */
package com.walletconnect

import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.evm
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.TxAction
import com.zendetor.base.utils.gweiToHexStr
import com.zendetor.base.utils.toHexStr
import com.zendetor.gui.ParticleWallet.getWalletAddress
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.utils.Constants
import org.p2p.solanaj.core.ITransactionData
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

object EvmSendLogic {

    suspend fun buildSendEthOrTokenData(
        gasFeeMode: GasFeeMode, tokenAddress: String,
        toAddress: String,
        amount: Double,
        gasLimit: Int,
        maxPriorityFeeGwei: Double,
        maxFeeGwei: Double,
    ): ITransactionData {
        val txAction = TxAction.normal
        val level = gasFeeModeToLevel(gasFeeMode)
        // The if yields a three-element array destructured as to, value and data. For the native
        // coin, the transaction goes straight to toAddress with empty calldata "0x". For a token,
        // it goes to the token contract with zero value, and the transfer is encoded in data.
        val (to, value, data) = if (tokenAddress == Constants.NATIVE) {
            // The amount is scaled by 10^decimals and written as 0x-prefixed hex. For example, 1.5
            // with 18 decimals gives 1500000000000000000, which is 0x14d1120d7b160000.
            // toBigInteger drops any fraction below one base unit.
            val value =
                "0x" + BigDecimal.valueOf(amount.toString().toDouble())
                    .multiply(BigDecimal.valueOf(10.0.pow(ParticleNetwork.getChainInfo().nativeCurrency.decimals)))
                    .toBigInteger().toString(16)
            arrayOf(toAddress, value, "0x")

        } else {
            // The token row is looked up by wallet address, chain name, chain id and token
            // address.
            val tokenInfoJoin = DBService.tokenInfoDao
                .getTokenInfoJoinByAddress(
                    ParticleNetwork.getWalletAddress(),
                    ParticleNetwork.chainName,
                    ParticleNetwork.chainId,
                    tokenAddress
                )
            // A missing row makes the !! throw a NullPointerException, so the token must already
            // be stored for this wallet and chain.
            val decimal = tokenInfoJoin!!.tokenInfo.decimals
            LogUtils.d("tokenInfoJoin", decimal)
            // token amount in the smallest unit, as a decimal string
            val value =
                BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(10.0.pow(decimal)))
                    .toBigInteger().toString()
            // The amount is passed as a BigInteger built from the decimal string; for example, 2.5
            // with 6 decimals gives "2500000". The returned calldata becomes the transaction data.
            val data = ParticleNetwork.evm.erc20Transfer(
                tokenAddress,
                toAddress,
                BigInteger(value)
            )
            arrayOf(tokenAddress, "0x0", data)

        }
        // The chain id and gas limit are converted to hex through their decimal string form, while
        // the fees are given in gwei and hex-encoded by gweiToHexStr.
        val transactionData: EVMTransaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            val chainID = ParticleNetwork.chainId.toString().toHexStr()
            val from = ParticleNetwork.getWalletAddress()
            val gas = gasLimit.toString().toHexStr()
            val maxPriorityFee = maxPriorityFeeGwei.toString().gweiToHexStr()
            val maxFee = maxFeeGwei.toString().gweiToHexStr()
            EIP1559TransactionData(
                chainId = chainID,
                from = from,
                to = to,
                data = data,
                value = value,
                gasLimit = gas,
                maxPriorityFeePerGas = maxPriorityFee,
                maxFeePerGas = maxFee,
            )
        } else {
            val chainID = ParticleNetwork.chainId.toString().toHexStr()
            val from = ParticleNetwork.getWalletAddress()
            // A legacy transaction has a single gas price, taken from maxFeeGwei;
            // maxPriorityFeeGwei is not used on this path, and the nonce is left as "0x0".
            val gasPrice = maxFeeGwei.toString().gweiToHexStr()
            val gasLimit = gasLimit.toString().toHexStr()
            // action carries the tx action ("normal"). The speed level goes in gasLevel.
            LegacyTransactionData(
                chainId = chainID,
                from = from,
                to = to,
                value = value,
                data = data,
                nonce = "0x0",
                gasPrice = gasPrice,
                gasLimit = gasLimit,
                action = txAction.toString(),
                gasLevel = level,
            )
        }
        return transactionData
    }

    /**
     * For ERC-1155, the amount is sent along with empty extra data "0x"; for ERC-721, only the
     * single tokenId is transferred. Either way, the transaction goes to contractAddress with zero
     * value.
     */
    suspend fun buildSendNftData(
        isErc1155: Boolean, gasFeeMode: GasFeeMode,
        contractAddress: String,
        from: String,
        to: String,
        tokenId: String,
        gasLimit: Int,
        maxPriorityFeeGwei: Double,
        maxFeeGwei: Double,
        amount: BigInteger,
    ): ITransactionData {
        val data = if (isErc1155) {
            ParticleNetwork.evm.erc1155SafeTransferFrom(
                contractAddress,
                from,
                to,
                tokenId,
                amount,
                "0x"
            )
        } else {
            ParticleNetwork.evm.erc721SafeTransferFrom(
                contractAddress,
                from,
                to,
                tokenId
            )
        }
        val transactionData: EVMTransaction = if (ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            val chainID = ParticleNetwork.chainId.toString().toHexStr()
            // The sender on the transaction is the current wallet, not the from parameter, which
            // appears only inside the calldata.
            val from = ParticleNetwork.getWalletAddress()
            val gas = gasLimit.toString().toHexStr()
            val maxPriorityFee = maxPriorityFeeGwei.toString().gweiToHexStr()
            val maxFee = maxFeeGwei.toString().gweiToHexStr()
            val txAction = TxAction.normal
            val level = gasFeeModeToLevel(gasFeeMode)
            EIP1559TransactionData(
                chainId = chainID,
                from = from,
                to = contractAddress,
                data = data,
                value = "0x0",
                nonce = "0x0",
                gasLimit = gas,
                type = "0x2",
                maxPriorityFeePerGas = maxPriorityFee,
                maxFeePerGas = maxFee,
                action = txAction.toString(),
                gasLevel = level,
            )
        } else {
            val chainID = ParticleNetwork.chainId.toString().toHexStr()
            val from = ParticleNetwork.getWalletAddress()
            val gasPrice = maxFeeGwei.toString().gweiToHexStr()
            val gasLimit = gasLimit.toString().toHexStr()
            val txAction = TxAction.normal
            val level = gasFeeModeToLevel(gasFeeMode)
            LegacyTransactionData(
                chainId = chainID,
                from = from,
                to = contractAddress,
                value = "0x0",
                data = data,
                nonce = "0x0",
                gasPrice = gasPrice,
                gasLimit = gasLimit,
                action = txAction.toString(),
                gasLevel = level,
            )
        }
        return transactionData
    }

    @JvmStatic
    fun gasFeeModeToLevel(gasFeeMode: GasFeeMode): String {
        return when (gasFeeMode) {
            GasFeeMode.slow -> "low"
            GasFeeMode.standard -> "medium"
            GasFeeMode.fastest -> "high"
            else -> "custom"
        }
    }

}
