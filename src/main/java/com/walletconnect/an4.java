package com.walletconnect;

import java.io.File;

/**
 * What to share: a file (may be null) and a text.
 */
public final class an4 {
    public final File a;
    public final String b;

    public an4(File file, String text) {
        this.a = file;
        this.b = text;
    }
}
