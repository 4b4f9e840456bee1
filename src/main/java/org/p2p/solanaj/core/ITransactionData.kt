package org.p2p.solanaj.core

/**
 * A transaction an adapter can sign: an EVM transaction, or a Solana one built by the SDK.
 */
interface ITransactionData {
    /**
     * The transaction in the form the signer takes: hex JSON for EVM, Base58 for Solana.
     */
    fun encode(): String
}
