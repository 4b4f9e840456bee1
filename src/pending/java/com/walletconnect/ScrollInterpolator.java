/*
 * Static helpers that walk the view tree under a touch point to test whether a view, or the child
 * under the touch, can still scroll vertically. They also include a height measurer and an easing
 * Interpolator. Both edge checks recurse through isTouchInsideChild, which shifts the shared
 * PointF into the child's coordinates. The shift is undone after each recursive call, so the
 * caller's point is unchanged on return. Children whose srl_tag holds a "fixed" value end the walk
 * with false. getInterpolation rescales easeValue so that an input of 1 maps to 1.
 */
package com.walletconnect;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public final class ScrollInterpolator implements Interpolator {
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Scales the curve so that easeValue(1) times normalizer is 1.
     */
    public static final float normalizer = 1.0f / easeValue( 1.0f );

    /**
     * This is 1 minus that product, so it is zero or only a float rounding residue.
     */
    public static final float offset = 1.0f - (easeValue( 1.0f ) * normalizer);

    public static boolean canScrollNested( @NonNull View v, PointF touch, boolean findNestedScrollView ) {
        // A visible view that can still scroll down (direction 1) yields false at once, before any
        // child is examined.
        if( v.canScrollVertically( 1 ) && v.getVisibility() == View.VISIBLE ) {
            return false;
        }

        if( v instanceof ViewGroup && touch != null ) {
            // Known scrolling containers are not descended into; only plain ViewGroups are
            // searched for the child under the touch.
            boolean scrollChild = !(v instanceof SrlComponent) &&
                    (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView ||
                            v instanceof WebView || v instanceof NestedScrollingChild);

            if( !scrollChild ) {
                ViewGroup vg = (ViewGroup) v;
                final PointF correctPoint = new PointF();

                // Children are scanned from last to first, since later children are drawn on top,
                // so the topmost visible child hit by the touch wins.
                for( int i = vg.getChildCount(); i > 0; ) {
                    View child = vg.getChildAt( --i );
                    if( isTouchInsideChild( vg, child, touch.x, touch.y, correctPoint ) ) {
                        Object tag = child.getTag( IdResources.srl_tag );
                        if( "fixed".equals( tag ) || "fixed-top".equals( tag ) )
                            return false;

                        // The point is moved into the child's frame for the recursive call and
                        // moved back afterwards, because the caller owns this PointF.
                        touch.offset( correctPoint.x, correctPoint.y );
                        boolean result = canScrollNested( child, touch, findNestedScrollView );
                        touch.offset( -correctPoint.x, -correctPoint.y );
                        return result;
                    }
                }
            }
        }

        // If no child was hit, or the view is not searched, the result is true when
        // findNestedScrollView is set, else whether the view can scroll up.
        return findNestedScrollView || v.canScrollVertically( -1 );
    }

    public static boolean isScrollableView( View v ) {
        if( v instanceof SrlComponent ) return false;
        boolean isScrollingView = !(v instanceof SrlComponent) &&
                (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView ||
                        v instanceof WebView || v instanceof NestedScrollingChild);
        if( isScrollingView ) return true;
        else return v instanceof ViewPager || v instanceof NestedScrollingParent;
    }

    public static boolean canScrollUpNested( @NonNull View v, PointF touch ) {
        // Mirror of canScrollNested for the upward direction (-1), stopping on "fixed" or
        // "fixed-bottom" tags.
        if( v.canScrollVertically( -1 ) && v.getVisibility() == View.VISIBLE ) {
            return false;
        }

        if( v instanceof ViewGroup && touch != null ) {
            ViewGroup vg = (ViewGroup) v;
            final PointF correctPoint = new PointF();

            for( int i = vg.getChildCount(); i > 0; ) {
                View child = vg.getChildAt( --i );
                if( isTouchInsideChild( vg, child, touch.x, touch.y, correctPoint ) ) {
                    Object tag = child.getTag( IdResources.srl_tag );
                    if( "fixed".equals( tag ) || "fixed-bottom".equals( tag ) )
                        return false;

                    touch.offset( correctPoint.x, correctPoint.y );
                    boolean result = canScrollUpNested( child, touch );
                    touch.offset( -correctPoint.x, -correctPoint.y );
                    return result;
                }
            }
        }

        // With no blocking child and no upward scroll left, the result is true.
        return true;
    }

    // On a hit, correctPoint receives the offset from the parent's to the child's coordinates.
    public static boolean isTouchInsideChild( @NonNull View vg, @NonNull View child,
                                              float px, float py, PointF correctPoint ) {
        if( child.getVisibility() != View.VISIBLE ) {
            return false;
        }

        // Example: px=50, parent scrollX=0 and child left=30 give x=20, and correctPoint.x becomes
        // -30.
        float x = px + (vg.getScrollX() - child.getLeft());
        float y = py + (vg.getScrollY() - child.getTop());
        boolean result = x >= 0 && y >= 0 && x < child.getWidth() && y < child.getHeight();
        if( result ) {
            correctPoint.set( x - px, y - py );
        }
        return result;
    }

    public static int measureHeight( View view ) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if( lp == null ) {
            lp = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT );
        }
        // A parent spec of 0 is UNSPECIFIED with size 0, so a fixed lp.width becomes an exact
        // width, while MATCH_PARENT or WRAP_CONTENT leave the width unbounded.
        int widthSpec = ViewGroup.getChildMeasureSpec( 0, 0, lp.width );
        int lpHeight = lp.height;
        int heightSpec;
        // Only a positive layout height is enforced; 0, MATCH_PARENT and WRAP_CONTENT all measure
        // at the view's natural height.
        if( lpHeight > 0 ) {
            heightSpec = View.MeasureSpec.makeMeasureSpec( lpHeight, View.MeasureSpec.EXACTLY );
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED );
        }
        view.measure( widthSpec, heightSpec );
        return view.getMeasuredHeight();
    }

    public static float easeValue( float time ) {
        // Input is stretched by 8, so the first branch covers inputs below 0.125.
        time *= 8;
        if( time < 1.0f ) {
            // At scaled time 1 this gives 1-(1-e^-1) ≈ 0.36787945, the same constant passed to
            // scaleValue in the other branch.
            return time - (1.0f - (float) Math.exp( -time ));
        } else {
            return MathUtil.scaleValue( 1.0f, (float) Math.exp( 1.0f - time ), 0.63212055f, 0.36787945f );
        }
    }

    @Override
    public final float getInterpolation( float time ) {
        // The offset is added only for positive values, so an input of 0 (easeValue(0) is 0) still
        // maps to exactly 0.
        time = easeValue( time ) * ScrollInterpolator.normalizer;
        if( time > 0 ) {
            time += ScrollInterpolator.offset;
        }
        return time;
    }
}
