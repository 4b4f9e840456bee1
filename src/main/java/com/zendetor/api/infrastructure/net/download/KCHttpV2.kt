/*
 * Streams one HTTP GET into a file on the IO dispatcher through a lazily built, shared
 * OkHttpClient, switching to the main dispatcher after every buffer read to report progress. A
 * file of the same name in the folder is overwritten. onSuccess runs only after the response and
 * both streams are closed, and any exception deletes the target before it reaches onFailure.
 */
package com.zendetor.api.infrastructure.net.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file (an NFT's 3D model) into a folder, named after the URL's last path segment,
 * reporting progress; the callbacks run on the caller's (main) dispatcher.
 */
object KCHttpV2 {
    private val client by lazy { OkHttpClient() }

    suspend fun download(
        url: String,
        targetFolder: String,
        onFailure: (Throwable) -> Unit,
        onProgress: (downloaded: Long, total: Long, progress: Float) -> Unit,
        onSuccess: (File) -> Unit,
    ) {
        // The query string and the path before the last segment are dropped, so
        // ".../models/cat.glb?v=2" is saved as cat.glb, and a URL ending in "/" is saved as
        // download.
        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
        val target = File(targetFolder, name)
        try {
            withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    val body = response.body ?: throw IOException("empty body for $url")
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // contentLength is -1 when the server sends no length, and then
                                // progress stays 0; with a known length, 4096 of 8192 bytes gives
                                // 0.5.
                                val progress = if (total > 0) done.toFloat() / total else 0f
                                withContext(Dispatchers.Main) { onProgress(done, total, progress) }
                            }
                        }
                    }
                }
            }
            onSuccess(target)
        } catch (e: Exception) {
            target.delete()
            onFailure(e)
        }
    }
}
