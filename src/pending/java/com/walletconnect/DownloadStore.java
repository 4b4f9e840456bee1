/*
 * In-memory store of download records keyed by integer id, together with the id allocation and
 * lookup that downloads rely on. findOrCreateId resolves a task to an existing id through its
 * name, parent path and URL key, a matching stored record or a pending entry. Otherwise it
 * allocates the lowest free id and records a pending task, which createInfo later turns into a
 * stored DownloadInfo. sortedIds, the key index and the two sparse arrays change under the
 * instance lock, while activeIds uses its own lock. A COMPLETED status removes the record and its
 * key.
 */
package com.walletconnect;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class DownloadStore implements DownloadStoreApi {

    @NonNull
    public final IdIndex idIndex;

    /**
     * Holds every allocated id in ascending order; allocateId depends on this order to find the
     * first gap.
     */
    public final ArrayList sortedIds;

    /**
     * Holds ids given out by findOrCreateId whose DownloadInfo has not been created yet;
     * createInfo removes each entry.
     */
    public final SparseArray<CacheEntryKey> pendingInfos = new SparseArray<>();

    public final SparseArray<DownloadInfo> infos;

    public final List<Integer> activeIds;

    /**
     * Maps a URL to its file name. updateInfo fills it for named records, and getFileName reads it
     * back.
     */
    public final HashMap<String, String> fileNames;

    public DownloadStore(SparseArray infos, ArrayList activeIds, HashMap fileNames) {
        super();
        this.infos = infos;
        this.activeIds = activeIds;
        this.fileNames = fileNames;
        idIndex = new IdIndex();
        // Seeds sortedIds with the ids already stored, sorted, so allocateId never reissues them.
        final int size = infos.size();
        sortedIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            sortedIds.add(((DownloadInfo) infos.valueAt(i)).id);
        }
        Collections.sort(sortedIds);
    }

    @Override
    public final void onStarted() {
        // no op
    }

    @Override
    public final void onTaskStatus(final int id,
                                   @NonNull DownloadStatus status,
                                   @Nullable IOException e) {
        // Only COMPLETED frees the record; every other status keeps the record and its id.
        if (status == DownloadStatus.COMPLETED) {
            remove(id);
        }
    }

    @Override
    public final boolean supportsParallel() {
        return true;
    }

    @Override
    public final void addProgress(@NonNull DownloadInfo info, int index, long progress) throws IOException {
        final DownloadInfo storedInfo = infos.get(info.id);
        // Progress is accepted only for the exact instance held in the store; any other object
        // with the same id gets an IOException.
        if (info != storedInfo) {
            throw new IOException("Info not on store!");
        }
        // The segment counter is updated with addAndGet outside the store lock.
        storedInfo.getSegment(index).bytesDownloaded.addAndGet(progress);
    }

    @NonNull
    @Override
    public final DownloadInfo createInfo(@NonNull final DownloadTask task) {
        final int id = task.id;
        DownloadInfo downloadInfo = new DownloadInfo(id,
                task.file, task.name, task.spec.url);
        // Storing the record and dropping the pending entry under one lock means findOrCreateId
        // never finds the id missing from both places.
        synchronized (this) {
            infos.put(id, downloadInfo);

            pendingInfos.remove(id);
        }
        return downloadInfo;
    }

    @Override
    public final synchronized int findOrCreateId(@NonNull DownloadTask task) {
        // The key is the plain concatenation of name, parent path and URL, and it is built the
        // same way when indexing below.
        Integer id = idIndex.keyToId.get(task.name + task.parentPath + task.spec.url);
        if (id != null) return id;

        final int size = infos.size();
        // Falls back to scanning stored records and then pending entries, for tasks whose key is
        // not in the index.
        for (int i = 0; i < size; i++) {
            DownloadInfo info = infos.valueAt(i);
            if (info != null && info.matchesTask(task)) {
                return info.id;
            }
        }

        final int pendingSize = pendingInfos.size();
        for (int i = 0; i < pendingSize; i++) {
            CacheEntryKey entry = pendingInfos.valueAt(i);
            if (entry != null && entry.isSameSource(task)) {
                return pendingInfos.keyAt(i);
            }
        }

        // Reached only when nothing matches. The new id goes into pendingInfos and into both
        // directions of the key index before it is returned.
        final int newId = allocateId();
        final DownloadTask.PendingTask pendingTask = new DownloadTask.PendingTask(newId, task);
        pendingInfos.put(newId, pendingTask);
        final String key = task.name + task.parentPath + task.spec.url;
        idIndex.keyToId.put(key, newId);
        idIndex.idToKey.put(newId, key);
        return newId;
    }

    @Override
    public final boolean updateInfo(@NonNull DownloadInfo info) {
        final String url = info.spec.url;
        // Only records flagged as named that have a URL update the file-name map.
        if (info.named && url != null) {
            fileNames.put(url, info.fileName);
        }
        DownloadInfo oldInfo = infos.get(info.id);
        if (oldInfo != null) {
            // Returns false only when no record has this id. Passing the stored instance changes
            // nothing; any other object is replaced by a copy, so the caller's object is not what
            // gets stored.
            if (oldInfo == info) return true;
            synchronized (this) {
                infos.put(info.id, info.copy());
            }
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public final void onCleared() {
    }

    @Override
    public final DownloadInfo get(int id) {
        return infos.get(id);
    }

    @Override
    public final DownloadInfo findDuplicate(@NonNull final DownloadTask task,
                                            @NonNull final DownloadInfo target) {
        final SparseArray<DownloadInfo> clone;
        synchronized (this) {
            // The scan runs over a clone taken under the lock, so the loop runs unlocked and is
            // unaffected by concurrent puts and removes.
            clone = infos.clone();
        }
        final int size = clone.size();
        DownloadInfo match;
        for (int i = 0; i < size; i++) {
            match = clone.valueAt(i);
            // The target is skipped by identity, so only a different record matching the same task
            // counts as a duplicate.
            if (match == target) continue;
            if (match.matchesTask(task)) {
                return match;
            }
        }
        return null;
    }

    @Override
    public final boolean containsId(int id) {
        return activeIds.contains(id);
    }

    @Override
    public final boolean addActiveId(int id) {
        // The first check outside the lock allows a cheap early exit. The second check under the
        // activeIds lock stops two callers from both adding the same id.
        if (activeIds.contains(id)) return false;
        synchronized (activeIds) {
            if (activeIds.contains(id)) return false;
            activeIds.add(id);
        }
        return true;
    }

    @Override
    public final boolean removeActiveId(int id) {
        synchronized (activeIds) {
            // The Integer cast selects List.remove(Object), so the id value is removed rather than
            // the element at that index.
            return activeIds.remove((Integer) id);
        }
    }

    @Override
    public final synchronized void remove(int id) {
        infos.remove(id);
        // An id that is still pending keeps its place in sortedIds, so allocateId cannot hand it
        // out again.
        if (pendingInfos.get(id) == null) {
            sortedIds.remove((Integer) id);
        }
        // Drops the key mapping in both directions, so the id no longer resolves through the
        // index.
        final String key = idIndex.idToKey.get(id);
        if (key != null) {
            idIndex.keyToId.remove(key);
            idIndex.idToKey.remove(id);
        }
    }

    @Nullable
    @Override
    public final String getFileName(String path) {
        return fileNames.get(path);
    }

    // Takes the lowest free id starting at 1 and inserts it so sortedIds stays ordered.
    public final synchronized int allocateId() {
        // expect holds the last id seen. While it is 0 no id has been seen yet, so the first id
        // must be 1.
        int expect = 0;
        int nextId = 0;
        int index = 0;
        for (; index < sortedIds.size(); index++) {
            final Integer id = (Integer) sortedIds.get(index);
            // A null element stops the scan, and the id after the last one seen is inserted at
            // this position.
            if (id == null) {
                nextId = expect + 1;
                break;
            }
            // Example: [2,3] stops at index 0 and inserts 1 at the front.
            if (expect == 0) {
                if (id != 1) {
                    index = 0;
                    nextId = 1;
                    break;
                }
            } else if (id != expect + 1) {
                nextId = expect + 1;
                break;
            }
            expect = id;
        }
        // When no gap is found, an empty list gives 1 at index 0, and [1,2,3] appends 4 at the
        // end.
        if (nextId == 0) {
            if (sortedIds.isEmpty()) {
                nextId = 1;
                index = 0;
            } else {
                nextId = ((Integer) sortedIds.get(sortedIds.size() - 1)) + 1;
                index = sortedIds.size();
            }
        }
        sortedIds.add(index, nextId);
        return nextId;
    }
}
