/*
 * AutoValue result of a backend call: a status code and the milliseconds to wait before the next
 * request.
 */
package com.walletconnect;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BackendResponse {

    public enum ResponseCode {

        OK,

        TRANSIENT_ERROR,

        FATAL_ERROR,

        INVALID_PAYLOAD
    }

    public abstract ResponseCode getStatus();

    public abstract long getNextRequestWaitMillis();


}
