/*
 * Data callback bound to one load request of a SourceGenerator. Both outcomes are acted on only
 * while that request is still the generator's current loadData. Failures go straight to the
 * generator's callback. Ready data either goes straight on or is parked in dataToCache before a
 * reschedule.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadCallback2 implements DataFetcher.DataCallback<Object> {
    public final SourceGenerator owner;
    public final ModelLoader.LoadData request;

    public LoadCallback2( SourceGenerator generator, ModelLoader.LoadData loadData ) {
        this.owner = generator;
        this.request = loadData;
    }

    @Override
    public final void onLoadFailed( @NonNull Exception exc ) {
        SourceGenerator generator = this.owner;
        ModelLoader.LoadData loadData = this.request;
        ModelLoader.LoadData current = generator.loadData;
        // The identity check drops results from a request that has since been replaced or cleared
        // on the generator.
        if( ( current != null && current == loadData ) ) {
            generator.cb.onDataFetcherFailed( generator.originalKey, exc, loadData.fetcher, loadData.fetcher.getDataSource() );
        }
    }

    @Override
    public final void onDataReady( @Nullable Object obj ) {
        SourceGenerator generator = this.owner;
        ModelLoader.LoadData loadData = this.request;
        ModelLoader.LoadData current = generator.loadData;
        if( ( current != null && current == loadData ) ) {
            DiskCacheStrategy diskCacheStrategy = generator.helper.diskCacheStrategy;
            // Null data, or data from a source the disk cache strategy won't cache, is delivered
            // at once under the request's source key.
            if( obj == null || !diskCacheStrategy.isDataCacheable( loadData.fetcher.getDataSource() ) ) {
                generator.cb.onDataFetcherReady( loadData.sourceKey, obj, loadData.fetcher, loadData.fetcher.getDataSource(), generator.originalKey );
            } else {
                // Cacheable data is stored on the generator and the work is rescheduled, so a
                // later run can handle the cached copy.
                generator.dataToCache = obj;
                generator.cb.reschedule();
            }
        }
    }
}
