/*
 * Copies a finished Task's outcome onto a stored TaskCompletionSource and returns that source's
 * field a.
 */
package com.walletconnect;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionContinuation implements Continuation {

    public final Object source;

    public TaskCompletionContinuation(SqlSchema sqlSchema) {
        this.source = sqlSchema;
    }

    public TaskCompletionContinuation(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.source;
        // When task.n() is true the source is left untouched.
        if (task.n()) {
            return taskCompletionSource.a;
        }
        // An exception goes to the source's a(exception); with no exception the source's d(null)
        // is called instead.
        if (task.getException() != null) {
            Exception exception = task.getException();
            if (exception != null) {
                taskCompletionSource.a(exception);
            }
        } else {
            taskCompletionSource.d(null);
        }
        return taskCompletionSource.a;
    }
}
