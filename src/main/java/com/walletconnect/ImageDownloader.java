package com.walletconnect;

import java.io.File;

/**
 * Downloads images (to share or save) into files, each on its own FileTask.
 */
public final class ImageDownloader {
    public static ImageDownloader instance;

    public static synchronized ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    public void download(String url, File file, FileTask.Callback callback) {
        new FileTask(url, file, callback).start();
    }
}
