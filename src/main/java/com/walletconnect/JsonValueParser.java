package com.walletconnect;

import android.util.JsonReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads one JSON value from a JsonReader: an object as JSONObject, an array as JSONArray, a number
 * as Long when it has no fraction and Double otherwise.
 */
public final class JsonValueParser {

    public interface Reader {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Object read(JsonReader reader) throws IOException {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT: {
                    JSONObject object = new JSONObject();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        object.put(name, read(reader));
                    }
                    reader.endObject();
                    return object;
                }
                case BEGIN_ARRAY: {
                    JSONArray array = new JSONArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.put(read(reader));
                    }
                    reader.endArray();
                    return array;
                }
                case STRING:
                    return reader.nextString();
                case NUMBER: {
                    String number = reader.nextString();
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        return Double.parseDouble(number);
                    }
                }
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return JSONObject.NULL;
                default:
                    throw new IOException("Unexpected JSON token: " + reader.peek());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
