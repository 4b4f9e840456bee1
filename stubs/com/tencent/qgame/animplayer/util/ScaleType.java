/* Stand-in for the VAP player's scale modes (com.tencent.qgame.animplayer, not served). */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
