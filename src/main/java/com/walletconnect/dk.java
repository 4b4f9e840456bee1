package com.walletconnect;

/**
 * Whether the map page has not finished a load yet in this process (sent as is_first with the
 * map's h5_load_state).
 */
public final class dk {
    public static final dk instance = new dk();

    public boolean isFirst = true;

    public static dk getInstance() {
        return instance;
    }
}
