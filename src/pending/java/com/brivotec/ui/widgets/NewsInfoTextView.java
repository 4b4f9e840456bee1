/*
 * A single-line view that draws an optional icon and left text at the start and right text flush
 * with the end, all on one shared baseline. Attributes set the paint's size and color and the font
 * metrics taken from it. onMeasure derives the height and baselineY from those metrics, and onDraw
 * draws at baselineY. Text setters only redraw, while setTextSize also refreshes the metrics and
 * requests layout so that height and baseline are recomputed.
 */
package com.brivotec.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import res.Styleable;

public class NewsInfoTextView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textSize;
    public int textColor;
    public String leftText = "";
    public String rightText = "";
    public Bitmap icon;
    public int baselineY;
    /**
     * Starts as the default paint's metrics; onMeasure's height and baseline are computed from it,
     * so it must be refreshed whenever the text size changes.
     */
    public Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();

    /**
     * This returns before touching the paint when there are no attributes, no context, or the
     * layout editor is drawing; the metrics then stay those of the default paint.
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs == null || context == null || isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.NewsInfoTextView);
        try {
            // The default is 11sp in pixels, rounded; e.g. scaledDensity 3.0 gives 11 × 3.0 + 0.5
            // = 33.
            textSize = a.getDimensionPixelSize(Styleable.NewsInfoTextView_textSize,
                    (int) (11 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            textColor = a.getColor(Styleable.NewsInfoTextView_textColor, Color.BLACK);
            // getString gives null for an absent attribute; onDraw's TextUtils.isEmpty checks
            // treat null the same as an empty string.
            leftText = a.getString(Styleable.NewsInfoTextView_leftText);
            rightText = a.getString(Styleable.NewsInfoTextView_rightText);
            int redId = a.getResourceId(Styleable.NewsInfoTextView_icon, 0);
            if (redId != 0) {
                icon = BitmapFactory.decodeResource(getResources(), redId);
            }
        } finally {
            a.recycle();
        }

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        fontMetrics = paint.getFontMetricsInt();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural height is the full font extent; e.g. top -40 and bottom 10 give 50. AT_MOST
        // caps it at the spec size, EXACTLY replaces it, and UNSPECIFIED keeps it.
        int height = (int) (fontMetrics.bottom - fontMetrics.top + 0.5f);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(height, size);
                break;
            case MeasureSpec.EXACTLY:
                height = size;
                break;
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                                            widthMeasureSpec), height);
        // Centers the font extent vertically; with height 50, top -40 and bottom 10, baselineY =
        // (50 + 40 - 10) / 2 = 40, so glyphs span 0 to 50.
        baselineY = (int) ((getMeasuredHeight() - fontMetrics.top - fontMetrics.bottom) * 1f / 2f + 0.5f);
    }

    public NewsInfoTextView(Context context) {
        this(context, null);
    }

    public NewsInfoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public NewsInfoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(leftText)) {
            int startIndex = 0;
            if (icon != null) {
                canvas.drawBitmap(icon, getPaddingLeft(), 0, paint);
                // The left text starts 20 px past the icon's right edge; the icon itself is drawn
                // at y 0, not centered on the baseline.
                startIndex = icon.getWidth() + 20;
            }
            canvas.drawText(leftText, getPaddingLeft() + startIndex, baselineY, paint);
        }
        if (!TextUtils.isEmpty(rightText)) {
            // Right-aligns the text by subtracting its measured width and the right padding from
            // the measured width.
            float lastIndex = getMeasuredWidth() - paint.measureText(rightText) - getPaddingRight();
            canvas.drawText(rightText, lastIndex, baselineY, paint);
        }
    }

    public void setLeftText(String text) {
        this.leftText = text;
        invalidate();
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        paint.setColor(textColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetricsInt();
        // Height and baseline depend on the new metrics, so a relayout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }
}
