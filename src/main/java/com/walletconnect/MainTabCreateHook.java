package com.walletconnect;

/**
 * A process-wide object whose hook MainTabActivity calls as it is created
 * (MainTabCreateHook.getInstance().onMainTabCreate()). Nothing in the program says more, so it does nothing.
 */
public final class MainTabCreateHook {
    public static MainTabCreateHook instance;

    public static synchronized MainTabCreateHook getInstance() {
        if (instance == null) instance = new MainTabCreateHook();
        return instance;
    }

    public void onMainTabCreate() {
    }
}
