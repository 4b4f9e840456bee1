/*
 * Pinch-zoom detector that passes every touch event to an Android ScaleGestureDetector and then to
 * the pointer-tracking base class. Each usable scale step goes to the listener held by the base
 * class, with the gesture's focus point as the pivot. onScaleBegin returns true so that the
 * detector carries on with the gesture.
 */
package com.walletconnect;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public final class PinchZoomView extends PointerTrackingDetector {
    public final ScaleGestureDetector scaleDetector;

    public PinchZoomView(Context context) {
        super(context);
        ScaleGestureDetector.OnScaleGestureListener simpleOnScGListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public final boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
                return true;
            }

            @Override
            public final void onScaleEnd(ScaleGestureDetector scaleDetector) {
            }

            @Override
            public final boolean onScale(ScaleGestureDetector scaleDetector) {
                float scale = scaleDetector.getScaleFactor();
                // Returning false for a NaN or infinite factor leaves this step unhandled. The
                // detector then keeps accumulating the span change until a usable factor arrives.
                if (Float.isNaN(scale) || Float.isInfinite(scale)) {
                    return false;
                }
                GestureListener listener = PinchZoomView.this.listener;
                final float pivotX = scaleDetector.getFocusX();
                final float pivotY = scaleDetector.getFocusY();
                ((uk.co.senab.photoview.d) listener).l(scale, pivotX, pivotY);
                return true;
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, simpleOnScGListener);
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        // Scaling sees each event before the base class does. An IllegalArgumentException from
        // either one drops that event with no further handling.
        try {
            this.scaleDetector.onTouchEvent(motionEvent);
            super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException unused) {
        }
    }
}
