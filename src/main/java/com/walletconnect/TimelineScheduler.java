/*
 * Releases queued danmaku items to a listener on the main thread at each item's time.
 * TimelineThread loops on dispatchNextEvent, which blocks on the queue and then posts a delivery
 * to the main-looper handler, delayed until the item is due. The thread holds the scheduler weakly
 * and exits once it is collected, when the thread is interrupted or when running is cleared. The
 * listener is also held weakly, so deliveries to a collected listener are dropped.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import com.android.danmaku.DanmakuItem;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;

public class TimelineScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedBlockingQueue eventQueue;
    public final DanmaDelayBase timeSource;
    public TimelineThread timelineThread;
    public WeakReference<DanmakuListener> listenerRef;

    public TimelineScheduler() {
        this(new RandomDelayDanmaStrategy());
    }

    public TimelineScheduler(DanmaDelayBase timeSource) {
        this.eventQueue = new LinkedBlockingQueue();
        this.timeSource = timeSource;
    }

    public void dispatchNextEvent() throws InterruptedException {
        final DanmakuItem item = (DanmakuItem)this.eventQueue.take();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WeakReference listenerRef = TimelineScheduler.this.listenerRef;
                if (listenerRef != null && listenerRef.get() != null) {
                    TimelineScheduler.this.listenerRef.get().onDanmaku(item);
                }

            }
        };
        long realTime = System.currentTimeMillis();
        // getTimeSpan() is treated as an absolute wall-clock time in milliseconds: an item due 500
        // ms from now posts with a delay of 500, and one already past posts with 0.
        long targetDelay = item.getTimeSpan() - realTime;
        this.handler.postDelayed(runnable, targetDelay <= 0L ? 0L : targetDelay);
    }

    public static final class TimelineThread extends Thread {
        public volatile boolean running;
        public final WeakReference<TimelineScheduler> owner;

        public TimelineThread(TimelineScheduler scheduler) {
            super("TimelineThread");
            this.running = false;
            this.owner = new WeakReference(scheduler);
        }

        @Override
        public void run() {
            this.running = true;

            while(this.running && !this.isInterrupted()) {
                try {
                    TimelineScheduler scheduler = this.owner.get();
                    if (scheduler != null) {
                        scheduler.dispatchNextEvent();
                        continue;
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                    continue;
                }

                return;
            }
        }
    }
}
