/*
 * A delegating list over an ArrayList, with each item routed through the given adapter's wrapper.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class AdaptedList extends DelegatingList {

    public final ItemAdapter adapter;

    public AdaptedList(ArrayList delegate, final ItemAdapter adapter) {
        super(delegate, new AdapterWrapper(adapter));
        this.adapter = adapter;
    }
}
