/*
 * Gesture detector that follows one active pointer through multi-touch input. onTouchEvent updates
 * the active pointer id by action, recomputes its index in the event and then hands the event to
 * the parent detector. The X and Y getters read coordinates at that stored index and fall back to
 * the first pointer when the index cannot be read. The id and index are shared state, so the
 * getters reflect the most recent onTouchEvent call.
 */
package com.walletconnect;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class PointerTrackingDetector extends BaseGestureDetector {
    /**
     * INVALID_POINTER_ID means no finger is down.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    public int activePointerIndex = 0;

    public PointerTrackingDetector(Context context) {
        super(context);
    }

    /**
     * getX with an index outside the event's pointers throws, for example with -1 from a failed
     * lookup, so the catch falls back to the first pointer's X.
     */
    @Override
    public final float getActivePointerX(MotionEvent e) {
        try {
            return e.getX(activePointerIndex);
        } catch (Exception ex) {
            return e.getX();
        }
    }

    @Override
    public final float getActivePointerY(MotionEvent e) {
        try {
            return e.getY(activePointerIndex);
        } catch (Exception ex) {
            return e.getY();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Extracts the lifted pointer's index; for an action of 0x0106 the masked 0x0100
                // shifted right by 8 gives index 1.
                int upIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int upId = event.getPointerId(upIndex);
                if (upId == activePointerId) {
                    // When the active finger lifts, the other pointer takes over: index 0 if the
                    // lifted one was not 0, else index 1, and the inherited last-touch position is
                    // reset to it.
                    int newIndex = upIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newIndex);
                    lastTouchX = event.getX(newIndex);
                    lastTouchY = event.getY(newIndex);
                }
                break;
        }
        // After UP or CANCEL the id is invalid, so pointer id 0 is looked up instead;
        // findPointerIndex returns -1 when that id is absent.
        activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
        try {
            // IllegalArgumentException from the parent detector is swallowed, so that event is
            // dropped without propagating.
            super.onTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
