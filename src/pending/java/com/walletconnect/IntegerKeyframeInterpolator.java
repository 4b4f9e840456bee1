/*
 * Keyframe animation that yields integer values. getValue delegates to interpolateInteger. An
 * installed value callback gets the first chance to supply the result; otherwise the value is
 * interpolated linearly between the keyframe's start and end integers, which are cached on the
 * keyframe.
 */
package com.walletconnect;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeInterpolator extends KeyframeAnimation {

    public IntegerKeyframeInterpolator(List keyframes) {
        super(keyframes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object getValue(Keyframe2 keyframe, float keyframeProgress) {
        return interpolateInteger(keyframe, keyframeProgress);
    }

    /**
     * When the progress == 1f, keyframe.endValue will be returned.
     */
    public final int interpolateInteger(Keyframe2<Integer> keyframe, float progress) {
        // Both endpoint values are required; a keyframe missing either one throws.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback<Integer> callback = valueInterpolator;
        if (callback != null) {
            // A null result from the callback falls through to linear interpolation.
            Integer value = callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getLinearProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }

        // While the cached int still holds 784923401 it is filled from the boxed value, so later
        // calls skip unboxing.
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = keyframe.startValue;
        }
        int startValue = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue.intValue();
        }
        int endValue = keyframe.endValueInt;
        PointF point = ZeroPoint.point;
        // For progress 0.25 from 10 to 30: 0.25 * 20 + 10 = 15; the int cast truncates toward
        // zero.
        return (int) (progress * (endValue - startValue) + startValue);
    }

}
