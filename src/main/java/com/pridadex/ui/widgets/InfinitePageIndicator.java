/*
 * Draws a row of dots, one per page of an attached pager, and paints the current page's dot in the
 * selected colour. It binds to a plain ViewPager or an InfiniteViewPager; the count comes from the
 * infinite pager's real count when its adapter is an InfinitePagerAdapter, else from the plain
 * pager's adapter. Page-selected callbacks store the position and invalidate, and onDraw reads
 * that position with the radius and both paints. onMeasure sizes the view to fit the dots unless
 * given an exact size.
 */
package com.pridadex.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.common.ui.ui.widgets.viewpager.InfiniteViewPager;
import com.android.common.ui.ui.widgets.viewpager.ViewPagerEx;
import com.walletconnect.InfinitePagerAdapter;

import java.util.ArrayList;

public class InfinitePageIndicator extends View implements ViewPager.OnPageChangeListener, ViewPagerEx.OnPageChangeListener {

    // 默认半径
    public float radius;

    public final Paint unSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InfiniteViewPager infiniteViewPager;

    public ViewPager viewPager;

    /**
     * Page index last passed to onPageSelected; onDraw places the selected dot at this index as
     * given.
     */
    public int selectedPosition;

    public InfinitePageIndicator(Context context) {
        super(context);
        init(context);
    }

    public InfinitePageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfinitePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Infinite pager comes first, so the dots follow its real pages rather than the adapter's full
     * count; otherwise the plain pager's count is used, and 0 results when neither has a usable
     * adapter.
     */
    private int getAdapterCount() {
        if (infiniteViewPager != null) {
            PagerAdapter adapter = infiniteViewPager.getAdapter();

            if (adapter instanceof InfinitePagerAdapter) {
                return ((InfinitePagerAdapter) adapter).getRealCount();
            }
        }

        if (viewPager != null) {
            final PagerAdapter adapter = viewPager.getAdapter();

            if (adapter != null) {
                return adapter.getCount();
            }
        }

        return 0;
    }

    public final void init(Context context) {
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());

        // Defaults are white for unselected dots and red for the selected one; the colour setters
        // replace them.
        unSelectPaint.setStyle(Paint.Style.FILL);
        unSelectPaint.setColor(Color.WHITE);

        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(Color.RED);
    }

    public float getRadius() {
        return radius;
    }

    public int getSelectedColor() {
        return selectedPaint.getColor();
    }

    public int getUnSelectColor() {
        return unSelectPaint.getColor();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 指示器数量
        final int count = getAdapterCount();
        // With no pages nothing is drawn, which also keeps the centring below from working with
        // count - 1 = -1.
        if (count == 0) return;

        // 获取宽度与内边距
        final int width = getWidth();
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();

        // 直径
        final float diameter = 2 * radius;

        // y轴
        final float cy = paddingTop + radius;

        // 起始点
        final float startX = (width - paddingLeft - paddingRight) / 2f - (count - 1) * 2 * radius;

        // 画未选中
        for (int i = 0; i < count; i++) {
            // Centres sit 2 * diameter apart, a one-diameter gap, and startX backs off half that
            // span so the row centres on half the content width. E.g. width 100, no padding,
            // radius 3, count 3: startX = 50 - 12 = 38, dots at 38, 50, 62.
            final float cx = startX + i * 2 * diameter;

            canvas.drawCircle(cx, cy, radius, unSelectPaint);
        }

        // 画选择
        final float selectedX = startX + selectedPosition * 2 * diameter;
        // Drawn after the loop at the same centre and radius, so it covers and recolours that one
        // dot.
        canvas.drawCircle(selectedX, cy, radius, selectedPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        // 宽
        {
            int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int width2 = MeasureSpec.getSize(widthMeasureSpec);

            // 精确或未绑定ViewPager时使用给定尺寸
            if (modeWidth == MeasureSpec.EXACTLY || (viewPager == null && infiniteViewPager == null)) {
                width = width2;
            } else {
                int count = getAdapterCount();

                // Wanted width is the padding plus count diameters plus (count - 1) one-diameter
                // gaps, as onDraw spaces the dots. For example, count 3 and radius 3 give
                // 18 + 12 = 30, then 31 after the +1.
                float dWidth = getPaddingLeft() + getPaddingRight();
                dWidth += count * 2 * radius;
                dWidth += (count - 1) * 2 * radius;

                // Adding 1 before the int cast keeps truncation from cutting the size below the
                // float value.
                width = (int) (dWidth + 1.0f);

                // Under AT_MOST the wanted width is capped by the parent's size; under UNSPECIFIED
                // it is used as is.
                if (modeWidth == MeasureSpec.AT_MOST) {
                    width = Math.min(width, width2);
                }
            }
        }

        // 高
        {
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int height2 = MeasureSpec.getSize(heightMeasureSpec);

            // 精确
            if (modeHeight == MeasureSpec.EXACTLY) {
                height = height2;
            } else {
                // Room for one dot: vertical padding plus a diameter, plus 1 before truncation;
                // e.g. radius 3 and no padding give 7.
                float dHeight = getPaddingTop() + getPaddingBottom();
                dHeight += radius * 2;

                height = (int) (dHeight + 1.0f);

                if (modeHeight == MeasureSpec.AT_MOST)
                    height = Math.min(height, height2);
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Scroll progress is ignored, so the selected dot jumps between positions when a page is
     * selected rather than sliding.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectedPosition = position;
        invalidate();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Each setter invalidates so the next draw uses the new value; a radius change does not
     * request layout, so the measured size stays as it was.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setUnSelectColor(int color) {
        unSelectPaint.setColor(color);
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        // Rebinding the same pager only resets the selected index to 0; nothing is re-registered
        // or redrawn.
        if (this.viewPager == viewPager) {
            selectedPosition = 0;
            return;
        }

        if (this.viewPager != null) this.viewPager.addOnPageChangeListener(null);

        // A pager without an adapter is rejected before it is stored.
        if (viewPager.getAdapter() == null)
            throw new IllegalStateException("ViewPager does not have adapter instance.");

        this.viewPager = viewPager;
        // This registration is what feeds onPageSelected for a plain pager.
        this.viewPager.addOnPageChangeListener(this);

        invalidate();
    }

    public void setViewPager(InfiniteViewPager viewPager) {
        if (this.infiniteViewPager == viewPager) {
            selectedPosition = 0;
            return;
        }

        if (this.infiniteViewPager != null) {
            ArrayList<ViewPagerEx.OnPageChangeListener> listeners = this.infiniteViewPager.onPageChangeListeners;
            if (!listeners.contains(null)) listeners.add(null);
        }

        if (viewPager.getAdapter() == null)
            throw new IllegalStateException("InfiniteViewPager does not have adapter instance.");

        this.infiniteViewPager = viewPager;
        ArrayList<ViewPagerEx.OnPageChangeListener> listeners = viewPager.onPageChangeListeners;
        // The infinite pager's listener list is edited directly; the contains check keeps this
        // indicator from being added twice.
        if (!listeners.contains(this)) listeners.add(this);

        invalidate();
    }
}
