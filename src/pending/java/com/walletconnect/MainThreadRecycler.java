package com.walletconnect;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Recycles resources, handing them to the main thread when a recycle is already running or deferral is requested. */
public final class MainThreadRecycler {
    public boolean recycling;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper(), new MessageCallback());

    public static final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            // Only code 1, the code recycleSafely posts, is consumed. Any other message returns
            // false and is left for other handling.
            if (message.what == 1) {
                final q24<?> resource = (q24<?>) message.obj;
                resource.recycle();
                return true;
            }

            return false;
        }
    }

    /**
     * Recycles the resource right away unless a recycle is already in progress or the caller asks to
     * defer; in that case the resource is posted to the main thread and recycled there.
     */
    public final synchronized void recycleSafely(q24<?> resource, boolean isInternalCall) {
        // The method is synchronized, so only a nested call on the same thread can see recycling
        // set. That nested call is posted instead of recursing into recycle.
        if (!recycling && !isInternalCall) {
            recycling = true;
            resource.recycle();
            recycling = false;
        } else {
            callbackHandler.obtainMessage(1, resource).sendToTarget();
        }
    }
}
