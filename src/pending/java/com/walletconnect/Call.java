/*
 * Describes a cancellable, cloneable request call that runs asynchronously through a callback,
 * with a nested factory that turns a Request into a RealCall.
 */
package com.walletconnect;

public interface Call extends Cloneable {
    Request request();

    void cancel();

    void enqueue(Callback callback);

    boolean isCanceled();

    interface Factory {
        RealCall newCall(Request request);
    }

}
