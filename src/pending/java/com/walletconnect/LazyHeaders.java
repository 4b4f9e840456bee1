/*
 * Maps header names to ordered lists of value factories and builds the final name-to-value map on
 * the first headers() call. The result is cached in a volatile field using double-checked locking,
 * so each instance builds it once. Each value joins the non-empty factory outputs with commas, and
 * a header whose joined value is empty is left out. Equality and hashing use only the factory map,
 * not the cache. DefaultHeaders builds a User-Agent entry from the http.agent system property.
 */
package com.walletconnect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderProvider {

    public final Map<String, List<HeaderFactory>> headers;
    /**
     * Null means not built yet; volatile ensures a thread that reads a non-null map also sees its
     * finished contents.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<HeaderFactory>> headers) {
        // Wrapped read-only so this class cannot alter the factory lists it was given.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map<String, String> headers() {
        if (cachedHeaders == null) {
            synchronized (this) {
                // The second check under the lock stops two threads that both saw null from each
                // building the map.
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{"
                + "headers=" + headers
                + '}';
    }

    public final HashMap<String, String> buildHeaders() {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<HeaderFactory>> entry : headers.entrySet()) {
            String userAgent = buildHeaderValue(entry.getValue());
            // TextUtils.isEmpty is true for null and "", so a header whose factories yield nothing
            // is absent from the result.
            if (!TextUtils.isEmpty(userAgent)) {
                result.put(entry.getKey(), userAgent);
            }
        }
        return result;
    }

    @NonNull
    private String buildHeaderValue(List<HeaderFactory> requestHeaders) {
        StringBuilder sb = new StringBuilder();
        int i;
        int size;
        for (i = 0, size = requestHeaders.size(); i < size; i++) {
            String headerValue = requestHeaders.get(i).buildHeader();
            if (!TextUtils.isEmpty(headerValue)) {
                sb.append(headerValue);
                // The comma test compares the list index, not the count of appended values.
                // Example: ["a", "", "b"] appends "a,", skips the empty entry, then appends "b"
                // with no comma because it is last, giving "a,b".
                if (i != requestHeaders.size() - 1) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    public static final class StringHeader implements HeaderFactory {
        @NonNull
        public final String value;

        public StringHeader(@NonNull String value) {
            this.value = value;
        }

        @Override
        public final String buildHeader() {
            // Returns the same fixed value on every call.
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof StringHeader) {
                StringHeader other = (StringHeader) o;
                // value is marked non-null, so equality compares the strings' contents directly.
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
        }
    }

    public static final class DefaultHeaders {

        public static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;

        /**
         * Every instance shares the single static map built once in the static block.
         */
        public final Map<String, List<HeaderFactory>> headers = DEFAULT_HEADERS;

        static {
            String property = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(property)) {
                // Replace control and non-ASCII characters, keeping tabs.
                int length = property.length();
                StringBuilder builder = new StringBuilder(property.length());
                for (int i = 0; i < length; i++) {
                    char c = property.charAt(i);
                    // Example: a tab is kept, while a newline (0x0A), DEL (0x7F) and 'é' (0xE9)
                    // each become '?'.
                    if (c <= '\u001f' && c != '\t' || c >= '\u007f') {
                        c = '?';
                    }
                    builder.append(c);
                }
                property = builder.toString();
            }
            // A null or empty property leaves the map empty, so DEFAULT_HEADERS then carries no
            // User-Agent.
            HashMap<String, List<HeaderFactory>> map = new HashMap<>(2);
            if (!TextUtils.isEmpty(property)) {
                map.put("User-Agent", Collections.singletonList(new StringHeader(property)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(map);
        }
    }
}
