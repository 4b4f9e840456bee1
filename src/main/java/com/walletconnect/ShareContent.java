package com.walletconnect;

import java.io.File;

/**
 * What to share: a file (may be null) and a text.
 */
public final class ShareContent {
    public final File file;
    public final String text;

    public ShareContent(File file, String text) {
        this.file = file;
        this.text = text;
    }
}
