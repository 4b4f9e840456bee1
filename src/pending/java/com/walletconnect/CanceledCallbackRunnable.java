/*
 * Delivers a finished call's outcome to a ResponseCallback. When run, it reports an IOException
 * "Canceled" if the outer call's delegate is canceled, and otherwise the stored response. The
 * check runs at run time, so a cancel made before this runs still yields the failure.
 */
package com.walletconnect;

import java.io.IOException;

public final class CanceledCallbackRunnable implements Runnable {

  public final ExecutorCallAdapter.CallbackCall.ForwardingCallback owner;
  public final ResponseCallback callback;
  public final ApiResult response;

  public CanceledCallbackRunnable(ExecutorCallAdapter.CallbackCall.ForwardingCallback owner, ResponseCallback callback, ApiResult response) {
    this.owner = owner;
    this.callback = callback;
    this.response = response;
  }

  @Override
  public final void run() {
    ExecutorCallAdapter.CallbackCall call = this.owner.outer;
    if (call.delegate.isCanceled()) {
      callback.onFailure(call, new IOException("Canceled"));
    } else {
      callback.onResponse(call, response);
    }
  }

}
