package com.vellenor.adapter.tools

import com.zendetor.base.utils.Base58Utils
import com.walletconnect.z65

object TweetNacl {

    /**
     * Fills 32 bytes from z65.e as the secret key, and z65.j writes the 32-byte public key from
     * it; both come back Base58-encoded.
     */
    fun generateKeyPair(): PhantomKeyPair {
        val publicKey = ByteArray(32)
        val secretKey = ByteArray(32)
        val sk = ByteArray(32)
        z65.e.nextBytes(sk)
        System.arraycopy(sk, 0, secretKey, 0, 32)
        z65.j(publicKey, secretKey, z65.b)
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
        z65.e.nextBytes(res)
        System.arraycopy(res, 0, nonce, 0, defaultNonceSize)
        return Base58Utils.encode(nonce)
    }

    fun getBox(otherPublicKey: String, secretKey: String): z65.a {
        return z65.a(Base58Utils.decode(otherPublicKey), Base58Utils.decode(secretKey))
    }

    /**
     * Takes the same inputs as getBox, but wraps the value from dh.a() in z65.b.
     */
    fun getSharedBox(otherPublicKey: String, secretKey: String): z65.b {
        val dh = z65.a(Base58Utils.decode(otherPublicKey), Base58Utils.decode(secretKey))
        return z65.b(dh.a())
    }
}
