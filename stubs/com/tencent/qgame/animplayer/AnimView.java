/*
 * Stand-in for the VAP animation player's view (com.tencent.qgame.animplayer, not served by any
 * registry): a renderer, not rebuilt. It decodes no video; a started play reports its config,
 * start and completion to its listener at once, so the app's code around it runs.
 */
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends FrameLayout {
    private IAnimListener listener;
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private boolean callbackOnLastFrameRender;

    public AnimView(Context context) {
        super(context);
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setCallbackOnLastFrameRender(boolean callback) {
        this.callbackOnLastFrameRender = callback;
    }

    public void startPlay(File file) {
        play();
    }

    public void startPlay(AssetManager assets, String path) {
        play();
    }

    private void play() {
        IAnimListener l = listener;
        if (l == null) {
            return;
        }
        l.onVideoConfigReady(new AnimConfig());
        l.onVideoStart();
        if (callbackOnLastFrameRender) {
            l.onLastFrameRender(null);
        }
        l.onVideoComplete();
    }

    public void stopPlay() {
    }
}
