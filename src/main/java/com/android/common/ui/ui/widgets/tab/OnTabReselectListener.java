package com.android.common.ui.ui.widgets.tab;

/**
 * Implemented by a tab's fragment that reacts when its selected tab is tapped again.
 */
public interface OnTabReselectListener {
    void onTabReselected();
}
