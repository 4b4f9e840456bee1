package com.walletconnect;

import com.android.animation.player.AnimationPlayerView;

/**
 * One kind of animation an AnimationPlayerView can play (SVGA, VAP video): it says which sources
 * it takes and plays them into the view.
 */
public interface AnimationItem {
    boolean matches(String url);

    void updateEnabled(boolean enabled);

    void attachUrl(AnimationPlayerView view, String url);

    void attachAssets(AnimationPlayerView view, String assetsPath);

    void reset();

    void bindListener(AnimationPlayerListener listener);

    void deactivate();

    void clearScaleType();

    void setLoopCount(int loop);

    void stopPlay();

    /** Plays a web source from its url and anything else from the app's assets. */
    default void play(AnimationPlayerView view, String name) {
        if (name.startsWith("http://") || name.startsWith("https://")) {
            attachUrl(view, name);
        } else {
            attachAssets(view, name);
        }
    }
}
