/*
 * Presents the MetaMask wallet to the WalletConnect adapter layer with a fixed name, icon and
 * site, and supplies two behaviours the base class leaves open. createTxData turns a transaction
 * into positional Session.TxData arguments and picks the EIP-1559 or legacy branch by runtime
 * type. readyState checks the current chain first and only then asks whether the app is installed.
 * It reads both the chain and the context from ConnectManager, which must hold them before the
 * getter runs.
 */
package com.wallet.connect.adapter

import com.alvalix.common.ConnectManager
import com.alvalix.common.model.WalletReadyState
import com.alvalix.common.utils.AppUtils
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.model.MobileWCWallet
import org.p2p.solanaj.core.ITransactionData
import org.walletconnect.Session

class MetaMaskConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = MobileWCWallet.metaMask.name

    override val icon: String
        get() = "https://cdn.walletsdk.example/wallet-icons/MetaMask.png"

    override val url: String
        get() = "https://metamask.io"

    override val mobileWallet: MobileWCWallet = MobileWCWallet.metaMask

    override fun createTxData(transaction: ITransactionData): Session.TxData {
        // Only the fourth argument differs between the branches: maxFeePerGas here and gasPrice
        // for legacy. The fifth and the eighth to tenth slots stay null.
        return if (transaction is EIP1559TransactionData) {
            Session.TxData(
                transaction.from,
                transaction.to,
                transaction.nonce,
                transaction.maxFeePerGas,
                null,
                transaction.value,
                transaction.data,
                null,
                null,
                null,
                transaction.chainId,
                transaction.gasLimit,
            )
        } else {
            // Anything that is not EIP-1559 is cast to legacy, so any other ITransactionData type
            // throws ClassCastException here.
            val legacyTx = transaction as LegacyTransactionData
            Session.TxData(
                legacyTx.from,
                legacyTx.to,
                legacyTx.nonce,
                legacyTx.gasPrice,
                null,
                legacyTx.value,
                legacyTx.data,
                null,
                null,
                null,
                legacyTx.chainId,
                legacyTx.gasLimit,
            )
        }

    }

    override val readyState: WalletReadyState
        get() {
        return if (supportChains.contains(ConnectManager.chainType)) {
            if (
                AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.metaMask.packageName
                )
            ) WalletReadyState.Installed else WalletReadyState.NotDetected
        } else WalletReadyState.Unsupported
    }
}
