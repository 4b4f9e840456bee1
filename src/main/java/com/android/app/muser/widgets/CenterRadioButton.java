/*
 * Centers a radio button's text and left compound drawable together, by shifting the canvas
 * sideways before the standard drawing runs.
 */
package com.android.app.muser.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * simply do draw shift
 */
public class CenterRadioButton extends AppCompatRadioButton {
    public CenterRadioButton(Context context) {
        super(context);
    }

    public CenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 0 is the left drawable; without one, no shift is applied and the button draws
            // as usual.
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                // The content width is text plus icon plus padding. For a 100px button with 40px
                // text, a 24px icon and 4px padding, that is 68, so the canvas moves (100 - 68) /
                // 2 = 16px right.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Only the x axis moves. If the content is wider than the view, the shift is
                // negative and moves the content left.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
