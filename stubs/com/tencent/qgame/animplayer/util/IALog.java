/* Stand-in for the VAP player's log sink interface (com.tencent.qgame.animplayer, not served). */
package com.tencent.qgame.animplayer.util;

public interface IALog {
    void i(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
