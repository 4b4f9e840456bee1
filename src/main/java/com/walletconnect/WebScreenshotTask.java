/*
 * Captures a WebView region to a JPEG file on a worker thread. The drawing is posted to the main
 * thread and the worker waits for it on a latch for up to five seconds. The worker then crops the
 * bitmap and writes the file. The callback runs on this worker thread and gets the file path, or
 * "" when nothing was written.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Writes a screenshot of a region of a WebView to a JPEG file. The page gives the region in its
 * own pixels (x, y, w, h) and r, its pixels-to-screen ratio; a missing region takes the whole
 * view. The view is drawn on the main thread, the file written on this one; the callback gets
 * the path, or "" when nothing was written.
 */
public final class WebScreenshotTask extends Thread {
    /**
     * Held weakly, so a waiting task does not keep a closed screen's view alive; a cleared
     * reference gives no shot.
     */
    public final WeakReference<WebView> webViewRef;
    public final float x;
    public final float y;
    public final float w;
    public final float h;
    public final float r;
    public final File file;
    public final WebScreenshot.Callback callback;

    public WebScreenshotTask(WeakReference<WebView> webViewRef, float x, float y, float w, float h, float r, File file, WebScreenshot.Callback callback) {
        super("screenshot");
        this.webViewRef = webViewRef;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.r = r;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        String path = "";
        try {
            final Bitmap[] shot = new Bitmap[1];
            // The latch hands the bitmap back from the main thread. The one-slot array carries it
            // because the Runnable can only capture effectively final locals.
            final CountDownLatch drawn = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WebView webView = webViewRef.get();
                    if (webView != null && webView.getWidth() > 0 && webView.getHeight() > 0) {
                        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
                        webView.draw(new Canvas(bitmap));
                        shot[0] = bitmap;
                    }
                    // Counted down even when nothing was drawn, so the worker goes on at once
                    // instead of waiting out the timeout.
                    drawn.countDown();
                }
            });
            // After five seconds the wait returns anyway; if no bitmap is there by then, no file
            // is written.
            drawn.await(5, TimeUnit.SECONDS);
            Bitmap bitmap = shot[0];
            if (bitmap != null) {
                if (w > 0 && h > 0) {
                    // A non-positive ratio counts as 1. With r=2 on a 1080x1920 bitmap, x=100,
                    // y=50, w=600, h=400 gives left 200, top 100, width min(880,1200)=880 and
                    // height 800.
                    float scale = r > 0 ? r : 1f;
                    int left = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) (x * scale)));
                    int top = Math.max(0, Math.min(bitmap.getHeight() - 1, (int) (y * scale)));
                    int width = Math.max(1, Math.min(bitmap.getWidth() - left, (int) (w * scale)));
                    int height = Math.max(1, Math.min(bitmap.getHeight() - top, (int) (h * scale)));
                    bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // If the folder could not be made, opening the stream throws, and the callback
                // gets the empty path.
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onScreenshot(path);
        }
    }
}
