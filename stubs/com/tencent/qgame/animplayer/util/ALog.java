/* Stand-in for the VAP player's logger (com.tencent.qgame.animplayer, not served): holds the sink. */
package com.tencent.qgame.animplayer.util;

public final class ALog {
    public static final ALog INSTANCE = new ALog();

    private IALog log;

    public IALog getLog() {
        return log;
    }

    public void setLog(IALog log) {
        this.log = log;
    }
}
