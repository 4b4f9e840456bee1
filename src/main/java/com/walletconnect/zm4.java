package com.walletconnect;

import java.io.File;

/**
 * Gets the APK copy made for sharing (ym4), or null when none could be made.
 */
public interface zm4 {
    void onApkCopied(File file);
}
