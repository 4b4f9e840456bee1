/*
 * Serializable value holding a required application id and an optional access token. A token for
 * which Utility.y returns true is stored as null. Equality compares both fields through Utility.a,
 * and the hash XORs their hashes. Serialization writes a SerializationProxy whose readResolve
 * rebuilds the object through the constructor.
 */
package com.walletconnect;

import androidx.annotation.RestrictTo;

import com.facebook.internal.Utility;

import java.io.Serializable;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AppCredentials implements Serializable {
    public final String accessToken;
    public final String applicationId;

    public AppCredentials(String accessToken, String applicationId) {
        Intrinsics.f(applicationId, "applicationId");
        this.applicationId = applicationId;
        // After this step hashCode counts a rejected token as 0, the same as no token.
        this.accessToken = Utility.y(accessToken) ? null : accessToken;
    }

    // Java serialization writes the proxy in place of this object. On reading, readResolve passes
    // the fields back through the constructor, so the token check runs again.
    private final Object writeReplace() {
        return new SerializationProxy(this.accessToken, this.applicationId);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AppCredentials)) {
            return false;
        }
        AppCredentials app = (AppCredentials) other;
        return Utility.a(app.accessToken, this.accessToken) && Utility.a(app.applicationId, this.applicationId);
    }

    @Override
    public final int hashCode() {
        String str = this.accessToken;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return this.applicationId.hashCode() ^ i;
    }

    public static final class SerializationProxy implements Serializable {
        public final String token;
        public final String appId;

        public SerializationProxy(String str, String appId) {
            Intrinsics.f(appId, "appId");
            this.token = str;
            this.appId = appId;
        }

        private final Object readResolve() {
            return new AppCredentials(this.token, this.appId);
        }
    }
}
