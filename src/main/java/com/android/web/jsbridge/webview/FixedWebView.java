/*
 * A WebView subclass that acts as a nested-scrolling child, so a parent can take part of each
 * vertical drag, and that ignores load requests once destroyed. Touches pass through onTouchEvent,
 * which starts a nested scroll on down and offers each move delta to the parent before and after
 * the page scrolls. It stops the nested scroll on up, cancel or a second finger. The
 * NestedScrollingChild methods all forward to one helper. The destroyed flag set by destroy is
 * checked by loadUrl, loadDataWithBaseURL and reload.
 */
package com.android.web.jsbridge.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.android.app.webview.CacheWebView;

import java.util.Map;

public class FixedWebView extends CacheWebView implements NestedScrollingChild {

    /**
     * Y of the previous touch, corrected by how far the parent moved the view, so the next delta
     * leaves out that shift.
     */
    public int lastY;
    /**
     * Total window shift the parent applied during the current gesture; reset on each down and
     * added to event locations.
     */
    public int nestedOffsetY;
    /**
     * Reused output arrays for the helper calls; index 1 holds the vertical value.
     */
    public final int[] offsetInWindow = new int[2];
    public final int[] scrollConsumed = new int[2];

    /**
     * Must be assigned before setNestedScrollingEnabled is called, because that override
     * dereferences it.
     */
    public NestedScrollingChildHelper scrollingChildHelper;

    /**
     * Volatile so a destroy on one thread is seen by load calls made on another.
     */
    public volatile boolean destroyed = false;

    public FixedWebView(Context context) {
        super(context);

        scrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        scrollingChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public final void destroy() {
        // An exception from super.destroy is printed and swallowed, and the finally block still
        // marks the view destroyed.
        try {
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            destroyed = true;
        }
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        // Null or empty becomes "", so callers never receive null.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return scrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return scrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // After destroy the request is dropped silently.
        if (destroyed) {
            return;
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(String url) {
        if (destroyed) {
            return;
        }
        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (destroyed) {
            return;
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The copy carries the parent offsets for moves and is recycled on both return paths.
        MotionEvent vtev = MotionEvent.obtain(event);
        final int actionMasked = MotionEventCompat.getActionMasked(event);
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        // Read before offsetLocation, so lastY and deltaY use the event's own coordinates.
        int eventY = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        vtev.offsetLocation(0, nestedOffsetY);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastY = eventY;
                // start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; lastY 500 and eventY 470 give deltaY 30.
                int deltaY = lastY - eventY;
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, offsetInWindow)) {
                    // If the parent consumed 20 of 30, only 10 is left for the page.
                    deltaY -= scrollConsumed[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
                lastY = eventY - offsetInWindow[1];
                int oldY = getScrollY();
                // Only the top is clamped. With oldY 4 and deltaY -10, newScrollY is 0, dyConsumed
                // -4 and dyUnconsumed -6, which is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                // NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    vtev.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }

                // For moves, only the offset copy reaches the WebView, not the original event.
                boolean result = super.onTouchEvent(vtev);
                vtev.recycle();
                return result;
            // A second finger going down also ends the nested scroll.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // stop NestedScroll
                stopNestedScroll();
                break;
            // Pointer-up and other actions go on to the WebView, as down and up do.
            default:
                break;
        }
        vtev.recycle();
        return super.onTouchEvent(event);
    }

    @Override
    public final void reload() {
        if (destroyed) {
            return;
        }
        super.reload();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Any throwable from the superclass is printed and swallowed.
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return scrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        scrollingChildHelper.stopNestedScroll();
    }
}
