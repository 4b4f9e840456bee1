package com.walletconnect

import android.text.TextUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import org.web3j.crypto.RawTransaction
import org.web3j.utils.Numeric
import org.web3j.utils.Strings
import java.math.BigInteger

// The EVM signing helpers of the auth SDK (the bodies of the merged WalletImageEngine's members).

/**
 * r and s are left-padded to 64 hex digits. A v below 27 is raised by 27, so 0 becomes "1b"
 * and 1 becomes "1c"; a v of 27 or more is kept as is.
 */
fun createSignatureHex(v: Int, r: String, s: String): String {
    val recoveryId = if (v < 27) 27 + v else v
    return Numeric.prependHexPrefix(padHex64(r) + padHex64(s) + Integer.toHexString(recoveryId))
}

/**
 * The unsigned raw transaction of transaction with nonce (hex, with or without 0x). Only EIP-1559
 * transactions carry the chain id; any other transaction is read as a legacy one.
 */
fun buildRawTransaction(nonce: String, transaction: EVMTransaction): RawTransaction {
    val emptyData = "0x"
    val nonceValue = BigInteger(nonce.removePrefix("0x"), 16)
    if (transaction is EIP1559TransactionData) {
        val chainId = ParticleNetwork.chainId
        // Empty data becomes "0x" and an empty value becomes zero. A null `to` throws.
        val data = if (!TextUtils.isEmpty(transaction.data)) transaction.data else emptyData
        val value = if (TextUtils.isEmpty(transaction.value)) BigInteger.ZERO else Numeric.toBigInt(transaction.value)
        return RawTransaction.createTransaction(
            chainId, nonceValue, Numeric.toBigInt(transaction.gasLimit), transaction.to!!, value, data,
            Numeric.toBigInt(transaction.maxPriorityFeePerGas), Numeric.toBigInt(transaction.maxFeePerGas)
        )
    }
    val legacyData = transaction as LegacyTransactionData
    val data = if (!TextUtils.isEmpty(legacyData.data)) legacyData.data else emptyData
    val value = if (TextUtils.isEmpty(legacyData.value)) BigInteger.ZERO else Numeric.toBigInt(legacyData.value)
    return RawTransaction.createTransaction(
        nonceValue, Numeric.toBigInt(legacyData.gasPrice), Numeric.toBigInt(legacyData.gasLimit),
        legacyData.to!!, value, data
    )
}

/**
 * Left-pads with zeros to 64 characters; for example, "abc" becomes 61 zeros followed by
 * "abc". A longer value throws.
 */
fun padHex64(value: String): String {
    val length = value.length
    if (length <= 64) {
        return if (length < 64) Strings.zeros(64 - length) + value else value
    }
    throw UnsupportedOperationException("Value " + value + "is larger then length 64")
}
