/*
 * Extends a text view with compound drawables resized to a configured width and/or height, and a
 * rounded count badge drawn near the top, starting at the horizontal centre. init reads the
 * drawable size and badge style attributes, rescales any drawables the superclass set from XML,
 * and sets the badge text size. setBadgeCount fills mBadgeText and redraws. onDraw first lets the
 * text view draw, then calcBadgeRect places the badge from the measured width and shrinks the
 * paint's text size until it fits, and finally the rectangle and text are painted. The setDrawable
 * methods replace a compound drawable and rescale it through setCompoundDrawableSize.
 */
package com.android.common.ui.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meta.avive.R;
import com.walletconnect.DisplayUtils;

public class TextDrawableView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    /**
     * init sets -1 when the attribute is absent; any value of 0 or less keeps the drawable's own
     * size on that axis.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;
    private int mBadgeTextSize;
    /**
     * init replaces this with the attribute or a default of 5 raw pixels, not dp.
     */
    private int mBadgeRectTopMargin = 5;
    private int mBadgeRectRadius;
    private int mBadgeRectColor;
    private int mBadgeTextColor;
    /**
     * This is in dp; onDraw converts it to pixels and splits it evenly on either side of the badge
     * text.
     */
    private int mTextLeftRightPadding = 10;

    /**
     * An empty string means no badge is drawn.
     */
    private String mBadgeText = "";

    public TextDrawableView(Context context) {
        this(context, null);
    }

    public TextDrawableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextDrawableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextDrawableView);

        try {
            mDrawableWidth = array.getDimensionPixelSize(R.styleable.TextDrawableView_drawableWidth, -1);
            mDrawableHeight = array.getDimensionPixelSize(R.styleable.TextDrawableView_drawableHeight, -1);

            // The default is 10sp converted to pixels and rounded.
            mBadgeTextSize = array.getDimensionPixelSize(R.styleable.TextDrawableView_badge_text_size,
                    (int) (10 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));

            mBadgeRectRadius = array.getDimensionPixelSize(R.styleable.TextDrawableView_badge_radius, DisplayUtils.dpToPx(8.0f));

            mBadgeRectTopMargin = array.getDimensionPixelSize(R.styleable.TextDrawableView_badge_rect_top_margin, 5);

            mBadgeRectColor = array.getColor(R.styleable.TextDrawableView_badge_rect_color, Color.RED);

            mBadgeTextColor = array.getColor(R.styleable.TextDrawableView_badge_text_color, Color.WHITE);

        } finally {
            array.recycle();
        }

        // This runs after the sizes are read, so drawables the superclass constructor took from
        // XML get rescaled.
        setCompoundDrawableSize();
        mPaint.setTextSize(mBadgeTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(mBadgeText)) {
            // Converts the dp padding to pixels on every draw, because calcBadgeRect and the text
            // x position both need it.
            final int textLeftRightPadding = DisplayUtils.dpToPx(mTextLeftRightPadding);
            calcBadgeRect(canvas, textLeftRightPadding);
            mPaint.setColor(mBadgeRectColor);
            canvas.drawRoundRect(mBadgeRect, mBadgeRectRadius, mBadgeRectRadius, mPaint);
            mPaint.setColor(mBadgeTextColor);
            // Centres the text in the badge: the middle of the rectangle minus half of (font
            // bottom + font top). With rect 5..31, font top -10 and bottom 3, this gives (36 - 3 +
            // 10) / 2 = 21.5.
            final float baseline = (mBadgeRect.bottom + mBadgeRect.top - mPaint.getFontMetricsInt().bottom - mPaint.getFontMetricsInt().top)/2;
            // The text starts half the padding inside the badge's left edge.
            canvas.drawText(mBadgeText, mBadgeRect.left + textLeftRightPadding * 1.0f / 2,
                    baseline, mPaint);
        }
    }

    private void calcBadgeRect(Canvas canvas, int textLeftRightPadding) {
        // The badge always starts at the view's horizontal centre.
        float left = getMeasuredWidth() * 1.0f / 2;

        // With a known drawable width and at most three characters, the badge shifts right by a
        // quarter of that width: a 200 px view with a 48 px drawable starts it at 100 + 12 = 112.
        if (mDrawableWidth > 0 && mBadgeText.length() <= 3) {
            left += mDrawableWidth * 1.0f / 4;
        }
        float right = left + mPaint.measureText(mBadgeText) + textLeftRightPadding;

        int textSize = mBadgeTextSize;
        // Shrinks the paint while the badge would reach the right edge. Each step takes the
        // smaller of one less and 90% rounded, so 30 goes to 27 and then 24, and small sizes drop
        // by 1. The loop stops at size 1.
        while (right >= getMeasuredWidth() && textSize > 1) {
            textSize = Math.min(textSize - 1, (int) ((textSize * 0.9) + 0.5));
            mPaint.setTextSize(textSize);
            right = left + mPaint.measureText(mBadgeText) + textLeftRightPadding;
        }

        // The height comes from mBadgeTextSize, not the shrunken size, so the rectangle is always
        // 1.3 times the configured size tall: size 20 and margin 5 give top 5 and bottom 31.
        mBadgeRect.set(left, mBadgeRectTopMargin, right, mBadgeRectTopMargin + mBadgeTextSize * 1.3f);

    }

    public void setBadgeCount(int count) {
        if (count > 0) {
            // Counts above 9999 show as "9999+", and zero or negative counts hide the badge.
            mBadgeText = count > 9999 ? "9999+" : String.valueOf(count);
        } else {
            mBadgeText = "";
        }

        invalidate();
    }

    /**
     * Resizes each non-null drawable and keeps its current aspect ratio. A set width derives
     * height = width * ratio, and a set height derives width = height / ratio. For 100x50 bounds
     * and width 40, the result is 40x20. Left and top stay put; only right and bottom move.
     */
    private boolean scaleDrawables(Drawable[] drawables) {
        boolean drawableSet = false;

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Rect bounds = drawable.getBounds();
                float ratio = ((float) bounds.height()) / ((float) bounds.width());

                float width = mDrawableWidth > 0 ? mDrawableWidth : bounds.width();
                float height = mDrawableHeight > 0 ? mDrawableHeight : bounds.height();
                if (mDrawableWidth > 0) {
                    height = ((float) mDrawableWidth) * ratio;
                }
                if (mDrawableHeight > 0) {
                    width = ((float) mDrawableHeight) / ratio;
                }
                bounds.right = bounds.left + Math.round(width);
                bounds.bottom = bounds.top + Math.round(height);
                drawable.setBounds(bounds);
                drawableSet = true;
            }
        }
        return drawableSet;
    }

    /**
     * This only stores the value; it takes effect at the next setDrawable call, not on the
     * drawables already shown.
     */
    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
    }

    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
    }

    public void setDrawableBottom(int drawableResId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getResources().getDrawable(drawableResId));
        setCompoundDrawableSize();
    }

    public void setDrawableTop(int drawableResId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(drawableResId), null, null);
        setCompoundDrawableSize();
    }

    /**
     * Clears all four drawables without touching the stored sizes, which still apply to later
     * drawables.
     */
    public void clearDrawable(){
        setCompoundDrawablesRelative(null,null,null,null);
    }

    public void setDrawableLeft(int drawableResId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(drawableResId), null, null, null);
        setCompoundDrawableSize();
    }

    public void setDrawableRight(int drawableResId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(drawableResId), null);
        setCompoundDrawableSize();
    }

    /**
     * Scales both the absolute and the relative arrays, then sets the relative ones again so the
     * view picks up the new bounds. Nothing happens when neither size is positive.
     */
    public void setCompoundDrawableSize() {
        if (mDrawableWidth > 0 || mDrawableHeight > 0) {
            scaleDrawables(getCompoundDrawables());
            Drawable[] drawables = getCompoundDrawablesRelative();
            scaleDrawables(drawables);
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
