package org.p2p.solanaj.core

/**
 * A transaction an adapter can sign: an EVM transaction, or a Solana one built by the SDK.
 */
interface ITransactionData
