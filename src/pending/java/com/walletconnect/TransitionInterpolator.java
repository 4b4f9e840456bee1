/*
 * Adapts ConstraintLayout's Transition easing as an Interpolator and adds two static string
 * helpers.
 */
package com.walletconnect;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class TransitionInterpolator implements Interpolator {
    public static LayoutBuilder parseLayout(String str) {
        return new LayoutBuilder(str).parse();
    }

    public static String appendLong(String s, long l) {
        // For example, appendLong("id", 42) returns "id42".
        return new StringBuilder(s).append(l).toString();
    }

    @Override
    public float getInterpolation(float v) {
        return Transition.c(v);
    }
}
