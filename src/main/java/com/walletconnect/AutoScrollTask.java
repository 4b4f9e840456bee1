package com.walletconnect;

import com.pridadex.ui.widgets.AutoScrollViewPager;

/**
 * A posted task; kind 2 turns an AutoScrollViewPager to its next page and schedules the turn after.
 */
public final class AutoScrollTask implements Runnable {
    public final Object target;
    public final int kind;

    public AutoScrollTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            AutoScrollViewPager pager = (AutoScrollViewPager) target;
            if (pager.getAdapter() != null && pager.getAdapter().getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), true);
            }
            pager.scheduleNextScroll();
        }
    }
}
