/*
 * Checks whether a hex personal_sign signature over a message was made by a given Ethereum
 * address.
 */
package com.alvalix.common.eip4361

import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric
import java.security.SignatureException

object Web3jSignatureVerifier {

    /**
     * Recovers the signer of a personal_sign signature over originalMessage and compares it with
     * publicAddress, ignoring letter case.
     */
    @Throws(SignatureException::class)
    fun verifySignature(publicAddress: String, signedMessage: String, originalMessage: String): Boolean {
        val signature = Numeric.hexStringToByteArray(signedMessage)
        if (signature.size != 65) throw SignatureException("invalid signature length")
        var v = signature[64]
        // Byte 64 is v. A value below 27, such as 0 or 1, becomes 27 or 28, the form web3j's key
        // recovery takes.
        if (v < 27) v = (v + 27).toByte()
        val data = Sign.SignatureData(v, signature.copyOfRange(0, 32), signature.copyOfRange(32, 64))
        val key = Sign.signedPrefixedMessageToKey(originalMessage.toByteArray(Charsets.UTF_8), data)
        // Keys.getAddress returns the 40 hex digits without 0x, so the prefix is added before the
        // case-insensitive comparison.
        return ("0x" + Keys.getAddress(key)).equals(publicAddress, ignoreCase = true)
    }
}
