/*
 * A ViewPagerEx subclass adding no behaviour: its constructors and setAdapter pass straight to the
 * superclass. PageIndicator expects its adapter to be an InfinitePagerAdapter.
 */
package com.android.common.ui.ui.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

public class InfiniteViewPager extends ViewPagerEx {
    public InfiniteViewPager(Context context) {
        super(context);
    }

    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }
}
