/*
 * Holds one shared instance whose items list CollectionUtils.toList builds from the empty list
 * singleton.
 */
package com.walletconnect;

import java.util.List;

public final class StringListHolder {
    public final List<String> items;

    public StringListHolder(){
        EmptyList items = EmptyList.INSTANCE;
        this.items = CollectionUtils.toList(items);
    }

    public static final StringListHolder INSTANCE = new StringListHolder();

}
