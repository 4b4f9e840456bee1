/*
 * Wraps an XMSS private key as a java.security.PrivateKey built from a parsed KeyInfo. The
 * constructor and readObject share one path: they take the version, resolve the tree digest
 * identifier from the algorithm parameters, and parse the key material. All three fields are
 * transient, so serialization writes the PKCS#8 bytes from getEncoded and rebuilds the fields from
 * those bytes on read. Equality and hashing use the digest identifier and the key's byte form.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssPrivateKey implements PrivateKey
{
    public transient LayoutBuilder algorithmParams;
    public transient ByteStringBase keyVersion;
    public transient XmssKeyParameters keyData;

    public XmssPrivateKey(
        KeyInfo keyInfo)
        throws IOException
    {
        this.keyVersion = keyInfo.version;
        this.algorithmParams = XmssKeyParams.getInstance(keyInfo.algorithmId.parameters).treeDigest.oid;
        this.keyData = (XmssKeyParameters)PrivateKeyParser.parse(keyInfo);
    }

    private void readObject(
        ObjectInputStream    in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        byte[]  enc = (byte[])in.readObject();

        KeyInfo keyInfo = KeyInfo.getInstance(enc);

        this.keyVersion = keyInfo.version;
        this.algorithmParams = XmssKeyParams.getInstance(keyInfo.algorithmId.parameters).treeDigest.oid;
        this.keyData = (XmssKeyParameters)PrivateKeyParser.parse(keyInfo);

    }

    @Override
    public String getAlgorithm()
    {
        return "XMSS";
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            return PasswordToggleHelper.toKeyInfo(keyData, keyVersion).getEncoded();
        }
        catch (IOException e)
        {
            // An IOException during encoding yields null rather than propagating to the caller.
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof XmssPrivateKey)
        {
            XmssPrivateKey other = (XmssPrivateKey)o;

            // Two keys match when their digest identifiers agree and their key bytes are equal
            // element by element.
            return algorithmParams.isSameAs(other.algorithmParams)
                && Arrays.equals(keyData.toByteArray(), other.keyData.toByteArray());
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Combines the identifier hash with 37 times the key-bytes hash, which stays consistent
        // with equals because both use the same two parts.
        return algorithmParams.hashCode()
            + (ArrayHasher.hash(keyData.toByteArray()) * 37);
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }
}
