/*
 * A PrivateKey whose parsed parameters and attributes are transient. Serialization writes the
 * default fields and then the PKCS#8 bytes from getEncoded; readObject reads those bytes back in
 * the same order and re-parses them to rebuild both fields. equals and hashCode depend only on the
 * algorithm id and the contents of keyData.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SerializablePrivateKey implements PrivateKey {
    public transient ByteStringBase attributes;
    public transient KeyParams keyParams;

    public SerializablePrivateKey(KeyInfo keyInfo) throws IOException {
        this.attributes = keyInfo.attributes;
        // The cast throws ClassCastException if the parser returns a different parameter type.
        this.keyParams = (KeyParams) PrivateKeyParser.parse(keyInfo);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // This read must follow defaultReadObject, matching writeObject, which writes the encoding
        // after the default fields.
        KeyInfo keyInfo = KeyInfo.fromBytes((byte[]) objectInputStream.readObject());
        this.attributes = keyInfo.attributes;
        this.keyParams = (KeyParams) PrivateKeyParser.parse(keyInfo);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SerializablePrivateKey)) {
            return false;
        }
        SerializablePrivateKey other = (SerializablePrivateKey) obj;
        KeyParams params = this.keyParams;
        int algorithm = params.algorithm;
        KeyParams otherParams = other.keyParams;
        // The key bytes are compared by content, so two instances parsed from the same encoding
        // are equal.
        return algorithm == otherParams.algorithm && Arrays.equals(ArrayHasher.copy(params.keyData), ArrayHasher.copy(otherParams.keyData));
    }

    public final String getAlgorithm() {
        return Bits.algorithmName(this.keyParams.algorithm);
    }

    public final byte[] getEncoded() {
        try {
            KeyParams params = this.keyParams;
            ByteStringBase attributes = this.attributes;
            return PasswordToggleHelper.createKeyInfo(params, attributes).getEncoded();
        } catch (IOException e) {
            // An encoding failure returns null instead of throwing.
            return null;
        }
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        KeyParams params = this.keyParams;
        // With a keyData hash h and algorithm a, the result is h*37+a, wrapping on int overflow;
        // it uses the same inputs as equals.
        return ArrayHasher.hash(ArrayHasher.copy(params.keyData)) * 37 + params.algorithm;
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }
}
