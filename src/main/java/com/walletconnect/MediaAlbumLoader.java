/*
 * Queries the device media store for images, turns each row into a MediaItem on a background
 * thread and groups the items into albums named after their parent folder. onCreateLoader builds
 * the query. onLoadFinished hands the cursor to a new MediaScanThread. That thread adds each item
 * to the shared items list under the list's own lock and posts it to the main thread, then posts
 * an album dispatch when it ends. currentScan, also set under that lock, lets a newer load take
 * over from an older scan, which stops at its next add.
 */
package com.walletconnect;

import android.database.Cursor;
import android.database.Observable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.android.app.media.picker.domain.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class MediaAlbumLoader extends Observable<MediaObserver> implements LoaderManager.LoaderCallbacks {

    /**
     * Column order matters: the scan thread reads index 0 as id, 1 as file path, 2 as media type
     * and 4 as duration, so inserting a column shifts them all.
     */
    public static final String[] PROJECTION = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION
    };

    public final MediaItemFactory callback;

    /**
     * Bound to the main looper, so posted item and album callbacks run on the UI thread rather
     * than the scan thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final LoaderManager loaderManager;

    public final String allPhotosName;

    /**
     * Written by the scan thread and read by dispatchAlbums, so every access synchronizes on this
     * list.
     */
    public final LinkedList items = new LinkedList();

    public final MediaScanner scanner;

    /**
     * Read and written only under the items lock; a scan thread compares itself to this field
     * before each add.
     */
    private MediaScanThread currentScan;

    /**
     * The factory is kept as callback and cast back to ImageItemFactory in the scan thread; the
     * all-photos label is resolved once here.
     */
    public MediaAlbumLoader(@NonNull LoaderManager loaderManager, @NonNull ImageItemFactory factory) {
        this.loaderManager = loaderManager;
        this.callback = factory;
        this.allPhotosName = AppContext.get().getResources().getString(StringResources.media_all_photos);
        this.scanner = new MediaScanner();
    }

    /**
     * The first album, named allPhotosName, holds every item; each item is then also added to an
     * album named after its parent folder, matched ignoring case. Example:
     * /storage/emulated/0/DCIM/Camera/a.jpg splits into segments ending "Camera", "a.jpg", so it
     * joins the "Camera" album.
     */
    public final void dispatchAlbums() {
        ArrayList list = new ArrayList();
        LinkedList linkedList;
        synchronized (items) {
            // Copying under the lock lets the grouping loop run without holding it, so the scan
            // thread is not blocked and the copy does not change during iteration.
            linkedList = new LinkedList(items);
        }
        try {
            // With no items, observers still get called, with an empty album list.
            if (ListUtils.isNotEmpty(linkedList)) {
                list.add(new MediaAlbum(allPhotosName, linkedList));
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    MediaItem mediaItem = (MediaItem) it.next();
                    MediaAlbum album = null;
                    String str = "";
                    if (!TextUtils.isEmpty(mediaItem.path)) {
                        String[] split = mediaItem.path.split(File.separator);
                        // A path with fewer than two segments yields no folder name, so that item
                        // appears only in the all-photos album.
                        if (split.length >= 2) {
                            str = split[split.length - 2];
                        }
                    }
                    if (!TextUtils.isEmpty(str)) {
                        Iterator it2 = list.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            MediaAlbum candidate = (MediaAlbum) it2.next();
                            if (candidate != null && str.equalsIgnoreCase(candidate.name)) {
                                album = candidate;
                                break;
                            }
                        }
                        if (album == null) {
                            album = new MediaAlbum(str, new LinkedList());
                            list.add(album);
                        }
                        album.items.add(mediaItem);
                    }
                }
            }
        } catch (Throwable th) {
        }
        // Observers are notified even if grouping threw, and then receive the albums built up to
        // that point.
        synchronized (this.mObservers) {
            // Iterates a copy in reverse, so the most recently registered observer is called
            // first.
            Object[] array = this.mObservers.toArray();
            int length = array.length;
            while (true) {
                int i = length - 1;
                if (length <= 0) {
                    return;
                }
                ((MediaObserver) array[i]).onAlbumsLoaded(list);
                length = i;
            }
        }
    }

    @Override
    public final void onLoadFinished(@NonNull Loader loader, Object data) {
        // Each finished load starts a fresh scan; setting currentScan under the lock makes any
        // earlier scan stop at its next add.
        MediaScanThread scan = new MediaScanThread((Cursor) data);
        synchronized (items) {
            // Cleared together with the currentScan change so the new scan's items never mix with
            // the old scan's.
            items.clear();
            currentScan = scan;
        }
        scan.start();
    }

    @Override
    public final void onLoaderReset(@NonNull Loader loader) {
    }

    /**
     * Runs on the caller's thread and notifies observers newest-registered first, holding the
     * observer lock throughout.
     */
    public final void dispatchItem(MediaItem mediaItem) {
        synchronized (this.mObservers) {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                this.mObservers.get(size).onItemAdded(mediaItem);
            }
        }
    }

    /**
     * Moves album dispatch onto the main thread, as the scan thread calls this from its finally
     * block.
     */
    public final void postAlbums() {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                MediaAlbumLoader.this.dispatchAlbums();
            }
        });
    }

    @Override
    @NonNull
    public final Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Queries the external volume's files table for media_type 1 (images in MediaStore) only,
        // newest first by date_added.
        return new CursorLoader(AppContext.get(), MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), PROJECTION, "media_type=1", null, "date_added DESC");
    }

    public final class MediaScanThread extends Thread {
        public final Cursor cursor;

        @Override
        public final void run() {
            MediaItem item;
            boolean isVideo;
            long duration;
            try {
                MediaScanner.register(MediaAlbumLoader.this);
                // The loop ends when the cursor is missing, closed or exhausted.
                while (cursor != null && !cursor.isClosed() && cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String path = cursor.getString(1);
                    File file = new File(path);
                    // Rows whose file no longer exists on disk are skipped without producing an
                    // item.
                    if (file.exists()) {
                        Log.e("", "### file path : " + path + ", id : " + id);
                        cursor.getInt(2);
                        ImageItemFactory factory = (ImageItemFactory) callback;
                        item = factory.create(file);
                        item.mediaId = id;
                        // The content URI is set only on Android 10 and above; on older versions
                        // uri keeps whatever the factory gave it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            item.uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        }
                        // Type 3 is MediaStore's video type; only then is a duration looked up,
                        // and every other item gets 0.
                        if (item.mediaType == 3) {
                            isVideo = true;
                        } else {
                            isVideo = false;
                        }
                        if (isVideo) {
                            try {
                                // The DURATION column is in milliseconds and the division
                                // truncates to seconds, e.g. 12500 gives 12.
                                duration = cursor.getLong(4) / ((long) 1000);
                            } catch (Throwable th) {
                                th.printStackTrace();
                                duration = 0;
                            }
                            // A zero, negative or unreadable column value falls back to reading
                            // the duration from the file itself.
                            if (duration <= 0) {
                                duration = Validator.readVideoDuration(new File(item.path), item);
                            }
                        } else {
                            duration = 0;
                        }
                        item.videoDuration = duration;
                        synchronized (items) {
                            // A newer load has replaced this scan, so it stops here; the finally
                            // block still closes the cursor and posts albums.
                            if (currentScan != this) {
                                break;
                            }
                            items.add(item);
                        }
                        // Each item is posted to the main thread separately, so observers can show
                        // items while the scan continues.
                        handler.post(new MediaItemRunnable(MediaAlbumLoader.this, item));
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            } finally {
                // Runs on every exit, whether normal, superseded or failed, so the cursor is
                // closed and one album dispatch is posted per scan.
                if (cursor != null) {
                    cursor.close();
                }
                MediaAlbumLoader.this.postAlbums();
            }
        }

        public MediaScanThread(Cursor cursor) {
            super("MediaParserThread");
            this.cursor = cursor;
        }
    }
}
