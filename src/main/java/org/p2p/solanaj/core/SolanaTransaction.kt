package org.p2p.solanaj.core

/**
 * Project stand-in for the solanaj fork (not served): a Solana transaction an adapter can send a
 * wallet app to sign; encode() gives its wire form in Base58.
 */
interface SolanaTransaction : ITransactionData
