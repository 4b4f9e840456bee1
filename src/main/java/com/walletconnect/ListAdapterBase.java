/*
 * Generic abstract layer over ImagePagerAdapter that only forwards the context and list to the
 * superclass constructor.
 */
package com.walletconnect;

import android.content.Context;

import java.util.ArrayList;

public abstract class ListAdapterBase<T> extends ImagePagerAdapter<T> {
    public ListAdapterBase(Context context, ArrayList arrayList) {
        super(context, arrayList);
    }
}
