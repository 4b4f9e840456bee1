/*
 * Reads and writes java.util.Date values as JSON strings. read tries each stored DateFormat in
 * order, then an ISO 8601 parser. If all fail, it throws JsonSyntaxException with the text and the
 * JSON path. write always uses the first stored format, the US one, so a written value is read
 * back through that same format first.
 */
package com.walletconnect;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeReference<T> typeReference) {
            // Only an exact Date raw type matches; subclasses and every other type get null.
            if (typeReference.getRawType() == Date.class) {
                return (TypeAdapter<T>) new DateTypeAdapter();
            }
            return null;
        }
    };
    public final ArrayList<DateFormat> formats = new ArrayList<>();

    public DateTypeAdapter() {
        Locale locale = Locale.US;
        // Style 2 is DateFormat.MEDIUM for both date and time. The US format goes first and is the
        // one write uses.
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // Adds the default-locale format only when that locale differs from US, so the same
        // pattern is not tried twice.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersionInfo.majorVersion >= 9) {
            this.formats.add(AppContext.dateTimeFormat(2, 2));
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String text = jsonReader.nextString();
        // DateFormat instances are not thread-safe, so parsing and formatting on one adapter share
        // this lock.
        synchronized (this.formats) {
            for (DateFormat format : this.formats) {
                try {
                    // The first format that parses wins. DateFormat.parse(String) may stop before
                    // the end of the text, so extra trailing characters do not by themselves cause
                    // a failure.
                    return format.parse(text);
                } catch (ParseException unused) {
                }
            }
        }
        try {
            // Fallback for ISO 8601 text, reached only when every locale format threw
            // ParseException.
            return Iso8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            StringBuilder d = StringBuilders.of("Failed parsing '", text, "' as Date; at path ");
            d.append(jsonReader.getPath());
            throw new JsonSyntaxException(d.toString(), e);
        }
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object value) {
        String format;
        Date date2 = (Date) value;
        if (date2 == null) {
            jsonWriter2.nullValue();
            return;
        }
        DateFormat dateFormat = this.formats.get(0);
        synchronized (this.formats) {
            format = dateFormat.format(date2);
        }
        jsonWriter2.value(format);
    }
}
