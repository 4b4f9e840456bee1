/*
 * Lazily works out the media type of a cached response from its Content-Type header, giving null
 * when the header is absent and otherwise the result of MediaTypes.Companion.parse.
 */
package com.walletconnect;

import java.util.regex.Pattern;

public final class ResponseMediaTypeLazy extends Lambda implements Function0 {
    public final CacheResponse response;

    @Override
    public final Object invoke() {
        String headerValue;
        CacheResponse cacheResponse = this.response;
        if ((headerValue = cacheResponse.headers.get("Content-Type")) == null) {
            return null;
        }
        Pattern pattern = MediaTypes.TYPE_SUBTYPE;
        return MediaTypes.Companion.parse(headerValue);
    }

    public ResponseMediaTypeLazy(CacheResponse response) {
        super(0);
        this.response = response;
    }
}
