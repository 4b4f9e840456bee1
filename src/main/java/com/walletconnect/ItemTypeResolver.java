package com.walletconnect;

/**
 * Gives the view type of an item of an ItemList.
 */
public interface ItemTypeResolver {
    int resolve(Object item);
}
