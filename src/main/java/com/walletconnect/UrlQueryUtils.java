package com.walletconnect;

import android.text.TextUtils;

/**
 * String helpers for urls.
 */
public final class UrlQueryUtils {
    /**
     * The url in a builder, ready for "&key=value" to be appended: a url without a query gets
     * its "?". Null for an empty url.
     */
    public static StringBuilder queryBuilder(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(url);
        if (url.indexOf('?') < 0) {
            builder.append('?');
        }
        return builder;
    }
}
