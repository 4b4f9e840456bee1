/*
 * A Glide listener for one preview page: whichever way the picture request ends, the page's
 * progress bar is set to GONE, and Glide is left to finish the request in its usual way.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a preview page's progress once its picture has loaded or failed.
 */
public final class PreviewLoadListener implements RequestListener<Drawable> {
    public final UriListPagerAdapter adapter;
    public final ImagePagerAdapter.ImageViewHolder holder;

    public PreviewLoadListener(UriListPagerAdapter adapter, ImagePagerAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its normal failure handling for the target instead
        // of treating the failure as handled here.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // false means the target still receives the drawable; returning true would stop Glide from
        // setting it.
        return false;
    }
}
