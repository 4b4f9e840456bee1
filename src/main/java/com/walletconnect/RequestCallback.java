package com.walletconnect;

/**
 * The outcome of a server-time request: the server's timestamp in seconds, or the error.
 */
public interface RequestCallback {
    void onSuccess(int time);

    void onFailure(RequestError error);
}
