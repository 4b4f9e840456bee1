/*
 * Reports a file path to a callback on whatever thread runs it: the absolute path when useFile is
 * set and the file exists, otherwise an empty string. A null callback makes the run do nothing.
 */
package com.walletconnect;

import java.io.File;

public final class FileCallbackTask implements Runnable {
    public final FileLoader.PathCallback callback;
    public final File file;
    public final boolean useFile;

    public FileCallbackTask(final FileLoader.PathCallback callback, final boolean useFile, final File file) {
        this.callback = callback;
        this.useFile = useFile;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public void run() {
        FileLoader.PathCallback callback = this.callback;
        if (callback != null) {
            // With useFile false, a null file or a file that no longer exists, the callback gets
            // "" rather than null.
            String path = "";
            if (this.useFile) {
                File file = this.file;
                if (file != null && file.exists()) {
                    path = file.getAbsolutePath();
                }
            }
            callback.onResult(path);
        }
    }
}
