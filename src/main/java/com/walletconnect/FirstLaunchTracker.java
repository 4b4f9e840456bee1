package com.walletconnect;

/**
 * Whether the map page has not finished a load yet in this process (sent as is_first with the
 * map's h5_load_state).
 */
public final class FirstLaunchTracker {
    public static final FirstLaunchTracker instance = new FirstLaunchTracker();

    public boolean isFirst = true;

    public static FirstLaunchTracker getInstance() {
        return instance;
    }
}
