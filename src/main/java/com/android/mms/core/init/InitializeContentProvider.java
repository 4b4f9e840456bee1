/*
 * Runs start-up code from a content provider's onCreate. A static context field, guarded by a lock
 * on its holder class, acts as a done-flag. When it is null, the subclass's doInitialize runs and
 * the application context is then stored. In every case initSdk runs afterwards.
 */
package com.android.mms.core.init;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.walletconnect.AppContext;

/**
 * ContentProvider used only to run start-up code. Every data operation returns null or 0.
 */
public abstract class InitializeContentProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        // The application context, not the provider's own, is what gets passed on and stored.
        Context context = getContext().getApplicationContext();
        boolean initialized;
        synchronized (AppContext.class) {
            // A non-null shared context means an earlier provider has already initialized.
            initialized = AppContext.context != null;
        }
        if (!initialized) {
            doInitialize(context);
            // The context is stored only after doInitialize returns, so a later provider skips its
            // own doInitialize.
            synchronized (AppContext.class) {
                AppContext.context = context;
            }
        }
        // Runs on each onCreate, whether or not doInitialize ran above.
        initSdk();
        return false;
    }

    /**
     * Receives the application context, which is published only after this returns.
     */
    public abstract void doInitialize(Context applicationContext);

    public abstract void initSdk();

    @Nullable
    @Override
    public final Cursor query(
            @NonNull Uri uri,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public final int delete(
            @NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int update(
            @NonNull Uri uri,
            @Nullable ContentValues values,
            @Nullable String selection,
            @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }
}
