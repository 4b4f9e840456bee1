/*
 * Holds shared ErrorInfo constants, each pairing a message with a numeric code from 1002 to 1022,
 * for reuse by any caller.
 */
package com.walletconnect;

import com.zendetor.base.data.ErrorInfo;

public final class ErrorInfos {
    public static final ErrorInfo CANCELLED_BY_USER = new ErrorInfo("Cancel by user", 1002);
    public static final ErrorInfo USER_NOT_CONNECTED = new ErrorInfo("User not connected", 1003);
    public static final ErrorInfo MASTER_PASSWORD_CHANGED = new ErrorInfo("Master password has changed", 1004);
    public static final ErrorInfo BIOMETRIC_DECRYPT_FAILED = new ErrorInfo("Boimetric decrypt failed", 1022);
}
