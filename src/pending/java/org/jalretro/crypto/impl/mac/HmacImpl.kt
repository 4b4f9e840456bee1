/*
 * Wraps a JCA Mac: a selects HmacSHA512 or HmacSHA256 from digestParams, initialises it with the
 * key and returns itself, so b can MAC data in one doFinal; calling b before a throws, since mac
 * is lateinit.
 */
package org.jalretro.crypto.impl.mac

import com.walletconnect.mw1
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.jalretro.crypto.impl.hashing.DigestParams

class HmacImpl : mw1 {
    lateinit var mac: Mac

    override fun a(key: ByteArray, digestParams: DigestParams): HmacImpl {
        val hmacName = when (digestParams) {
            DigestParams.Sha512 -> "HmacSHA512"
            DigestParams.Sha256 -> "HmacSHA256"
        }

        val mac = Mac.getInstance(hmacName)
        this.mac = mac
        val secretKey = SecretKeySpec(key, hmacName)
        mac.init(secretKey)
        return this
    }

    fun b(data: ByteArray): ByteArray = mac.doFinal(data)
}
