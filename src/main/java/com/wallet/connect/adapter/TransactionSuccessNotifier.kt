package com.wallet.connect.adapter

import com.alvalix.common.TransactionCallback
import com.walletconnect.sign.client.Sign

/**
 * Adapter layer: In the case of a success transaction it notifies the [callback] passing an object
 * that contains the transaction result.
 */
internal suspend fun TransactionSuccessNotifier(callback: TransactionCallback, successResult: Sign.Model.JsonRpcResponse.JsonRpcResult) =
    callback.onTransaction(successResult.result)
