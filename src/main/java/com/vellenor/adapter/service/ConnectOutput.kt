package com.vellenor.adapter.service

/**
 * Result of a connect request: the connected wallet's public key, Base58-encoded.
 */
data class ConnectOutput(var publicKey: String): PhantomOutput()
