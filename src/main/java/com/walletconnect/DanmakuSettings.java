package com.walletconnect;

/**
 * How the home danmaku shows messages: the time one takes to cross, and the delay between two.
 */
public final class DanmakuSettings {
    public long crossDuration = 6000L;
    public long interval = 1600L;
}
