package com.android.app.deeplink;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.walletconnect.DeepLinkConfig;

/**
 * A ContentProvider is created before Application.onCreate, so this sets up the DeepLinkConfig config early.
 * It serves no data.
 */
public class DPLInitializeProvider extends ContentProvider {

    @Override
    public final boolean onCreate() {
        DeepLinkConfig config = DeepLinkConfig.getInstance();
        Context context = getContext();
        // Only the first creation sets context and preferences; later calls keep the existing values.
        if (config.context == null) {
            config.context = context.getApplicationContext();
            config.preferences = config.context.getSharedPreferences("_deeplink_config", Context.MODE_PRIVATE);
        }
        return false;
    }

    /**
     * Every data operation is a no-op that returns an empty result.
     */
    @Override
    public final int delete(Uri uri, String selection, String[] selectionargs) {
        return 0;
    }


    @Override
    public final String getType(Uri uri) {
        return null;
    }


    @Override
    public final Uri insert(Uri uri, ContentValues contentvalues) {
        return null;
    }


    @Override
    public final Cursor query(Uri uri, String projection[], String selection, String[] selectionargs, String sortOrder) {
        return null;
    }


    @Override
    public final int update(Uri uri, ContentValues contentvalues, String selection, String selectionargs[]) {
        return 0;
    }

}
