/*
 * Holds a SPHINCS-256 public key as the tree digest identifier plus key parameters, both parsed
 * from an AlgorithmKeySequence. Equality and hashing use the digest identifier and the key bytes,
 * and getEncoded rebuilds an X.509 encoding. Both fields are transient, so Java serialization
 * stores the encoded form, and readObject parses it back the same way the constructor does.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class SphincsPublicKey implements PublicKey, Key {
    public transient LayoutBuilder params;
    public transient SphincsKeyParameters keyParams;

    public SphincsPublicKey(AlgorithmKeySequence info)
            throws IOException {
        Sphincs256KeyParams params = Sphincs256KeyParams.getInstance(info.algorithm.key);

        // Only the tree digest identifier is kept from the algorithm parameters; getEncoded
        // rebuilds the parameters from it.
        this.params = params.treeDigest.oid;

        this.keyParams = (SphincsKeyParameters) PublicKeyFactory.createKey(info);
    }


    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SphincsPublicKey) {
            SphincsPublicKey otherKey = (SphincsPublicKey) o;
            // Keys match only when the digest identifiers agree and the key bytes are equal
            // element by element.
            return params.isSameAs(otherKey.params)
                    && Arrays.equals(ArrayHasher.copy(keyParams.keyData),
                    ArrayHasher.copy(otherKey.keyParams.keyData));
        }
        return false;
    }

    /**
     * return the algorithm - SPHINCS-256
     *
     * @return String "SPHINCS-256"
     */
    public String getAlgorithm() {
        return "SPHINCS-256";
    }

    /**
     * return the format for this key - "X.509"
     *
     * @return String "X.509"
     */
    public String getFormat() {
        return "X.509";
    }

    /**
     * Returns the encoded form of this key, or null in the case the key cannot be encoded.
     *
     * @return return null if some error occurred.
     */
    public byte[] getEncoded() {
        try {

            EncodableObject pub;
            // With a name set, KeyInfoFactory builds the structure; otherwise it is assembled
            // directly from the digest identifier and a copy of the key bytes.
            if (keyParams.name != null) {
                pub = KeyInfoFactory.createKeyInfo(keyParams);
            } else {
                AlgorithmId algId = new AlgorithmId(OidConstants.extOid, new Sphincs256KeyParams(new AlgorithmId(params)));

                pub = new AlgorithmKeySequence(algId, ArrayHasher.copy(keyParams.keyData));
            }

            return pub.getEncoded();
        } catch (IOException e) {
            // Encoding failures become null rather than an exception, so writeObject can write
            // null in place of the key.
            return null;
        }
    }

    public int hashCode() {
        int result = params.hashCode();

        // Combines the digest hash with the key-byte hash using multiplier 37, covering the same
        // parts that equals compares.
        result = 37 * result + ArrayHasher.hashBytes(ArrayHasher.copy(
                keyParams.keyData));

        return result;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // defaultWriteObject records no key state since both fields are transient; the encoded
        // bytes written next carry the key.
        out.defaultWriteObject();
        out.writeObject(getEncoded());
    }

    private void readObject(
            ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        AlgorithmKeySequence info = AlgorithmKeySequence.getInstance(
                (byte[]) in.readObject());
        // Rebuilds both transient fields in the same steps as the constructor.
        Sphincs256KeyParams params = Sphincs256KeyParams.getInstance(info.algorithm.key);
        this.params = params.treeDigest.oid;
        this.keyParams = (SphincsKeyParameters) PublicKeyFactory.createKey(info);
    }
}
