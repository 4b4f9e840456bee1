package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ibiconomy.FeeMode

/**
 * Adapter layer: Sends a quick transaction through Biconomy in order to create a transaction based
 * in the [feeMode] and the [transaction] informations.
 */
internal suspend fun BaseWalletConnectAdapter.quickSendTransaction(
    transaction: String,
    feeMode: FeeMode,
    publicAddress: String,
    callback: TransactionCallback
) = ParticleNetwork.getBiconomyService().quickSendTransaction(
    transaction,
    feeMode,
    MessageSignerAdapter(
        adapter = this,
        publicAddress = publicAddress
    ),
    TransactionResultCallback(callback)
)
