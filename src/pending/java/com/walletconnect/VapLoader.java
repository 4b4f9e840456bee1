/*
 * Manages delivery of downloaded files through a disk cache and main-thread callbacks. Static
 * setup creates a 100 MB VapCache in a vap subdirectory of the cache directory, a main-looper
 * Handler and a one-thread executor. PENDING_TASKS holds, for each key, the tasks waiting on a
 * load. resolveDownloadedFile moves a completed download into the cache under its URL and returns
 * the cached file, or notifies the key's waiters of failure if the cached file cannot be found.
 * notifySuccess and notifyFailure drain a key's queue and post each listener call to the main
 * thread.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class VapLoader {
    public static final File CACHE_DIR;
    public static final VapCache CACHE;
    public static final ThreadPoolExecutor EXECUTOR;
    public static final Handler MAIN_HANDLER;
    public static final VapLoaderHelper HELPER = new VapLoaderHelper();
    /**
     * Keyed by the same string that is later passed as str to the notify methods; each queue is
     * emptied as its tasks are notified.
     */
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<Task>> PENDING_TASKS = new ConcurrentHashMap<>();

    public interface LoadListener {
        void onError(Throwable th);

        void onSuccess(File file);
    }

    public static final class Task {
        public final String url;
        public final LoadListener listener;

        public Task(String str, VapSource.Callback loadListener) {
            this.url = str;
            this.listener = loadListener;
        }

        /**
         * Tasks are equal when both url and listener are equal, with null equal to null. hashCode
         * mixes the same two fields as 31·urlHash + listenerHash, counting null as 0.
         */
        @Override
        public final boolean equals(Object obj) {
            return this == obj || ((obj instanceof Task) && Intrinsics.areEqual(this.url, ((Task) obj).url) && Intrinsics.areEqual(this.listener, ((Task) obj).listener));
        }

        @Override
        public final int hashCode() {
            String str = this.url;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            LoadListener loadListener = this.listener;
            return hashCode + (loadListener != null ? loadListener.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Task(url=" + this.url + ", listener=" + this.listener + ")";
        }
    }

    static {
        File file = new File(FileUtils.getCacheDirectory(AmountConverter.getContext()), "vap");
        CACHE_DIR = file;
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        // The executor has one worker thread and a queue of 500. Once 500 tasks are waiting,
        // submitting another drops the oldest waiting task.
        EXECUTOR = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(500), VapThreadFactory.INSTANCE, new ThreadPoolExecutor.DiscardOldestPolicy());
        VapCache vapCache = null;
        try {
            // 100 · 1024 · 1024 = 104,857,600 bytes. If the cache cannot be created, CACHE stays
            // null, and every use below checks for that.
            vapCache = new VapCache(file, 100 * ((long) 1024) * ((long) 1024));
        } catch (IOException e) {
            Logger2.Companion companion = Logger2.Companion;
            Logger2.logException(e, "VapLoader init");
        }
        CACHE = vapCache;
    }

    /**
     * Returns the lowercase hex of the MD5 digest of the string's UTF-8 bytes, which is 32
     * characters for the 16 digest bytes. A byte of -1 formats as ff, because %02x widens a
     * negative byte by adding 256. On any exception it logs and returns whatever was built so far.
     */
    public static String generateCacheKey(String str) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "Charset.forName(charsetName)");
            byte[] bytes = str.getBytes(forName);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            instance.update(bytes);
            for (byte b : instance.digest()) {
                String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
                sb.append(hex);
            }
        } catch (Exception e) {
            Logger2.Companion companion = Logger2.Companion;
            Logger2.logException(e, "VapLoader generateCacheKey");
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    /**
     * Returns null without notifying anyone unless the download completed and its file exists as a
     * regular file. Otherwise the file is streamed into the cache under the task URL, the stream
     * is closed, and the downloaded file is deleted before the cached copy is looked up. If the
     * cache is null or lacks the file, the waiters for str get a FileNotFoundException. Checked
     * exceptions are rethrown unchanged through sneakyThrow.
     */
    public static final File resolveDownloadedFile(DownloadTask downloadTask, String str, DownloadStatus downloadStatus) {
        try {
            String url = downloadTask.url;
            Intrinsics.checkNotNullExpressionValue(url, "downloadTask.url");
            File file = downloadTask.getFile();
            File file2 = null;
            if (downloadStatus != DownloadStatus.COMPLETED || file == null || !file.exists() || !file.isFile()) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            VapCache vapCache = CACHE;
            try {
                if (vapCache != null) {
                    vapCache.put(fileInputStream, url);
                }
            } finally {
                // A RuntimeException from close propagates, while a checked one is only printed,
                // so the delete and the lookup still run.
                try {
                    fileInputStream.close();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            file.delete();
            if (vapCache != null) {
                file2 = vapCache.getFile(url);
            }
            if (file2 == null || !file2.exists() || !file2.isFile()) {
                notifyFailure(str, new FileNotFoundException());
                return null;
            }
            return file2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void notifyFailure(String str, Throwable th) {
        ConcurrentLinkedQueue<Task> concurrentLinkedQueue = PENDING_TASKS.get(str);
        // Another thread may drain the queue between isEmpty and poll, so the posted runnable
        // tolerates a null task.
        while (!(concurrentLinkedQueue == null || concurrentLinkedQueue.isEmpty())) {
            final Task task = concurrentLinkedQueue.poll();
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public final void run() {
                    if (task != null) {
                        LoadListener listener = task.listener;
                        if (listener != null) {
                            listener.onError(th);
                        }
                    }
                }
            });
        }
    }

    public static void notifySuccess(File file, String str) {
        ConcurrentLinkedQueue<Task> concurrentLinkedQueue = PENDING_TASKS.get(str);
        // Listener calls run later on the main looper, not on the calling thread. A null result
        // from poll ends the loop early.
        if (concurrentLinkedQueue != null && !concurrentLinkedQueue.isEmpty()) {
            while (!concurrentLinkedQueue.isEmpty()) {
                final Task task = concurrentLinkedQueue.poll();
                if (task == null) {
                    break;
                }
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public final void run() {
                        LoadListener listener = task.listener;
                        if (listener != null) {
                            listener.onSuccess(file);
                        }
                    }
                });
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class VapThreadFactory implements ThreadFactory {
        public static final VapThreadFactory INSTANCE = new VapThreadFactory();

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            // Every executor thread gets the same name.
            return new Thread(runnable, "vap_loader_thread");
        }
    }
}
