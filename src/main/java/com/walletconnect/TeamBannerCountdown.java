package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pridadex.ui.main.team.TeamFragment;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts the team banner down to zero, ticking once a second on the main thread.
 */
public final class TeamBannerCountdown extends Timer {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Tick period in milliseconds. */
    public final long periodMillis = 1000L;
    public TimerTask task;
    public final long endAt;
    public final TeamFragment fragment;

    public TeamBannerCountdown(long millis, TeamFragment fragment) {
        // A daemon thread: a countdown left behind never keeps the process alive.
        super(true);
        this.endAt = SystemClock.elapsedRealtime() + millis;
        this.fragment = fragment;
        this.task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new CountdownTick(TeamBannerCountdown.this, 2));
            }
        };
    }

    /**
     * Shows the time left; at zero the countdown stops and the banner switches to its remind
     * action.
     */
    public void tick() {
        long left = endAt - SystemClock.elapsedRealtime();
        fragment.setRemainingMillis(Math.max(0L, left));
        if (left <= 0) {
            if (task != null) {
                task.cancel();
                task = null;
            }
            fragment.refreshBanner();
        } else {
            fragment.updateCountdownText();
        }
    }
}
