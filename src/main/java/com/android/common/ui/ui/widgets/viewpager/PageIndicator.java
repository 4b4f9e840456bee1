/*
 * Draws a centred row of dots, one per real page of an InfiniteViewPager's adapter, and overdraws
 * the selected page's dot in the selected colour. setViewPager registers the view as a page-change
 * listener, and onPageSelected stores the position and redraws. onMeasure and onDraw share one
 * layout, with each dot in a slot five radii wide. Both read the real count through a cast to
 * InfinitePagerAdapter, so the pager's adapter must be of that type.
 */
package com.android.common.ui.ui.widgets.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.walletconnect.InfinitePagerAdapter;

import java.util.ArrayList;

public class PageIndicator extends View implements ViewPagerEx.OnPageChangeListener {

    public final Paint unselectedPaint;
    public final Paint selectedPaint;
    public InfiniteViewPager viewPager;
    /**
     * Used directly as the slot index when drawing, with no wrapping against the page count.
     */
    public int selectedIndex;
    /**
     * Dot radius in pixels; init sets it to 3 dp.
     */
    public float radius;

    public PageIndicator(Context context) {
        super(context);
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context);
    }

    public final void init(Context context) {
        // Converts 3 dp to pixels, for example 6 px on a display with density 2.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());

        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(Color.WHITE);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.RED);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedPaint.getColor();
    }

    public void setSelectedColor(int selectedColor) {
        selectedPaint.setColor(selectedColor);
        invalidate();
    }

    public int getUnSelectColor() {
        return unselectedPaint.getColor();
    }

    public void setUnSelectColor(int unselectColor) {
        unselectedPaint.setColor(unselectColor);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null) {
            return;
        }

        final int count = getAdapter().getRealCount();
        if (count == 0) {
            return;
        }

        final int width = getWidth();
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();

        // For example, width 200, no padding, radius 6 and 4 dots give 6 + 100 - 60 = 46, so the
        // centres fall at 46, 76, 106 and 136.
        float translateX = paddingLeft + radius;
        float cy = paddingTop + radius;
        // Center the row of dots, each slot being 5 radii wide
        translateX += (width - paddingLeft - paddingRight) / 2.0f - count * 5 * radius / 2.0f;

        // Every dot is drawn unselected first; the selected dot is then drawn over its slot in the
        // selected colour.
        for (int i = 0; i < count; i++) {
            float cx = i * 5 * radius + translateX;
            canvas.drawCircle(cx, cy, radius, unselectedPaint);
        }
        float cx = selectedIndex * 5 * radius + translateX;
        canvas.drawCircle(cx, cy, radius, selectedPaint);
    }

    /**
     * Throws ClassCastException if the pager's adapter is any other type.
     */
    private InfinitePagerAdapter getAdapter() {
        return (InfinitePagerAdapter) viewPager.getAdapter();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Computed only when the width isn't exact and a pager is attached; otherwise the spec's
        // size is used as given.
        if (widthMode != MeasureSpec.EXACTLY && viewPager != null) {
            // Width needed for all dots and the gaps between them
            int pagerC = getAdapter().getRealCount();

            // Padding plus one 5r slot per dot, as in onDraw, plus 1 before truncating. For
            // example, 4 dots with r 6 and no padding gives 120 + 1 = 121.
            float width = getPaddingLeft() + getPaddingRight() + ((5 * pagerC) * radius) + 1.0f;
            int tabWidth = (int) width;
            // AT_MOST caps the desired width at the available size, while UNSPECIFIED takes the
            // desired width outright.
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(tabWidth, widthSize);
            } else {
                widthSize = tabWidth;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {

            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            // Diameter plus vertical padding plus 1, truncated; with radius 6 and no padding this
            // is 13.
            int desired = (int) (paddingTop + (radius * 2.0f) + paddingBottom + 1.0f);
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(desired, heightSize);
            } else {
                heightSize = desired;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    public void setViewPager(InfiniteViewPager viewPager) {
        // Passing the already attached pager does nothing; a different pager first detaches this
        // view from the previous one's listeners.
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.onPageChangeListeners.remove(this);
        }

        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        this.viewPager = viewPager;
        ArrayList<ViewPagerEx.OnPageChangeListener> listeners = viewPager.onPageChangeListeners;
        // The contains check keeps the view from registering twice and so receiving each selection
        // twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        invalidate();
    }

    /**
     * Scroll progress is ignored, so the highlight jumps only when a page is selected.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        selectedIndex = position;
        invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
