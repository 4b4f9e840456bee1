/*
 * Wraps parsed XMSSMT private key data as a java.security.PrivateKey. The constructor and
 * readObject derive the same three transient fields from a PrivateKeyInfoData. writeObject stores
 * the getEncoded bytes, so Java serialization round-trips through the PKCS#8 encoding rather than
 * through the fields.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * XMSSMT private key.
 */
public final class XmssmtPrivateKey
    implements PrivateKey 
{
    public transient ByteStringBase            treeParams;

    public transient LayoutBuilder       algorithmParams;

    public transient XmssmtKeyData      keyData;

    public XmssmtPrivateKey(PrivateKeyInfoData keyInfo)
            throws IOException
    {
        // Keeps the attributes so that getEncoded can pass them back when re-encoding.
        this.treeParams = keyInfo.attributes;
        // Keeps only the algorithm of the parameters' tree digest, which equals and hashCode
        // compare.
        this.algorithmParams = XmssmtKeyParams.getInstance(keyInfo.algorithmId.parameters).treeDigest.algorithm;
        this.keyData = (XmssmtKeyData)PrivateKeyFactoryUtil.createKey(keyInfo);
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // Called first to keep the default stream layout even though every field is transient; the
        // encoded bytes follow in the order writeObject wrote them.
        in.defaultReadObject();
        PrivateKeyInfoData kInfo = PrivateKeyInfoData.getInstance((byte[])in.readObject());
        this.treeParams = kInfo.attributes;
        this.algorithmParams = XmssmtKeyParams.getInstance(kInfo.algorithmId.parameters).treeDigest.algorithm;
        this.keyData = (XmssmtKeyData)PrivateKeyFactoryUtil.createKey(kInfo);
    }

    private void writeObject(
            ObjectOutputStream out)
            throws IOException
    {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    /**
     * return the algorithm type.
     * @return the string "XMSSMT".
     */
    @Override
    public final String getAlgorithm()
    {
        return "XMSSMT";
    }

    /**
     * Return the ASN1 encoding of the private key.
     * @return PKCS8 encoding of the key if encoding is possible, null otherwise.
     */
    @Override
    public final byte[] getEncoded()
    {
        try {
            // An IOException while building the key info yields null instead of an exception.
            return PasswordToggleHelper.toPrivateKeyInfo(keyData, treeParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof XmssmtPrivateKey)
        {
            XmssmtPrivateKey otherKey = (XmssmtPrivateKey) o;

            // treeParams is not compared, so keys that differ only in attributes are equal;
            // hashCode uses the same two inputs, which keeps it consistent with equals.
            return algorithmParams.isSameAs(otherKey.algorithmParams) && Arrays.equals(keyData.toByteArray(), otherKey.keyData.toByteArray());
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        return algorithmParams.hashCode() + 37 * ArrayHasher.hash(keyData.toByteArray());
    }
}
