/*
 * Loads SVGA animations from a URL through a disk cache, or from an asset path, and passes them to
 * the parser with per-request view size and loop count. Requests are queued per MD5 key of the
 * address, so callers asking for the same address together share one download and are served in
 * order. All parsing runs on a one-thread executor and reuses one shared SvgaParseOptions, whose
 * fields are overwritten just before each parse. Results and errors reach callers through
 * ParseCompletion, posted to the main thread for empty input and errors.
 * SvgaPoolHolder.application must be set before first access, or initialisation throws
 * IllegalStateException.
 */
package com.walletconnect

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object SvgaLoader {
    val CACHE_DIR: File
    /**
     * A non-empty queue under a key means a load for that address is already pending.
     */
    val tasks: ConcurrentHashMap<String, ConcurrentLinkedQueue<Task>> = ConcurrentHashMap()
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val downloadListener: DownloadListener = DownloadListener()
    var svgaCache: VapCache? = null
    val parseOptions: SvgaParseOptions = SvgaParseOptions(SvgaPoolHolder.application ?: throw IllegalStateException("SVGAPlayerSDK Must init first!"))
    val svgaParser: SvgaParseStrategy
    val parserExecutor: ThreadPoolExecutor

    init {
        val application = SvgaPoolHolder.application ?: throw IllegalStateException("SVGAPlayerSDK Must init first!")
        CACHE_DIR = File(FileUtils.getCacheDirectory(application), "svga")

        // One worker with at most 500 waiting jobs; when the queue is full the oldest waiting job
        // is dropped to admit the new one.
        parserExecutor = ThreadPoolExecutor(
            1, 1,
            0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(500),
            SvgaThreadFactory,
            ThreadPoolExecutor.DiscardOldestPolicy()
        )

        // An IOException while creating the cache is only logged, leaving svgaCache null, so
        // loadSvga then answers every call with EMPTY.
        try {
            if (SvgaPoolHolder.application == null) {
                throw IllegalStateException("SVGAPlayerSDK Must init first!")
            }
            SvgaPoolHolder.poolProvider.initialize()
            // Size limit 100L * 1024 * 1024 = 104,857,600 bytes.
            svgaCache = VapCache(
                CACHE_DIR, 100L * 1024 * 1024
            )
        } catch (e: IOException) {
            Logger2.logError(e, "SvgaLoader init")
        }

        svgaParser = SvgaPoolHolder.poolProvider.createParser()
    }

    fun loadSvga(
        url: String,
        viewWidth: Int,
        viewHeight: Int,
        animaLooperCount: Int,
        parseCompletion: SvgaParseOptions.ParseCompletion?
    ) {
        // An empty URL or a missing cache yields SvgaParseStrategy.EMPTY on the main thread
        // instead of an error.
        if (!TextUtils.isEmpty(url) && svgaCache != null) {
            val cachedFile: File?
            val cacheKey: String = md5Key(url)
            val task = Task(url, viewWidth, viewHeight, animaLooperCount, parseCompletion)

            val queue = tasks[cacheKey] ?: ConcurrentLinkedQueue()
            queue.add(task)
            tasks[cacheKey] = queue

            try {
                cachedFile = svgaCache!!.getFile(url)
                if (cachedFile == null || !cachedFile.exists() || !cachedFile.isFile) {
                    // If this key already holds an earlier task, a download is taken as running
                    // and the new task just waits in the queue; e.g. two calls for one URL before
                    // it is cached give sizes 1 then 2, so only the first starts a download.
                    if (tasks.containsKey(cacheKey) && tasks[cacheKey]?.size ?: 0 > 1) {
                        return
                    }
                    DownloadTask(url, Uri.fromFile(CACHE_DIR), md5Key(url), true, 1).start(downloadListener)
                } else {
                    // Cache hit: the executor drains every task queued under this key against the
                    // cached file.
                    parserExecutor.execute { parseQueued(cachedFile, url, cacheKey) }
                }
            } catch (e: Exception) {
                // Any failure reports onError to every task waiting on this key.
                failQueued(cacheKey)
                Logger2.logError(e, "SvgaLoader fetchSvga")
            }
        } else {
            mainHandler.post { parseCompletion?.onParsed(SvgaParseStrategy.EMPTY) }
        }
    }

    /**
     * After a download reports its status, copies the temp file into the cache under the URL,
     * deletes the temp file and returns the cached copy; a status other than COMPLETED or a
     * missing temp file returns null without touching the queue, while a copy that cannot be found
     * afterwards fails all queued tasks.
     */
    fun resolveCachedFile(task: DownloadTask, cacheKey: String, status: DownloadStatus): File? {
        val url = task.url
        val tempFile: File? = task.cacheFile()
        var svgaFile: File? = null
        if (status == DownloadStatus.COMPLETED && tempFile != null && tempFile.exists() && tempFile.isFile) {
            val inputStream: InputStream = FileInputStream(tempFile)
            val cache = svgaCache
            try {
                cache?.put(inputStream, url)
            } finally {
                try {
                    inputStream.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tempFile.delete()

            val cachedFile: File? = cache?.getFile(url)
            if (cachedFile != null && cachedFile.exists() && cachedFile.isFile) {
                svgaFile = cachedFile
            } else {
                failQueued(cacheKey)
            }
        }
        return svgaFile
    }

    /**
     * Polls until the queue is empty, so tasks added during the drain are parsed too, each with
     * its own view size and loop count.
     */
    fun parseQueued(file: File, url: String, cacheKey: String) {
        val taskQueue = tasks[cacheKey]
        while (taskQueue != null && !taskQueue.isEmpty()) {
            val task = taskQueue.poll() ?: return
            parseOptions.viewHeight = task.viewHeight
            parseOptions.viewWidth = task.viewWidth
            parseOptions.animaLooperCount = task.animaLooperCount
            svgaParser.parseFromFile(parseOptions, file, url, cacheKey, task.parseCompletion)
        }
    }

    /**
     * Produces 32 lowercase hex digits, two per digest byte; e.g. byte 10 gives "0a" and byte -1
     * gives "ff". If hashing fails, the error is logged and the digits built so far are returned.
     */
    fun md5Key(s: String): String {
        val hexString = StringBuilder()
        try {
            val md = MessageDigest.getInstance("MD5")
            val hash = md.digest(s.toByteArray(Charset.forName("UTF-8")))
            for (b: Byte in hash) {
                hexString.append(String.format("%02x", b))
            }
        } catch (e: Exception) {
            Logger2.logError(e, "SvgaLoader generateCacheKey")
        }
        return hexString.toString()
    }

    /**
     * Removes every waiting task for the key and posts its onError to the main thread.
     */
    fun failQueued(cacheKey: String) {
        val q = tasks[cacheKey]
        while (q != null && !q.isEmpty()) {
            val t = q.poll()
            parserExecutor.execute { parseOptions.animaLooperCount = 1 }
            mainHandler.post { t?.parseCompletion?.onError() }
        }
    }

    /**
     * Same per-key queueing as loadSvga but parses from an asset path with no cache or download;
     * recyclerLimited is stored in the task's loop-count slot.
     */
    fun parseAsset(
        address: String, viewWidth: Int, viewHeight: Int, recyclerLimited: Int,
        parseCompletion: SvgaParseOptions.ParseCompletion?
    ) {
        if (TextUtils.isEmpty(address)) {
            mainHandler.post { parseCompletion?.onParsed(SvgaParseStrategy.EMPTY) }
            return
        }

        val cacheKey: String = md5Key(address)
        val task = Task(address, viewWidth, viewHeight, recyclerLimited, parseCompletion)

        val queue = tasks[cacheKey] ?: ConcurrentLinkedQueue()
        queue.add(task)
        tasks[cacheKey] = queue

        parserExecutor.execute {
            try {
                val q = tasks[cacheKey]
                while (q != null && !q.isEmpty()) {
                    // Ends this job quietly if another drain emptied the queue between the check
                    // and the poll.
                    val t = q.poll() ?: return@execute
                    parseOptions.viewHeight = t.viewHeight
                    parseOptions.viewWidth = t.viewWidth
                    parseOptions.animaLooperCount = t.animaLooperCount
                    svgaParser.parseFromAsset(parseOptions, address, t.parseCompletion)
                }
            } catch (e: Exception) {
                failQueued(cacheKey)
                Logger2.logError(e, "SvgaLoader performParserAsset")
            }
        }
    }

    fun removeCache(url: String) {
        // Runs on the parser thread so removal is ordered after parses already queued.
        parserExecutor.execute {
            try {
                svgaCache?.remove(url)
            } catch (e: Exception) {
                Logger2.logError(e, "SvgaLoader removeCache")
            }
        }
    }

    /**
     * One caller's request; its fields are copied into the shared parseOptions right before its
     * own parse.
     */
    data class Task(
        val url: String,
        val viewWidth: Int,
        val viewHeight: Int,
        val animaLooperCount: Int,
        val parseCompletion: SvgaParseOptions.ParseCompletion?
    )

    object SvgaThreadFactory : ThreadFactory {
        /**
         * Every thread gets this same name.
         */
        private val THREAD_NAME = "svga_downloader_thread"
        override fun newThread(r: Runnable): Thread {
            return Thread(r, THREAD_NAME)
        }
    }

}
