/*
 * Eagerly builds one shared BuiltIns instance at class load and creates its built-ins module.
 */
package com.walletconnect;

public final class DefaultBuiltInsHolder extends BuiltIns {
    public static final DefaultBuiltInsHolder INSTANCE = new DefaultBuiltInsHolder();

    public DefaultBuiltInsHolder() {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        createBuiltInsModule(false);
    }
}
