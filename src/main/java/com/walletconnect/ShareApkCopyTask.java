package com.walletconnect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Copies the installed APK under the share name, with the comment written as the zip's comment
 * (what the receiver of the shared APK reads), then hands the copy to the callback on the main
 * thread (null when it could not be made).
 */
public final class ShareApkCopyTask implements Runnable {
    public final String sourcePath;
    public final Context context;
    public final String apkName;
    public final String comment;
    public final ApkCopyCallback callback;

    public ShareApkCopyTask(String sourcePath, Context context, String apkName, String comment, ApkCopyCallback callback) {
        this.sourcePath = sourcePath;
        this.context = context;
        this.apkName = apkName;
        this.comment = comment;
        this.callback = callback;
    }

    @Override
    public void run() {
        File copy = null;
        try {
            File target = new File(FileUtils.getCacheDirectory(context), apkName);
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(sourcePath).toPath());
            int end = endOfCentralDirectory(bytes);
            try (RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                out.setLength(0);
                if (end < 0 || comment == null || comment.isEmpty()) {
                    out.write(bytes);
                } else {
                    byte[] text = comment.getBytes(StandardCharsets.UTF_8);
                    // the record without its old comment, then the new comment's length and text
                    out.write(bytes, 0, end + 20);
                    out.write(text.length & 0xff);
                    out.write((text.length >> 8) & 0xff);
                    out.write(text);
                }
            }
            copy = target;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final File result = copy;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onApkCopied(result);
            }
        });
    }

    /** where the zip's end-of-central-directory record starts, or -1 */
    public static int endOfCentralDirectory(byte[] bytes) {
        for (int i = bytes.length - 22; i >= 0 && i >= bytes.length - 22 - 0xffff; i--) {
            if (bytes[i] == 0x50 && bytes[i + 1] == 0x4b && bytes[i + 2] == 0x05 && bytes[i + 3] == 0x06) {
                return i;
            }
        }
        return -1;
    }
}
