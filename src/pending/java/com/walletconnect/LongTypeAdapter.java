/*
 * Type adapter for numbers that reads JSON null or a long, and writes null or the number's text.
 */
package com.walletconnect;

public final class LongTypeAdapter extends TypeAdapter<Number> {
    @Override
    public Number read(JsonReader3 in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Reads as a long, so a number with a fractional part goes through nextLong.
        return in.nextLong();
    }

    @Override
    public void write(JsonWriter2 out, Number value) {
        if (value == null) {
            out.nullValue();
            return;
        }
        // Writes toString() through the string value method, e.g. 42L gives 42 as text.
        out.value(value.toString());
    }
}
