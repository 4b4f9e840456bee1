/*
 * Adapter over a list of Uri items whose position lookup follows the list's current contents.
 */
package com.walletconnect;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public final class UriListPagerAdapter extends ListAdapterBase<Uri> {
    public UriListPagerAdapter(Context context, ArrayList uris) {
        super(context, uris);
    }

    @Override
    public final int getItemPosition(Object object) {
        int indexOf = this.items.indexOf(object);
        if (indexOf == -1) {
            return -2;
        }
        return indexOf;
    }
}
