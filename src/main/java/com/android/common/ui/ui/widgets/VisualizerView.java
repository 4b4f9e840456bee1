/*
 * Draws a row of vertical, round-capped bars centred vertically over an optional background
 * drawable; width, spacing, colour, count, height limits and the redraw interval come from XML.
 * computeBarHeights fills barHeights with a repeating pattern between barHeightMin and
 * barHeightMax. onMeasure sets the width to fit barCount bars, takes barHeightMax from the
 * measured height when it is 0, and derives barCount from the width when that is 0. setBarCount
 * resizes the array and posts to WeakViewHandler, which recomputes, invalidates and re-posts every
 * danceDuration milliseconds while the view is still reachable.
 */
package com.android.common.ui.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.meta.avive.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class VisualizerView extends View {
    static {
        new Random();
    }

    /**
     * This is the gap in pixels before each bar and after the last one.
     */
    public final float barSpace;
    public final float barWidth;
    public final Paint barPaint;
    public final int barHeightMin;
    public final Drawable background;
    /**
     * The handler holds the view only weakly, so queued messages do not keep the view alive.
     */
    public final WeakViewHandler handler = new WeakViewHandler(this);
    /**
     * Delay in milliseconds between handler redraws; the default is 120.
     */
    public final long danceDuration;

    public int[] barHeights;
    /**
     * 0 means onMeasure fills it in from the measured height.
     */
    public int barHeightMax;
    /**
     * 0 lets onMeasure derive the count from the width.
     */
    public int barCount;

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VisualizerView, defStyleAttr, 0);
        int barColor;
        try {
            // The dp defaults are truncated to int: 5dp at density 2.75 is 13.75, which becomes 13
            // px.
            this.barSpace = array.getDimensionPixelSize(R.styleable.VisualizerView_bar_space, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics()));
            this.barWidth = array.getDimensionPixelSize(R.styleable.VisualizerView_bar_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics()));
            barColor = array.getColor(R.styleable.VisualizerView_bar_color, 0xFFFFFFFF);
            this.barCount = array.getInt(R.styleable.VisualizerView_bar_count, 10);
            this.barHeightMax = array.getDimensionPixelSize(R.styleable.VisualizerView_bar_height_max, 0);
            this.barHeightMin = array.getDimensionPixelSize(R.styleable.VisualizerView_bar_height_min, 1);
            this.background = array.getDrawable(R.styleable.VisualizerView_background);
            this.danceDuration = array.getInt(R.styleable.VisualizerView_bar_dance_dur, 120);
        } finally {
            array.recycle();
        }

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width equals the bar width, so each drawn line becomes a bar; the round caps
        // add half a bar width beyond each end.
        barPaint.setStrokeWidth(barWidth);
        barHeights = new int[barCount];
        computeBarHeights();
    }

    public void setBarCount(int barCount){
        this.barCount = barCount;
        // Clamping at 0 makes a negative count give an empty array instead of throwing.
        barHeights = new int[Math.max(barCount, 0)];
        requestLayout();
        computeBarHeights();
        invalidate();
        // Each call queues one more message, and each handled message re-posts itself.
        handler.sendEmptyMessageDelayed(0, danceDuration);
    }

    public final void computeBarHeights() {

        int range = barHeightMax - barHeightMin;

        // More than 5 bars use the pattern min, mid, max, mid, min; fewer use min, mid, min and
        // never reach max. With min 1 and max 41, mid is 21, and 7 bars give 1, 21, 41, 21, 1, 1,
        // 21.
        if (barCount > 5) {
            for (int i = 0; i < barHeights.length; i++) {
                int position = i % 5;

                if (position == 0) {
                    barHeights[i] = barHeightMin;
                }
                if (position == 1) {
                    barHeights[i] = barHeightMin + range / 2;
                }
                if (position == 2) {
                    barHeights[i] = barHeightMax;
                }
                if (position == 3) {
                    barHeights[i] = barHeightMin + range / 2;
                }
                if (position == 4) {
                    barHeights[i] = barHeightMin;
                }

            }
            return;
        }
        for (int i = 0; i < barHeights.length; i++) {

            int position = i % 3;

            if (position == 0) {
                barHeights[i] = barHeightMin;
            }
            if (position == 1) {
                barHeights[i] = barHeightMin + range / 2;
            }
            if (position == 2) {
                barHeights[i] = barHeightMin;
            }

        }
    }

    @Override
    public final void onDraw(Canvas canvas) {

        if (background != null) {
            background.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            background.draw(canvas);
        }

        for (int i = 0; i < barHeights.length; i++) {
            // Capping at the height minus barWidth keeps the round caps inside the view, and the
            // cap is never below 0.
            int barHeight = Math.min(barHeights[i], Math.max(0, (int) (getHeight() - barWidth)));
            // Bar i is centred after i + 1 gaps and i and a half bars, so space 5 and width 10 put
            // bar 0 at 10 and bar 1 at 25.
            float x = (float) ((barSpace) * (i + 1) + (barWidth) * (i + 0.5));
            int y = (getHeight() - barHeight) / 2;
            canvas.drawLine(x, y, x, y + barHeight, barPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int desiredH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int desiredW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        if (barCount != 0){
            // The width fits barCount bars and barCount + 1 gaps whatever the parent allows: 10
            // bars of 10 with gaps of 5 need 155 px.
            desiredW = (int) (barWidth* barCount + barSpace* (barCount+1));
        }

        setMeasuredDimension(desiredW, desiredH);

        // Only the first measure that sees 0 sets barHeightMax; later measures keep that value
        // even if the height changes.
        if (barHeightMax == 0) {
            barHeightMax = desiredH;
            computeBarHeights();
        }

        if (barCount == 0 && desiredW > 0 && barSpace + barWidth > 0) {
            // This inverts the width formula: (155 - 5) / 15 = 10 bars. A result of 0 leaves
            // barCount at 0, so the next measure tries again.
            barCount = (int) ((desiredW - barSpace) / (barSpace + barWidth));
            if (barCount > 0) {
                barHeights = new int[barCount];
                computeBarHeights();
            }
        }

    }

    public static final class WeakViewHandler extends Handler {

        public final WeakReference<VisualizerView> viewRef;

        public WeakViewHandler(VisualizerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            VisualizerView view = viewRef.get();
            if (view != null) {
                view.computeBarHeights();
                view.invalidate();
                view.handler.sendEmptyMessageDelayed(0, view.danceDuration);
            } else {
                removeCallbacksAndMessages(null);
            }
        }
    }
}
