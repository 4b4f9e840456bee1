/*
 * Tracks failed requests and computes when the next retry may happen from HTTP status codes. The
 * constructor creates the shared Clock and TokenValidator singletons if they are missing and keeps
 * the validator. handleStatusCode resets the failure count on success. On failure it increments
 * the count and sets nextRetryTime: 429 and 5xx codes wait an exponential, jittered delay capped
 * at 30 minutes, and every other failing code waits a full day.
 */
package com.walletconnect;

import androidx.annotation.GuardedBy;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class BackoffPolicy {

    /**
     * 30 minutes, or 1,800,000 ms; this is the ceiling on the delay for 429 and 5xx codes.
     */
    public static final long MAX_BACKOFF_MS;

    /**
     * 24 hours, or 86,400,000 ms; this is the delay for every failing code other than 429 and 5xx.
     */
    public static final long ONE_DAY_MS;

    @GuardedBy("this")
    public long nextRetryTime;

    @GuardedBy("this")
    public int failureCount;

    public final TokenValidator config;

    public BackoffPolicy() {
        super();
        // The Clock is created first because the TokenValidator built next takes it.
        if (Clock.instance == null) {
            final Pattern keyPattern = TokenValidator.keyPattern;
            Clock.instance = new Clock();
        }
        final Clock clock = Clock.instance;
        if (TokenValidator.instance == null) {
            TokenValidator.instance = new TokenValidator(clock);
        }
        config = TokenValidator.instance;
    }

    public final void handleStatusCode(int statusCode) {
        synchronized (this) {
            boolean validStatusCode = true;
            // Any 2xx code, 401 or 404 counts as success. For example, 204 and 404 reset the
            // count, while 400 and 503 do not.
            if ((statusCode < 200 || statusCode >= 300) && statusCode != 401 && statusCode != 404) {
                validStatusCode = false;
            }
            if (validStatusCode) {
                synchronized (this) {
                    failureCount = 0;
                }

            } else {
                failureCount = failureCount + 1;
                long ourDelay;
                boolean ridiculous = true;
                synchronized (this) {
                    // 429 and any 5xx code get the short exponential delay; anything else, for
                    // example 403, waits a day.
                    if (statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
                        ridiculous = false;
                    }
                    if (!ridiculous) {
                        ourDelay = ONE_DAY_MS;
                    } else {
                        // Exponential delay plus up to one second of random jitter, capped.
                        double expDelay = Math.pow((double) 2, (double) failureCount);
                        TokenValidator cooldown = config;
                        cooldown.getClass();
                        // The delay is in milliseconds. On the third failure, 2^3 = 8 ms plus 0 to
                        // 999 ms of jitter gives 8 to 1007 ms. The cap first applies at the 21st
                        // failure, where 2^21 = 2,097,152 exceeds 1,800,000.
                        ourDelay = (long) Math.min(expDelay + (double) (long) (Math.random() * 1000.0), MAX_BACKOFF_MS);
                    }
                }
                TokenValidator instance = config;
                instance.clock.getClass();
                // The base is System.currentTimeMillis, not the validator's clock, so
                // nextRetryTime is an absolute epoch time in milliseconds.
                this.nextRetryTime = System.currentTimeMillis() + ourDelay;
            }
        }
    }

    static {
        ONE_DAY_MS = TimeUnit.HOURS.toMillis(24L);
        MAX_BACKOFF_MS = TimeUnit.MINUTES.toMillis(30L);
    }
}
