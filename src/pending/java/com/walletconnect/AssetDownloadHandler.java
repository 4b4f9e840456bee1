/*
 * Download callback that unpacks a finished asset zip into the folder it was saved in, records the
 * source URL, then hands the task back to the asset manager. The URL is recorded only when
 * extraction finished without an exception; the zip is then deleted either way. removeDownload
 * runs after every download and error, whether or not the zip existed.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AssetDownloadHandler extends DownloadCallback {

    public final BrowserAssetManager downloadHandler;
    /**
     * Passed on to removeDownload; the only constructor sets it to false.
     */
    public final boolean cacheEnabled;

    @Override
    public final void onStart() {
    }

    @Override
    public final void handleDownload(DownloadTask task) {
        boolean success = false;
        File zipFile = new File(task.getPath());

        if (zipFile.exists()) {
            File desDir = zipFile.getParentFile();
            if (zipFile.exists() && desDir != null && desDir.exists()) {
                ZipFile realfile = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    realfile = new ZipFile(zipFile);
                    // The trailing separator makes the prefix test below accept only paths inside
                    // the folder, not a sibling such as assets2 when the target is assets.
                    String desDirPath = desDir.getCanonicalPath() + File.separator;
                    for (Enumeration<?> entries = realfile.entries(); entries.hasMoreElements(); ) {
                        ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                        String entryName = zipEntry.getName();
                        // Strips everything up to the first separator, removing the archive's top
                        // folder: with '/' as separator, bundle/js/app.js becomes js/app.js.
                        if (entryName.contains(File.separator)) {
                            int index = entryName.indexOf(File.separator);
                            entryName = entryName.substring(index + 1);
                        }
                        // Directory entries, and names containing ._ or ds_store in any letter
                        // case, are not written out.
                        if (zipEntry.isDirectory() || entryName.contains("._")
                                || entryName.toLowerCase().contains("ds_store")) {
                            continue;
                        }
                        File file = new File(desDir, entryName);
                        // entries that would land outside the target folder are skipped
                        if (!file.getCanonicalPath().startsWith(desDirPath)) {
                            continue;
                        }
                        inputStream = realfile.getInputStream(zipEntry);
                        fileOutputStream = new FileOutputStream(file);
                        IoUtils.copy(inputStream, fileOutputStream);
                        // Each entry's streams are closed right after copying; the finally block
                        // closes them again in case an exception stops a copy midway.
                        IoUtils.closeQuietly(inputStream);
                        IoUtils.closeQuietly(fileOutputStream);
                    }
                    // Reached only if every entry was handled without throwing; any exception
                    // leaves success false, so nothing is recorded.
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (realfile != null) {
                        try {
                            realfile.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(fileOutputStream);
                }
            }

            if (success) {
                DownloadRecords records = (DownloadRecords) this.downloadHandler.assetStore.records;
                String url = task.getUrl();
                // Locking the records object keeps this list update and file append from
                // interleaving with other code that locks the same object.
                synchronized (records) {
                    if (!TextUtils.isEmpty(url)) {
                        File recordFile = (File) records.recordFile;
                        // The URL goes into the list and file only when the record file already
                        // exists; otherwise the success is only logged.
                        if (recordFile != null && recordFile.exists()) {
                            BufferedWriter writer = null;
                            try {
                                ((List) records.urls).add(url);
                                // Opened in append mode, writing one URL per line.
                                writer = new BufferedWriter(new FileWriter(recordFile, true));
                                writer.write(url);
                                writer.write("\n");
                                writer.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                IoUtils.closeQuietly(writer);
                            }
                        }
                    }
                }
                Log.d("BrowserAssetManager", "record finish: " + task.getUrl());
            }

            // The zip is removed whether or not extraction succeeded.
            zipFile.delete();
        }

        BrowserAssetManager.removeDownload(this.downloadHandler, task, this.cacheEnabled);
        Log.d("BrowserAssetManager", "download finish: " + task.getUrl());
    }

    @Override
    public final void onError(DownloadTask task, Throwable e) {
        e.printStackTrace();
        BrowserAssetManager.removeDownload(this.downloadHandler, task, this.cacheEnabled);
    }

    public AssetDownloadHandler(BrowserAssetManager assetManager) {
        this.downloadHandler = assetManager;
        this.cacheEnabled = false;
    }
}
