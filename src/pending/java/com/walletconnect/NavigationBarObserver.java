/*
 * Content observer, shared through the Holder singleton, that tells listeners whether the
 * navigation bar is in its full mode. Change events are delivered on the main looper. onChange
 * reads the "navigationbar_is_min" system setting and passes true to every listener when the
 * setting is 0 or missing. Events are ignored unless appContext is set and listeners is set and
 * non-empty.
 */
package com.walletconnect;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class NavigationBarObserver extends ContentObserver {

    public static final int STATE_UNKNOWN;

    public Application appContext;

    public ArrayList<RunnableTask> listeners;

    public Boolean lastNavMode = false;

    /**
     * The instance is created when Holder is first used, and class initialization ensures it is
     * created only once.
     */
    public static final class Holder {

        public static final NavigationBarObserver INSTANCE;

        static {
            INSTANCE = new NavigationBarObserver();
        }
    }

    public NavigationBarObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if ((appContext == null) || (appContext.getContentResolver() == null) || (listeners == null) || (listeners.isEmpty())) {
            return;
        }

        ContentResolver contentResolver = appContext.getContentResolver();
        boolean navMode = Settings.System.getInt(contentResolver, "navigationbar_is_min", 0) == 0;
        NavigationMode mode = NavigationMode.CLASSIC;
        // The list is iterated directly, so a callback that adds or removes a listener causes
        // ConcurrentModificationException.
        for (RunnableTask callback : listeners) {
            callback.apply(navMode);
        }
    }

    static {
        STATE_UNKNOWN = 0;
    }
}
