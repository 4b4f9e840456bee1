/*
 * ContextWrapper that resolves the "audio" system service from the application context instead of
 * the wrapped one. Every other service name is resolved by the wrapped context.
 */
package com.brivotec.ui.activity;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalizedContext extends ContextWrapper {
    public LocalizedContext(Context context) {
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
