/*
 * Animator listener that, when an animation ends, walks the character list at tickerView.c.a,
 * calls a() on each entry and copies its l field into n. It then calls tickerView.a(), invalidates
 * the view so it redraws, and runs the end action.
 */
package com.walletconnect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

import com.robinhood.ticker.TickerView;

import java.util.ArrayList;

/**
 * Runs the given action once the animation has ended.
 */
public final class TickerAnimationListener extends AnimatorListenerAdapter {
    public final TickerView tickerView;
    public final Runnable endAction;

    /**
     * The AnimationEndAction is stored and later run as a plain Runnable.
     */
    public TickerAnimationListener(TickerView tickerView, AnimationEndAction endAction) {
        this.tickerView = tickerView;
        this.endAction = endAction;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        {
            ArrayList<com.robinhood.ticker.b> charList = tickerView.c.a;
            int size = charList.size();
            for (int i = 0; i < size; i++) {
                com.robinhood.ticker.b charLayout = charList.get(i);
                charLayout.a();
                charLayout.n = charLayout.l;
            }
            tickerView.a();
            tickerView.invalidate();
        }

        // From API 26 the end action runs right away inside the callback; on older versions it is
        // posted to the view's queue and runs later on the UI thread.
        if (Build.VERSION.SDK_INT >= 26) {
            endAction.run();
        } else {
            tickerView.post(endAction);
        }
    }
}
