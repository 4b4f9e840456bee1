package com.walletconnect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.push.core.domain.PushItem;

/**
 * The main-thread handler of the push module, and the analytics parameters of a push event.
 */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The push's id and type, the time under timeKey and where it came from.
     */
    public static Bundle buildEvent(PushItem item, String timeKey, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("push_id", item.pushId);
        bundle.putString("push_type", item.pushType);
        bundle.putLong(timeKey, System.currentTimeMillis());
        bundle.putString("source", source);
        return bundle;
    }

    public static Bundle buildParams(PushItem item, String timeKey, String source) {
        return buildEvent(item, timeKey, source);
    }
}
