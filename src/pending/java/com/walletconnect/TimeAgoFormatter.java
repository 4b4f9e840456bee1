/*
 * Formats elapsed milliseconds: below a minute as just-now text, below an hour in whole minutes,
 * otherwise in whole hours.
 */
package com.walletconnect;

import java.util.Locale;

public final class TimeAgoFormatter
{
    public static volatile TimeAgoFormatter instance;
    
    public static String format(final long elapsedMillis) {
        if (elapsedMillis < 60000L) {
            return ResourceProvider.getInstance().getString2(TimeStrings.just_now);
        }
        if (elapsedMillis < 3600000L) {
            // Truncates: 150000 ms gives 2 minutes.
            return String.format(Locale.US, ResourceProvider.getInstance().getString2(TimeStrings.minutes_ago), elapsedMillis / 60000L);
        }
        // There is no day unit: three days print as 72 hours.
        return String.format(Locale.US, ResourceProvider.getInstance().getString2(TimeStrings.hours_ago), elapsedMillis / 3600000L);
    }
}
