package com.walletconnect;

/**
 * Sign-in state shared by screens; a sign-in clears a.
 */
public final class om {
    public static final om instance = new om();
    public boolean a;
}
