/*
 * Runs start-up wiring when the system creates this provider: stores the application context in
 * AppContext, then resolves an AppSetIdProvider into AppSetIdHolder and calls its init(). The
 * implementation is looked up first from a class named in the manifest meta-data, then from a
 * fixed default class's static get(); each failure is printed and the next step is tried. The
 * query, insert, update, delete and type methods do nothing.
 */
package com.android.utils.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.walletconnect.AppSetIdProvider;
import com.walletconnect.AppContext;
import com.walletconnect.AppSetIdHolder;

public class CommonInitContentProvider extends ContentProvider {
    /**
     * delete()，insert()，query()，update()，getType() 均不支持
     */
    @Override
    public final int delete(Uri opUri, String selection, String[] selectionArgs) {
        // Reports zero affected rows; no data is stored.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        Class<?> request;
        Context context = getContext();
        Log.e("", "### AppContextHolder -> initialize");
        AppContext.context = context.getApplicationContext(); // 全局可访问的应用 Context

        Context context2 = getContext().getApplicationContext();
        // A provider already set elsewhere is kept, and both lookups are skipped.
        if (AppSetIdHolder.provider == null) {
            String str = "";
            try {
                // Reads the meta-data of the app's manifest application entry; a lookup failure is
                // printed and leaves str empty.
                BaseBundle metaData = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), PackageManager.GET_META_DATA).metaData;
                if (metaData != null) {
                    str = metaData.getString("com.m.google.appsetid.impl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(str)) {
                try {
                    // The named class needs a public no-argument constructor and must implement
                    // AppSetIdProvider; otherwise the exception is printed, provider stays null
                    // and the default below is tried.
                    AppSetIdHolder.provider = (AppSetIdProvider) Class.forName(str).newInstance();
                    Log.e("", "### AppSetIdProvider impl : " + str);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (AppSetIdHolder.provider == null) {
            try {
                request = Class.forName("com.google.appsetid.AppSetIdProviderImpl");
                // Invoking with a null receiver works only for a static no-argument get(); a
                // missing class or method leaves provider null.
                AppSetIdHolder.provider = (AppSetIdProvider) request.getMethod("get").invoke(null);
                Log.e("", "### AppSetIdProvider default impl : " + request.getName());
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        AppSetIdProvider provider = AppSetIdHolder.provider;
        if (provider != null) {
            provider.init();
        } else {
            Log.e("", "### sAppSetIdProvider is null.");
        }
        return false;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public final int update(Uri opUri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
