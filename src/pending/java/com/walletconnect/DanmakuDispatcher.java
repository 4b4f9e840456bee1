/*
 * Takes danmaku items off the inherited event queue one at a time and posts each to the inherited
 * handler, delayed until the item's time span, where the run step passes it to onDispatch. The
 * timer interval handed to the superclass depends on the screen size.
 */
package com.walletconnect;

import com.android.danmaku.DanmakuItem;

public final class DanmakuDispatcher extends TimelineScheduler {

    public interface Listener {
    }

    public final Listener listener;

    public DanmakuDispatcher(final DanmakuController listener) {
        // Passes 33 to the timer when the screen size is 1080 or more, otherwise 31.
        super(new IntervalTimer(DisplayHelper.getScreenSize() >= 1080 ? 33 : 31));
        this.listener = listener;
    }

    @Override
    public final void dispatchNextEvent() throws InterruptedException {
        final DanmakuItem item = eventQueue.take();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Both the reference and its target are checked, so onDispatch runs only while a
                // listener is still held.
                if (listenerRef != null && listenerRef.get() != null) {
                    listenerRef.get().onDispatch(item);
                }
            }
        };
        // The delay is the item's time span minus now; an item 250 ms ahead posts after 250, while
        // a time already past is clamped to 0 on the next line.
        long span = item.getTimeSpan() - System.currentTimeMillis();
        handler.postDelayed(task, span > 0 ? span : 0);
        // post an extra task once the queue is down to five items
        if (eventQueue.size() == 5
                && listener != null) {
            handler.postDelayed(new QueueThresholdTask(this), span);
        }
    }


}
