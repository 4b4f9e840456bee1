/*
 * Derives a key from a password with PBKDF2, using an HMAC over the digest chosen by digestParams.
 * setKey keys the HMAC once by filling its inner and outer pads; after that, salt and counter
 * bytes go straight into the shared digest and hmac.a(dig) finishes each MAC into dig. Each block
 * XORs every iteration's output into its slice of DK, and DK is cut to digestParams.a / 8 bytes at
 * the end.
 */
package org.jalretro.crypto.impl.kdf

import com.walletconnect.gz2
import com.walletconnect.k64
import com.walletconnect.li2
import com.walletconnect.lu1
import com.walletconnect.ms0
import com.walletconnect.nx0
import com.walletconnect.o64
import org.jalretro.crypto.impl.hashing.DigestParams

class PBKDF2Impl : PBKDF2 {
    override fun a(password: CharArray, salt: ByteArray, iterationCount: Int, digestParams: DigestParams): ByteArray {
        val passwordBytes = ms0.a(password)

        val digest: nx0 = when (digestParams) {
            DigestParams.Sha256 -> k64()
            DigestParams.Sha512 -> o64()
        }
        val hmac = lu1(digest)

        val hLen = hmac.b
        val dkLen = digestParams.a /8

        val dig = ByteArray(hLen)
        // Ceiling division: with dkLen 64 and hLen 32, blocks is 2; with dkLen 20, blocks is 1 and
        // DK holds 32 bytes.
        val blocks = (dkLen + hLen - 1) / hLen

        val block = ByteArray(4)
        val digestSize = blocks * hLen
        val DK = ByteArray(digestSize)

        val key = li2(passwordBytes.size, passwordBytes)

        // HMAC key setup with the password bytes
        fun setKey() {
            digest.reset()
            var key = key.a
            var keyLength = key.size
            val ipad = hmac.f
            val opad = hmac.g

            // Keys longer than hmac.c bytes are first hashed into ipad, so only hLen bytes count;
            // shorter keys are copied in and the rest of ipad is zeroed.
            if (keyLength > hmac.c) {
                digest.update(key, 0, keyLength)
                digest.d(0, ipad)
                keyLength = hLen
            } else {
                key.copyInto(ipad, 0, 0, keyLength)
            }

            for (i in keyLength until ipad.size) {
                ipad[i] = 0
            }

            // opad gets the same key bytes before each pad is XORed with its HMAC constant.
            ipad.copyInto(opad, 0, 0, hmac.c)

            for (i in 0 until hmac.c) {
                ipad[i] = (ipad[i].toInt() xor 0x36).toByte()
            }

            for (i in 0 until hmac.c) {
                opad[i] = (opad[i].toInt() xor 0x5c).toByte()
            }

            // When the digest is a gz2, hmac.e is taken from it and primed with opad, and hmac.d
            // is taken after ipad is absorbed.
            if (digest is gz2) {
                hmac.e = (digest as gz2).a()
                (hmac.e as nx0).update(opad, 0, hmac.c)
            }

            digest.update(ipad, 0, ipad.size)

            if (digest is gz2) {
                hmac.d = (digest as gz2).a()
            }
        }

        setKey()

        var pos = 0

        for (i in 1..blocks) {
            // increment the big-endian block counter
            var carry = 1
            // A 0xff byte is -1, so adding the carry gives 0 and carries left; the first pass
            // turns the zeroed counter into 00 00 00 01.
            for (i in block.lastIndex downTo 0) {
                val b = block[i] + carry
                carry = if (carry != 0 && b == 0) 1 else 0
                block[i] = b.toByte()
                if (carry == 0) {
                    break
                }
            }

            // Zero is rejected on the first block, before the salt reaches the digest.
            if (iterationCount == 0) {
                throw IllegalArgumentException("iteration count must be at least 1.")
            }

            digest.update(salt, 0, salt.size)
            digest.update(block, 0, block.size)

            hmac.a(dig)

            // The first output seeds this block's slice; each later round hashes the previous dig
            // and XORs the new one in.
            dig.copyInto(DK, pos, 0, hLen)

            for (i in 1 until iterationCount) {
                digest.update(dig, 0, hLen)
                hmac.a(dig)

                for (x in 0 until hLen) {
                    val dk = DK[pos + x]
                    DK[pos + x] = (dk.toInt() xor dig[x].toInt()).toByte()
                }
            }

            pos += hLen
        }

        // Cut DK to the requested key length
        val Len = dkLen + 0
        if (Len < 0) {
            throw IllegalArgumentException(StringBuffer(0).append(" > ").append(dkLen).toString())
        }
        val temp = ByteArray(Len)
        // Copies at most digestSize bytes, so with dkLen 20 and hLen 32 only the first 20 bytes of
        // DK are kept.
        DK.copyInto(temp, 0, 0, if (digestSize < Len) digestSize else Len)
        return li2(dkLen, temp).a
    }
}
