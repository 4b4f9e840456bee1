package com.walletconnect;

import java.io.File;

/**
 * Gets the APK copy made for sharing (ShareApkCopyTask), or null when none could be made.
 */
public interface ApkCopyCallback {
    void onApkCopied(File file);
}
