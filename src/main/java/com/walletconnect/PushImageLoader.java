package com.walletconnect;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The push module's image loader (PushSdkConfig.imageLoader): fetches a notification's picture
 * with Glide and hands the bitmap (null when it can't be loaded) to the callback.
 */
public final class PushImageLoader implements PushCallback {

    @Override
    public void onMessage(String imageUrl, Object extra) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(AppContext.getContext()).asBitmap().load(imageUrl).preload();
        }
    }

    @Override
    public void loadImage(String url, final ImageCallback callback) {
        Glide.with(AppContext.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                callback.onLoaded(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
