/*
 * Copies a file into the shared image collection through MediaStore once permission is answered,
 * then reports the outcome string to the callback.
 */
package com.walletconnect;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * With the storage permission granted, copies the image file into the gallery; the callback gets
 * the gallery entry's uri, or "" when the permission was refused or the copy failed.
 */
public final class StoragePermissionCallback implements PermissionCallback {
    public final String path;
    public final Function1<? super String, Unit> callback;

    public StoragePermissionCallback(String path, Function1<? super String, Unit> callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean granted) {
        // Stays empty unless the copy finishes, so a refusal, a null uri or any exception all
        // report an empty string.
        String saved = "";
        if (granted) {
            try {
                Context context = AppContext.getContext();
                File file = new File(path);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                // The type is always image/jpeg, whatever the file holds.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from Android Q; earlier versions get no folder set
                    // here.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                }
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // try-with-resources closes the stream before the uri is reported.
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        Files.copy(file.toPath(), out);
                    }
                    saved = uri.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs once on every path, outside the try, so the caller always gets an answer.
        callback.invoke(saved);
    }
}
