/*
 * Holds a zero flag constant and creates a logger named after this class when the class loads.
 */
package com.walletconnect;

import java.util.logging.Logger;

public final class LoggerConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LoggerConstants.class.getName());
    }
}
