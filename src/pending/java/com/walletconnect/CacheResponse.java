/*
 * Holds the request and response times, a handshake flag and the headers of a cached HTTP
 * response, and converts them to and from a line-based text form. One constructor copies these
 * from an HttpResponse; the other parses them from text in exactly the order write emits them.
 * That order is sent time, received time, handshake flag, header count, then one "name: value"
 * line per header. Both constructors set up cacheControl and varyHeaders as lazy values.
 */
package com.walletconnect;

public final class CacheResponse {
    public final Lazy cacheControl;
    public final long receivedResponseAtMillis;
    public final long sentRequestAtMillis;
    public final Lazy varyHeaders;
    public final boolean hasHandshake;
    public final ResponseHeaders headers;

    public CacheResponse(HttpResponse response) {
        LazyMode mode = LazyMode.NONE;
        this.cacheControl = LazyKt.lazyWithMode(mode, new ChainConfigProvider(this));
        this.varyHeaders = LazyKt.lazyWithMode(mode, new ResponseMediaTypeLazy(this));
        this.sentRequestAtMillis = response.k;
        this.receivedResponseAtMillis = response.l;
        // Only whether a handshake exists is kept, not the handshake itself.
        this.hasHandshake = response.e != null;
        this.headers = response.f;
    }

    public CacheResponse(TextSource rawSource) {
        LazyMode mode = LazyMode.NONE;
        this.cacheControl = LazyKt.lazyWithMode(mode, new ChainConfigProvider(this));
        this.varyHeaders = LazyKt.lazyWithMode(mode, new ResponseMediaTypeLazy(this));
        // Fields are read in the same sequence write produces, and a malformed number makes the
        // parse throw NumberFormatException.
        this.sentRequestAtMillis = Long.parseLong(rawSource.K());
        this.receivedResponseAtMillis = Long.parseLong(rawSource.K());
        // Any positive number counts as a handshake, while write only ever emits 1 or 0.
        this.hasHandshake = Integer.parseInt(rawSource.K()) > 0;
        int headerCount = Integer.parseInt(rawSource.K());
        ResponseHeaders.Builder builder = new ResponseHeaders.Builder();
        int i = 0;
        // Exactly headerCount header lines are consumed after the four leading fields.
        while (i < headerCount) {
            i++;
            String line = rawSource.K();
            int colonIndex = StringSuffixUtils.S(line, ':', 0, false, 6);
            // A line without a colon makes the parse fail with IllegalArgumentException.
            if (!(colonIndex != -1)) {
                throw new IllegalArgumentException(Intrinsics.k(line, "Unexpected header: ").toString());
            }
            String substring = line.substring(0, colonIndex);
            Intrinsics.e(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String name = StringSuffixUtils.r0(substring).toString();
            String value = line.substring(colonIndex + 1);
            Intrinsics.e(value, "this as java.lang.String).substring(startIndex)");
            builder.a(name, value);
        }
        this.headers = builder.d();
    }

    public final void write(TextSink bufferedSink) {
        bufferedSink.V(this.sentRequestAtMillis);
        // Byte 10 is the ASCII newline that ends each record line.
        bufferedSink.writeByte(10);
        bufferedSink.V(this.receivedResponseAtMillis);
        bufferedSink.writeByte(10);
        bufferedSink.V(this.hasHandshake ? 1L : 0L);
        bufferedSink.writeByte(10);
        ResponseHeaders responseHeaders = this.headers;
        // The count written is half of responseHeaders.a.length. For an array of length 6, the
        // count is 3 and three header lines follow.
        bufferedSink.V(responseHeaders.a.length / 2);
        bufferedSink.writeByte(10);
        int length = responseHeaders.a.length / 2;
        for (int i = 0; i < length; i++) {
            bufferedSink.F(responseHeaders.h(i));
            bufferedSink.F(": ");
            bufferedSink.F(responseHeaders.p(i));
            bufferedSink.writeByte(10);
        }
    }
}
