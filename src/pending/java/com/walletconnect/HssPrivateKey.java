/*
 * Holds a multi-level signing key state: a depth, one LmsPrivateKey per level, the LmsSignature
 * entries between levels, a current index, a maximum index and a shared flag. parse reads a
 * version-0 layout from an instance, a byte array or a stream, and getEncoded writes the same
 * layout. clone copies by round-tripping through both, and equals and hashCode cover every field.
 */
package com.walletconnect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HssPrivateKey
        extends LmsKeyParams {
    public final int depth;
    public final List<LmsPrivateKey> lmsKeys;
    public final List<LmsSignature> lmsSignatures;
    /**
     * The only non-final field; getEncoded reads it under the instance lock.
     */
    public long index;
    public final boolean shared;
    public final long maxIndex;

    public static HssPrivateKey parse(Object obj)
            throws IOException {
        DataInputStream dIn;
        if (obj instanceof HssPrivateKey) {
            return (HssPrivateKey) obj;
        }
        InputStream byteArrayInputStream = null;
        if (obj instanceof DataInputStream) {
            DataInputStream dataInputStream = (DataInputStream) obj;
            // The version must be 0, the value getEncoded writes first.
            int n = dataInputStream.readInt();
            if (n != 0) {
                throw new IllegalStateException("unknown version for hss private key");
            }
            // Then come depth, index, maxIndex and shared, in the order getEncoded writes them.
            int n2 = dataInputStream.readInt();
            long l = dataInputStream.readLong();
            long l2 = dataInputStream.readLong();
            boolean bl = dataInputStream.readBoolean();
            ArrayList<LmsPrivateKey> lmsPrivateKeys = new ArrayList<LmsPrivateKey>();
            ArrayList<LmsSignature> lmsSignatures = new ArrayList<LmsSignature>();
            for (int i = 0; i < n2; ++i) {
                lmsPrivateKeys.add(LmsPrivateKey.parse(dataInputStream));
            }
            // There is one signature fewer than keys: depth 3 reads three keys and then two
            // signatures, and a depth of 0 or less reads none.
            for (int i = 0; i < n2 - 1; ++i) {
                lmsSignatures.add(LmsSignature.parse(dataInputStream));
            }
            return new HssPrivateKey(n2, lmsPrivateKeys, lmsSignatures, l, l2, bl);
        }
        if (obj instanceof byte[]) {
            try {
                dIn = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                byteArrayInputStream = dIn;
                // Re-enters parse with the stream, which takes the DataInputStream branch; the
                // finally closes the stream whether or not parsing succeeds.
                HssPrivateKey obj2 = HssPrivateKey.parse(dIn);
                return obj2;
            } finally {
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }
            }
        }
        if (obj instanceof InputStream) {
            return HssPrivateKey.parse(Toaster.readAll((InputStream) obj));
        }
        // Any other argument, null included, ends here.
        throw new IllegalArgumentException("cannot parse " + obj);
    }

    public HssPrivateKey(int depth, ArrayList<LmsPrivateKey> lmsKeys, ArrayList<LmsSignature> lmsSignatures, long index, long maxIndex, boolean shared) {
        super(true);
        this.index = 0;
        this.depth = depth;
        // Read-only views over the passed lists, so nothing can add or remove entries through this
        // object.
        this.lmsKeys = Collections.unmodifiableList(lmsKeys);
        this.lmsSignatures = Collections.unmodifiableList(lmsSignatures);
        this.index = index;
        this.maxIndex = maxIndex;
        this.shared = shared;
    }

    @Override
    public synchronized byte[] getEncoded() {
        ByteComposer byteArrayOutputStream = new ByteComposer();
        byteArrayOutputStream.writeInt(0);
        byteArrayOutputStream.writeInt(this.depth);
        long l = this.index;
        // Each long goes out as its high and then its low 32 bits, the big-endian layout that
        // readLong reads back.
        byteArrayOutputStream.writeInt((int) (l >>> 32));
        byteArrayOutputStream.writeInt((int) l);
        l = this.maxIndex;
        byteArrayOutputStream.writeInt((int) (l >>> 32));
        byteArrayOutputStream.writeInt((int) l);
        ((ByteArrayOutputStream) byteArrayOutputStream.out).write(this.shared ? 1 : 0);
        // Keys are written before signatures, the order in which parse reads them.
        for (LmsPrivateKey lMSPrivateKeyParameters : this.lmsKeys) {
            byteArrayOutputStream.write(lMSPrivateKeyParameters);
        }
        for (LmsSignature lMSSignature : this.lmsSignatures) {
            byteArrayOutputStream.write(lMSSignature);
        }
        return byteArrayOutputStream.build();
    }

    @Override
    public Object clone() {
        try {
            // IOException and any other failure are rethrown as a RuntimeException with the same
            // message.
            return HssPrivateKey.parse(this.getEncoded());
        } catch (Exception exception) {
            throw new RuntimeException(exception.getMessage(), exception);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires exactly the same class, not just an instanceof match.
        if (object == null || HssPrivateKey.class != object.getClass()) {
            return false;
        }
        HssPrivateKey hssPrivateKeyParameters = (HssPrivateKey) object;
        if (this.depth != hssPrivateKeyParameters.depth) {
            return false;
        }
        if (this.shared != hssPrivateKeyParameters.shared) {
            return false;
        }
        if (this.maxIndex != hssPrivateKeyParameters.maxIndex) {
            return false;
        }
        if (this.index != hssPrivateKeyParameters.index) {
            return false;
        }
        if (!this.lmsKeys.equals(hssPrivateKeyParameters.lmsKeys)) {
            return false;
        }
        return this.lmsSignatures.equals(hssPrivateKeyParameters.lmsSignatures);
    }

    @Override
    public int hashCode() {
        // Mixes the fields that equals compares with multiplier 31, folding each long as its high
        // XOR low word.
        int n = 31 * (31 * this.depth + (this.shared ? 1 : 0)) + this.lmsKeys.hashCode();
        n = 31 * n + this.lmsSignatures.hashCode();
        long l = this.maxIndex;
        n = 31 * n + (int) (l ^ l >>> 32);
        l = this.index;
        return 31 * n + (int) (l ^ l >>> 32);
    }
}
