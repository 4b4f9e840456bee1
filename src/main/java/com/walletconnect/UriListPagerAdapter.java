package com.walletconnect;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public final class UriListPagerAdapter extends ListAdapterBase<Uri> {
    public UriListPagerAdapter(Context context, ArrayList arrayList) {
        super(context, arrayList);
    }

    @Override
    public final int getItemPosition(Object obj) {
        int indexOf = this.items.indexOf(obj);
        if (indexOf == -1) {
            return -2;
        }
        return indexOf;
    }
}
