/*
 * Gives each subclass instance the SharedDatabase held in SharedDatabase.instance, creating it on
 * first construction under a lock on the SharedDatabase class. The OkHttpClient field starts null,
 * and provideHolder supplies a client.
 */
package com.walletconnect;

import okhttp3.OkHttpClient;

public abstract class SharedDbHolder {

    public final SharedDatabase sharedDb;
    public OkHttpClient cachedHolder;

    public SharedDbHolder() {
        // Lazily creates the shared instance with double-checked locking
        if (SharedDatabase.instance == null) {
            synchronized (SharedDatabase.class) {
                if (SharedDatabase.instance == null) {
                    SharedDatabase.instance = new SharedDatabase();
                }
            }
        }
        this.sharedDb = SharedDatabase.instance;
        this.cachedHolder = null;
    }

    public abstract OkHttpClient provideHolder();
}
