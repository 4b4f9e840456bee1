package com.alvalix.common

import com.alvalix.common.model.Account
import com.alvalix.common.model.ConnectError

/**
 * Results of the adapter calls in IConnectAdapter: each callback has one success method and the
 * shared onError.
 */
interface ErrorCallback {
    fun onError(error: ConnectError)
}

interface ConnectCallback : ErrorCallback {
    fun onConnected(account: Account)
}

interface DisconnectCallback : ErrorCallback {
    fun onDisconnected()
}

interface SignCallback : ErrorCallback {
    fun onSigned(signature: String)
}

interface SignAllCallback : ErrorCallback {
    fun onSigned(signatures: List<String>)
}

interface TransactionCallback : ErrorCallback {
    fun onTransaction(transactionHash: String?)
}

interface RequestCallback : ErrorCallback {
    fun onRequestCallback(result: Any?)
}

interface AddETHChainCallback : ErrorCallback {
    fun onSuccess()
}

interface SwitchETHChainCallback : ErrorCallback {
    fun onSuccess()
}

/**
 * Marks the parameters an adapter's connect takes; AuthCoreConnectConfig carries a JWT.
 */
interface ConnectConfig
