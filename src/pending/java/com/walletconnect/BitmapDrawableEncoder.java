/*
 * Encodes a resource holding a BitmapDrawable to a file. It wraps the drawable's Bitmap in a
 * BitmapResource tied to the pool and hands it to the bitmap encoder, which also chooses the
 * encode strategy.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class BitmapDrawableEncoder implements ResourceEncoder {
    public final BitmapPool pool;
    public final ResourceEncoder<Bitmap> encoder;

    @Override
    public final boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // The casts require a Resource whose get returns a BitmapDrawable. Any other type throws
        // ClassCastException.
        Resource resource = (Resource) data;
        BitmapResource bitmapResource =
                new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), pool);
        return encoder.encode(bitmapResource, file, options);
    }

    public BitmapDrawableEncoder(BitmapPool bitmapPool, BitmapEncoder bitmapEncoder) {
        this.pool = bitmapPool;
        this.encoder = bitmapEncoder;
    }

    @Override
    @NonNull
    public final EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return encoder.getEncodeStrategy(options);
    }
}
