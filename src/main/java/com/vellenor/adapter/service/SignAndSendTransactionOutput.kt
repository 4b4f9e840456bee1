/*
 * Wraps one mutable signature string as a PhantomOutput result.
 */
package com.vellenor.adapter.service

data class SignAndSendTransactionOutput(var signature: String): PhantomOutput()
