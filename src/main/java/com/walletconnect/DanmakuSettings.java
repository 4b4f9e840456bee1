package com.walletconnect;

/**
 * How the home danmaku shows messages: the time one takes to cross.
 */
public final class DanmakuSettings {
    public long crossDuration = 6000L;
}
