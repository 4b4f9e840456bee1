/*
 * A PublicKey wrapper around KeyParameters built from an AlgorithmKeySequence. Equality and
 * hashing use the algorithm id and the key bytes. The encoded form comes from
 * ConnectStateHolder.createKeyInfo, and Java serialization writes that encoding and rebuilds
 * keyInfo from it when reading.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PublicKey;
import java.util.Arrays;

public final class X509PublicKey implements PublicKey {

    /**
     * Transient, so default serialization skips it; writeObject and readObject carry it as encoded
     * bytes instead.
     */
    public transient KeyParameters keyInfo;

    public X509PublicKey(AlgorithmKeySequence keySequence) throws IOException {
        keyInfo = (KeyParameters) KeyParameterFactory.create(keySequence);

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof X509PublicKey) {
            X509PublicKey key = (X509PublicKey) obj;
            return this.keyInfo.algorithmId == key.keyInfo.algorithmId && Arrays.equals(
                    ArrayUtils.copy(this.keyInfo.keyData), ArrayUtils.copy(key.keyInfo.keyData));
        }
        return false;
    }

    @Override
    public String getAlgorithm() {
        return ConnectStateHolder.getAlgorithmName(keyInfo.algorithmId);
    }

    @Override
    public byte[] getEncoded() {

        try {
            byte[] encoded = ConnectStateHolder.createKeyInfo(keyInfo).getEncoded();
            return encoded;
        }catch (IOException e){
            // An encoding failure returns null rather than throwing.
            return null;
        }

    }

    @Override
    public String getFormat() {
        return "X.509";
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so keys that are equal also hash alike.
        return keyInfo.algorithmId + 37 * ArrayUtils.hash(ArrayUtils.copy(keyInfo.keyData));

    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
        // Must read exactly the one object that writeObject wrote after the default fields.
        keyInfo = (KeyParameters) KeyParameterFactory.create(AlgorithmKeySequence.getInstance((byte[]) in.readObject()));

    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getEncoded());

    }


}
