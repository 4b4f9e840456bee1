/*
 * Gson type adapter for Float values. It reads JSON numbers as doubles narrowed to float, and
 * writes any Number as a Float, with JSON null handled in both directions.
 */
package com.walletconnect;

public final class FloatTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader3 jsonReader3) {
        if (jsonReader3.peek() != JsonToken.NULL) {
            // Narrowing rounds to the nearest float, e.g. 0.1 loses the extra precision of the
            // double.
            return Float.valueOf((float) jsonReader3.nextDouble());
        }
        jsonReader3.nextNull();
        return null;
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object value) {
        Number number2 = (Number) value;
        if (number2 == null) {
            jsonWriter2.nullValue();
            return;
        }
        float floatValue = number2.floatValue();
        Gson.a(floatValue);
        // A non-Float Number, such as Double 1.5, is replaced by Float 1.5, so the written value
        // has float precision.
        if (!(number2 instanceof Float)) {
            number2 = Float.valueOf(floatValue);
        }
        jsonWriter2.value(number2);
    }
}
