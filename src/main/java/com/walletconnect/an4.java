package com.walletconnect;

import java.io.File;

/**
 * What to share: a file (may be null) and a text.
 */
public final class an4 {
    public final File file;
    public final String text;

    public an4(File file, String text) {
        this.file = file;
        this.text = text;
    }
}
