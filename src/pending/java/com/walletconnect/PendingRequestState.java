/*
 * Holds a mutable status, session and credentials, starting at -1 and null.
 */
package com.walletconnect;

public final class PendingRequestState implements StateModel {
    public int status = -1;
    public StateItem session = null;
    public StateDetail credentials = null;
}
