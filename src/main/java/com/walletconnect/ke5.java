package com.walletconnect;

/**
 * A process-wide object whose hook MainTabActivity calls as it is created
 * (ke5.getInstance().onMainTabCreate()). Nothing in the program says more, so it does nothing.
 */
public final class ke5 {
    public static ke5 instance;

    public static synchronized ke5 getInstance() {
        if (instance == null) instance = new ke5();
        return instance;
    }

    public void onMainTabCreate() {
    }
}
