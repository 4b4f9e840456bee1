/*
 * Retry rule that allows a retry only when the challenge event's type is SESSION_TIMEOUT.
 */
package com.walletconnect;

import com.hcaptcha.sdk.HCaptchaConfig;

import java.io.Serializable;

public final class SessionTimeoutChecker implements RetryPredicate, Serializable {
    @Override
    public final boolean shouldRetry( HCaptchaConfig context, ChallengeEvent exception ) {
        Intrinsics.f(exception, "exception");
        // Any other event type, including other errors, returns false, so no retry happens.
        return exception.type == ChallengeEventType.SESSION_TIMEOUT;
    }
}
