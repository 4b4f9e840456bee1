package com.walletconnect;

import java.text.DateFormat;

/**
 * The date formatter screens share; the first screen that needs it creates it.
 */
public final class DateFormatUtils {
    public static DateFormat dateFormat;
}
