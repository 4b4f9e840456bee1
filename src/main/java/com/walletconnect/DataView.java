package com.walletconnect;

import java.util.List;

/**
 * A view that shows a list loaded by its presenter.
 */
public interface DataView<T> {
    void onItemsLoaded(List<T> items);
}
