/*
 * Loads a JSON record from the store's file on demand as a Callable, holding the store's monitor
 * for the whole read.
 */
package com.walletconnect;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileJsonLoader implements Callable {
    public final FileStore store;

    public FileJsonLoader(FileStore store) {
        this.store = store;
    }

    /**
     * Reads the store's file and parses it; a missing file or invalid JSON yields null.
     */
    @Override
    public final Object call() throws IOException {
        FileStore store = this.store;
        // Locking on the store object keeps this read from overlapping other code that
        // synchronizes on the same store.
        synchronized (store) {
            FileInputStream stream = null;
            try {
                stream = store.context.openFileInput(store.fileName);
                int available = stream.available();
                byte[] bytes = new byte[available];
                stream.read(bytes, 0, available);
                String json = new String(bytes, "UTF-8");
                return JsonRecord.fromJson(new JSONObject(json));
            } catch (JSONException | FileNotFoundException e) {
                return null;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }
}
