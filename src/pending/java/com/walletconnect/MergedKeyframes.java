/*
 * Gradient-color keyframe set that rewrites, in the constructor, each keyframe whose start and end
 * colors have position arrays of different lengths. Both colors of such a keyframe are rebuilt
 * over one shared, sorted, duplicate-free set of positions. i() then builds a
 * GradientColorKeyframeAnimation over the stored list.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MergedKeyframes extends BaseAnimatableValue<GradientColor, GradientColor> {
    public MergedKeyframes(ArrayList<Keyframe<GradientColor>> keyframes) {
        super(keyframes, 0);
        for (int i = 0; i < keyframes.size(); i++) {
            Keyframe keyframe = keyframes.get(i);
            GradientColor startValue = (GradientColor) keyframe.b;
            GradientColor endValue = (GradientColor) keyframe.c;
            // Keyframes with a null side, or with position arrays of equal length, are kept as
            // they are, even if their position values differ.
            if (!(startValue == null || endValue == null || startValue.a.length == endValue.a.length)) {
                int totalLength = startValue.a.length + endValue.a.length;
                float[] dest = new float[totalLength];
                float[] startPositions = startValue.a;
                System.arraycopy(startPositions, 0, dest, 0, startPositions.length);
                float[] endPositions = endValue.a;
                System.arraycopy(endPositions, 0, dest, startPositions.length, endPositions.length);
                // For example, start {0, 0.5, 1} and end {0, 1} concatenate and sort to {0, 0,
                // 0.5, 1, 1}, which the loop below reduces to {0, 0.5, 1}.
                Arrays.sort(dest);
                // Drop duplicate positions so both colors share one set of stops.
                float previousValue = Float.NaN;
                int modifiedValues = 0;
                // Starting previousValue at NaN keeps the first entry, because NaN compares
                // unequal to every float.
                for (int j = 0; j < totalLength; j++) {
                    float currentValue = dest[j];
                    if (currentValue != previousValue) {
                        dest[modifiedValues] = currentValue;
                        modifiedValues++;
                        previousValue = dest[j];
                    }
                }
                float[] mergedPositions = Arrays.copyOfRange(dest, 0, modifiedValues);
                // Both colors are re-expressed through a() on the merged positions, and the new
                // pair replaces the original keyframe.
                GradientColor startValueInterpolator = startValue.a(mergedPositions);
                GradientColor endValueInterpolator = endValue.a(mergedPositions);
                keyframe = new Keyframe(startValueInterpolator, endValueInterpolator);
            }
            // The caller's list is modified in place after it has already been passed to the
            // superclass constructor.
            keyframes.set(i, keyframe);
        }
    }

    @Override
    public final BaseKeyframeAnimation<GradientColor, GradientColor> i() {
        return new GradientColorKeyframeAnimation((List) this.b);
    }
}
