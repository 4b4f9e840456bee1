/*
 * Serializes a value to JSON with a Moshi adapter, writes it into an in-memory l10 buffer, and
 * wraps the buffer's content with the JSON media type that the static initializer builds once. A
 * value of the wrong runtime type fails at the unchecked cast or inside the adapter.
 */
package com.walletconnect;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.regex.Pattern;

public final class MoshiRequestBodyConverter<T> implements fi0 {

    public static final ry2 JSON_MEDIA_TYPE;

    public final JsonAdapter<T> adapter;

    static {
        Pattern pattern = ry2.e;
        JSON_MEDIA_TYPE = ry2.a.a("application/json; charset=UTF-8");
    }

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        l10 buffer = new l10();
        JsonWriter writer = JsonWriter.of(buffer);
        adapter.toJson(writer, (T) value);
        a30 content = buffer.s();
        t62.f(content, "content");
        return new q14(JSON_MEDIA_TYPE, content);
    }
}
