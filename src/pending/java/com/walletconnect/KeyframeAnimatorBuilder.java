/*
 * Builds an endlessly looping ObjectAnimator from per-property keyframe tables. Callers add int or
 * float tables with putIntValues or putFloatValues, each checked so its fractions and values have
 * equal lengths. Tables are keyed by property name, so a second table for the same name replaces
 * the first. Callers may also set the duration (2000 ms by default), startIndex and key fractions
 * for the interpolator. buildAnimator then turns each table into keyframes rotated to begin at
 * startIndex and drives every property on the target from one animator.
 */
package com.walletconnect;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class KeyframeAnimatorBuilder {
    public long duration;
    public Interpolator interpolator;
    public int startIndex;
    public final AnimationTarget target;
    public final HashMap<String, ValuesHolder<?>> valuesByProperty;

    public class ValuesHolder<T> {
        public final float[] keyFractions;
        public final Property property;
        public final T[] values;

        public ValuesHolder(float[] fractions, Property property, Object[] values) {
            this.keyFractions = fractions;
            this.property = property;
            this.values = (T[]) values;
        }
    }

    public final class IntValuesHolder extends ValuesHolder<Integer> {
        public IntValuesHolder(float[] fractions, IntTargetProperty property, Integer[] values) {
            super(fractions, property, values);
        }
    }

    public final class FloatValuesHolder extends ValuesHolder<Float> {
        public FloatValuesHolder(float[] fractions, FloatTargetProperty property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public KeyframeAnimatorBuilder(AnimationTarget target) {
        this.target = target;
        this.duration = 2000;
        this.startIndex = 0;
        this.valuesByProperty = new HashMap<>();
    }

    /**
     * Throws IllegalStateException that reports both lengths whenever they differ.
     */
    public static void checkLengths(int fractionsLength, int valuesLength) {
        if (fractionsLength != valuesLength) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length must equal values.length, fraction.length[%d], values.length[%d]", Integer.valueOf(fractionsLength), Integer.valueOf(valuesLength)));
        }
    }

    public final void setKeyFractions(float... fractions) {
        // The curve with control points (0.42, 0) and (0.58, 1) is the standard ease-in-out; until
        // this is called the interpolator stays null, which ValueAnimator treats as linear.
        FractionInterpolator fractionInterpolator = new FractionInterpolator(new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f));
        fractionInterpolator.keyFractions = fractions;
        this.interpolator = fractionInterpolator;
    }

    public final void putIntValues(float[] fractions, IntTargetProperty property, Integer[] values) {
        checkLengths(fractions.length, values.length);
        this.valuesByProperty.put(property.getName(), new IntValuesHolder(fractions, property, values));
    }

    public final void putFloatValues(float[] fractions, FloatTargetProperty property, Float[] values) {
        checkLengths(fractions.length, values.length);
        this.valuesByProperty.put(property.getName(), new FloatValuesHolder(fractions, property, values));
    }

    public final ObjectAnimator buildAnimator() {
        // Sized to the table count and filled in the HashMap's iteration order.
        PropertyValuesHolder[] valuesHolders = new PropertyValuesHolder[this.valuesByProperty.size()];
        int count = 0;
        for (Map.Entry entry : this.valuesByProperty.entrySet()) {
            ValuesHolder vh = (ValuesHolder) entry.getValue();
            Keyframe[] keyframes = new Keyframe[vh.keyFractions.length];
            // Subtracted from every fraction so the keyframe at startIndex lands at 0.
            float postFraction = vh.keyFractions[this.startIndex];
            int i = this.startIndex;
            // Fractions are shifted so the animation starts at startIndex, wrapping past the last fraction.
            while (i - this.startIndex < vh.values.length) {
                int endOffset = i - this.startIndex;
                float endFraction;
                int position = i % vh.values.length; 
                endFraction = ((float[])vh.keyFractions)[position] - postFraction;
                float fraction = endFraction;
                if (endFraction < 0.0f) {
                    // A negative shift wraps by the table's last fraction, not by 1.0.
                    fraction += vh.keyFractions[vh.keyFractions.length - 1];
                }
                // The holder's type picks an int, float or object keyframe for the same fraction.
                if (vh instanceof IntValuesHolder) {
                    keyframes[endOffset] = Keyframe.ofInt(fraction, ((Integer)((Object[])vh.values)[position]).intValue());
                } else if (vh instanceof FloatValuesHolder) {
                    keyframes[endOffset] = Keyframe.ofFloat(fraction, ((Float)((Object[])vh.values)[position]).floatValue());
                } else {
                    keyframes[endOffset] = Keyframe.ofObject(fraction, ((Object[])vh.values)[position]);
                }
                i++;
            }
            valuesHolders[count++] = PropertyValuesHolder.ofKeyframe((Property) vh.property, keyframes);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.target, valuesHolders);
        animator.setDuration(this.duration);
        // -1 is ValueAnimator.INFINITE, so the animation repeats until it is cancelled.
        animator.setRepeatCount(-1);
        animator.setInterpolator(this.interpolator);
        return animator;
    }
}
