/*
 * Value object pairing an optional network type with an optional mobile subtype. equals compares
 * against any ConnectionInfo through its getters and treats two nulls as equal. hashCode combines
 * the same two fields, and toString prints both.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final ConnectionInfo.NetworkType networkType;
    public final ConnectionInfo.MobileSubtype mobileSubtype;

    @Override
    @Nullable
    public final ConnectionInfo.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    @Nullable
    public final ConnectionInfo.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) obj;
            ConnectionInfo.NetworkType type = this.networkType;
            // Null-safe on both sides: a null field here matches only a null there. For example,
            // (null, null) equals any ConnectionInfo whose two getters both return null.
            if (type != null ? type.equals(other.getNetworkType()) : other.getNetworkType() == null) {
                ConnectionInfo.MobileSubtype subtype = this.mobileSubtype;
                if (subtype == null) {
                    if (other.getMobileSubtype() == null) {
                        return true;
                    }
                } else if (subtype.equals(other.getMobileSubtype())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        ConnectionInfo.NetworkType type = this.networkType;
        int i2 = 0;
        if (type == null) {
            i = 0;
        } else {
            i = type.hashCode();
        }
        // Xors the type hash with 1000003 and multiplies by 1000003, wrapping on int overflow,
        // then xors in the subtype hash, with null counting as 0. With both fields null, the
        // result is 1000003 * 1000003 wrapped to int, which is -721379959.
        int i3 = (i ^ 1000003) * 1000003;
        ConnectionInfo.MobileSubtype subtype = this.mobileSubtype;
        if (subtype != null) {
            i2 = subtype.hashCode();
        }
        return i3 ^ i2;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    public NetworkConnectionInfo(ConnectionInfo.NetworkType networkType, ConnectionInfo.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
