/*
 * Registers the Particle WalletConnect wallet with the adapter layer, giving its name, icon and
 * site and filling in the base class's transaction and readiness hooks. createTxData builds
 * positional Session.TxData arguments from whichever of the two transaction shapes it receives,
 * and it checks for EIP-1559 first. readyState is recomputed on each read from ConnectManager's
 * chain type and context, so its answer follows whatever chain is currently set.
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

class ParticleWalletConnectAdapter : BaseWalletConnectAdapter() {

    override val name: String = MobileWCWallet.particleWalletConnect.name

    override val icon: String
        get() = "https://app.walletsdk.example/icons/512.png"

    override val url: String
        get() = "https://walletsdk.example"

    override val mobileWallet: MobileWCWallet = MobileWCWallet.particleWalletConnect

    override fun createTxData(transaction: ITransactionData): Session.TxData {
        // For the fee slot, an EIP-1559 input sends maxFeePerGas as the fourth argument and a
        // legacy input sends gasPrice there. Both leave the fifth and the eighth to tenth
        // arguments null.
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
        // A chain outside supportChains gives Unsupported even when the app is installed, and the
        // install lookup is skipped.
        return if (supportChains.contains(ConnectManager.chainType)) {
            if (
                AppUtils.isAppInstalled(
                    ConnectManager.context,
                    MobileWCWallet.particleWalletConnect.packageName
                )
            ) WalletReadyState.Installed else WalletReadyState.NotDetected
        } else WalletReadyState.Unsupported
    }
}
