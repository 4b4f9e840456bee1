/*
 * Returns the shared EMPTY codec when params.size is below 1; otherwise it builds a new Codec from
 * params.
 */
package com.walletconnect;

public final class CodecFactory {
    public static final Codec EMPTY = new Codec();

    public static final CodecOptions DEFAULT_OPTIONS = new CodecOptions();

    public static Codec create(CodecParams params) {
        if (params.size < 1) {
            return EMPTY;
        }
        return new Codec(params);
    }
}
