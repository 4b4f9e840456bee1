/*
 * Observable source of Resource values that also creates disposable requests from decode options.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

public  interface RequestFactory<T> extends ObservableSource2<Resource<T>> {
   @NonNull
   DisposableAutoCloseable createRequest(@NonNull DecodeOptions scope);
}
