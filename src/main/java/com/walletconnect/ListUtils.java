package com.walletconnect;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    /**
     * The only element of a one-element list, otherwise null.
     */
    public static <T> T singleOrNull(List<T> list) {
        return list != null && list.size() == 1 ? list.get(0) : null;
    }
}
