/*
 * Adapts CURVE_PARAMS to kl0: points from f(), from x and y, or from encoded bytes come back
 * wrapped in EllipticCurvePoint, and getN returns CURVE_PARAMS.d.
 */
package org.jalretro.crypto.impl.ec

import com.walletconnect.kl0
import java.math.BigInteger

class EllipticCurve : kl0 {
    override fun a() = EllipticCurvePoint(CURVE_PARAMS.f())

    override fun b(x: BigInteger, y: BigInteger): EllipticCurvePoint =
            EllipticCurvePoint(CURVE_PARAMS.b.c(x, y, false))

    override fun c(data: ByteArray): EllipticCurvePoint =
            EllipticCurvePoint(CURVE_PARAMS.b.f(data))

    override fun getN() = CURVE_PARAMS.d
}
