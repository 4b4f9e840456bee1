/*
 * Stand-in for the VAP player's listener interface (com.tencent.qgame.animplayer, not served),
 * with the callbacks the app implements.
 */
package com.tencent.qgame.animplayer.inter;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoComplete();

    void onLastFrameRender(Bitmap bitmap);

    final class DefaultImpls {
        public static boolean onVideoConfigReady(IAnimListener listener, AnimConfig config) {
            return true;
        }
    }
}
