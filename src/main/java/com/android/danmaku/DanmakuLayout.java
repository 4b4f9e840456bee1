package com.android.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows danmaku messages as views that cross the layout from right to left, one row per line in
 * turn.
 */
public class DanmakuLayout extends FrameLayout {
    public static final int LINES = 3;

    /** Time a message takes to cross the layout. */
    public long crossDuration = 6000L;

    public final List<ObjectAnimator> animators = new ArrayList<>();
    public boolean running = true;
    public int nextLine;

    public DanmakuLayout(Context context) {
        super(context);
    }

    public DanmakuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a message's view from the right edge on the next line; nothing once released. */
    public void addItem(final View view) {
        if (!running || view == null) {
            return;
        }
        int lineHeight = getHeight() > 0 ? getHeight() / LINES : 0;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        lp.topMargin = lineHeight * nextLine;
        nextLine = (nextLine + 1) % LINES;
        addView(view, lp);
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -view.getMeasuredWidth());
        animator.setDuration(crossDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                removeView(view);
            }
        });
        animators.add(animator);
        animator.start();
    }

    /** Stops every message and shows no more. */
    public void release() {
        running = false;
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        removeAllViews();
    }
}
