/*
 * Draws a row of vertical bars with round ends in a fixed, repeating height pattern, centered
 * vertically over an optional background drawable. The constructor reads bar sizes, count and
 * period, then builds and fills the heights array. onMeasure derives the width from the bar count,
 * or the count from the width when the count is zero, and replaces a zero maximum height with the
 * measured height. setBarCount rebuilds the heights and posts to a RedrawHandler, which recomputes
 * the heights and invalidates each period, rescheduling itself while the view is still reachable.
 */
package com.brivotec.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Random;

import res.Styleable;

public class VisualizerView extends View {

    private final static Random random = new Random();
    /**
     * Holds the view only weakly, so queued messages do not keep a detached view alive.
     */
    public final RedrawHandler handler;
    // 原始数据
    public int[] barHeights;
    // bar 属性
    public final float barSpace;
    public final float barWidth;
    public int barCount;
    public int barHeightMax;
    public final int barHeightMin;
    public final Paint barPaint;
    public final Drawable background;
    /**
     * Delay in milliseconds between handler rounds, 120 by default.
     */
    public final long barDanceDuration;

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handler = new RedrawHandler(this);
        // init attrs
        TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.VisualizerView, defStyleAttr, 0);
        try {
            barSpace = attributes.getDimensionPixelSize(Styleable.VisualizerView_bar_space, (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources()
                            .getDisplayMetrics()));
            barWidth = attributes.getDimensionPixelSize(Styleable.VisualizerView_bar_width, (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources()
                            .getDisplayMetrics()));
            int barColor = attributes.getColor(Styleable.VisualizerView_bar_color, Color.WHITE);
            // A count of 0 makes onMeasure fit as many bars as the width allows.
            barCount = attributes.getInt(Styleable.VisualizerView_bar_count, 10);
            // 0 means unset; onMeasure replaces it with the measured height.
            barHeightMax = attributes.getDimensionPixelSize(Styleable.VisualizerView_bar_height_max, 0);
            barHeightMin = attributes.getDimensionPixelSize(Styleable.VisualizerView_bar_height_min, 1);
            background = attributes.getDrawable(Styleable.VisualizerView_background);
            barDanceDuration = attributes.getInt(Styleable.VisualizerView_bar_dance_dur, 120);
            //noinspection ConstantConditions
            barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            barPaint.setStrokeCap(Paint.Cap.ROUND);
            barPaint.setColor(barColor);
            barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The stroke is as wide as a bar and has round caps, so each line in onDraw becomes a
            // bar with ends extending half a width past its endpoints.
            barPaint.setStrokeWidth(barWidth);
        } finally {
            attributes.recycle();
        }
        barHeights = new int[barCount];
        computeBarHeights();
    }

    public void setBarCount(int barCount) {
        // requestLayout(); 关键所在，当调用此方法后，视图会根据新的bar数量来重新布局
        this.barCount = barCount;
        requestLayout();
        // A negative count gives an empty array rather than throwing.
        barHeights = new int[Math.max(barCount, 0)];
        computeBarHeights();
        invalidate();
        handler.sendEmptyMessageDelayed(0, barDanceDuration);
    }

    public final void computeBarHeights() {
        // Middle bars get barHeightMin + remain / 2; e.g. min 1 and max 41 give 21.
        int remain = barHeightMax - barHeightMin;
        int index = 0;
        // More than five bars use the period-5 pattern min, mid, max, mid, min; otherwise the
        // period-3 pattern min, mid, min is used, which never reaches max.
        if (barCount > 5) {
            while (index < barHeights.length) {
                if (index % 5 == 0) {
                    barHeights[index] = barHeightMin;
                }
                if (index % 5 == 1) {
                    barHeights[index] = barHeightMin + remain / 2;
                }
                if (index % 5 == 2) {
                    barHeights[index] = barHeightMax;
                }
                if (index % 5 == 3) {
                    barHeights[index] = barHeightMin + remain / 2;
                }
                if (index % 5 == 4) {
                    barHeights[index] = barHeightMin;
                }
                index++;
            }
        } else {
            while (index < barHeights.length) {
                if (index % 3 == 0) {
                    barHeights[index] = barHeightMin;
                }
                if (index % 3 == 1) {
                    barHeights[index] = barHeightMin + remain / 2;
                }
                if (index % 3 == 2) {
                    barHeights[index] = barHeightMin;
                }
                index++;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float barLeftOffset;
        int barHeight;
        int barTopOffset;
        if (background != null) {
            background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            background.draw(canvas);
        }
        for (int i = 0; i < barHeights.length; i++) {
            // Height is capped at the view height minus the bar width so the round caps stay
            // inside; e.g. height 100 and width 10 allow 90.
            barHeight = Math.min(barHeights[i], Math.max(0, (int) (getHeight() - barWidth)));
            barTopOffset = (getHeight() - barHeight) / 2;
            // Bar centers fall at space × (i + 1) + width × (i + 0.5); with space 5 and width 10,
            // bar 0 is at 10 and bar 1 at 25.
            barLeftOffset = (float) (barSpace * (i + 1) + barWidth * (i + 0.5));
            canvas.drawLine(barLeftOffset, barTopOffset, barLeftOffset, barTopOffset + barHeight, barPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (barCount != 0) {
            // E.g. 10 bars of width 10 with space 5 give 10 × 10 + 11 × 5 = 155.
            w = (int) (barCount * barWidth + (barCount + 1) * barSpace);
        }
        setMeasuredDimension(w, h);
        if (barHeightMax == 0) {
            barHeightMax = h;
            computeBarHeights();
        }
        // E.g. width 160 with space 5 and bar width 10 gives (160 - 5) / 15 = 10 bars.
        if (barCount == 0 && w > 0 && barSpace + barWidth > 0) {
            // Fit as many bars as the measured width allows.
            barCount = (int) ((w - barSpace) / (barSpace + barWidth));
            if (barCount > 0) {
                barHeights = new int[barCount];
                computeBarHeights();
            }
        }
    }

    public static final class RedrawHandler extends Handler {
        public final WeakReference<VisualizerView> viewRef;

        public RedrawHandler(VisualizerView view) {
            this.viewRef = new WeakReference<>(view);
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            final VisualizerView view = viewRef.get();
            if (view != null) {
                view.computeBarHeights();
                view.invalidate();
                // Each round schedules the next with the view's current period.
                view.handler.sendEmptyMessageDelayed(0, view.barDanceDuration);
            } else {
                // Once the view is collected, pending messages are cleared and the loop stops.
                removeCallbacksAndMessages(null);
            }
        }
    }
}
