package com.walletconnect;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.zendetor.gui.R;

/**
 * The shape background of the wallet's Shape* views (ShapeTextView, ShapeRelativeLayout): a
 * GradientDrawable built from the view's shape attributes (solid or gradient colours, stroke,
 * corner radii, gradient direction), redrawn when the view changes one of them.
 */
public final class ShapeBackgroundHelper {
    public final View view;
    /** Stroke width (px) and colour. */
    public int strokeWidth;
    public int strokeColor;
    /** Corner radii (px): bottom-left, bottom-right, top-left, top-right. */
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public int topLeftRadius;
    public int topRightRadius;
    /** Gradient direction: GradientDrawable.Orientation's ordinal (0 top to bottom, then 45 degrees clockwise each). */
    public int gradientOrientation;
    private int[] colors;

    public ShapeBackgroundHelper(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.view = view;
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, defStyleRes);
        int radius = ta.getDimensionPixelSize(R.styleable.ShapeView_corner_radius, 0);
        topLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_corner_top_start, radius);
        topRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_corner_top_end, radius);
        bottomRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_corner_bottom_end, radius);
        bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_corner_bottom_start, radius);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeView_stroke_width, 0);
        strokeColor = ta.getColor(R.styleable.ShapeView_stroke_color, 0);
        gradientOrientation = ta.getInt(R.styleable.ShapeView_gradient_orientation, 0);
        boolean solid = ta.hasValue(R.styleable.ShapeView_solid_color);
        boolean gradient = ta.hasValue(R.styleable.ShapeView_gradient_start_color);
        if (gradient) {
            colors = new int[] {ta.getColor(R.styleable.ShapeView_gradient_start_color, 0),
                    ta.getColor(R.styleable.ShapeView_gradient_end_color, 0)};
        } else if (solid) {
            int color = ta.getColor(R.styleable.ShapeView_solid_color, 0);
            colors = new int[] {color, color};
        }
        ta.recycle();
        // Without shape attributes the view keeps the background it was given.
        if (colors != null || strokeWidth > 0) {
            updateBackground();
        }
    }

    /** Sets the view's background from the current values. */
    public void updateBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.values()[gradientOrientation & 7],
                colors == null ? new int[] {0, 0} : colors);
        drawable.setCornerRadii(new float[] {topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    /** One solid colour. */
    public void setColor(int color) {
        setColors(new int[] {color, color});
    }

    /** A gradient over these colours. */
    public void setColors(int[] colors) {
        this.colors = colors;
        updateBackground();
    }
}
