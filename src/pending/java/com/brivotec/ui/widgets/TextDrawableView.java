/*
 * A TextView that resizes its compound drawables to configured dimensions and draws a rounded
 * count badge over its content. The attributes fix the drawable size and the badge style.
 * setCompoundDrawableSize rescales the current drawables and is run after each setDrawable call.
 * setBadgeCount stores the badge text, and onDraw paints the badge after normal rendering,
 * shrinking the badge font while the badge would reach the right edge.
 */
package com.brivotec.ui.widgets;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.Styleable;
import util.DisplayUtils;

public class TextDrawableView extends AppCompatTextView {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF textRect = new RectF();
    public int badgeTextSize;
    public int badgeRectColor;
    public int badgeTextColor;
    public int badgeRadius;
    public int badgeTop = 5;
    public int drawableWidth;
    public int drawableHeight;
    /**
     * In dp; onDraw converts it to pixels and splits it evenly on both sides of the badge text.
     */
    public final int badgePadding = 10;
    public String badgeText = "";

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TextDrawableView);
        try {
            // -1 means unset; scaling happens only when the width or the height is positive.
            drawableWidth = a.getDimensionPixelSize(Styleable.TextDrawableView_drawableWidth, -1);
            drawableHeight = a.getDimensionPixelSize(Styleable.TextDrawableView_drawableHeight, -1);
            badgeTextSize = a.getDimensionPixelSize(Styleable.TextDrawableView_badge_text_size,
                    (int) (10 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f));
            getContext();
            badgeRadius = a.getDimensionPixelSize(Styleable.TextDrawableView_badge_radius, DisplayUtils.dpToPx(8f));
            badgeTop = a.getDimensionPixelSize(Styleable.TextDrawableView_badge_radius, 5);
            badgeRectColor = a.getColor(Styleable.TextDrawableView_badge_rect_color, Color.RED);
            badgeTextColor = a.getColor(Styleable.TextDrawableView_badge_text_color, Color.WHITE);
        } finally {
            a.recycle();
        }
        setCompoundDrawableSize();
        paint.setTextSize(badgeTextSize);
    }

    public TextDrawableView(Context context) {
        this(context, null);
    }

    public TextDrawableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public TextDrawableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawn after super.onDraw so the badge sits above the text and drawables.
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(badgeText)) {
            getContext();
            int padding = DisplayUtils.dpToPx(badgePadding);
            // The badge starts at the horizontal center, and for texts of at most 3 characters it
            // moves right by a quarter of drawableWidth; e.g. width 200 and drawableWidth 40 give
            // startX 110.
            float startX = getMeasuredWidth() * 1f / 2f;
            if (this.drawableWidth > 0 && badgeText.length() <= 3) {
                startX += (this.drawableWidth * 1f / 4f);
            }
            float endX = startX + paint.measureText(badgeText) + padding;
            int tempTextSize = badgeTextSize;
            // The badge font shrinks by 10% per round until the badge ends before the right edge
            // or the size reaches 1, e.g. 30, 27, 24.
            while (endX >= getMeasuredWidth() && tempTextSize > 1) {
                tempTextSize = Math.min(tempTextSize - 1, (int) (tempTextSize * 0.9 + 0.5));
                paint.setTextSize(tempTextSize);
                endX = startX + paint.measureText(badgeText) + padding;
            }
            // draw rect
            textRect.set(startX, badgeTop, endX, badgeTextSize * 1.3f + badgeTop);
            paint.setColor(badgeRectColor);
            canvas.drawRoundRect(textRect, badgeRadius, badgeRadius, paint);
            // draw text
            paint.setColor(badgeTextColor);
            // Centers the font extent in the rectangle: the baseline is the rectangle's middle
            // minus the middle of the font's top and bottom.
            float baseLine = (textRect.bottom + textRect.top - paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) / 2f;
            // The text is inset by half the padding, matching the other half left after it at
            // endX.
            canvas.drawText(badgeText, textRect.left + 1f * padding / 2f, baseLine, paint);
        }
    }

    public final void scaleDrawables(Drawable[] drawables) {
        for (Drawable compoundDrawable : drawables) {
            if (compoundDrawable != null) {
                Rect bounds = compoundDrawable.getBounds();
                // wh is height over width. A set drawableWidth scales the height by it; a set
                // drawableHeight then overrides both. E.g. intrinsic 48×24 with drawableWidth 24
                // gives 24×12, and adding drawableHeight 20 gives 40×20.
                float wh = (float) bounds.height() / bounds.width();
                float tempWidth = bounds.width();
                float tempHeight = bounds.height();
                if (drawableWidth > 0) {
                    tempWidth = drawableWidth;
                    tempHeight = drawableWidth * wh;
                }
                if (drawableHeight > 0) {
                    tempHeight = drawableHeight;
                    tempWidth = drawableHeight / wh;
                }
                // Only the right and bottom edges move, so the top-left corner of the bounds stays
                // where it was.
                bounds.right = bounds.left + Math.round(tempWidth);
                bounds.bottom = bounds.top + Math.round(tempHeight);
                compoundDrawable.setBounds(bounds);
            }
        }
    }

    /**
     * set drawable left
     */
    public void setDrawableLeft(@DrawableRes int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        setCompoundDrawableSize();
    }

    /**
     * set drawable right
     */
    public void setDrawableRight(@DrawableRes int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(resId), null);
        setCompoundDrawableSize();
    }

    /**
     * set drawable top
     */
    public void setDrawableTop(@DrawableRes int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(resId), null, null);
        setCompoundDrawableSize();
    }

    /**
     * set drawable bottom
     */
    public void setDrawableBottom(@DrawableRes int resId) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, getResources().getDrawable(resId));
        setCompoundDrawableSize();
    }

    /**
     * set drawable width
     */
    public void setDrawableWidth(int width) {
        // Only stores the value; it applies at the next setCompoundDrawableSize or setDrawable
        // call.
        drawableWidth = width;
    }

    /**
     * set drawable height
     */
    public void setDrawableHeight(int height) {
        drawableHeight = height;
    }

    /**
     * scale drawables
     */
    public void setCompoundDrawableSize() {
        if (drawableWidth <= 0 && drawableHeight <= 0) {
            return;
        }
        // Both the absolute and the relative drawable arrays are scaled, then the relative ones
        // are set again so that the view picks up the new bounds.
        Drawable[] compoundDrawables = getCompoundDrawables();
        scaleDrawables(compoundDrawables);
        Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
        scaleDrawables(compoundDrawablesRelative);
        setCompoundDrawablesRelative(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                compoundDrawablesRelative[2],
                compoundDrawablesRelative[3]);
    }

    public void setBadgeCount(int badgeCount) {
        if (badgeCount > 0) {
            // Counts above 9999 show as "9999+"; zero or negative counts clear the text, and
            // onDraw then skips the badge.
            badgeText = String.valueOf((badgeCount > 9999) ? "9999+" : badgeCount);
        } else {
            badgeText = "";
        }
        invalidate();
    }
}
