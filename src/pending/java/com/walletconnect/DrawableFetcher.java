/*
 * Image-pipeline fetcher for data that is already a Drawable. Vector drawables are rasterized into
 * a bitmap with the requested config, size, scale and premultiplication, then wrapped in a
 * BitmapDrawable built with the context's resources. Any other drawable passes through unchanged.
 * The nested Factory creates one fetcher for each drawable and options pair, and every result
 * reports MEMORY as its data source.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class DrawableFetcher implements Fetcher {

    public final Drawable drawable;

    public final Options options;

    public static final class Factory implements Fetcher.Factory<Drawable> {
        @Override
        public final Fetcher create(Drawable data, Options options) {
            return new DrawableFetcher(data, options);
        }
    }

    public DrawableFetcher(Drawable drawable, Options options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation2<? super ValueHolder> continuation) {
        final Bitmap.Config[] configs = ConfigHolder.configs;
        final Drawable drawable = this.drawable;
        Drawable dict;
        // Both the platform and the compat vector classes are rasterized; every other drawable is
        // returned as is.
        final boolean isVector = drawable instanceof VectorDrawable
                || drawable instanceof VectorDrawableCompat;
        if (isVector) {
            final Bitmap bitmap = VectorUtils.rasterize(drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.premultiplied);
            final Resources resources = options.context.getResources();
            dict = new BitmapDrawable(resources, bitmap);
        } else {
            dict = drawable;
        }
        final DataSourceType dataSource = DataSourceType.MEMORY;
        // isVector is passed to the result, so that flag is true exactly when a new bitmap was
        // created here.
        return new DrawableResult(dict, isVector, dataSource);
    }

}
