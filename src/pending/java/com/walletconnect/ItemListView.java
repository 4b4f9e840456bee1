/*
 * Contract for a list view that can be handed items or cleared.
 */
package com.walletconnect;

import java.util.List;

public interface ItemListView extends BaseListView {
    void showItems(List list);

    void clearItems();
}
