/*
 * Plays mp4 animations inside an AnimationPlayerView by wrapping an AnimView, and relays the
 * player's events to the base class's AnimationPlayerListener. A static block routes the player
 * library's logging into DialogUtils and analytics. createView builds and configures the AnimView,
 * and playAsset plays from the app's assets. loadAndPlay resolves a URL through VapLoader's disk
 * cache, pending queue or a download, and reaches playback through VapLoadCallback. Both nested
 * listeners reach the plugin only through a WeakReference and forward events by posting to the
 * AnimView.
 */
package com.walletconnect;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.android.animation.player.AnimationPlayerView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ALog;
import com.tencent.qgame.animplayer.util.IALog;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class VapAnimPlugin extends BaseAnimationView {
    public static final int defaultLoop;

    static {
        defaultLoop = 0;
        // Installs one IALog for the whole player library when the class loads. Its two error
        // methods also count each "vapc box head not found" message as a vap_parser_error
        // analytics event.
        ALog.INSTANCE.setLog(new IALog() {
            @Override
            public final void e(String tag, String msg) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (Intrinsics.areEqual(msg, "vapc box head not found")) {
                    AnalyticsTracker.getInstance().trackEvent("vap_parser_error");
                }
                DialogUtils.logError(tag, msg);
            }

            @Override
            public final void d(String tag, String msg) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                DialogUtils.logDebug(tag, msg);
            }

            @Override
            public final void i(String tag, String msg) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Info messages reach Log.i only when DialogUtils.debugEnabled is set, while debug
                // and error messages are always forwarded.
                if (DialogUtils.debugEnabled) {
                    Log.i(tag, msg);
                }
            }

            @Override
            public final void e(String tag, String msg, Throwable tr) {
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter(tr, "tr");
                if (Intrinsics.areEqual(msg, "vapc box head not found")) {
                    AnalyticsTracker.getInstance().trackEvent("vap_parser_error");
                }
                DialogUtils.logError(tag, msg);
                tr.printStackTrace();
            }
        });
    }

    public VapAnimPlugin() {
        super("mp4");
    }

    @Override
    public final View createView(AnimationPlayerView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        AnimView animView = new AnimView(context, null, 0, 6, null);
        animView.setAnimListener(new VapAnimListener(this));
        // count and active are read once here, so a later setLoopCount does not change a view that
        // already exists.
        animView.setLoop(count);
        ImageView.ScaleType scale = this.scaleType;
        ScaleType type;
        // Maps the ImageView scale onto three player modes: CENTER, CENTER_INSIDE and CENTER_CROP
        // become CENTER_CROP, and FIT_START, FIT_CENTER and FIT_END become FIT_CENTER. Any other
        // value, such as FIT_XY or MATRIX, becomes FIT_XY, and a null scale type defaults to
        // CENTER_CROP.
        if (scale != null) {
            switch (scale) {
                case CENTER_CROP:
                case CENTER:
                case CENTER_INSIDE:
                    type = ScaleType.CENTER_CROP;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    type = ScaleType.FIT_CENTER;
                    break;
                default:
                    type = ScaleType.FIT_XY;
                    break;
            }
        } else {
            type = ScaleType.CENTER_CROP;
        }
        animView.setScaleType(type);
        animView.setCallbackOnLastFrameRender(active);
        return animView;
    }

    @Override
    public final void loadAndPlay(AnimationPlayerView view, String url) {
        super.loadAndPlay(view, url);
        AnimationPlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onLoading();
        }
        File cacheDir = VapLoader.CACHE_DIR;
        VapLoadCallback callback = new VapLoadCallback(this);
        // Only a non-empty URL with a non-null VapLoader.CACHE takes the cache and download path;
        // every other case falls through to the posted error callback.
        if (!TextUtils.isEmpty(url)) {
            DiskCache diskCache = VapLoader.CACHE;
            if (diskCache != null) {
                String cacheKey = VapLoader.generateCacheKey(url);
                ConcurrentHashMap<String, ConcurrentLinkedQueue<VapLoader.LoadTask>> pendingTasks = VapLoader.PENDING_TASKS;
                // Every request for the same cache key joins one pending queue. The first request
                // creates the queue and stores it under the key.
                ConcurrentLinkedQueue<VapLoader.LoadTask> queue = pendingTasks.get(cacheKey);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                }
                queue.add(new VapLoader.LoadTask(url, callback));
                pendingTasks.put(cacheKey, queue);

                try {
                    File file = diskCache.getFile(url);
                    // A cached regular file skips the download, and notifySuccess is called with
                    // the cache key rather than with this callback.
                    if (file != null && file.exists() && file.isFile()) {
                        VapLoader.notifySuccess(file, cacheKey);
                        return;
                    }

                    if (pendingTasks.get(cacheKey) != null) {
                        Object queued = pendingTasks.get(cacheKey);
                        Intrinsics.checkNotNull(queued);
                        ConcurrentLinkedQueue<VapLoader.LoadTask> queue2 = (ConcurrentLinkedQueue) queued;
                        // More than one queued task means an earlier request for the same key is
                        // still queued, so this call leaves its task waiting and starts no second
                        // download. For example, the first call sees size 1 and downloads, while a
                        // second call made before that finishes sees size 2 and returns.
                        if (queue2.size() > 1) {
                            return;
                        }
                    }

                    Uri uri = Uri.fromFile(VapLoader.CACHE_DIR);
                    String id = VapLoader.generateCacheKey(url);
                    // The download goes into VapLoader.CACHE_DIR under the same key used for the
                    // pending queue, with priority 1, and is started on VapLoader.HELPER.
                    Integer priority = 1;
                    new DownloadTask(url, uri, id, true, priority).start(VapLoader.HELPER);
                } catch (Exception ex) {
                    callback.onError(ex);
                    Logger2.Companion companion = Logger2.Companion;
                    Logger2.error(ex, "VapLoader fetchFile");
                }
                return;
            }
        }

        // Reports the failure by posting an ErrorCallbackRunnable through VapLoader.MAIN_HANDLER
        // instead of calling the callback directly.
        VapLoader.MAIN_HANDLER.post(new ErrorCallbackRunnable(callback));
    }

    @Override
    public final void playAsset(AnimationPlayerView view, String assetsPath) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(assetsPath, "assetsPath");
        super.playAsset(view, assetsPath);
        AnimView animView = (AnimView) contentView;
        // After the base playAsset has run, this does nothing if no content view exists.
        if (animView != null) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            AssetManager assets = context.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "view.context.assets");
            animView.startPlay(assets, assetsPath);
        }
    }

    @Override
    public final void setLoopCount(int loop) {
        // -1 means loop indefinitely and is stored as Integer.MAX_VALUE. For example,
        // setLoopCount(3) stores 3 and setLoopCount(-1) stores 2147483647. The value takes effect
        // only in views built later by createView.
        count = loop == -1 ? Integer.MAX_VALUE : loop;
    }

    @Override
    public final void stopPlay() {
        AnimView animView = (AnimView) contentView;
        if (animView != null) {
            animView.stopPlay();
        }
    }

    /**
     * Forwards AnimView events to the plugin's listener by posting each call to the AnimView, so
     * the listener methods run on the UI thread.
     */
    public static final class VapAnimListener extends AnimListenerBase {
        /**
         * Held weakly so the AnimView's listener does not keep the plugin reachable. Each callback
         * skips forwarding once the reference is cleared.
         */
        public final WeakReference<VapAnimPlugin> ownerRef;
        /**
         * The animation length in milliseconds, set in onVideoConfigReady and written only by this
         * listener.
         */
        public long frameDuration;

        public VapAnimListener(VapAnimPlugin instance) {
            super();
            Intrinsics.checkNotNullParameter(instance, "instance");
            this.ownerRef = new WeakReference<>(instance);
        }

        @Override
        public final boolean onVideoConfigReady(AnimConfig config) {
            Intrinsics.checkNotNullParameter(config, "config");
            VapAnimPlugin owner = this.ownerRef.get();
            if (owner != null) {
                int totalFrames = config.getTotalFrames();
                int fps = config.getFps();
                // Computes integer milliseconds from frames and fps, using 20 fps when the config
                // reports 0 or less. For example, 90 frames at 30 fps give 3000, and 90 frames at
                // fps 0 give 4500.
                this.frameDuration = (totalFrames * 1000) / (fps > 0 ? fps : 20);
                final VapAnimPlugin plugin = owner;
                AnimView animView = (AnimView) owner.contentView;
                if (animView != null) {
                    // The runnable captures plugin directly, holding it strongly until the posted
                    // call runs.
                    animView.post(new Runnable() {
                        @Override
                        public final void run() {
                            AnimationPlayerListener playerListener = plugin.listener;
                            if (playerListener != null) {
                                playerListener.onPrepared();
                            }
                        }
                    });
                }
                // Both branches return the interface's default result, so the config is handled
                // the same way whether or not the plugin is still reachable.
                return IAnimListener.DefaultImpls.onVideoConfigReady(this, config);
            }
            return IAnimListener.DefaultImpls.onVideoConfigReady(this, config);
        }

        @Override
        public final void onVideoStart() {
            VapAnimPlugin owner = this.ownerRef.get();
            if (owner != null) {
                final VapAnimPlugin plugin = owner;
                AnimView animView = (AnimView) owner.contentView;
                if (animView != null) {
                    animView.post(new Runnable() {
                        @Override
                        public final void run() {
                            AnimationPlayerListener playerListener = plugin.listener;
                            if (playerListener != null) {
                                playerListener.onPlaying();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void onLastFrameRender(Bitmap bitmap) {
            VapAnimPlugin owner = this.ownerRef.get();
            if (owner != null) {
                final VapAnimPlugin plugin = owner;
                AnimView animView = (AnimView) owner.contentView;
                if (animView != null) {
                    animView.post(new Runnable() {
                        @Override
                        public final void run() {
                            AnimationPlayerListener playerListener = plugin.listener;
                            if (playerListener != null) {
                                playerListener.onFrameRendered();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public final void onVideoComplete() {
            VapAnimPlugin owner = this.ownerRef.get();
            if (owner != null) {
                AnimView animView = (AnimView) owner.contentView;
                if (animView != null) {
                    animView.post(new Runnable() {
                        @Override
                        public final void run() {
                            // Unlike the other callbacks, this one reads the owner again when the
                            // runnable runs, so onCompleted is skipped if the plugin was collected
                            // after posting.
                            VapAnimPlugin plugin = VapAnimListener.this.ownerRef.get();
                            if (plugin != null) {
                                AnimationPlayerListener playerListener = plugin.listener;
                                if (playerListener != null) {
                                    playerListener.onCompleted();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives VapLoader results for one loadAndPlay call, then either starts playback or ends it
     * on the plugin it weakly references.
     */
    public static final class VapLoadCallback implements VapLoader.LoadListener {
        public final WeakReference<VapAnimPlugin> ownerRef;

        public VapLoadCallback(VapAnimPlugin instance) {
            Intrinsics.checkNotNullParameter(instance, "instance");
            this.ownerRef = new WeakReference<>(instance);
        }

        @Override
        public final void onSuccess(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            VapAnimPlugin owner = this.ownerRef.get();
            if (owner != null) {
                // A missing or non-regular file ends playback with onCompleted instead of starting
                // it.
                if (file.exists() && file.isFile()) {
                    AnimationPlayerListener playerListener = owner.listener;
                    if (playerListener != null) {
                        // onLoading fires a second time here, just before startPlay, after the
                        // first call in loadAndPlay.
                        playerListener.onLoading();
                    }
                    AnimView animView = (AnimView) owner.contentView;
                    if (animView != null) {
                        animView.startPlay(file);
                    }
                } else {
                    AnimationPlayerListener playerListener2 = owner.listener;
                    if (playerListener2 != null) {
                        playerListener2.onCompleted();
                    }
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, "e");
            VapAnimPlugin owner = this.ownerRef.get();
            // An error is reported as onPrepared followed by onCompleted, and each call happens
            // only if the weak reference still resolves.
            if (owner != null) {
                AnimationPlayerListener playerListener = owner.listener;
                if (playerListener != null) {
                    playerListener.onPrepared();
                }
            }

            VapAnimPlugin owner2 = this.ownerRef.get();
            if (owner2 != null) {
                AnimationPlayerListener playerListener2 = owner2.listener;
                if (playerListener2 != null) {
                    playerListener2.onCompleted();
                }
            }
        }
    }
}
