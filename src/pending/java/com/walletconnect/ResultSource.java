/*
 * Generic source type declaring a nested callback that receives a LoadResult.
 */
package com.walletconnect;

public interface ResultSource<T> {
    interface Callback2<T> {
        void deliver(LoadResult<T> result);
    }
}
