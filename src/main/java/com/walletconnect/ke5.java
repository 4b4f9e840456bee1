package com.walletconnect;

/**
 * A process-wide object MainTabActivity calls as it is created (ke5.b().a()). Nothing in the
 * program says more about it, so a() has nothing to do.
 */
public final class ke5 {
    public static ke5 instance;

    public static synchronized ke5 b() {
        if (instance == null) instance = new ke5();
        return instance;
    }

    public void a() {
    }
}
