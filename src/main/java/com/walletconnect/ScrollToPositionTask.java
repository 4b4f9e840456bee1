/*
 * A Runnable that scrolls a RecyclerView to a stored adapter position when it runs, so the scroll
 * can be posted and deferred.
 */
package com.walletconnect;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    public final int position;
    public final Object recyclerView;

    @Override // java.lang.Runnable
    public final void run() {
        ((RecyclerView) this.recyclerView).scrollToPosition(this.position);
    }

    /**
     * The position comes first and the view second.
     */
    public ScrollToPositionTask(int i, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.position = i;
    }
}
