/*
 * A ViewFlipper that opens on a child index read from the layout and sizes itself to the child
 * being shown rather than to the largest child. The two-argument constructor reads the index,
 * onFinishInflate applies it once the children exist, and onMeasure then takes its width and
 * height from the displayed child.
 */
package com.brivotec.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import res.Styleable;

public class MultiTypePreviewFlipper extends ViewFlipper {
    /**
     * Defaults to 0 and stays 0 with the context-only constructor; onFinishInflate wraps it by the
     * child count, so with 3 children a value of 4 shows child 1.
     */
    public int initialView;

    public MultiTypePreviewFlipper(Context context) {
        super(context);
    }

    public MultiTypePreviewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                Styleable.MultiTypePreviewFlipper, 0, 0);
        try {
            initialView = a.getInteger(Styleable.MultiTypePreviewFlipper_initialView, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() > 0) {
            setDisplayedChild(initialView % getChildCount());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Use the dimensions of the currently displayed view.
        if (getChildCount() > 0) {
            View view = getChildAt(getDisplayedChild());

            if (view != null) {
                // Every child is measured with the parent's specs, but only the displayed child's
                // measured size becomes this view's size.
                measureChildren(widthMeasureSpec,heightMeasureSpec);
            }

            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();

            setMeasuredDimension(w, h);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
