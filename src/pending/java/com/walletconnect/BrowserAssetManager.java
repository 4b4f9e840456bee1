/*
 * Downloads web assets by URL into a cache directory and keeps one task per URL in
 * activeDownloads. download skips URLs already listed in the manager state and reuses a running
 * task. Otherwise it builds an asset-backed task when a file of the same name is bundled under the
 * storage path, or a network task that asks for gzip. removeDownload clears entries and can send
 * the others back through download. openCachedFile reads a cached file named by the URL's last
 * path segment.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BrowserAssetManager {

    public final StorageConfig storage;
    public final ConcurrentHashMap<String, DownloadTask> activeDownloads;
    public final FileNameGenerator pathNamer;

    public BrowserAssetManager() {
        new Handler(Looper.getMainLooper());
        this.activeDownloads = new ConcurrentHashMap<>();
        this.pathNamer = new FileNameGenerator();
        this.storage = new StorageConfig();
    }

    // Drops the given task; when asked, removes and restarts every other pending download too.
    public static void removeDownload(BrowserAssetManager manager, DownloadTask task, boolean restartOthers) {
        // A ConcurrentHashMap allows removal during keySet iteration. Each removed URL goes back
        // through download, which builds a new task because its entry is gone, unless the URL is
        // in the handled list.
        ConcurrentHashMap<String, DownloadTask> downloads = manager.activeDownloads;
        downloads.remove(task.getUrl());
        if (restartOthers) {
            Iterator<String> iterator = downloads.keySet().iterator();
            while (iterator.hasNext()) {
                DownloadTask other = downloads.get(iterator.next());
                iterator.remove();
                manager.download(other.getUrl());
            }
        }
    }

    public void download(String url) {
        // TextUtils.isEmpty is true for null as well, so null and empty URLs are both ignored.
        if (!TextUtils.isEmpty(url)) {
            DownloadManagerState state = (DownloadManagerState) this.storage.managerState;
            boolean handled;
            synchronized (state) {
                handled = ((List) state.urls).contains(url);
            }
            if (!handled) {
                DownloadTask task = (DownloadTask) this.activeDownloads.get(url);
                byte[] digest = null;
                // A task that is not running is discarded so a new one is built. A running task is
                // kept and only gets a new listener below.
                if (task != null && !task.isRunning()) {
                    this.activeDownloads.remove(url);
                    task = null;
                }
                if (task == null) {
                    StorageConfig storage = this.storage;
                    try {
                        // The asset lookup compares the text after the last separator, so
                        // .../x/a.zip matches a bundled a.zip. A listing failure is printed, and
                        // the network task is used instead.
                        if (Arrays.asList(AssetZipDownloadTask.assetManager.list((String) storage.path)).contains(url.substring(url.lastIndexOf(File.separator) + 1))) {
                            task = new AssetZipDownloadTask(url, storage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (task == null) {
                        Object lock = DownloadEnvironment.lock;
                        DownloadEnvironment.Holder.INSTANCE.getClass();
                        FileDownloadTask fileTask = new FileDownloadTask(url);
                        // One retry, progress callbacks at most every 100 ms, and callbacks
                        // delivered synchronously.
                        fileTask.retryTimes = 1;
                        fileTask.progressIntervalMillis = 100;
                        fileTask.syncCallback = true;
                        // Double-checked creation under headerLock, so concurrent callers share
                        // one header object.
                        if (fileTask.header == null) {
                            synchronized (fileTask.headerLock) {
                                if (fileTask.header == null) {
                                    fileTask.header = new FileDownloadHeader();
                                }
                            }
                        }
                        FileDownloadHeader header = fileTask.header;
                        header.getClass();
                        if (header.mHeaderMap == null) {
                            header.mHeaderMap = new HashMap<>();
                        }
                        List<String> values = header.mHeaderMap.get("Accept-Encoding");
                        if (values == null) {
                            values = new ArrayList<>();
                            header.mHeaderMap.put("Accept-Encoding", values);
                        }
                        // gzip is added only once, so the header gets no duplicate value.
                        if (!values.contains("gzip")) {
                            values.add("gzip");
                        }
                        task = fileTask;
                    }
                    File cacheDir = (File) this.storage.cacheDir;
                    StringBuilder builder = new StringBuilder().append(cacheDir.getAbsolutePath()).append(File.separator);
                    this.pathNamer.getClass();
                    // cache file name: base-36 MD5 of the URL
                    byte[] bytes = url.getBytes();
                    try {
                        MessageDigest md5 = MessageDigest.getInstance("MD5");
                        md5.update(bytes);
                        digest = md5.digest();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // The 16-byte digest is read as a signed 128-bit number, and abs removes any
                    // minus sign. Base 36 then gives at most 25 characters, since 2^127 is below
                    // 36^25.
                    task.setPath(builder.append(new BigInteger(digest).abs().toString(36)).toString());
                    this.activeDownloads.put(url, task);
                }
                // The listener is replaced on every call, including for a task that is already
                // running, and each new listener gets this manager.
                task.setListener(new AssetDownloadHandler(this));
                if (!task.isRunning()) {
                    task.start();
                    boolean fromAssests = task instanceof AssetZipDownloadTask;
                    Log.d("BrowserAssetManager", "download zip:" + task.getUrl() + " from app: " + fromAssests);
                }
            }
        }
    }

    /**
     * Returns null when the file is absent or cannot be opened. The caller owns the returned
     * stream and must close it.
     */
    public FileInputStream openCachedFile(String url) {
        try {
            String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
            File cachedFile = new File((File) this.storage.cacheDir, fileName);
            if (cachedFile.exists()) {
                DialogUtils.log("###", "find source: " + fileName);
                return new FileInputStream(cachedFile);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
