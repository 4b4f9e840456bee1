/*
 * Each task downloads one URL into one file on its own thread and posts the file's path, or "" on
 * failure, to the main thread; DownloadSaveListener is one such callback. The task must be started
 * with start() for the work to leave the caller's thread.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download, url -> file, on its own thread. The callback runs on the main thread with the
 * file's path, or with "" when the download failed.
 */
public final class FileTask extends Thread {
    public interface Callback {
        void onComplete(String path);
    }

    public final String url;
    public final File file;
    public final Callback callback;

    public FileTask(String url, File file, Callback callback) {
        super("file-task");
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Stays "" unless the copy finishes, so a non-2xx status or an exception reports "".
        String path = "";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Waits up to 15 s to connect and up to 30 s for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any 2xx status counts as success; for example, 204 / 100 is 2.
            if (connection.getResponseCode() / 100 == 2) {
                File dir = file.getParentFile();
                // Missing parent directories are created so that FileOutputStream can open the
                // file.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Removes a partly written file so that a failed download leaves no partial file.
            file.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final String result = path;
        // Nothing is posted without a callback, though the download still runs.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(result);
                }
            });
        }
    }
}
