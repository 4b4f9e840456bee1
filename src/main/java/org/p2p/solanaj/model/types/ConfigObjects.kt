package org.p2p.solanaj.model.types

/**
 * Configuration objects of Solana RPC requests.
 */
object ConfigObjects {
    data class Commitment(val commitment: String)
}
