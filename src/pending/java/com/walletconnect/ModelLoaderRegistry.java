/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a
 * LoaderFactory, and builds ModelLoaders for requested class pairs. buildModelLoader gathers one
 * loader per matching entry. It returns a MultiModelLoader for several loaders and the loader
 * itself for one. With none, it returns EMPTY_LOADER if it skipped an entry, and otherwise throws
 * MissingLoaderException. activeEntries marks entries whose factories are running, which stops a
 * factory that requests loaders during its own construction from reaching itself again.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ModelLoaderRegistry {
    public static final EmptyModelLoader EMPTY_LOADER = new EmptyModelLoader();
    public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
    /**
     * Entries in this set are currently inside buildLoader. Every build removes its entry
     * afterwards, and the set is cleared if a build fails.
     */
    public final HashSet activeEntries;
    public final Pools.Pool<List<Throwable>> exceptionPool;
    public final MultiModelLoaderFactory factory;
    public final ArrayList entries = new ArrayList();

    public static final class Entry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final LoaderFactory<? extends Model, ? extends Data> factory;

        public Entry(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass, @NonNull LoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    public static final class MultiModelLoaderFactory {
    }

    /**
     * Placeholder returned when the only candidates were skipped. It handles no model and builds
     * no load data.
     */
    public static final class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Nullable
        @Override
        public final LoadData<Object> buildLoadData(@NonNull Object model, int width, int height, @NonNull DecodeOptions options) {
            return null;
        }

        @Override
        public final boolean handles(@NonNull Object obj) {
            return false;
        }
    }

    public ModelLoaderRegistry(@NonNull ObjectPools.ListPool exceptionPool) {
        MultiModelLoaderFactory multiModelLoaderFactory = DEFAULT_FACTORY;
        this.activeEntries = new HashSet();
        this.exceptionPool = exceptionPool;
        this.factory = multiModelLoaderFactory;
    }

    @NonNull
    public final <Model, Data> ModelLoader<Model, Data> buildEntry(@NonNull Entry<?, ?> entry) {
        // The registry is passed to the factory so that the factory can request nested loaders,
        // which is what can lead back here.
        ModelLoader loader = entry.factory.buildLoader(this);
        AmountConverter.h(loader);
        return loader;
    }

    @NonNull
    public final synchronized <Model, Data> ModelLoader<Model, Data> buildModelLoader(@NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        boolean skippedActiveEntry;
        try {
            ArrayList arrayList = new ArrayList();
            skippedActiveEntry = false;
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // Any active entry is skipped and noted, even one whose classes would not match.
                if (this.activeEntries.contains(entry)) {
                    skippedActiveEntry = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    this.activeEntries.add(entry);
                    arrayList.add(buildEntry(entry));
                    // Removal is skipped if buildEntry throws, which is why the catch clears the
                    // whole set.
                    this.activeEntries.remove(entry);
                }
            }
            // The loaders stay in entry order inside the MultiModelLoader.
            if (arrayList.size() > 1) {
                this.factory.getClass();
                return new MultiModelLoader(arrayList, this.exceptionPool);
            }
            if (arrayList.size() == 1) {
                return (ModelLoader) arrayList.get(0);
            }
            // No loader was built, but an in-progress entry was passed over, so an empty loader is
            // returned instead of an error.
            if (skippedActiveEntry) {
                return (ModelLoader<Model, Data>) (ModelLoader) EMPTY_LOADER;
            }
            throw new ComponentRegistry.MissingLoaderException(modelClass, dataClass);
        } catch (Throwable th) {
            // Clearing keeps a failed build from leaving entries marked as active for later calls.
            this.activeEntries.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList buildAllLoaders(@NonNull Class modelClass) {
        try {
            ArrayList arrayList = new ArrayList();
            for (Entry entry : (ArrayList<Entry>) this.entries) {
                if (!this.activeEntries.contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    this.activeEntries.add(entry);
                    ModelLoader loader = entry.factory.buildLoader(this);
                    AmountConverter.h(loader);
                    arrayList.add(loader);
                    this.activeEntries.remove(entry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
    }

    @NonNull
    public final synchronized ArrayList getDataClasses(@NonNull Class modelClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Entry entry = (Entry) it.next();
            // The list check keeps each data class once, in the order its first matching entry
            // appears.
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }
}
