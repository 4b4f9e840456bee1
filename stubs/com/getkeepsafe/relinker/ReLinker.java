/*
 * Stand-in for ReLinker's loader, as WalletConnect's storage calls it: after System.loadLibrary
 * fails it asks ReLinker for the native SQLCipher library. SQLCipher is a native piece this host
 * can't load; its stand-in (net.sqlcipher.database.SupportFactory) needs no native code, so the
 * load reports success.
 */
package com.getkeepsafe.relinker;

import android.content.Context;

public final class ReLinker {

    public interface LoadListener {
        void success();

        void failure(Throwable t);
    }

    private ReLinker() {
    }

    public static void loadLibrary(Context context, String library, LoadListener listener) {
        listener.success();
    }
}
