/*
 * Tab layout that tags each new tab with a page title taken from the attached pager's adapter.
 * setupWithViewPager records the adapter before the superclass builds the tabs, because the
 * superclass creates them through newTab. It then resets the counter to 0, so a later population
 * numbers from the first page again. newTab hands out titles in call order, wrapping around the
 * page count.
 */
package com.android.common.ui.ui.widgets.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Holder Layout for custom tab view
 */
public class CustomTabLayout extends TabLayout {

    public int tabCounter;
    public PagerAdapter pagerAdapter;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Must be assigned before the superclass call, which populates tabs through newTab and so
        // reads this field.
        pagerAdapter = viewPager != null ? viewPager.getAdapter() : null;
        super.setupWithViewPager(viewPager, autoRefresh);
        tabCounter = 0;
    }

    @NonNull
    @Override
    public final Tab newTab() {
        // With no adapter or an empty one the tag is the empty string; getPageTitle itself may
        // also return null.
        CharSequence pageTitle = "";
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            // With three pages, successive calls take indices 0, 1, 2, 0, 1.
            int index = (tabCounter++) % pagerAdapter.getCount();
            pageTitle = pagerAdapter.getPageTitle(index);
        }
        Tab newTab = super.newTab();
        newTab.setTag(pageTitle);
        return newTab;
    }
}
