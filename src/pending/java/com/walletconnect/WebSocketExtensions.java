/*
 * Holds one set of WebSocket compression settings: whether per-message deflate is on, optional
 * client and server window sizes, the two context-takeover flags, and a flag for unknown values.
 * All fields are final and set only by the constructors, so an instance never changes. Equality,
 * hashing and the text form each cover all six fields. Two instances with matching values
 * therefore act the same as map keys.
 */
package com.walletconnect;

public final class WebSocketExtensions {
    public final boolean perMessageDeflate;
    public final Integer clientMaxWindowBits;
    public final boolean clientNoContextTakeover;
    public final Integer serverMaxWindowBits;
    public final boolean serverNoContextTakeover;
    public final boolean unknownValues;

    /**
     * Default instance: every flag false and both window sizes null.
     */
    public WebSocketExtensions() {
        this(false, null, false, null, false, false);
    }

    public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSocketExtensions)) {
            return false;
        }
        final WebSocketExtensions webSocketExtensions = (WebSocketExtensions) other;
        if (this.perMessageDeflate != webSocketExtensions.perMessageDeflate) {
            return false;
        }
        // Nullable Integers are compared null-safely, so two nulls count as equal while null and a
        // number do not.
        if (!Intrinsics.areEqual(this.clientMaxWindowBits, webSocketExtensions.clientMaxWindowBits)) {
            return false;
        }
        if (this.clientNoContextTakeover != webSocketExtensions.clientNoContextTakeover) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverMaxWindowBits, webSocketExtensions.serverMaxWindowBits)) {
            return false;
        }
        if (this.serverNoContextTakeover != webSocketExtensions.serverNoContextTakeover) {
            return false;
        }
        return this.unknownValues == webSocketExtensions.unknownValues;
    }

    @Override
    public final int hashCode() {
        final boolean perMessageDeflate = this.perMessageDeflate;
        // Booleans contribute 1 or 0, and a null window size contributes 0.
        int i = perMessageDeflate ? 1 : 0;
        if (perMessageDeflate) {
            i = 1;
        }
        // Each step multiplies the running total by 31 and adds the next field. With only
        // perMessageDeflate true, the totals are 31, then 961, then 29791 as the result. With only
        // clientMaxWindowBits set to 15, they are 15, then 465, then 14415.
        final int n = i * 31;
        final Integer clientMaxWindowBits = this.clientMaxWindowBits;
        int hashCode;
        if (clientMaxWindowBits == null) {
            hashCode = 0;
        } else {
            hashCode = clientMaxWindowBits.hashCode();
        }
        final boolean clientNoContextTakeover = this.clientNoContextTakeover;
        int j = clientNoContextTakeover ? 1 : 0;
        if (clientNoContextTakeover) {
            j = 1;
        }
        final int n2 = (n + hashCode) * 31 + j;
        final Integer serverMaxWindowBits = this.serverMaxWindowBits;
        int hashCode2;
        if (serverMaxWindowBits == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = serverMaxWindowBits.hashCode();
        }
        final boolean serverNoContextTakeover = this.serverNoContextTakeover;
        int k = serverNoContextTakeover ? 1 : 0;
        if (serverNoContextTakeover) {
            k = 1;
        }
        final int n3 = (n2 + hashCode2) * 31 + k;
        final boolean unknownValues = this.unknownValues;
        int l = unknownValues ? 1 : 0;
        if (unknownValues) {
            l = 1;
        }
        // Equal instances share every field value, so they always produce the same hash.
        return n3 + l;
    }

    @Override
    public final String toString() {
        // For the default instance this gives WebSocketExtensions(perMessageDeflate=false,
        // clientMaxWindowBits=null, ...), with the fields in declaration order.
        return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ')';
    }
}
