package com.vellenor.adapter.tools

import com.zendetor.base.utils.Base58Utils
import org.p2p.solanaj.utils.TweetNaclFast

object TweetNacl {

    /**
     * Fills 32 random bytes as the secret key, and crypto_scalarmult writes the 32-byte public key
     * from it; both come back Base58-encoded.
     */
    fun generateKeyPair(): PhantomKeyPair {
        val publicKey = ByteArray(32)
        val secretKey = ByteArray(32)
        val sk = ByteArray(32)
        TweetNaclFast.jrandom.nextBytes(sk)
        System.arraycopy(sk, 0, secretKey, 0, 32)
        TweetNaclFast.crypto_scalarmult(publicKey, secretKey, TweetNaclFast._9)
        val publicKey58 = Base58Utils.encode(publicKey)
        val secretKey58 = Base58Utils.encode(secretKey)
        return PhantomKeyPair(publicKey58, secretKey58)
    }

    /**
     * Returns a new 24-byte nonce, Base58-encoded, on every call.
     */
    fun getNonce(): String {
        val defaultNonceSize = 24
        val nonce = ByteArray(defaultNonceSize)
        val res = ByteArray(defaultNonceSize)
        TweetNaclFast.jrandom.nextBytes(res)
        System.arraycopy(res, 0, nonce, 0, defaultNonceSize)
        return Base58Utils.encode(nonce)
    }

    fun getBox(otherPublicKey: String, secretKey: String): TweetNaclFast.Box {
        return TweetNaclFast.Box(Base58Utils.decode(otherPublicKey), Base58Utils.decode(secretKey))
    }

    /**
     * Takes the same inputs as getBox, but wraps the shared key from dh.before() in a SecretBox.
     */
    fun getSharedBox(otherPublicKey: String, secretKey: String): TweetNaclFast.SecretBox {
        val dh = TweetNaclFast.Box(Base58Utils.decode(otherPublicKey), Base58Utils.decode(secretKey))
        return TweetNaclFast.SecretBox(dh.before())
    }
}
