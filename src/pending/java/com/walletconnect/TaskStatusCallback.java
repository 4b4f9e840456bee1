/*
 * zzz subclass that holds a TaskCompletionSource and, on each X call, passes the status, the flag
 * and that source to TaskUtil.a.
 */
package com.walletconnect;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.recaptcha.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends zzz {

    public final TaskCompletionSource taskSource;

    public TaskStatusCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void X(Status status, boolean b) {
        TaskUtil.a(status, b, this.taskSource);
    }

}
