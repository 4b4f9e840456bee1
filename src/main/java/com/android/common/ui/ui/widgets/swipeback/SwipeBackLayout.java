/*
 * Lets the user drag the screen to the right to dismiss the hosting activity. Interception starts
 * a gesture only for a rightward, mostly horizontal move. It skips the gesture when swiping is
 * disabled or when the touch lands on a view pager past its first page. onTouchEvent then scrolls
 * `container` by each move's delta, and on release starts the shared Scroller either back to rest
 * or off the screen. computeScroll steps that animation once per frame and finishes the activity
 * when a closing animation ends, while dispatchDraw paints a shadow strip beside the container.
 */
package com.android.common.ui.ui.widgets.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.walletconnect.DialogUtils;
import com.walletconnect.R;

import java.util.Iterator;
import java.util.LinkedList;

public class SwipeBackLayout extends FrameLayout {

    public final int touchSlop;
    /**
     * Filled by onLayout with the ViewPagers found beneath this layout; interception consults it
     * to leave touches on a paged pager alone.
     */
    public final LinkedList viewPagers = new LinkedList<>();
    public final Scroller scroller;
    public final Drawable shadowDrawable;
    public View container;
    /**
     * downX and downY are the raw screen coordinates of the gesture's down event; lastX is the
     * previous move's x, used to compute per-move scroll deltas.
     */
    public int downX;
    public int lastX;
    public int downY;
    public boolean disableSwipe = false;
    /**
     * Set once a move passes the slop test in onTouchEvent; until then moves are consumed without
     * scrolling.
     */
    public boolean dragging;
    public int layoutWidth;
    /**
     * Chosen at release: true when the animation slides the content out, which computeScroll
     * checks before finishing the activity.
     */
    public boolean closing;
    public float contentWidth = 0;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels a finger must travel before the motion counts as a drag rather than a
        // tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        // Alpha 150 out of 255 makes the shadow strip partly transparent.
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
        shadowDrawable.setAlpha(150);
    }

    /**
     * Depth-first walk that appends every ViewPager found; it does not descend into a pager's own
     * children, so pagers nested inside a pager are not collected.
     */
    public static void findViewPagers(LinkedList list, ViewGroup viewgroup) {
        int i = viewgroup.getChildCount();
        int j = 0;
        while (j < i) {
            View view = viewgroup.getChildAt(j);
            if (view instanceof ViewPager) {
                list.add((ViewPager) view);
            } else if (view instanceof ViewGroup) {
                findViewPagers(list, (ViewGroup) view);
            }
            j++;
        }

    }

    /**
     * The view that actually scrolls is the parent of the given view, not the view itself; touch
     * moves and releases dereference it, so it must be set before a drag reaches them.
     */
    private void setContentView(View view) {
        container = (View) view.getParent();
    }

    @Override
    public final void computeScroll() {
        Scroller scroller = this.scroller;
        // computeScrollOffset returns false once the animation has ended, so an idle layout does
        // nothing here; postInvalidate requests the next frame, which calls computeScroll again.
        if (scroller.computeScrollOffset()) {
            container.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (contentWidth == 0) contentWidth = container.getWidth();
            Math.abs(container.getScrollX());
            // The activity is finished only when the animation has fully run and the release chose
            // closing; if the context is not an Activity the content just stays where it was
            // scrolled.
            if (scroller.isFinished() && closing) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && container != null) {
            // Places the shadow so its right edge meets the container's left edge, spanning the
            // container's full height.
            final int offset = container.getLeft() - shadowDrawable.getIntrinsicWidth();
            shadowDrawable.setBounds(offset, container.getTop(), offset + shadowDrawable.getIntrinsicWidth(), container.getBottom());
            shadowDrawable.draw(canvas);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionevent) {
        // Picks the first collected pager whose hit rectangle, in its parent's coordinates,
        // contains the event's coordinates local to this layout.
        ViewPager viewPager = null;
        LinkedList linkedlist = viewPagers;
        if (linkedlist != null && linkedlist.size() != 0) {
            Iterator iterator = linkedlist.iterator();
            final Rect rect = new Rect();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                final ViewPager viewPager1 = (ViewPager) iterator.next();
                viewPager1.getHitRect(rect);
                if (rect.contains((int) motionevent.getX(), (int) motionevent.getY())) {
                    viewPager = viewPager1;
                    break;
                }
            } while (true);
        }
        // With no pager under the finger, or a pager on page 0, the swipe may start; otherwise the
        // pager keeps the gesture for its own paging.
        if ((viewPager == null || viewPager.getCurrentItem() == 0) && !disableSwipe) {
            switch (motionevent.getAction()) {
                case 0:
                    lastX = downX = (int) motionevent.getRawX();
                    downY = (int) motionevent.getRawY();
                    break;

                case 1:
                case 3:
                default:
                    break;

                case 2:
                    // For example, with a slop of 8, a down at (100, 500) then a move to (112,
                    // 503) is intercepted, but a move to (112, 520) is not; leftward moves give a
                    // negative difference and never intercept.
                    if (((int) motionevent.getRawX()) - downX > touchSlop && Math.abs(((int) motionevent.getRawY()) - downY) < touchSlop) {
                        return true;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(motionevent);
        } else {
            return super.onInterceptTouchEvent(motionevent);
        }
    }

    @Override
    public final void onLayout(boolean flag, int left, int top, int right, int bottom) {
        super.onLayout(flag, left, top, right, bottom);
        // The flag is true only when the layout changed, so the pager scan runs only then.
        if (flag) {
            layoutWidth = getWidth();
            LinkedList linkedlist = viewPagers;
            findViewPagers(linkedlist, this);
            final StringBuilder append = new StringBuilder().append("swipe layout Layout : ViewPager size = ");
            append.append(linkedlist.size());
            if (DialogUtils.logEnabled) {
                Log.i("SwipeBackLayout", append.toString());
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case 2:
                final int currentX = (int) motionevent.getRawX();
                // Negative for a rightward move, and scrollBy with a negative x shifts the content
                // right; for example lastX 150 and currentX 160 give -10, moving the content 10 px
                // right.
                final int offset = lastX - currentX;
                lastX = currentX;
                if (currentX - downX > touchSlop && Math.abs(((int) motionevent.getRawY()) - downY) < touchSlop) {
                    dragging = true;
                }
                // While the finger is left of where it went down, or the drag has not started, the
                // move is consumed without scrolling.
                if ((currentX - downX < 0) || !dragging) {
                    return true;
                }
                container.scrollBy(offset, 0);
                if (contentWidth == 0) {
                    contentWidth = container.getWidth();
                }
                Math.abs(container.getScrollX());
                return true;

            // Cancel and any other action are consumed with no change to the drag state.
            case 3:
            default:
                return true;

            case 1:
                // On release, either slide the content out or snap it back
                dragging = false;
                // scrollX is negative while the content is shifted right. With layoutWidth 1080
                // the threshold is -270: scrollX -200 snaps back with dx 200 over 350 ms, while
                // -400 closes with dx 400 - 1080 + 1 = -679, ending at -1079.
                int scrollX = container.getScrollX();
                int threshold = -layoutWidth / 4;
                if (scrollX > threshold) {
                    int dx = -container.getScrollX();
                    scroller.startScroll(container.getScrollX(), 0, dx, 0, 350);
                    postInvalidate();
                    closing = false;
                } else {
                    int dx = -container.getScrollX() - layoutWidth + 1;
                    scroller.startScroll(container.getScrollX(), 0, dx, 0, 350);
                    postInvalidate();
                    closing = true;
                }
                return true;
        }
    }

    public void setInterceptListener(InterceptListener listener) {

    }

    /**
     * Read on every intercepted event, so the change applies from the next event.
     */
    public void setDisableSwipe(boolean disableSwipe) {
        this.disableSwipe = disableSwipe;
    }

    public void setOnSlideListener(OnSlideListener listener) {

    }

    public void setSlideStrategy(SlideStrategy strategy) {

    }

    public interface InterceptListener {
    }

    public interface OnSlideListener {
    }

    public interface SlideStrategy {
    }

}
