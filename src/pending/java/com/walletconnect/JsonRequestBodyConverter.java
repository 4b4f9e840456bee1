/*
 * Serializes a value into a JSON request body. The adapter writes the value through the engine's
 * writer into an in-memory buffer as UTF-8. The buffered bytes are then wrapped in a body typed
 * "application/json; charset=UTF-8". The media type and charset are parsed once, in the static
 * block, and shared by every converter instance.
 */
package com.walletconnect;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class JsonRequestBodyConverter<T> implements ValueConverter {
    public static final MediaTypes MEDIA_TYPE;
    public static final Charset UTF_8;
    public final JsonEngine gson;
    public final ValueAdapter<T> adapter;

    static {
        Pattern typePattern = MediaTypes.TYPE_PATTERN;
        MEDIA_TYPE = MediaTypes.Companion.parse("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    @Override
    public final Object convert(Object value)
            throws IOException {
        Buffer2 buffer2 = new Buffer2();
        // SinkOutputStream adapts the buffer to an OutputStream, so the UTF-8 encoded characters
        // land directly in buffer2.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new SinkOutputStream(buffer2), UTF_8);
        JsonWriter2 jsonWriter = this.gson.newWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, (T) value);
        // Closed before readContent, so output still pending in the writers reaches the buffer
        // before its bytes are read.
        jsonWriter.close();
        ByteString2 content = buffer2.readContent();
        Intrinsics.checkNotNullParameter(content, "content");
        return new ByteStringRequestBody(MEDIA_TYPE, content);
    }

    public JsonRequestBodyConverter(JsonEngine gson, ValueAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
