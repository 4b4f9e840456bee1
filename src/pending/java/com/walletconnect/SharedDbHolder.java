package com.walletconnect;

public abstract class SharedDbHolder {

    public final SharedDatabase sharedDb;
    public Holder cachedHolder;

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

    public abstract Holder provideHolder();
}
