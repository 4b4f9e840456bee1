/*
 * Returns a new StringBuilder holding prefix, ad id, suffix and context appended in that order.
 */
package com.walletconnect;

public final class LogMessageBuilder {

    public static StringBuilder build(String prefix, long adId, String suffix, String context) {
        return new StringBuilder(prefix)
                .append(adId)
                .append(suffix)
                .append(context);
    }
}
