/*
 * One shared downloader streams a URL into a file on a background executor and posts success or
 * failure to the main thread. A failed download leaves no file behind.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into a file off the main thread; the callback hears the outcome on the main
 * thread.
 */
public final class FileDownloader {
    /**
     * getInstance returns this single instance, so all downloads share one OkHttpClient.
     */
    private static final FileDownloader INSTANCE = new FileDownloader();

    public interface Callback {
        void onDownloaded(File file);

        void onFailed(Throwable error);
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    public void download(final String url, final File file, final Callback callback) {
        AppExecutors.background().execute(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    // A non-2xx status or a missing body is turned into an IOException, so it
                    // takes the same failure path as a network error.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Copies 8 KB at a time. Both streams and the response are closed before
                    // success is posted.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    mainHandler.post(() -> callback.onDownloaded(file));
                } catch (final Throwable th) {
                    // Any throwable, including one in the middle of the copy, deletes the partial
                    // file before onFailed runs.
                    file.delete();
                    mainHandler.post(() -> callback.onFailed(th));
                }
            }
        });
    }
}
