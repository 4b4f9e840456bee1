package com.walletconnect;

/**
 * Holds the log and dialog helper the libraries use (delegate); AviveApp installs it at start.
 */
public final class cl5 {
    public static final cl5 INSTANCE = new cl5();
    public DialogUtils delegate;
}
