/*
 * Adapts the Rainbow wallet to the WalletConnect base adapter with a fixed name, icon and site,
 * plus transaction mapping and readiness. createTxData fills Session.TxData by position, so the
 * two branches must keep the same argument order. readyState yields Unsupported, Installed or
 * NotDetected from the chain set in ConnectManager and an installed-package check that uses its
 * context.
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

class RainbowConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = MobileWCWallet.rainbow.name

    override val icon: String
        get() = "https://cdn.walletsdk.example/wallet-icons/Rainbow.png"

    override val url: String
        get() = "https://rainbow.me"

    override val mobileWallet: MobileWCWallet = MobileWCWallet.rainbow

    override fun createTxData(transaction: ITransactionData): Session.TxData {
        // EIP-1559 inputs put maxFeePerGas in the position where legacy inputs put gasPrice.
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
            // The unchecked cast assumes only EIP-1559 or legacy inputs arrive; any other
            // ITransactionData fails here with ClassCastException.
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
            // Once the chain is supported, the result rests only on whether AppUtils reports the
            // rainbow package as installed.
            if (
                AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.rainbow.packageName
                )
            ) WalletReadyState.Installed else WalletReadyState.NotDetected
        } else WalletReadyState.Unsupported
    }
}
