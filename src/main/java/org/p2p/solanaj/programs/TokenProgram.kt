/*
 * Holds the SPL Token program's public key, decoded from its Base58 address.
 */
package org.p2p.solanaj.programs

import org.p2p.solanaj.core.PublicKey

/**
 * The SPL Token program.
 */
object TokenProgram {
    @JvmField
    val PROGRAM_ID = PublicKey("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA")
}
