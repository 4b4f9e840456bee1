/*
 * A ScrollView whose height can be capped: when maxHeight is set, measuring uses it in place of
 * the parent's height limit.
 */
package com.pridadex.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

// 拥有最大高度的ScrollView
public class MaxHeightScrollView extends ScrollView {

    public int maxHeight = -1;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A maxHeight of 0 or more becomes an AT_MOST spec, so shorter content keeps its own
        // height and taller content stops at the cap and scrolls; the default -1 keeps the
        // parent's spec.
        final int heightSpec = maxHeight >= 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;

        // Requesting layout makes the new cap take effect at the next measure; a negative value
        // removes it.
        requestLayout();
    }
}
