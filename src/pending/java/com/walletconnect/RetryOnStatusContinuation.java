/*
 * Continuation that replaces the task with a new dispatch of the stored context, intent and flag
 * when the platform check passes and the result is 402; in every other case it returns the
 * incoming task unchanged.
 */
package com.walletconnect;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class RetryOnStatusContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean flag;

    public RetryOnStatusContinuation(Context context, Intent intent, boolean flag) {
        this.context = context;
        this.intent = intent;
        this.flag = flag;
    }

    @Override
    public final Object then(Task task) {
        // A result of 402 is dispatched once more through the fallback path
        if (PlatformVersion.a() && ((Integer) task.j()).intValue() == 402) {
            Intent intent = this.intent;
            boolean flag = this.flag;
            task = IntentDispatcher.dispatch(context, intent, flag).g(new CallbackExecutor(1), new ResultHandler());
        }
        return task;
    }
}
