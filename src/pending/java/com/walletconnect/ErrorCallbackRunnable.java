/*
 * When run, reports an IllegalArgumentException to the stored listener through onError. It does
 * nothing if the listener is null.
 */
package com.walletconnect;

public final class ErrorCallbackRunnable implements Runnable {
    public final VapLoader.LoadListener callback;

    @Override
    public final void run() {
        VapLoader.LoadListener loadListener = this.callback;
        if (loadListener != null) {
            loadListener.onError(new IllegalArgumentException());
        }
    }

    public ErrorCallbackRunnable(VapRequest.DownloadListener downloadListener) {
        this.callback = downloadListener;
    }
}
