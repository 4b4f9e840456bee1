/*
 * Shows a loading dialog whose animation is driven by one static LoadingListener shared by every
 * instance. Lifecycle steps forward to it: initViews to onAttach, show to onShow, onStart to
 * onStart2, onStop to onStop2 and dismiss to onDismiss, each after the platform method runs. The
 * default HandlerLoadingListener starts the animation 500 ms after show. Through the showPending
 * and resumeOnStart fields, it restarts the animation when a stopped dialog starts again.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.animation.player.AnimationPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog2 extends BaseDialog {
    /**
     * Static, so replacing it changes behaviour for every dialog, including ones already shown.
     * The default instance's handler is shared the same way.
     */
    public static LoadingListener listener = new HandlerLoadingListener();
    /**
     * Set by onStop2 from showPending. When true, the next onStart2 replays onShow.
     */
    public boolean resumeOnStart;
    /**
     * True from the moment the default onShow starts the animation until a stop or a dismiss
     * clears it.
     */
    public boolean showPending;
    public AnimationPlayerView animationView;

    public interface LoadingListener {
        void onAttach(LoadingDialog2 dialog);

        void onDismiss(LoadingDialog2 dialog);

        void onRelease();

        void onShow(LoadingDialog2 dialog);

        void onStart2(LoadingDialog2 dialog);

        void onStop2(LoadingDialog2 dialog);
    }

    public LoadingDialog2(Context context) {
        super(context, StyleIds.loading_dialog_style);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void initViews() {
        TextView messageView = (TextView) findViewById(ViewIds.msg_tv);
        View rootView = findViewById(ViewIds.root_view);
        if (rootView != null) {
            // Tapping the root view dismisses the dialog, which also reaches onDismiss and stops
            // the animation.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    LoadingDialog2.this.dismiss();
                }
            });
        }
        this.animationView = (AnimationPlayerView) findViewById(ViewIds.animation_view);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
        }
        listener.onAttach(this);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        listener.onDismiss(this);
    }

    @Override // android.app.Dialog
    public final void onAttachedToWindow() {
        Window window = getWindow();
        if (window != null) {
            // Makes the window full width and as tall as its content, centred by the gravity set
            // below.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes2 = window.getAttributes();
            if (attributes2 != null) {
                attributes2.gravity = Gravity.CENTER;
                window.setAttributes(attributes2);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        listener.onStart2(this);
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        listener.onStop2(this);
    }

    @Override // android.app.Dialog
    public final void show() {
        super.show();
        listener.onShow(this);
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.loading_dialog;
    }

    public static class DefaultLoadingListener implements LoadingListener {
        @Override
        public final void onRelease() {
        }

        @Override
        public final void onAttach(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
        }

        @Override
        public void onShow(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            AnimationPlayerView animationPlayerView = dialog.animationView;
            if (animationPlayerView != null) {
                // Calls onRelease on the static listener, not on this object, before playback
                // starts. Both listener classes shown leave onRelease empty.
                LoadingDialog2.listener.onRelease();
                animationPlayerView.playAnimation("progress_loading.svga");
            }
            // Marks the animation as running and clears any pending resume, since it is now
            // playing.
            dialog.showPending = true;
            dialog.resumeOnStart = false;
        }

        @Override // com.walletconnect.LoadingDialog2.LoadingListener
        public void onStop2(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            AnimationPlayerView animationPlayerView = dialog.animationView;
            if (animationPlayerView != null) {
                animationPlayerView.stopPlayback();
            }
            // Remembers whether the animation was running so onStart2 can restart it. For example,
            // show then stop gives resumeOnStart true, but a second stop in a row sets it to
            // false.
            dialog.resumeOnStart = dialog.showPending;
            dialog.showPending = false;
        }

        @Override
        public void onStart2(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            if (dialog.resumeOnStart) {
                // Goes through the virtual onShow, so under HandlerLoadingListener the replay is
                // also delayed by 500 ms.
                onShow(dialog);
            }
        }

        @Override
        public void onDismiss(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            AnimationPlayerView animationPlayerView = dialog.animationView;
            if (animationPlayerView != null) {
                animationPlayerView.stopPlayback();
            }
            dialog.showPending = false;
            dialog.resumeOnStart = false;
        }
    }

    public static final class HandlerLoadingListener extends DefaultLoadingListener {
        /**
         * Bound to the main looper, so the delayed start runs on the UI thread whichever thread
         * called onShow.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());

        // Starts the animation only after a short delay.
        @Override // com.walletconnect.LoadingDialog2.DefaultLoadingListener
        public void onShow(final LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // The flags are set only when this run fires. If a stop or dismiss arrives within 500
            // ms, the post is removed and showPending is still false, so the next start does not
            // replay.
            this.handler.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    HandlerLoadingListener.super.onShow(dialog);
                }
            }, 500L);
        }

        @Override // com.walletconnect.LoadingDialog2.DefaultLoadingListener, com.walletconnect.LoadingDialog2.LoadingListener
        public void onStop2(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // Removes every pending runnable on this handler. Because the handler belongs to the
            // shared listener, delayed starts queued for other dialogs are dropped too.
            this.handler.removeCallbacksAndMessages(null);
            super.onStop2(dialog);
        }

        @Override // com.walletconnect.LoadingDialog2.DefaultLoadingListener
        public void onStart2(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            // Clears any earlier delayed start before a possible replay, so a restart does not
            // leave an older queued start behind.
            this.handler.removeCallbacksAndMessages(null);
            super.onStart2(dialog);
        }

        @Override // com.walletconnect.LoadingDialog2.DefaultLoadingListener
        public void onDismiss(LoadingDialog2 dialog) {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            this.handler.removeCallbacksAndMessages(null);
            super.onDismiss(dialog);
        }
    }
}
