package com.walletconnect;

/**
 * Click on a row of an ItemListAdapter2, with the row's position and item.
 */
public interface ItemActionListener<D> {
    void onItemClick(int position, D item);
}
