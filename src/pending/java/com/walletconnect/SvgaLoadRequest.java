/*
 * Loads one source into an SVGAImageView that is held weakly. load chooses a path by the result of
 * hx4.B: it either posts a LoadTask to the main thread or starts a com.bumptech.glide request into
 * ImageLoadTarget. parseCallback receives the parsed item, checks that the view's tag still equals
 * source, and then posts SetVideoItemTask and reports a duration. clear reports zero duration and
 * calls the view's callback. Each instance is built from a Builder whose public fields are copied
 * once.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;

/**
 * 单次请求实例
 */
public final class SvgaLoadRequest {

    /**
     * Bound to the main looper, so LoadTask runs on the UI thread whatever thread calls load.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final SvgaLoadCallback parseCallback = new SvgaLoadCallback() {
        @Override
        public void onVideoItem(@NonNull VideoItem videoItem) {
            final SVGAImageView view = viewRef.get();
            if (view != null) {
                // The tag must be a String equal to source. A view whose tag changed after the
                // request, for example one reused for another item, fails this check.
                boolean hashMatch = view.getTag() instanceof String && view.getTag().equals(source);
                if (clearWhenMismatch && !hashMatch) {
                    // 链接不匹配
                    videoItem.release();
                    clear();
                    return;
                }
                view.d(true);
                view.post(new SetVideoItemTask(view, videoItem));
                if (progressListener != null) {
                    // Duration in milliseconds from frames and fps, using 20 when fps is not
                    // positive. For example, 60 frames at 30 fps gives 2000, and at fps 0 gives
                    // 3000.
                    progressListener.onDuration(videoItem.frames * 1000 / (videoItem.fps > 0 ? videoItem.fps : 20));
                }
            }
        }

        @Override
        public void onError() {
            clear();
        }
    };

    public final String source;

    public final boolean clearWhenMismatch;

    public final WeakReference<SVGAImageView> viewRef;

    public final SvgaProgressListener progressListener;

    public final SvgaDecoder.Options options;

    @DrawableRes
    public final int placeholderRes;

    public SvgaLoadRequest(Builder builder) {
        this.source = builder.source;
        this.clearWhenMismatch = builder.clearWhenMismatch;
        this.options = null;
        // A weak reference, so a pending request does not keep the view alive. Every use checks it
        // for null first.
        this.viewRef = new WeakReference<>(builder.view);
        this.progressListener = builder.progressListener;
        this.placeholderRes = builder.placeholderRes;
    }

    public void load() {
        // A null source skips this branch and is cleared in the other one.
        boolean local = source != null && hx4.B(source, "svga", true);

        if (local) {
            SVGAImageView view = viewRef.get();
            if (view == null) {
                clear();
                return;
            }

            // If the view already holds this source and a drawable, nothing is reloaded and no
            // placeholder is set. Only the playback check below runs.
            if (source.equals(view.getTag()) && view.getSVGADrawable() != null) {
                if (!view.h) {
                    // 已经停在某一帧不播放，继续播放
                    view.c();
                }
                return;
            }

            view.setImageResource(placeholderRes);

            // The placeholder is set first, so the view shows something while the posted LoadTask
            // runs.
            mainHandler.post(new LoadTask(this, 0));
        } else {
            // Null and mp4 sources are not loaded. clear still reports a duration of 0 to the
            // listener.
            if (source == null || source.endsWith("mp4")) {
                clear();
                return;
            }

            SVGAImageView view = viewRef.get();
            if (view == null) {
                clear();
                return;
            }

            // Clearing the tag makes any later load miss the same-source shortcut above and fail
            // the tag match in parseCallback.
            view.setTag(null);

            com.bumptech.glide.a.f(view.getContext())
                    .l(source)
                    .A(new ImageLoadTarget(this));

            if (progressListener != null) {
                progressListener.onStaticImage();
            }
        }
    }

    public void clear() {
        if (progressListener != null) {
            progressListener.onDuration(0L);
        }
        SVGAImageView view = viewRef.get();
        if (view != null && view.getCallback() != null) {
            view.getCallback().b();
        }
    }

    public static final class Builder {

        public String source;

        public boolean clearWhenMismatch;

        public SVGAImageView view;

        public SvgaProgressListener progressListener;

        @DrawableRes
        public int placeholderRes;
    }
}
