/*
 * Wraps the platform WebView so it can act as a nested-scrolling child for vertical drags, and
 * ignores later load and reload calls once it has been destroyed. onTouchEvent lets a scrolling
 * parent take part of each vertical move before and after the WebView scrolls itself, and tracks
 * how far the parent shifted this view in the window. The nested-scrolling interface methods
 * forward to one NestedScrollingChildHelper. The destroyed flag set by destroy short-circuits the
 * load and reload methods, and getUrl never returns null.
 */
package com.brivotec.jsbridge.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import java.util.Map;

public class FixedWebView extends WebView implements NestedScrollingChild {
    /**
     * Y of the previous touch, corrected for any window shift the parent caused, so the next MOVE
     * measures its delta from where the finger really was.
     */
    public int lastTouchY;

    /**
     * Sum of the window shifts the parent reported during the current gesture; it is reset on each
     * DOWN and added to event positions so the WebView sees one stable coordinate frame.
     */
    public int nestedOffsetY;

    public NestedScrollingChildHelper nestedScrollingHelper;

    /**
     * Reused on every MOVE to receive how far the parent moved this view in the window; only index
     * 1, the vertical shift, is read.
     */
    public final int[] offsetInWindow = new int[2];

    /**
     * Receives the scroll the parent consumed in dispatchNestedPreScroll; only index 1 is read.
     */
    public final int[] consumedScroll = new int[2];

    /**
     * Declared volatile so a destroy on one thread is visible to load calls made on another.
     */
    public volatile boolean destroyed = false;

    public FixedWebView(Context context) {
        super(context);
        // The helper must exist before setNestedScrollingEnabled runs, because that method
        // delegates to it.
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public final void destroy() {
        // Any exception from the platform destroy is logged and swallowed, and the finally block
        // still marks the view destroyed so later loads are ignored.
        try {
            super.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.destroyed = true;
        }
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        // Null and empty URLs both come back as "", so callers need no null check.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return this.nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return this.nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // A load requested after destroy returns without doing anything.
        if (this.destroyed) {
            return;
        }

        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public final void loadUrl(String url) {
        if (this.destroyed) {
            return;
        }

        super.loadUrl(url);
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (this.destroyed) {
            return;
        }

        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean retVal = false;
        // The copy is taken before the shift below, so the MOVE path applies the same shift to
        // it.
        MotionEvent eventobj = MotionEvent.obtain(motionEvent);
        int action = MotionEventCompat.getActionMasked(motionEvent);
        if (action == MotionEvent.ACTION_DOWN) {
            this.nestedOffsetY = 0;
        }

        int eventY = (int) motionEvent.getY();
        // The original event is shifted here, and DOWN, UP and CANCEL pass it on.
        motionEvent.offsetLocation(0.0F, (float) this.nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchY = eventY;
                this.startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                retVal = super.onTouchEvent(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                eventobj.offsetLocation(0.0F, (float) this.nestedOffsetY);
                // A positive deltaY means the finger moved up, so the content should scroll down;
                // for example, lastTouchY 500 and eventY 480 give deltaY 20.
                int deltaY = this.lastTouchY - eventY;
                // The parent gets the first chance at the drag. Whatever it consumed is removed
                // from deltaY, and if it moved this view, the copy and the running offset shift by
                // the same amount.
                if (dispatchNestedPreScroll(0, deltaY, consumedScroll, offsetInWindow)) {
                    deltaY -= consumedScroll[1];
                    eventobj.offsetLocation(0.0F, (float) offsetInWindow[1]);
                    this.nestedOffsetY += offsetInWindow[1];
                }
                // Subtracting the window shift keeps the next delta relative to the finger's
                // position on screen rather than to the moved view.
                this.lastTouchY = eventY - offsetInWindow[1];
                int oldY = getScrollY();
                // The WebView's own scroll cannot go below zero. For example, scrollY 10 and
                // deltaY -30 give newScrollY 0, dyConsumed -10 and dyUnconsumed -20, and the
                // unconsumed part is offered to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    this.lastTouchY -= offsetInWindow[1];
                    eventobj.offsetLocation(0.0F, (float) offsetInWindow[1]);
                    this.nestedOffsetY += offsetInWindow[1];
                }
                // The shifted copy, not the original event, goes to WebView's own handler, so its
                // scrolling sees coordinates corrected for every parent shift.
                retVal = super.onTouchEvent(eventobj);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting the finger, a cancel, or a second finger ends the nested scroll, so the
                // parent stops receiving deltas.
                stopNestedScroll();
                retVal = super.onTouchEvent(motionEvent);
                break;
            default:
                retVal = super.onTouchEvent(motionEvent);
                break;
        }

        eventobj.recycle();
        return retVal;
    }

    @Override
    public final void reload() {
        if (this.destroyed) {
            return;
        }

        super.reload();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return this.nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public final void stopNestedScroll() {
        this.nestedScrollingHelper.stopNestedScroll();
    }
}
