/*
 * Stand-in for the SVGA player's view (com.opensource.svgaplayer, not served by any registry): a
 * renderer, not rebuilt. It is a plain ImageView that draws no SVGA frames; a started animation
 * ends at once and tells its callback.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public interface Callback {
        void onFinished();
    }

    private int loops;
    private Callback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
    }
}
