/*
 * Wraps a Drawable as a SimpleResource, reporting its runtime class and an estimated byte size;
 * recycle does nothing.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableResource2 extends SimpleResource<Drawable> {
    public DrawableResource2(Drawable drawable2) {
        super(drawable2);
    }

    @Override
    @NonNull
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.data.getClass();
    }

    @Override
    public final int getSize() {
        Drawable drawable2 = this.data;
        // Counts 4 bytes per pixel, so a 10x20 drawable gives 800; a product of zero or less
        // becomes 1.
        return Math.max(1, drawable2.getIntrinsicWidth() * drawable2.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
