package com.walletconnect;

import java.util.List;

public interface ItemListListener<T> extends ItemCallback<T> {
    /**
     * Adds a whole-list callback to those inherited from ItemCallback.
     */
    void onItemsLoaded(List<T> list);

    /**
     * The list loaded again from its start, for screens that take it apart from their pages.
     */
    default void onRefreshSuccess(List<T> list) {
    }
}
