/*
 * Converts JSON strings to and from a Date type. Reading tries each stored DateFormat in order,
 * then IsoDateParser, and passes the parsed Date through dateType.adapt; writing and toString use
 * only the first format. The format list is shared, so uses of it are synchronized on the list,
 * because DateFormat instances keep mutable parsing state.
 */
package com.walletconnect;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DefaultDateTypeAdapter<T extends Date> extends TypeAdapter {

    /**
     * Index 0 always holds the US-locale format, since both constructors add it first.
     */
    public final ArrayList<DateFormat> dateFormats = new ArrayList<DateFormat>();

    public final DateTypeAdapterBase<T> dateType;

    public abstract static class DateTypeAdapterBase<T extends Date> {

        /**
         * Returns the parsed Date unchanged, for a target type of plain Date.
         */
        public static final DateTypeAdapterBase<Date> IDENTITY = new DateTypeAdapterBase<Date>(Date.class) {

            @Override

            public final Date adapt(Date date) {

                return date;
            }
        };

        public final Class<T> dateClass;

        public DateTypeAdapterBase(Class<T> dateClass) {

            this.dateClass = dateClass;
        }

        public abstract T adapt(Date date);
    }

    public DefaultDateTypeAdapter(DateTypeAdapterBase<T> dateType, String datePattern) {

        this.dateType = Objects.requireNonNull(dateType);
        dateFormats.add(new SimpleDateFormat(datePattern, Locale.US));
        // When the default locale is US, the second format would duplicate the first, so it is
        // skipped.
        if (!Locale.getDefault().equals(Locale.US)) {
            dateFormats.add(new SimpleDateFormat(datePattern));
        }
    }

    public DefaultDateTypeAdapter(DateTypeAdapterBase<T> dateType, int dateStyle, int timeStyle) {

        this.dateType = Objects.requireNonNull(dateType);
        dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            dateFormats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        // The extra format from AppContext is added only when JavaVersionInfo reports major
        // version 9 or higher.
        if (JavaVersionInfo.majorVersion >= 9) {
            dateFormats.add(AppContext.usDateTimeFormat(dateStyle, timeStyle));
        }
    }

    @Override
    public final Object read(JsonReader3 in) {

        // A JSON null is consumed and returns null without calling adapt.
        if (in.peek() == JsonTokenType.NULL) {

            in.nextNull();

            return null;
        }

        String readString = in.nextString();

        Date date;


        synchronized (dateFormats) {

            for (DateFormat dateFormat : dateFormats) {

                try {

                    // DateFormat.parse(String) can succeed on a leading part of the text, so input
                    // with trailing characters may still match here.
                    date = dateFormat.parse(readString);

                    return this.dateType.adapt(date);

                } catch (ParseException ignored) {
                }
            }
        }
        // Reached only after every list format threw ParseException.
        try {

            date = IsoDateParser.parse(readString, new ParsePosition(0));

        } catch (ParseException e) {

            // The message carries both the raw string and the reader's path, for example
            // "$.created".
            throw new JsonSyntaxError("Failed parsing '" + readString + "' as Date; at path " + in.getPath(), e);
        }
        return this.dateType.adapt(date);
    }

    @Override
    public final void write(JsonWriter2 out, Object o) {

        Date value = (Date) o;

        if (value == null) {

            out.nullValue();

            return;
        }

        // Values are written only in the US format, so output does not depend on the default
        // locale.
        DateFormat dateFormat = dateFormats.get(0);
        String format;

        synchronized (dateFormats) {

            format = dateFormat.format(value);
        }
        out.value(format);
    }

    @Override
    public final String toString() {

        DateFormat format = dateFormats.get(0);

        if (format instanceof SimpleDateFormat) {

            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) format).toPattern() + ')';

        } else {

            return "DefaultDateTypeAdapter(" + format.getClass().getSimpleName() + ')';
        }
    }
}
