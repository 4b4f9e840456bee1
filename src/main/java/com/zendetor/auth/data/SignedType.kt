/*
 * Enumerates seven signing kinds covering messages, typed data and transactions.
 */
package com.zendetor.auth.data

import androidx.annotation.Keep

@Keep
enum class SignedType {
    Message, MessageUnique, TypedData, TypedDataUnique,
    SignSendTransaction, SignTransaction, SignAllTransactions
}
