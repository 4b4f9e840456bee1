/*
 * Draws one line of text made of a left label, optionally preceded by a bitmap icon, and a right
 * label that ends at the right padding edge. Both labels share one paint and one baseline. init
 * copies size, colour, both texts and the icon from XML attributes into the fields and paint, then
 * caches fontMetrics. onMeasure derives the height from those metrics and stores textBaseline,
 * which onDraw reuses for both labels. The setters redraw, and setTextSize also refreshes
 * fontMetrics and requests a layout, because height and baseline depend on it.
 */
package com.android.common.ui.ui.widgets;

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

import com.meta.avive.R;

public class NewsInfoTextView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String leftText = "";
    public String rightText = "";
    /**
     * Y coordinate passed to drawText, computed in onMeasure so the glyphs sit vertically centred;
     * it stays 0 until the first measure pass.
     */
    public int textBaseline;
    public int textColor;

    /**
     * onMeasure reads this unguarded, so it must be set before measuring; both paths through init
     * set it.
     */
    public Paint.FontMetricsInt fontMetrics;
    public int textSize;
    public Bitmap icon;

    public NewsInfoTextView(Context context) {
        this(context, null);
    }

    public NewsInfoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NewsInfoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Without attributes, or in the layout editor, this returns before the paint is set up,
        // and fontMetrics then reflects the paint's default text size until setTextSize is called.
        if (attrs == null || context == null || isInEditMode()){
            fontMetrics = paint.getFontMetricsInt();
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NewsInfoTextView);

        try {
            // The default is 11sp in pixels, rounded: with scaledDensity 2.0, 11 * 2.0 + 0.5 =
            // 22.5, which truncates to 22.
            textSize = a.getDimensionPixelSize(R.styleable.NewsInfoTextView_textSize,
                    (int) (11 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            textColor = a.getColor(R.styleable.NewsInfoTextView_textColor, Color.BLACK);
            // getString gives null when the attribute is absent; onDraw copes because
            // TextUtils.isEmpty treats null as empty.
            leftText = a.getString(R.styleable.NewsInfoTextView_leftText);
            rightText = a.getString(R.styleable.NewsInfoTextView_rightText);
            // A resource id of 0 means no icon attribute, so icon stays null and the left text
            // starts right at the left padding.
            int icon = a.getResourceId(R.styleable.NewsInfoTextView_icon, 0);
            if (icon != 0) {
                this.icon = BitmapFactory.decodeResource(getResources(), icon);
            }

        } finally {
            // Recycling in finally returns the TypedArray even when one of the lookups throws.
            a.recycle();
        }

        paint.setTextSize(textSize);
        paint.setColor(textColor);
        fontMetrics = paint.getFontMetricsInt();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The natural height is the full font extent; top is negative, so top -21 and bottom 6
        // give 27 px.
        int defaultHeight = (int) (fontMetrics.bottom - fontMetrics.top + 0.5f);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the parent's size, AT_MOST caps the natural height, and UNSPECIFIED keeps
        // it unchanged.
        if (modeH == MeasureSpec.EXACTLY) {
            defaultHeight = sizeH;
        } else if (modeH == MeasureSpec.AT_MOST) {
            defaultHeight = Math.min(defaultHeight, sizeH);
        }

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), defaultHeight);

        // This centres the glyph box in the measured height: with height 40, top -21 and bottom 6,
        // (40 + 21 - 6) / 2 + 0.5 = 28.
        textBaseline = (int) ((getMeasuredHeight() - fontMetrics.top - fontMetrics.bottom) * 1.0f / 2 + 0.5f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!TextUtils.isEmpty(leftText)) {
            int iconOffset = 0;
            if (icon != null) {
                // The icon is drawn at y = 0 from the top edge, not centred against the text.
                canvas.drawBitmap(icon, getPaddingLeft(), 0, paint);
                // The left text moves past the icon plus a fixed 20 px gap, so a 24 px wide icon
                // starts the text 44 px after the left padding.
                iconOffset = 20 + icon.getWidth();
            }
            canvas.drawText(leftText, getPaddingLeft() + iconOffset, textBaseline, paint);
        }

        if (!TextUtils.isEmpty(rightText)) {
            // The start x is the measured width minus the rendered text width minus the right
            // padding, so the text ends flush with the padding.
            canvas.drawText(rightText, (getMeasuredWidth() - paint.measureText(rightText)) - getPaddingRight(), textBaseline, paint);
        }
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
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

    /**
     * The value goes straight to Paint.setTextSize, so it is in pixels, not sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(textSize);
        fontMetrics = paint.getFontMetricsInt();
        requestLayout();
        invalidate();
    }
}
