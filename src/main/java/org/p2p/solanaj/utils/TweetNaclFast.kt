package org.p2p.solanaj.utils

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.crypto.engines.Salsa20Engine
import org.bouncycastle.crypto.engines.XSalsa20Engine
import org.bouncycastle.crypto.macs.Poly1305
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.crypto.params.ParametersWithIV
import org.bouncycastle.math.ec.rfc7748.X25519
import org.bouncycastle.util.Arrays
import org.bouncycastle.util.Pack
import java.security.SecureRandom

/**
 * Ed25519 signatures and NaCl boxes (X25519, XSalsa20-Poly1305) as TweetNaCl names them, done
 * with BouncyCastle.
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

    @JvmField
    val jrandom = SecureRandom()

    /** The Curve25519 base point. */
    @JvmField
    val _9 = ByteArray(32).also { it[0] = 9 }

    /** q = n * p on Curve25519 (X25519). */
    @JvmStatic
    fun crypto_scalarmult(q: ByteArray, n: ByteArray, p: ByteArray): Int {
        X25519.scalarMult(n, 0, p, 0, q, 0)
        return 0
    }

    /**
     * Public-key authenticated encryption between theirPublicKey and mySecretKey: before() is the
     * shared key (HSalsa20 of the X25519 secret), box/open go through a SecretBox on it.
     */
    class Box(private val theirPublicKey: ByteArray, private val mySecretKey: ByteArray) {

        fun before(): ByteArray {
            val shared = ByteArray(32)
            crypto_scalarmult(shared, mySecretKey, theirPublicKey)
            return hsalsa20(shared, ByteArray(16))
        }

        fun box(message: ByteArray, nonce: ByteArray): ByteArray = SecretBox(before()).box(message, nonce)

        fun open(box: ByteArray, nonce: ByteArray): ByteArray? = SecretBox(before()).open(box, nonce)
    }

    /**
     * Secret-key authenticated encryption (XSalsa20-Poly1305): box gives the 16-byte tag followed
     * by the ciphertext, open gives the message back or null when the tag does not match.
     */
    class SecretBox(private val key: ByteArray) {

        fun box(message: ByteArray, nonce: ByteArray): ByteArray {
            val (macKey, cipher) = start(nonce)
            val out = ByteArray(16 + message.size)
            cipher.processBytes(message, 0, message.size, out, 16)
            mac(macKey, out, 16, message.size).copyInto(out)
            return out
        }

        fun open(box: ByteArray, nonce: ByteArray): ByteArray? {
            if (box.size < 16) return null
            val (macKey, cipher) = start(nonce)
            if (!Arrays.constantTimeAreEqual(mac(macKey, box, 16, box.size - 16), box.copyOf(16))) return null
            val out = ByteArray(box.size - 16)
            cipher.processBytes(box, 16, out.size, out, 0)
            return out
        }

        /** The first 32 bytes of the key stream key Poly1305; the rest encrypts. */
        private fun start(nonce: ByteArray): Pair<ByteArray, XSalsa20Engine> {
            val cipher = XSalsa20Engine()
            cipher.init(true, ParametersWithIV(KeyParameter(key), nonce))
            val macKey = ByteArray(32)
            cipher.processBytes(ByteArray(32), 0, 32, macKey, 0)
            return macKey to cipher
        }

        private fun mac(macKey: ByteArray, data: ByteArray, offset: Int, length: Int): ByteArray {
            val poly = Poly1305()
            poly.init(KeyParameter(macKey))
            poly.update(data, offset, length)
            return ByteArray(16).also { poly.doFinal(it, 0) }
        }
    }

    /** HSalsa20: the Salsa20 rounds over key and a 16-byte input, words 0, 5, 10, 15, 6..9 out. */
    private fun hsalsa20(key: ByteArray, input: ByteArray): ByteArray {
        val state = IntArray(16)
        val sigma = "expand 32-byte k".toByteArray(Charsets.US_ASCII)
        state[0] = Pack.littleEndianToInt(sigma, 0)
        state[5] = Pack.littleEndianToInt(sigma, 4)
        state[10] = Pack.littleEndianToInt(sigma, 8)
        state[15] = Pack.littleEndianToInt(sigma, 12)
        for (i in 0 until 4) {
            state[1 + i] = Pack.littleEndianToInt(key, i * 4)
            state[11 + i] = Pack.littleEndianToInt(key, 16 + i * 4)
            state[6 + i] = Pack.littleEndianToInt(input, i * 4)
        }
        val x = IntArray(16)
        Salsa20Engine.salsaCore(20, state, x)
        // salsaCore adds the input words back at the end; HSalsa20 does not.
        val out = ByteArray(32)
        intArrayOf(0, 5, 10, 15, 6, 7, 8, 9).forEachIndexed { i, w -> Pack.intToLittleEndian(x[w] - state[w], out, i * 4) }
        return out
    }
}
