/*
 * Single-method interface that produces a result for an ExecuteMainContinuation and must be called
 * on the main thread.
 */
package com.walletconnect;

import androidx.annotation.MainThread;

public interface ResultSupplier {
  @MainThread
  Object getResult(ExecuteMainContinuation continuation);
}
