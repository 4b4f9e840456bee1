/*
 * IOException carrying the ErrorCode of a reset stream. Its message joins that code and a fixed
 * text through Intrinsics.stringPlus.
 */
package com.walletconnect;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super(Intrinsics.stringPlus(errorCode, "stream was reset: "));
        this.errorCode = errorCode;
    }
}
