package com.walletconnect;

/**
 * Holds the log and dialog helper the libraries use (delegate); AviveApp installs it at start.
 */
public final class LibHandler {
    public static final LibHandler INSTANCE = new LibHandler();
    public DialogUtils delegate;
}
