/*
 * Disk cache for stream data, keyed by strings that are turned into cache keys by
 * CacheKeyGenerator. getFile and remove go through LruDiskCache's public calls. put works inside
 * the cache directly: under the cache lock it claims the entry and journals it, then opens the
 * entry's dirty file, copies the stream in and commits or aborts. Checked exceptions escape
 * unchecked through sneakyThrow. open must have succeeded before any other call, because every
 * method uses cache.
 */
package com.walletconnect;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VapCache {
    public final CacheKeyGenerator helper = new CacheKeyGenerator();
    /**
     * Assigned by open; a failed first open throws, so a constructed instance always has a cache.
     */
    public LruDiskCache cache;


    /**
     * Returns file 0 of the entry, or null when the key is absent or the lookup throws
     * IOException; the snapshot is closed on every path before returning.
     */
    public final File getFile(final String s) {
        try {
            File file = null;
            LruDiskCache.Snapshot snapshot = null;
            try {
                final LruDiskCache cache = this.cache;
                this.helper.getClass();
                snapshot = cache.get(CacheKeyGenerator.generate(s));
                if (snapshot != null) {
                    file = snapshot.files[0];
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
                if (snapshot != null) {
                    snapshot.close();
                }
                return null;
            }
            catch (Throwable t) {
                if (snapshot != null) {
                    snapshot.close();
                }
                // Any other failure still closes the snapshot first, then propagates.
                throw t;
            }
            if (snapshot != null) {
                snapshot.close();
            }
            return file;
        }
        catch (Throwable t) {
            // Rethrows the original throwable as is, without wrapping.
            throw sneakyThrow(t);
        }
    }


    /**
     * An IOException is printed and swallowed, so removal failures are silent to callers.
     */
    public final void remove(final String s) {
        try {
            final LruDiskCache cache = this.cache;
            this.helper.getClass();
            cache.remove(CacheKeyGenerator.generate(s));
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * If another edit already holds the entry, nothing is written and the call returns normally.
     */
    public final void put(final InputStream inputStream, final String s) {
        try {
            final LruDiskCache cache = this.cache;
            this.helper.getClass();
            final String key = CacheKeyGenerator.generate(s);
            LruDiskCache.Editor editor;
            startEdit: {
                // Claiming the entry and writing the journal happen under one lock, so two puts
                // cannot both get an editor for the same key.
                synchronized (cache) {
                    // A null journal writer marks a closed cache.
                    if (cache.journalWriter == null) {
                        throw new IllegalStateException("cache is closed");
                    }
                    LruDiskCache.validateKey(key);
                    LruDiskCache.Entry entry = cache.lruEntries.get(key);
                    // A new key gets its entry registered before editing, so later lookups see it.
                    if (entry == null) {
                        entry = cache.new Entry(key);
                        cache.lruEntries.put(key, entry);
                    }
                    else if (entry.currentEditor != null) {
                        // another edit of this entry is in progress
                        editor = null;
                        break startEdit;
                    }
                    // The edit is recorded as DIRTY in the journal and flushed before any data is
                    // written.
                    editor = entry.currentEditor = cache.new Editor(entry);
                    cache.journalWriter.write("DIRTY " + key + "\n");
                    cache.journalWriter.flush();
                }
            }
            if (editor != null) {
                OutputStream out;
                synchronized (cache) {
                    final LruDiskCache.Entry entry = editor.entry;
                    // The editor must still own the entry; otherwise the edit was already finished
                    // or replaced.
                    if (entry.currentEditor != editor) {
                        throw new IllegalStateException();
                    }
                    if (!entry.readable) {
                        editor.written[0] = true;
                    }
                    final File file = entry.getDirtyFile(0);
                    openStream: {
                        FileOutputStream fileOutputStream;
                        try {
                            fileOutputStream = new FileOutputStream(file);
                        }
                        catch (FileNotFoundException ex) {
                            cache.directory.mkdirs();
                            try {
                                fileOutputStream = new FileOutputStream(file);
                            }
                            catch (FileNotFoundException ex2) {
                                out = LruDiskCache.NULL_OUTPUT_STREAM;
                                break openStream;
                            }
                        }
                        // Writes go through the editor's wrapper, whose error flag is checked
                        // after the copy.
                        out = editor.new FaultHidingOutputStream(fileOutputStream);
                    }
                }
                final BufferedOutputStream outputStream = new BufferedOutputStream(out, 32768);
                try {
                    inputStream.available();
                    final byte[] buffer = new byte[32768];
                    int read;
                    // Copies in chunks of up to 32768 bytes until end of stream; a 70000-byte
                    // stream might take reads of 32768, 32768 and 4464.
                    while ((read = inputStream.read(buffer, 0, 32768)) != -1) {
                        outputStream.write(buffer, 0, read);
                    }
                    outputStream.flush();
                }
                catch (Throwable t) {
                    try {
                        outputStream.close();
                    }
                    catch (Exception cause) {
                        cause.printStackTrace();
                    }
                    editor.abort();
                    throw t;
                }
                try {
                    outputStream.close();
                }
                catch (Exception cause2) {
                    cause2.printStackTrace();
                }
                // If the wrapper recorded a write error, the edit completes as failed and the key
                // is removed; otherwise it commits.
                if (editor.hasErrors) {
                    LruDiskCache.completeEdit(cache, editor, false);
                    cache.remove(editor.entry.key);
                }
                else {
                    LruDiskCache.completeEdit(cache, editor, true);
                }
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A size of zero means no limit and becomes Long.MAX_VALUE; a negative size is rejected.
     */
    public VapCache(final File file, final long n) throws IOException {
        if (n < 0L) {
            throw new IllegalArgumentException("cacheMaxSize argument must be positive number");
        }
        this.open(file, (n == 0L) ? Long.MAX_VALUE : n, Integer.MAX_VALUE);
    }


    /**
     * On IOException the error is printed, and it is rethrown only when no cache was opened
     * before, so a failed reopen keeps the earlier cache.
     */
    public final void open(final File file, final long n, final int n2) throws IOException {
        try {
            this.cache = LruDiskCache.open(file, n, n2);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            if (this.cache == null) {
                throw ex;
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast lets a checked throwable pass unchecked; the RuntimeException return
        // type only lets callers write throw sneakyThrow(t), and it never returns.
        throw (T) thrown;
    }
}
