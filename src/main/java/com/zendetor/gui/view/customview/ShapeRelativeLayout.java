/*
 * A RelativeLayout that hands its background styling to a ShapeBackgroundHelper. Every constructor
 * chains down to the four-argument one, which builds the helper right after the view exists.
 * setColor and setColors just pass through to that helper.
 */
package com.zendetor.gui.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.walletconnect.ShapeBackgroundHelper;

public class ShapeRelativeLayout extends RelativeLayout {

    public ShapeBackgroundHelper shapeHelper;

    /**
     * The four-argument RelativeLayout constructor needs API 21 or later, and since the others
     * funnel here, each instance gets exactly one helper.
     */
    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        shapeHelper = new ShapeBackgroundHelper(this, attrs, defStyle, defStyleRes);
    }

    public ShapeRelativeLayout(Context context) {
        // No attributes, with 0 for the default style and style resource.
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public void setColor(@ColorInt int color) {
        shapeHelper.setColor(color);
    }

    public void setColors(@ColorInt int[] colors) {
        shapeHelper.setColors(colors);
    }
}
