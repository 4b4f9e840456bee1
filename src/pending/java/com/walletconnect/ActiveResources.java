/*
 * Tracks in-use engine resources by key through weak references that report to a shared reference
 * queue. register stores one ResourceWeakReference per key, replacing and clearing any older
 * entry. The constructor starts a cleanup runnable on its own single thread and gives it this
 * object; cleanupReference removes an entry and, when the reference kept its resource, wraps that
 * in a new EngineResource for listener.onResourceReady. Map changes happen under the object's
 * lock, while the listener call runs outside it.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResources {
    /**
     * Must be set before cleanup reaches a reference that kept its resource, since
     * cleanupReference calls it without a null check.
     */
    public EngineResource.Listener listener;
    @VisibleForTesting
    public final HashMap pending;
    public final ReferenceQueue<EngineResource<?>> queue;
    public final boolean isCacheable;
    public final Executor executor;

    public ActiveResources() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ActiveResourcesThreadFactory());
        this.pending = new HashMap();
        this.queue = new ReferenceQueue<EngineResource<?>>();
        // Fixed at false here, so each new ResourceWeakReference stores a null resource and
        // cleanupReference returns right after removing the key.
        this.isCacheable = false;
        this.executor = newSingleThreadExecutor;
        this.executor.execute(new ReferenceCleanupRunnable(this));
    }

    public final synchronized void register(Key key, EngineResource<?> engineResource) {
        ResourceWeakReference resourceWeakReference = new ResourceWeakReference(key, engineResource, this.queue, this.isCacheable);
        ResourceWeakReference resourceWeakReference2 = (ResourceWeakReference) this.pending.put(key, resourceWeakReference);
        if (resourceWeakReference2 != null) {
            // The displaced reference loses its resource and is cleared, so the collector will not
            // enqueue it later.
            resourceWeakReference2.resource = null;
            resourceWeakReference2.clear();
        }
    }

    public final void cleanupReference(@NonNull ResourceWeakReference resourceWeakReference) {
        Resource<?> resource;
        synchronized (this) {
            this.pending.remove(resourceWeakReference.key);
            // The resource is read inside the lock, so the wrapper below works on the value seen
            // at removal time.
            if (!resourceWeakReference.resourceCacheable || (resource = resourceWeakReference.resource) == null) {
                return;
            }
        }
        EngineResource<?> engineResource = new EngineResource<>(resource, true, false, resourceWeakReference.key, this.listener);
        // Called outside the lock, so the listener can call back into this object without holding
        // it.
        this.listener.onResourceReady(resourceWeakReference.key, engineResource);
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        @Nullable
        public Resource<?> resource;
        public final boolean resourceCacheable;

        public ResourceWeakReference(@NonNull Key key, @NonNull EngineResource<?> engineResource, @NonNull ReferenceQueue<? super EngineResource<?>> referenceQueue, boolean z) {
            super(engineResource, referenceQueue);
            AmountConverter.requireNonNull(key);
            this.key = key;
            Resource<?> resource;
            // The resource is kept only when both the engine resource and the caller's flag allow
            // caching; otherwise it stays null, which turns cleanup into a plain removal.
            if (engineResource.isCacheable && z) {
                resource = engineResource.resource;
                AmountConverter.requireNonNull(resource);
            } else {
                resource = null;
            }
            this.resource = resource;
            this.resourceCacheable = engineResource.isCacheable;
        }
    }
}
