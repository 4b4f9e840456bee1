/*
 * Checks a cached token entry against the system clock in seconds, using a one-hour margin added
 * to the current time.
 */
package com.walletconnect;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches a whole 39-character string: a leading A followed by 38 letters, digits, underscores
     * or hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenValidator instance;

    public final TimeSource cache;

    public TokenValidator(TimeSource cache) {
        this.cache = cache;
    }

    // Returns true when the token is missing or runs out within the next hour.
    public final boolean isValid(@NonNull TokenEntry token) {
        if (TextUtils.isEmpty(token.authToken)) {
            return true;
        }
        // For example, created 1000 with expiresIn 3600 gives expire 4600. At now 1100, the check
        // 4600 < 4700 returns true.
        long expire = token.expiresInSeconds + token.createdAtSeconds;
        long now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        return expire < now + ONE_HOUR_SECONDS;
    }
}
