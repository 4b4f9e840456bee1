/*
 * Animation that, on each frame, moves a circular progress ring's trim and rotation, in one of two
 * modes chosen by the drawable's finishing flag. It reads the starting trim and rotation from its
 * own ring state. It writes to the drawable's ring and then invalidates the drawable so it
 * redraws.
 */
package com.walletconnect;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class RingAnimator extends Animation {
    public final CircularProgressDrawable drawable;
    public final CircularProgressDrawable.RingState ring;

    public RingAnimator(CircularProgressDrawable drawable, CircularProgressDrawable.RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        CircularProgressDrawable drawable = this.drawable;
        boolean finishing = drawable.finishing;
        CircularProgressDrawable.RingState drawableRing = drawable.ring;
        CircularProgressDrawable.RingState ring = this.ring;
        if (finishing) {
            CircularProgressDrawable.updateRing(interpolatedTime, ring);
            // Finishing target rotation: the count of whole 0.8 steps in the starting rotation,
            // plus one. For example, a starting rotation of 0.5 gives floor(0.625) + 1 = 1.
            float floor = (float) (Math.floor(ring.startingRotation / 0.8f) + 1.0d);
            // The stroke width divided by the circumference 2πr gives the fraction of the circle
            // the stroke covers. That fraction is then run through Math.toRadians.
            float radians = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586d));
            float startingStart = ring.startingStartTrim;
            float startingEnd = ring.startingEndTrim;
            // While finishing, startTrim moves linearly from startingStartTrim toward
            // startingEndTrim minus that offset, and endTrim stays fixed. With start 0.1, end 0.6
            // and an offset of about 0, startTrim is 0.35 when t is 0.5.
            drawableRing.startTrim = ((startingEnd - radians) - startingStart) * interpolatedTime + startingStart;
            drawableRing.endTrim = startingEnd;
            drawable.invalidateSelf();
            float startingRotation = ring.startingRotation;
            drawableRing.rotation = FloatOps.subtractMultiplyAdd(floor, startingRotation, interpolatedTime, startingRotation);
            drawable.invalidateSelf();
            return;
        }
        float radians2 = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586d));
        float startingEnd = ring.startingEndTrim;
        float startingStart = ring.startingStartTrim;
        float startingRotation = ring.startingRotation;
        CircularProgressDrawable.updateRing(interpolatedTime, ring);
        // The first half of the animation grows startTrim by up to 0.8 minus the offset, and the
        // second half grows endTrim the same way. Each half maps its part of time onto 0 to 1, so
        // t = 0.75 feeds 0.5 into the interpolator. At exactly 0.5 only startTrim changes.
        if (interpolatedTime <= 0.5f) {
            ring.startTrim = (CircularProgressDrawable.TRIM_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * (0.8f - radians2)) + startingStart;
        }
        if (interpolatedTime > 0.5f) {
            ring.endTrim = (CircularProgressDrawable.TRIM_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f) * (0.8f - radians2)) + startingEnd;
        }
        drawableRing.rotation = (interpolatedTime * 0.25f) + startingRotation;
        drawable.invalidateSelf();
        // Each completed cycle adds 1080/5 = 216 degrees, and time within a cycle adds up to 216
        // more, so cycles join without a jump. With rotationCount 2 and t at 0.5, the rotation is
        // 432 + 108 = 540.
        drawable.rotation = ((drawable.rotationCount / 5.0f) * 1080.0f) + (interpolatedTime * 216.0f);
        drawable.invalidateSelf();
    }
}
