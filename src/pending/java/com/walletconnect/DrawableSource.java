package com.walletconnect;

import android.graphics.drawable.Drawable;

/**
 * A source that can provide a drawable.
 */
public interface DrawableSource extends ContentSource {

    /**
     * Returns the drawable of the source.
     *
     * @return The drawable of the source.
     */
    Drawable getDrawable();
}
