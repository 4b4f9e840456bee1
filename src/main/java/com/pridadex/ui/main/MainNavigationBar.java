/*
 * Subclass of the bottom-navigation library's BottomNavigationBar that adds no behaviour. Its
 * three constructors pass straight through to the superclass, so the bar can be created in code or
 * inflated from XML, with or without a default style attribute.
 */
package com.pridadex.ui.main;

import android.content.Context;
import android.util.AttributeSet;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainNavigationBar extends BottomNavigationBar {
    public MainNavigationBar(Context context) {
        super(context);
    }

    public MainNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
