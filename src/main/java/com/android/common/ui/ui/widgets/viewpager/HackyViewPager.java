/*
 * A ViewPager whose page animations run a fixed 200 ms and whose swiping can be switched off. Both
 * constructors use reflection to replace the pager's private mScroller field with a
 * FixedDurationScroller. If that lookup or assignment throws, the exception is ignored and the
 * stock scroller remains. The touch handlers report an event unhandled when scrolling is disabled,
 * and swallow IllegalArgumentException thrown by the superclass, plus
 * ArrayIndexOutOfBoundsException on intercept.
 */
package com.android.common.ui.ui.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class HackyViewPager extends ViewPager {

    /**
     * When false, the short-circuit in the touch handlers keeps the superclass from ever seeing
     * events, so swipes do nothing.
     */
    public boolean scrollEnabled = true;

    public HackyViewPager(Context context) {
        super(context);
        try {
            // Looked up by name on ViewPager itself, so the lookup only succeeds while the
            // superclass declares a field called mScroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            /* Ignore */
        }
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            mScroller.set(this, new FixedDurationScroller(getContext()));
        } catch (Exception e) {
            /* Ignore */
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return scrollEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
        } catch (ArrayIndexOutOfBoundsException ex2) {
        }
        // Reached only after a caught exception, reporting the event as not intercepted.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            return scrollEnabled && super.onTouchEvent(ev);

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnabled = scrollEnable;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its pager; movement follows a
     * decelerating curve.
     */
    public final class FixedDurationScroller extends Scroller {
        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 200);
        }
    }
}
