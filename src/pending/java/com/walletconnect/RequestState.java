/*
 * Mutable request state; state is volatile and starts at 4, index and lastId at -1.
 */
package com.walletconnect;

public final class RequestState implements StateModel {
    public volatile int state = 4;
    public int index = -1;
    public StateItem[] sendQueue = null;
    public StateItem[] receiveQueue = null;
    public StateItem current = null;
    public int lastId = -1;
}
