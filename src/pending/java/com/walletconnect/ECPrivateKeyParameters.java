package com.walletconnect;

/**
 * EC private key parameters (d, params).
 */
public final class ECPrivateKeyParameters extends AsymmetricKeyParameters
{
    public final java.math.BigInteger scalar;

    /**
     * constructor
     *
     * @param s EC private key (d)
     * @param parameters EC domain parameters associated with the key.
     */
    public ECPrivateKeyParameters(
            java.math.BigInteger s,
            ECDomainParameters parameters)
    {
        super(true, parameters);

        if (s == null)
        {
            throw new NullPointerException("Scalar cannot be null");
        }

        // The scalar must lie in [1, n-1], with parameters.d as n; zero, negatives and n or above
        // are rejected.
        if (s.compareTo(BigIntConstants.ONE) < 0 || s.compareTo(parameters.d) >= 0)
        {
            throw new IllegalArgumentException("Scalar is not in the interval [1, n - 1]");
        }

        this.scalar = s;
    }
}
