/*
 * Immutable value holding five nullable response fields, each returned unchanged by its getter.
 * equals and hashCode cover every field, and two nulls count as equal. equals accepts any
 * InstallationResponseBase and reads the other side through its getters, not its fields.
 */
package com.walletconnect;

import androidx.annotation.Nullable;

public final class InstallationResponse extends InstallationResponseBase {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    public final ResponseCode responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    @Nullable
    public final String getUri() {
        return uri;
    }

    @Override
    @Nullable
    public final String getFid() {
        return fid;
    }

    @Override
    @Nullable
    public final String getRefreshToken() {
        return refreshToken;
    }

    @Override
    @Nullable
    public final AuthToken getAuthToken() {
        return authToken;
    }

    @Override
    @Nullable
    public final ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponseBase) {
            InstallationResponseBase that = (InstallationResponseBase) o;
            // A null field here matches only a null from the other side's getter; otherwise the
            // field's own equals decides.
            return (this.uri == null ? that.getUri() == null : this.uri.equals(that.getUri()))
                    && (this.fid == null ? that.getFid() == null : this.fid.equals(that.getFid()))
                    && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()))
                    && (this.authToken == null ? that.getAuthToken() == null : this.authToken.equals(that.getAuthToken()))
                    && (this.responseCode == null ? that.getResponseCode() == null : this.responseCode.equals(that.getResponseCode()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by xor and then multiplied by 1000003, with int overflow
        // wrapping; a null field contributes 0, so the xor leaves h unchanged at that step.
        int h = 1000003;
        h ^= (this.uri == null) ? 0 : this.uri.hashCode();
        h *= 1000003;
        h ^= (this.fid == null) ? 0 : this.fid.hashCode();
        h *= 1000003;
        h ^= (this.refreshToken == null) ? 0 : this.refreshToken.hashCode();
        h *= 1000003;
        h ^= (this.authToken == null) ? 0 : this.authToken.hashCode();
        h *= 1000003;
        h ^= (this.responseCode == null) ? 0 : this.responseCode.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Every field is printed, nulls as "null", e.g. an all-null response gives
        // InstallationResponse{uri=null, fid=null, refreshToken=null, authToken=null,
        // responseCode=null}.
        return "InstallationResponse{"
                + "uri=" + uri + ", "
                + "fid=" + fid + ", "
                + "refreshToken=" + refreshToken + ", "
                + "authToken=" + authToken + ", "
                + "responseCode=" + responseCode
                + "}";
    }
}
