/*
 * Loads a Lottie composition synchronously from a raw resource on whatever thread runs call(). It
 * reads the view's context and cache flag when call() runs, not when the object is constructed.
 */
package com.walletconnect;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final LottieAnimationView animationView;
    /**
     * Used as the raw resource id for the loader, and also as the input from which the cache key
     * is derived.
     */
    public final int cacheKey;

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.animationView;
        boolean cacheComposition = lottieAnimationView.cacheComposition;
        Context context = lottieAnimationView.getContext();
        int cacheKey = this.cacheKey;
        // With caching on, the key comes from the resource id and context. With caching off, null
        // is passed as the key instead.
        return cacheComposition
                ? CompositionLoader.loadRawResSync(context, cacheKey, CompositionLoader.cacheKeyFor(cacheKey, context))
                : CompositionLoader.loadRawResSync(context, cacheKey, null);
    }

    public LottieCompositionCallable(LottieAnimationView lottieAnimationView, int cacheKey) {
        this.animationView = lottieAnimationView;
        this.cacheKey = cacheKey;
    }
}
