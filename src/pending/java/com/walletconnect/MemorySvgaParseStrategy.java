/*
 * Gates SVGA parsing on a memory check before handing work to the parser. Both entry points call
 * checkMemoryAvailable first: when MemoryGuard reports the clear-all state, the callback gets
 * MEMORY_LIMIT_ERROR on the main thread, the shared SVGA pool is cleared and nothing is parsed.
 * Otherwise a network file is parsed as a FileParseTask on SvgaParser's thread pool and an asset
 * is decoded through the parser directly.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public final class MemorySvgaParseStrategy implements SvgaParseStrategy {
    public static String TAG = "MemParseStrategy";

    @Override
    public void parseFromNetFile(SvgaParser svgaParser, File svgaFile, String url, String cacheKey, SvgaParser.Callback callback) {
        Intrinsics.checkNotNullParameter(svgaParser, "svgaParser");
        Intrinsics.checkNotNullParameter(svgaFile, "svgaFile");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        try {
            if(checkMemoryAvailable(callback)){
                // Frame size is read from the parser now and copied into the task, so the task
                // works with the values present at submission.
                int frameWidth = svgaParser.frameWidth;
                int frameHeight = svgaParser.frameHeight;
                SvgaParser.threadPoolExecutor.execute(new FileParseTask(svgaParser, svgaFile, cacheKey, callback, url, frameWidth, frameHeight));
            }
        } catch (Throwable t) {
            Logger2.Companion companion = Logger2.Companion;
            Logger2.logError(t, "MemorySvgaParseStrategy parseFromNetFile");
        }
    }

    @Override
    public void parseFromAsset(SvgaParser svgaParser, String cacheKey, SvgaParser.Callback callback) {
        Intrinsics.checkNotNullParameter(svgaParser, "svgaParser");
        Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
        try {
            if(checkMemoryAvailable(callback)) {
                svgaParser.decodeFromAssets(cacheKey, callback);
            }
        } catch (Throwable t) {
            Logger2.Companion companion = Logger2.Companion;
            Logger2.logError(t, "MemorySvgaParseStrategy parseFromAsset");
        }
    }

    // Prefixes the tag with "SVGA-" the first time it is used.
    public static String resolveTag() {
        SvgaPoolHolder.Companion.isDebug();
        // TAG is static and mutable: the first call rewrites it with the prefix, and later calls
        // find the prefix and return it unchanged.
        if (!TextUtils.isEmpty("SVGA-") && !StringsKt.startsWith(TAG, "SVGA-", false)) {
            TAG = "SVGA-MemParseStrategy";
            return "SVGA-MemParseStrategy";
        }
        return TAG;
    }

    /**
     * Returns true when parsing may go ahead; callback may be null, which the posted task checks
     * before calling it.
     */
    public static boolean checkMemoryAvailable(SvgaParser.Callback callback) {
        boolean isClearAll = MemoryGuard.isClearAll();
        if (isClearAll) {
            if(Log.isLoggable(resolveTag(), Log.VERBOSE)) {
                long used = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                long free = Runtime.getRuntime().maxMemory() - used;
                SvgaPoolHolder.Companion.getMaxHeapPercentage();
                // Example: with maxMemory at 512 MB, maxHeap is about 486 MB; the figure is only
                // written to the verbose log.
                long maxHeap = (long) (Runtime.getRuntime().maxMemory() * 0.95);
                Log.v(resolveTag(), "isClearAll used: " + used + " free:" + free + " all " + Runtime.getRuntime().maxMemory() + " MaxPercentageOfHeapMemoryCanUsed: 0.95 percentage \uff1a" + 0.95 + " maxHeap:" + maxHeap);
            }
            // Posting keeps onError on the main thread even when this check runs on a worker
            // thread.
            SvgaLoader.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    SvgaParser.Callback target = callback;
                    if (target != null) {
                        target.onError(SvgaParseStrategy.MEMORY_LIMIT_ERROR);
                    }
                }
            });
            // The post only queues the error, so the pool is cleared here without waiting for the
            // callback to run.
            SvgaPoolHolder.pool.getInstance().clearAll();
            return false;
        }
        return true;
    }
}
