/*
 * Interpolates styled text keyframes by handing only their text to a string interpolator.
 * interpolate copies the frame bounds and the three progress values into reusedData, puts the
 * start and end texts in, and reads back one string. It then fills the single shared resultValue
 * with that text and copies the remaining style fields from either the start or the end keyframe.
 * Both reusedData and resultValue are overwritten on every call, so a caller must copy a returned
 * value before the next call.
 */
package com.walletconnect;

public final class KeyframeValueInterpolator extends ValueInterpolator<KeyframeValue> {
    public final KeyframeData reusedData;
    public final ValueInterpolator<String> valueInterpolator;
    public final KeyframeValue resultValue;

    public KeyframeValueInterpolator(KeyframeData reusedData, ValueInterpolator<String> valueInterpolator, KeyframeValue resultValue) {
        super();
        this.reusedData = reusedData;
        this.valueInterpolator = valueInterpolator;
        this.resultValue = resultValue;
    }

    @Override
    public final KeyframeValue interpolate(KeyframeData data) {
        // The incoming data's startValue and endValue must be KeyframeValue instances, or the
        // casts below throw ClassCastException.
        reusedData.startFrame = data.startFrame;
        reusedData.endFrame = data.endFrame;
        reusedData.startValue = ((KeyframeValue) data.startValue).text;
        reusedData.endValue = ((KeyframeValue) data.endValue).text;
        reusedData.linearProgress = data.linearProgress;
        reusedData.interpolatedProgress = data.interpolatedProgress;
        reusedData.overallProgress = data.overallProgress;
        String value = (String) valueInterpolator.interpolate(reusedData);
        // Style switches only at exact completion: progress 1.0 takes the end keyframe's style,
        // while 0.99 or any other value keeps the start keyframe's.
        KeyframeValue endValue = data.interpolatedProgress == 1.0f ? (KeyframeValue) data.endValue : (KeyframeValue) data.startValue;
        resultValue.text = value;
        resultValue.fontName = endValue.fontName;
        resultValue.size = endValue.size;
        resultValue.justification = endValue.justification;
        resultValue.tracking = endValue.tracking;
        resultValue.lineHeight = endValue.lineHeight;
        resultValue.baselineShift = endValue.baselineShift;
        resultValue.color = endValue.color;
        resultValue.strokeColor = endValue.strokeColor;
        resultValue.strokeWidth = endValue.strokeWidth;
        resultValue.strokeOverFill = endValue.strokeOverFill;
        resultValue.boxPosition = endValue.boxPosition;
        resultValue.boxSize = endValue.boxSize;
        // The same resultValue instance is returned each time, holding only the latest frame.
        return resultValue;
    }
}
