/*
 * Defines the fixed set of adapter failures, each an Exception carrying a numeric code and
 * message.
 */
package com.alvalix.common.model

/**
 * Why an adapter call failed; code and message are what callers show or log.
 */
sealed class ConnectError(val code: Int, override val message: String) : Exception(message) {
    class Params : ConnectError(10001, "Invalid parameters")
    class UnSupportMethod : ConnectError(10002, "Method not supported")
    class UnSupportChain : ConnectError(10003, "Chain not supported")
    class UnSupportWallet : ConnectError(10004, "Wallet not supported")
    class NotDetected : ConnectError(10005, "Wallet app not detected")
    class Disconnected : ConnectError(10006, "Wallet disconnected")
    class UnConnectedWallet : ConnectError(10007, "Wallet not connected")
    class Unauthorized : ConnectError(10008, "Unauthorized")
    /**
     * 4001 is the EIP-1193 code for a user rejection, unlike the 10000-range codes of the others.
     */
    class Rejected : ConnectError(4001, "User rejected the request")
    /**
     * Uses the wrapped exception's message, or its toString when that message is null.
     */
    class System(val e: Exception) : ConnectError(10000, e.message ?: e.toString())
    class Custom(code: Int, message: String) : ConnectError(code, message)
}
