/*
 * Describes an extension field as a base field plus a minimal polynomial. The characteristic comes
 * from the base field, and equality and hashing use both parts.
 */
package com.walletconnect;

import java.math.BigInteger;

public final class SignerKeyParameters
    implements ExtensionField 
{
    public final BaseField domain;
    public final Gf2ExponentPolynomial params;

    public SignerKeyParameters(PrimeBaseField ecDomainParameters, Gf2ExponentPolynomial publicKeyParameters)
    {
        this.domain = ecDomainParameters;
        this.params = publicKeyParameters;
    }

    @Override
    public final int getDimension()
    {
        // Multiplies the base dimension by the last entry of exponents, so a base dimension of 1
        // with exponents {0, 1, 7} gives 7; an empty exponents array throws here.
        return domain.getDimension() * this.params.exponents[this.params.exponents.length - 1];
    }

    @Override
    public final BigInteger getCharacteristic()
    {
        return this.domain.getCharacteristic();
    }

    @Override
    public final Gf2ExponentPolynomial getMinimalPolynomial()
    {
        return this.params;
    }

    @Override
    public final int hashCode()
    {
        // Rotating one hash before the XOR keeps two equal part hashes from cancelling to zero.
        return domain.hashCode() ^ Integer.rotateLeft(params.hashCode(), 16);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof SignerKeyParameters))
        {
            return false;
        }

        SignerKeyParameters other = (SignerKeyParameters)o;

        return domain.equals(other.domain) && params.equals(other.params);
    }
}
