/*
 * Wraps a context so that requests for the "audio" system service (Context.AUDIO_SERVICE) are
 * answered by the application context, while every other service comes from the wrapped context.
 */
package com.android.common.ui.ui.activity;

import android.content.Context;
import android.content.ContextWrapper;

public final class LocalizedAppCompatContext extends ContextWrapper {
    public LocalizedAppCompatContext(Context context) {
        super(context);
    }

    @Override
    public final Object getSystemService(String name) {
        if ("audio".equals(name)) {
            return getApplicationContext().getSystemService(name);
        }
        return super.getSystemService(name);
    }
}
