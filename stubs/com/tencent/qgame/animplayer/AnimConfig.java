/*
 * Stand-in for the VAP player's animation config (com.tencent.qgame.animplayer, not served): the
 * frame count and rate of a source; the stand-in decodes none, so both are 0.
 */
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private int totalFrames;
    private int fps;

    public int getTotalFrames() {
        return totalFrames;
    }

    public int getFps() {
        return fps;
    }
}
