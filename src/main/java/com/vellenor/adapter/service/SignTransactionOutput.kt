/*
 * Wraps one mutable transaction string as a PhantomOutput result.
 */
package com.vellenor.adapter.service

data class SignTransactionOutput(var transaction: String): PhantomOutput()
