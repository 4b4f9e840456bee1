/*
 * A BaseItem that also reports an integer count through getCount.
 */
package com.walletconnect;

public interface SizedItem extends BaseItem {
    int getCount();
}
