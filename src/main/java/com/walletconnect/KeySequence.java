package com.walletconnect;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Records the volume keys a screen passes in ("1" up, "2" down), cleared after one second without
 * input. The sequence "1111221" is the one that opens the debug config dialog (DebugConfigDialog)
 * on the current activity; that dialog does not compile yet (its buttons go through
 * ClickDispatcher4/5, which merge other screens' click handlers), so nothing opens on it until it
 * does.
 */
public final class KeySequence {
    public String sequence = "";
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void record(String key) {
        sequence += key;
        if ("1111221".equals(sequence)) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                DialogUtils.show(new DebugConfigDialog(activity));
            }
        }
        handler.removeCallbacksAndMessages(null);
        // the typed sequence is cleared after one second without input
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sequence = "";
            }
        }, 1000);
    }
}
