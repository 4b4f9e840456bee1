/*
 * Abstract base for values that write themselves to a WireOutputStream and report their serialized
 * size. equals is final and delegates to isEqualTo, so subclasses must keep hashCode consistent
 * with isEqualTo.
 */
package com.walletconnect;

import java.io.IOException;

public abstract class WireValue extends WireObject {
    public abstract int getSerializedSize();

    @Override
    public abstract int hashCode();

    public abstract boolean isEqualTo(WireValue other);

    public abstract void writeTo(WireOutputStream out) throws IOException;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only DataSourceProvider objects can be equal, and they are compared through their
        // immutable form.
        if (obj instanceof DataSourceProvider) {
            return isEqualTo(((DataSourceProvider) obj).toImmutable());
        }
        return false;
    }

    @Override
    public final WireValue toImmutable() {
        return this;
    }

    public WireValue canonicalize() {
        return this;
    }
}
