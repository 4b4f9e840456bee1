package com.walletconnect;

import java.math.BigInteger;

import org.jalretro.crypto.impl.ec.EllipticCurvePoint;

/**
 * Point construction and parameters for one curve, returning jalretro EllipticCurvePoint values.
 */
public interface EllipticCurve {

    EllipticCurvePoint getGenerator();

    EllipticCurvePoint createPoint(BigInteger x, BigInteger y);

    EllipticCurvePoint decodePoint(byte[] compressedPubKey);

    BigInteger getN();
}
