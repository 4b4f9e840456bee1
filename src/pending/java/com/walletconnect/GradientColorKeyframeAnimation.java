/*
 * Interpolates gradient keyframes stop by stop into one reusable gradient sized from the first
 * keyframe's start value. Each getValue call checks that both ends have the same stop count. It
 * then writes a blended position and an ARGB-blended color for every stop into that shared object
 * and returns it, so each call overwrites the value returned before.
 */
package com.walletconnect;

import android.graphics.PointF;

import java.util.List;

public final class GradientColorKeyframeAnimation extends KeyframeAnimation {
    /**
     * Allocated once, with a length taken from the first keyframe, or 0 when that keyframe has no
     * start gradient.
     */
    public final FloatToIntInterpolator tempGradient;
    
    public GradientColorKeyframeAnimation(final List list) {
        super(list);
        final Keyframe2 keyframe2 = (Keyframe2)list.get(0);
        final FloatToIntInterpolator floatToIntInterpolator = (FloatToIntInterpolator)keyframe2.startValue;
        int length;
        if (floatToIntInterpolator == null) {
            length = 0;
        }
        else {
            length = floatToIntInterpolator.values.length;
        }
        this.tempGradient = new FloatToIntInterpolator(new float[length], new int[length]);
    }
    
    @Override
    public final Object getValue(final Keyframe2 keyframe2, final float n) {
        final FloatToIntInterpolator tempGradient = (FloatToIntInterpolator)keyframe2.startValue;
        final FloatToIntInterpolator floatToIntInterpolator = (FloatToIntInterpolator)keyframe2.endValue;
        final FloatToIntInterpolator tempGradient2 = this.tempGradient;
        tempGradient2.getClass();
        final int[] values = tempGradient.values;
        final int length = values.length;
        final int[] values2 = floatToIntInterpolator.values;
        // For example, a 3-stop start against a 4-stop end throws, with a message giving both
        // counts as 3 vs 4.
        if (length != values2.length) {
            final StringBuilder sb = new StringBuilder("Cannot interpolate between gradients. Lengths vary (");
            sb.append(tempGradient.values.length);
            sb.append(" vs ");
            throw new IllegalArgumentException(StringBuilderUtils.appendIntAndString(sb, values2.length, ")"));
        }
        for (int i = 0; i < tempGradient.values.length; ++i) {
            final float n2 = tempGradient.keys[i];
            final float n3 = floatToIntInterpolator.keys[i];
            final PointF zero = ZeroPoint.ZERO;
            // Each stop's position comes from CallbackHelper.scaleValue on both end positions and
            // progress n. Its color comes from ArgbEvaluator.evaluateColor on the two end colors.
            tempGradient2.keys[i] = CallbackHelper.scaleValue(n3, n2, n, n2);
            tempGradient2.values[i] = ArgbEvaluator.evaluateColor(n, tempGradient.values[i], floatToIntInterpolator.values[i]);
        }
        // Callers get the same instance every time, so they must copy it if they keep it beyond
        // the next call.
        return tempGradient2;
    }
}
