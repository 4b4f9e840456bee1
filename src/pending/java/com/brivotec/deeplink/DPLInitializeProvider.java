/*
 * Uses the content provider's creation, which Android runs during application startup before
 * Application.onCreate, to give the DeepLinkConfig singleton the application context and a private
 * shared-preferences file. Every data operation does nothing and returns null or zero.
 */
package com.brivotec.deeplink;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import deeplinkconfig.DeepLinkConfig;

public class DPLInitializeProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        DeepLinkConfig config = DeepLinkConfig.getInstance();
        Context context = getContext();
        // Only a config without a context is filled, so a second creation leaves the existing
        // context and preferences as they are.
        if (config.context == null) {
            // The application context is stored rather than the provider's own context, and mode 0
            // opens the preferences file as private to this app.
            config.preferences = (config.context = context.getApplicationContext()).getSharedPreferences("_deeplink_config", 0);
        }
        return false;
    }

    @Override
    @Nullable
    public final Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        // No data is served here: query, getType and insert return null, and delete and update
        // report zero rows.
        return null;
    }

    @Override
    @Nullable
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        return 0;
    }
}
