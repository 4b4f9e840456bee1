/*
 * Combines several model loaders into one: it handles a model when any inner loader does, and
 * builds a single load request whose fetcher tries the inner fetchers one after another.
 * MultiFetcher starts the fetcher at currentIndex with itself as the callback; a null result or a
 * failure moves on to the next fetcher. Only when the last one fails does the outer callback get a
 * LoadException with the collected errors. The error list is taken from a pool in loadData and
 * returned in cleanup.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {

    public final List<ModelLoader<Model, Data>> loaders;
    public final Pools.Pool<List<Throwable>> listPool;

    /**
     * The list is stored as given, not copied; its order sets the fetch order and which loader's
     * source key is used.
     */
    public MultiModelLoader(@NonNull ArrayList arrayList, @NonNull Pools.Pool pool) {
        this.loaders = arrayList;
        this.listPool = pool;
    }

    @Override
    public final boolean handles(@NonNull Model model) {
        // Stops at the first inner loader that accepts the model; an empty list gives false.
        for (ModelLoader<Model, Data> loader : loaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull DecodeOptions options) {
        ModelLoader.LoadData<Data> loadData;
        List<ModelLoader<Model, Data>> loaders = this.loaders;
        int size = loaders.size();
        ArrayList fetchers = new ArrayList(size);
        // sourceId ends up as the key of the last loader that produced data, since each match
        // overwrites it.
        Key sourceId = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> loader = loaders.get(i);
            // Loaders that refuse the model or return null are skipped, so fetchers holds only
            // usable entries, in list order.
            if (loader.handles(model) && (loadData = loader.buildLoadData(model, width, height, options)) != null) {
                fetchers.add(loadData.fetcher);
                sourceId = loadData.sourceKey;
            }
        }
        // Returning null when nothing was produced also keeps MultiFetcher from getting an empty
        // list and throwing.
        if (fetchers.isEmpty() || sourceId == null) {
            return null;
        }
        // Example: loaders A, B and C where only A and C yield data give fetchers [A's, C's] and
        // C's source key.
        return new ModelLoader.LoadData<>(sourceId, new MultiFetcher(fetchers, this.listPool));
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }

    /**
     * Acts as the callback of every inner fetcher, so each inner result comes back here before
     * reaching the outer callback.
     */
    public static final class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {

        /**
         * currentIndex is the fetcher now running; it only moves forward in this class.
         */
        public int currentIndex;
        public DataFetcher.DataCallback<? super Data> callback;
        public Priority priority;

        @Nullable
        public List<Throwable> exceptions;
        public final Pools.Pool<List<Throwable>> listPool;
        public final List<DataFetcher<Data>> fetchers;

        public boolean isCancelled;

        public MultiFetcher(@NonNull ArrayList fetchers, @NonNull Pools.Pool listPool) {
            this.listPool = listPool;
            // An empty list is rejected because getDataClass, getDataSource and loadData all index
            // into it.
            if (!fetchers.isEmpty()) {
                this.fetchers = fetchers;
                this.currentIndex = 0;
            } else {
                throw new IllegalArgumentException("Must not be empty.");
            }
        }

        @Override
        @NonNull
        public final Class<Data> getDataClass() {
            // Data class and data source come from the first fetcher only; the others are not
            // consulted.
            return fetchers.get(0).getDataClass();
        }

        @Override
        public final void cleanup() {
            // The pooled list is released and the field cleared so a second cleanup cannot release
            // it again; every inner fetcher is cleaned up, not just those that ran.
            List<Throwable> list = this.exceptions;
            if (list != null) {
                listPool.release(list);
            }
            this.exceptions = null;
            Iterator<DataFetcher<Data>> it = fetchers.iterator();
            while (it.hasNext()) {
                it.next().cleanup();
            }
        }

        @Override
        public final void onLoadFailed(@NonNull Exception exc) {
            List<Throwable> list = this.exceptions;
            // exceptions is set in loadData, so a failure reported before loadData fails this
            // check.
            AppContext.checkNotNull(list);
            list.add(exc);
            startNextOrFail();
        }

        @Override
        public final void cancel() {
            this.isCancelled = true;
            // Cancel goes to all inner fetchers, including ones not yet started.
            Iterator<DataFetcher<Data>> it = fetchers.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // priority and callback are kept so startNextOrFail can start the next fetcher with
            // the same arguments.
            this.exceptions = listPool.acquire();
            fetchers.get(currentIndex).loadData(priority, this);
            if (this.isCancelled) {
                cancel();
            }
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public final void onDataReady(@Nullable Data data) {
            // A null result counts as a miss, not an error: no exception is recorded and the next
            // fetcher is tried.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        public final void startNextOrFail() {
            if (this.isCancelled) {
                return;
            }
            // Example: with three fetchers, indices 0 and 1 advance and retry; at index 2 the
            // errors go out in a LoadException.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                AppContext.checkNotNull(exceptions);
                // Errors are copied into a new list, so releasing the pooled list later leaves the
                // exception's contents unchanged.
                callback.onLoadFailed(new LoadException("Fetch failed", new ArrayList(exceptions)));
            }
        }
    }
}
