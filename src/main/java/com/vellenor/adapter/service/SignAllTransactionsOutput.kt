/*
 * Wraps a mutable list of transaction strings as a PhantomOutput result.
 */
package com.vellenor.adapter.service

data class SignAllTransactionsOutput(var transactions: List<String>): PhantomOutput()
