/*
 * Keeps download models and their connection records in memory, each keyed by download id. Models
 * and connection lists sit in separate SparseArrays, and each is guarded by locking on its own
 * array. The status-update callbacks and onTaskStart do nothing here, so a model changes only when
 * update stores a new one.
 */
package com.walletconnect;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;

public final class DownloadModelStore implements DownloadDatabase {

    /**
     * Key: downloadId
     * Value: model
     */
    public final SparseArray<FileDownloadModel> modelsById;
    /**
     * Each list holds the connection records added for one download id, in insertion order.
     */
    public final SparseArray<List<ConnectionModel>> listenersById;

    public DownloadModelStore() {
        modelsById = new SparseArray<>();
        listenersById = new SparseArray<>();
    }

    @Override
    public final void insertConnection(ConnectionModel listener) {
        // The list is created with the first record for a download id and reused afterwards;
        // duplicate records are not filtered out.
        int downloadId = listener.id;
        synchronized (listenersById) {
            List<ConnectionModel> listeners = listenersById.get(downloadId);
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenersById.put(downloadId, listeners);
            }

            listeners.add(listener);
        }
    }

    @Override
    public final void updateConnection(int id, int index, long n) {
        synchronized (listenersById) {
            List<ConnectionModel> listeners = listenersById.get(id);
            if (listeners == null) {
                return;
            }

            // Only the first record with the matching index gets the new offset, and an unknown id
            // does nothing.
            for (ConnectionModel listener : listeners) {
                if (listener.index == index) {
                    listener.offset = n;
                    break;
                }
            }
        }
    }

    @Override
    public final void update(FileDownloadModel model) {
        if (model == null) {
            LogUtils.warn(this, "update but model == null!");
            return;
        }

        int id = model.a;
        // Either branch ends with the model stored under its id, replacing any earlier one.
        FileDownloadModel existedModel = find(id);
        if (existedModel != null) {
            synchronized (modelsById) {
                modelsById.remove(id);
                modelsById.put(id, model);
            }
        } else {
            synchronized (modelsById) {
                modelsById.put(id, model);
            }
        }
    }

    @Override
    public final void onTaskStart(int id) {
    }

    @Override
    public final void delete(int id) {
        // delete and remove both drop only the model; connection records stay until
        // removeConnections.
        remove(id);
    }

    @Override
    public final void updatePending(int id) {

    }

    @Override
    public final void removeConnections(int id) {
        synchronized (listenersById) {
            listenersById.remove(id);
        }
    }

    @Override
    public final void clear() {
        // Only models are cleared; connection lists are left in place.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public final void updateError(int id, long soFarBytes, Exception e) {

    }

    @Override
    public final void updateConnected(String originalStatusDesc, long sofarBytes, int id, String filename) {

    }

    @Override
    public final void updateStatus(int id, int status) {

    }

    @Override
    public final void updateFailed(int id, Exception e) {

    }

    @Override
    public final void updatePaused(int id, long soFarBytes) {

    }

    @Override
    public final void updateCompleted(int id, long total) {

    }

    @Override
    public final void updateRetry(int id, String filename, long total, long sofar, int retryingTimes) {

    }

    @Override
    public final ArrayList findConnections(int id) {
        // Returns a fresh list, empty when the id has no records, so callers can change it without
        // touching the stored list.
        ArrayList<ConnectionModel> arrayList = new ArrayList<>();
        List<ConnectionModel> listeners;
        synchronized (listenersById) {
            listeners = listenersById.get(id);
        }

        if (listeners != null) {
            arrayList.addAll(listeners);
        }

        return arrayList;
    }

    @Override
    public final FileDownloadModel find(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public final boolean remove(int id) {
        synchronized (modelsById) {
            modelsById.remove(id);
        }
        // Returns true even when no model was stored for the id.
        return true;
    }
}
