/*
 * Maps an integer to a point via si1().H on b.g, then returns that point's encoding, minus its
 * first byte, as a positive BigInteger.
 */
package org.jalretro.crypto.impl.ec

import com.walletconnect.qp4
import com.walletconnect.si1
import java.math.BigInteger

class EllipticCurveSigner : qp4 {
    override fun a(integer: BigInteger): BigInteger {
        // Only inputs with more bits than CURVE_PARAMS.d are reduced by b.h; smaller ones pass
        // through unchanged.
        val e = if (integer.bitLength() > CURVE_PARAMS.d.bitLength())
            integer.mod(b.h)
        else
            integer

        val p2 = si1().H(b.g, e)
        val bytes = p2.e(false)

        // drop the leading encoding byte of the uncompressed point
        return BigInteger(1, bytes.copyOfRange(1, bytes.size))
    }
}
