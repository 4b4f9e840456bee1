package com.android.common.ui.ui.activity;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalizedAppCompatContext extends ContextWrapper {
    public LocalizedAppCompatContext(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String str) {
        if ("audio".equals(str)) {
            return getApplicationContext().getSystemService(str);
        }
        return super.getSystemService(str);
    }
}
