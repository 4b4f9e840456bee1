/*
 * Builds a ModelLoader from T to Y, given the ModelLoaderRegistry it is built against.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

public interface LoaderFactory <T, Y> {

    @NonNull
    ModelLoader<T, Y> buildLoader(@NonNull final ModelLoaderRegistry registry);
}
