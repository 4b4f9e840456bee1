package org.p2p.solanaj.utils

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Ed25519 signatures as TweetNaCl names them, done with BouncyCastle.
 */
object TweetNaclFast {

    /**
     * theirPublicKey verifies; mySecretKey (the 64-byte seed plus public key form, or empty)
     * signs.
     */
    class Signature(private val theirPublicKey: ByteArray, private val mySecretKey: ByteArray) {

        fun detached(message: ByteArray): ByteArray {
            val signer = Ed25519Signer()
            signer.init(true, Ed25519PrivateKeyParameters(mySecretKey, 0))
            signer.update(message, 0, message.size)
            return signer.generateSignature()
        }

        fun detached_verify(message: ByteArray, signature: ByteArray): Boolean {
            if (signature.size != 64 || theirPublicKey.size != 32) return false
            val verifier = Ed25519Signer()
            verifier.init(false, Ed25519PublicKeyParameters(theirPublicKey, 0))
            verifier.update(message, 0, message.size)
            return verifier.verifySignature(signature)
        }
    }
}
