package com.walletconnect;

import java.util.List;

/**
 * Receives the next page of a paged list.
 */
public interface ItemCallback<T> {
    default void onMoreItemsLoaded(List<T> list) {
    }
}
